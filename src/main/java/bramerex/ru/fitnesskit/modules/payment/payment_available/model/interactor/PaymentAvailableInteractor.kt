/*
 * Asks the backend whether card payment is available. It reports the "available" flag, or an
 * error, to the output on the main thread.
 */
package bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.network.ServiceFactory

interface PaymentAvailableInteractor {
    fun isPaymentAvailable()
}

interface PaymentAvailableInteractorOutput {
    fun paymentAvailableReceived(available: Boolean)
    fun paymentAvailableError()
}

/**
 * Спрашивает бэкенд, доступна ли сейчас оплата картой
 */
class PaymentAvailableInteractorImpl : BaseInteractor<PaymentAvailableInteractorOutput>(), PaymentAvailableInteractor {

    /**
     * The request runs on a new thread, and the output is called on the main thread once per
     * emitted reply.
     */
    override fun isPaymentAvailable() {
        ServiceFactory.paymentApiService.isCardPaymentAvailable()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { output.paymentAvailableError() }, onNext = { output.paymentAvailableReceived(it.get("available").asBoolean) })
    }
}
