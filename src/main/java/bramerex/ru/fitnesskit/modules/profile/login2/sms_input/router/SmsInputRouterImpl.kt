/*
 * Routes after a successful code check. It goes either to the profile-change screen through the
 * navigator, or to a welcome fragment built from the user's name and image address.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.profile.welcome.view.WelcomeFragment

class SmsInputRouterImpl(fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator), SmsInputRouter {

    override fun openUserInputDataModule() {
        fragmentNavigator.navigateToChangeProfile()
    }

    override fun openWelcomeFragment(fullName: String, srcImg: String) {
        fragmentNavigator.changeFragment(WelcomeFragment(fullName, srcImg))
    }
}
