/*
 * Opens SMS login by passing a new SmsLogin2Fragment to the navigator's changeFragment. fragment
 * defaults to null and is left for subclasses.
 */
package bramerex.ru.fitnesskit.base

import androidx.fragment.app.Fragment
import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.modules.profile.login2.view.SmsLogin2Fragment

open class BaseRouterImpl(protected val fragmentNavigator: FragmentNavigator, protected val fragment: Fragment? = null) : BaseRouter {

    override fun openSmsLogin() {
        fragmentNavigator.changeFragment(SmsLogin2Fragment())
    }
}
