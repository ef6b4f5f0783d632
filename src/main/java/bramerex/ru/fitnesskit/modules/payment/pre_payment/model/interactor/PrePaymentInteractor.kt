/*
 * Backs the pre-payment screen: it reads the selected club from DB, loads the user's deposits and
 * pays from one of them through the backend. Every request carries the current user's token, runs
 * on a new thread and reports to the output on the main thread. A payment failure is split by HTTP
 * status, so the screen can tell a short balance from other errors.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor

import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

interface PrePaymentInteractor {
    val club: Club
    fun requestDeposits()
    fun payFromDeposit(serviceId: String, price: Float, sellerId: String, depositId: String, isDebt: Boolean, orderId: String)
}

interface PrePaymentInteractorOutput {
    fun receiveDeposits(deposits: List<Deposit>)
    fun payFromDepositError()
    fun payFromDepositErrorNotEnough()
    fun payFromDepositSuccess()
}

/**
 * Лицевые счета пользователя и оплата с них на бэкенде; 402 — на счету не хватает денег
 */
class PrePaymentInteractorImpl(private val db: DB) : BaseInteractor<PrePaymentInteractorOutput>(), PrePaymentInteractor {

    /**
     * Read on each access; getSelectedClub throws if no saved club has the selected id, for
     * example before saveClubs or after saving an empty list.
     */
    override val club get() = db.getSelectedClub()

    /**
     * Errors only print a stack trace, so the output hears nothing when loading fails.
     */
    override fun requestDeposits() {
        ServiceFactory.paymentApiService.requestDeposits(User.getInstance().token)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }, onNext = { output.receiveDeposits(it) })
    }

    override fun payFromDeposit(serviceId: String, price: Float, sellerId: String, depositId: String, isDebt: Boolean, orderId: String) {
        // The deposit id is passed separately from this body; price and isDebt are sent as JSON
        // number and boolean.
        val body = JsonObject().apply {
            addProperty("serviceId", serviceId)
            addProperty("price", price)
            addProperty("sellerId", sellerId)
            addProperty("isDebt", isDebt)
            addProperty("orderId", orderId)
        }
        // Status 402 means there is not enough money on the deposit; any other error, HTTP or not,
        // is a general payment error.
        ServiceFactory.paymentApiService.payFromDeposit(User.getInstance().token, depositId, body)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { if ((it as? HttpException)?.code() == 402) output.payFromDepositErrorNotEnough() else output.payFromDepositError() },
                onNext = { output.payFromDepositSuccess() }
            )
    }
}
