/*
 * Builds the code-input screen's dependencies and attaches a presenter to the fragment. It pulls
 * the database, user manager and push-token manager from the application's component and combines
 * them with an analytics manager into the login interactor. It then hands the interactor, a router
 * and the fragment to a new presenter and assigns that presenter to the fragment.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.analytics.AnalyticsManager
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.presenter.SmsInputPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.router.SmsInputRouter
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.router.SmsInputRouterImpl
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view.SmsInputFragment

class SmsInputAssembler {
    fun assemble(view: SmsInputFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val userManager = FitnessKitApp.components(view.context).appComponent().userManager()
        val fcmTokenManager = FitnessKitApp.components(view.context).appComponent().fcmTokenManager()
        // Needs the fragment to have a context at this point, because AnalyticsManager receives
        // view.context!!, which throws on null.
        val interactor = SmsLoginInteractorImpl(
            db,
            fcmTokenManager,
            userManager,
            AnalyticsManager(view.context!!)
        )
        val router: SmsInputRouter = SmsInputRouterImpl(view.fragmentNavigator)
        view.presenter = SmsInputPresenterImpl(
            interactor,
            router,
            view
        )
    }
}
