/*
 * Builds the pre-payment screen's module graph. It gets the database from the app component
 * through the fragment's context, creates the interactors, router, mapper and presenter, and then
 * links the presenter, the view and the payment-availability interactor to each other.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment

import androidx.fragment.app.Fragment

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractorImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentPresenterImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.mapper.PrePaymentMapperImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.router.PrePaymentRouterImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragmentView

class PrePaymentAssembler {

    fun assemble(view: PrePaymentFragmentView) {
        val db = FitnessKitApp.components((view as Fragment).context).appComponent().db()
        val interactor = PrePaymentInteractorImpl(db)
        val router = PrePaymentRouterImpl(view)
        val paymentAvailableInteractor = PaymentAvailableInteractorImpl()
        val mapper = PrePaymentMapperImpl()
        val presenter = PrePaymentPresenterImpl(interactor, router, paymentAvailableInteractor, mapper)
        presenter.view = view
        // The presenter takes this interactor in its constructor, so the callback link back to the
        // presenter can only be set once both objects exist.
        paymentAvailableInteractor.output = presenter
        view.presenter = presenter
    }
}
