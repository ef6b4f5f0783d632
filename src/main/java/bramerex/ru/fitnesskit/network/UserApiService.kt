/*
 * Declares the sign-in and profile requests as a Retrofit interface: asking for an SMS code,
 * logging in to a club, sending the push token and saving the profile. Every body is a Gson
 * JsonObject.
 */
package bramerex.ru.fitnesskit.network

import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApiService {
    @POST("sms/code")
    fun requestSmsCode(@Body body: JsonObject): Observable<JsonObject>

    @POST("clubs/{clubId}/login")
    fun login(@Path("clubId") clubId: Int, @Body body: JsonObject): Observable<LoginAnswer>

    @POST("push/token")
    fun sendPushToken(@Header("Authorization") token: String, @Body body: JsonObject): Observable<JsonObject>

    @PUT("profile")
    fun saveProfile(@Header("Authorization") token: String, @Body body: JsonObject): Observable<JsonObject>
}

/**
 * The login reply; Gson fills its fields from JSON keys of the same names.
 */
class LoginAnswer(val token: String, val fullName: String, val imageURL: String)
