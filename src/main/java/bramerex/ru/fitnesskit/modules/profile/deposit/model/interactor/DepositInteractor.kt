/*
 * Fetches account operations from the payment service and reports them through
 * DepositInteractorOutput on the main thread.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.Transaction
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

interface DepositInteractor {
    /**
     * A null depositId asks for the operations of every account.
     */
    fun requestTransactions(depositId: String?)
}

/**
 * transactionsError carries no detail, so a caller can show only a generic message.
 */
interface DepositInteractorOutput {
    fun transactionsReceived(transactions: List<Transaction>)
    fun transactionsError()
}

/**
 * Операции одного счёта или (depositId == null) всех счетов пользователя с бэкенда
 */
class DepositInteractorImpl(private val db: DB) : BaseInteractor<DepositInteractorOutput>(), DepositInteractor {

    override fun requestTransactions(depositId: String?) {
        // Network work runs on a new thread, and both callbacks arrive on the main thread. The
        // depositId is passed through as is, null included.
        ServiceFactory.paymentApiService.requestTransactions(User.getInstance().token, depositId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { output.transactionsError() }, onNext = { output.transactionsReceived(it) })
    }
}
