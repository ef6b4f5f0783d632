/*
 * Declares the payment requests as a Retrofit interface: debts and orders, deposits and their
 * transactions, and card payment. Bodies are a Gson JsonObject or a Payment, which the Gson
 * converter from ServiceFactory serialises. Three replies come back as a raw JsonObject for the
 * caller to read.
 */
package bramerex.ru.fitnesskit.network

import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit
import bramerex.ru.fitnesskit.modules.profile.debts.model.entity.Order
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtData
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.Transaction

interface PaymentApiService {
    @GET("debts")
    fun requestDebts(@Header("Authorization") token: String): Observable<List<DebtData>>

    @POST("debts/order")
    fun requestOrder(@Header("Authorization") token: String): Observable<Order>

    @GET("deposits")
    fun requestDeposits(@Header("Authorization") token: String): Observable<List<Deposit>>

    @POST("deposits/{id}/pay")
    fun payFromDeposit(@Header("Authorization") token: String, @Path("id") depositId: String, @Body body: JsonObject): Observable<JsonObject>

    /**
     * depositId may be null; Retrofit leaves a null query parameter out of the URL, so the request
     * then goes out with no deposit parameter at all.
     */
    @GET("transactions")
    fun requestTransactions(@Header("Authorization") token: String, @Query("deposit") depositId: String?): Observable<List<Transaction>>

    /**
     * The only request here without an Authorization header, so it needs no signed-in member.
     */
    @GET("payments/available")
    fun isCardPaymentAvailable(): Observable<JsonObject>

    @POST("payments/card")
    fun payByCard(@Header("Authorization") token: String, @Body payment: Payment): Observable<JsonObject>
}
