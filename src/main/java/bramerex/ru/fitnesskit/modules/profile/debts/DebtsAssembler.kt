/*
 * Wires the debts screen by building the presenter from its interactor, mapper and router, then
 * linking the presenter and the fragment to each other.
 */
package bramerex.ru.fitnesskit.modules.profile.debts

import bramerex.ru.fitnesskit.modules.profile.debts.model.interactor.DebtsInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtDataMapper
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtsPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.debts.router.DebtsRouterImpl
import bramerex.ru.fitnesskit.modules.profile.debts.view.DebtsFragment

class DebtsAssembler {

    fun assemble(view: DebtsFragment) {
        // The router is given the fragment's own navigator for moving on to pre-payment.
        val presenter = DebtsPresenterImpl(DebtsInteractorImpl(), DebtDataMapper(), DebtsRouterImpl(view.fragmentNavigator))
        presenter.view = view
        view.presenter = presenter
    }
}
