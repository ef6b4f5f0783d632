/*
 * Wires the account screen: the interactor gets the app's UserManager, the router wraps the
 * fragment and its navigator, and the presenter is set on the view.
 */
package bramerex.ru.fitnesskit.modules.profile.account2

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.profile.account.model.AccountInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.account.router.AccountRouterImpl
import bramerex.ru.fitnesskit.modules.profile.account2.view.AccountFragment2

class AccountAssembler2 {

    fun assemble(view: AccountFragment2) {
        // UserManager comes from the app component, which is looked up through the view's context.
        val interactor = AccountInteractorImpl(FitnessKitApp.components(view.context).appComponent().userManager())
        view.presenter = AccountPresenterImpl(view, interactor, AccountRouterImpl(view.fragmentNavigator, view))
    }
}
