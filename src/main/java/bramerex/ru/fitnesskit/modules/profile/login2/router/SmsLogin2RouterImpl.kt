/*
 * Implements phone-login navigation by swapping in a code-input fragment through the navigator
 * inherited from the base router.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view.SmsInputFragment

class SmsLogin2RouterImpl(fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator), SmsLogin2Router {

    override fun openSmsInput(phoneNumber: String) {
        // The phone number travels to the new screen in that fragment's arguments.
        fragmentNavigator.changeFragment(SmsInputFragment(phoneNumber))
    }
}
