/*
 * Builds and wires the deposit screen by hand. It takes the database from the app component and
 * creates the router, interactors and mapper. It passes them to DepositPresenter2Impl, points the
 * presenter at the view, sets the presenter as output of the pre-payment and payment-availability
 * interactors, and finally hands the presenter to the fragment. Doing the hand-off last means the
 * fragment only gets a presenter that is fully connected.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractor
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.DepositPresenter2Impl
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.TransactionsUIMapper
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.TransactionsUIMapperImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.router.DepositRouter
import bramerex.ru.fitnesskit.modules.profile.deposit.router.DepositRouterImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositFragment2

class DepositAssembler2 {

    fun assemble(view: DepositFragment2) {
        // One database instance is shared by the deposit and pre-payment interactors.
        val db = FitnessKitApp.components(view.context).appComponent().db()

        val router: DepositRouter = DepositRouterImpl(view)
        val depositInteractor: DepositInteractor = DepositInteractorImpl(db)
        val prePaymentInteractor = PrePaymentInteractorImpl(db)
        val paymentAvailableInteractor = PaymentAvailableInteractorImpl()
        val transactionsUIMapper: TransactionsUIMapper = TransactionsUIMapperImpl()
        val presenter = DepositPresenter2Impl(
            router,
            depositInteractor,
            prePaymentInteractor,
            paymentAvailableInteractor,
            transactionsUIMapper
        )

        presenter.setView(view)

        // These outputs route the interactors' results back to the presenter, so they must be set
        // before any request can finish.
        prePaymentInteractor.setOutput(presenter)
        paymentAvailableInteractor.setOutput(presenter)

        view.setPresenter(presenter)
    }
}
