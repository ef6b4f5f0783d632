/*
 * Two fire-and-forget payment requests, whose results come back through DebtsInteractorOutput
 * callbacks on the Android main thread.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.modules.profile.debts.model.entity.Order
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtData
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

/**
 * Both calls return nothing, and results arrive only through the output callbacks.
 */
interface DebtsInteractor {
    fun requestData()
    fun requestOrderForAllDebts()
}

/**
 * Callbacks the presenter implements, and they run on the main thread.
 */
interface DebtsInteractorOutput {
    fun receivedDebts(debtsData: List<DebtData>)
    fun requestOrderError()
    fun orderReceived(order: Order)
}

/**
 * Долги вошедшего пользователя и заказ на их оплату с бэкенда
 */
class DebtsInteractorImpl : BaseInteractor<DebtsInteractorOutput>(), DebtsInteractor {

    /**
     * The request runs on a new thread and its result is delivered on the main thread, so output
     * may touch views. A failure here is also reported through requestOrderError.
     */
    override fun requestData() {
        ServiceFactory.paymentApiService.requestDebts(User.getInstance().token)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { output.requestOrderError() }, onNext = { output.receivedDebts(it) })
    }

    /**
     * Threading is the same as in requestData, and the order passed to orderReceived covers all
     * debts at once.
     */
    override fun requestOrderForAllDebts() {
        ServiceFactory.paymentApiService.requestOrder(User.getInstance().token)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { output.requestOrderError() }, onNext = { output.orderReceived(it) })
    }
}
