/*
 * Fetches the app settings document together with its integer version, with no token.
 */
package bramerex.ru.fitnesskit.network

import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.http.GET

interface SettingsApiService {
    @GET("settings")
    fun requestSettings(): Observable<SettingsResponse>
}

class SettingsResponse(val version: Int, val settings: JsonObject)
