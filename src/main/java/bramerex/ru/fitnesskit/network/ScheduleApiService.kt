/*
 * Declares the schedule requests as a Retrofit interface: a lesson's availability in a club on a
 * date, the member's status for a lesson, booking and cancelling it, and the club's team.
 */
package bramerex.ru.fitnesskit.network

import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonAvailable
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonStatus
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

interface ScheduleApiService {
    /**
     * Here the token comes after the path and query arguments, unlike the other services, so call
     * sites must pass it last.
     */
    @GET("clubs/{clubId}/lessons/{id}/availability")
    fun requestAvailability(@Path("clubId") clubId: Int, @Path("id") id: String, @Query("date") date: String,
                            @Header("Authorization") token: String): Observable<LessonAvailable>

    @GET("lessons/{id}/status")
    fun requestStatus(@Path("id") id: String, @Header("Authorization") token: String): Observable<LessonStatus>

    /**
     * Booking and cancelling share the path lessons/{id}/records and differ only by verb: POST
     * adds the record and DELETE removes it.
     */
    @POST("lessons/{id}/records")
    fun subscribe(@Path("id") id: String, @Header("Authorization") token: String): Observable<JsonObject>

    @DELETE("lessons/{id}/records")
    fun cancel(@Path("id") id: String, @Header("Authorization") token: String): Observable<JsonObject>

    /**
     * The team list is the only request in this interface without a token.
     */
    @GET("clubs/{clubId}/team")
    fun requestTeam(@Path("clubId") clubId: Int): Observable<List<CoachData>>
}
