/*
 * Declares the personal training requests as a Retrofit interface: the member's services, the
 * trainers for a service at a date and time, booking through a JSON body, and the services of one
 * trainer. Only the services list and the booking send the member's token.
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
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.personal_appointment.model.entity.PersonalAppointmentTrainer

interface PersonalTrainingApiService {
    @GET("personal/services")
    fun requestServices(@Header("Authorization") token: String): Observable<List<Service>>

    /**
     * All three filters are non-null query parameters, so each always appears in the URL exactly
     * as the caller formats it.
     */
    @GET("personal/trainers")
    fun requestTrainers(@Query("service") serviceId: String, @Query("date") date: String, @Query("time") time: String): Observable<List<PersonalAppointmentTrainer>>

    @POST("personal/appointments")
    fun apply(@Header("Authorization") token: String, @Body body: JsonObject): Observable<JsonObject>

    @GET("trainers/{id}/services")
    fun requestTrainerServices(@Path("id") trainerId: String): Observable<List<ProductData>>
}
