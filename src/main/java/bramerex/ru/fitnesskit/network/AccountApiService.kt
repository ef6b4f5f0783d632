/*
 * Declares the account requests as a Retrofit interface whose methods each return an RxJava
 * Observable, built into a working service by ServiceFactory. Every request except the club cards
 * one sends the member's token in the Authorization header.
 */
package bramerex.ru.fitnesskit.network

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import bramerex.ru.fitnesskit.modules.profile.account.model.ProfileData
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Membership
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.dto.ClubCardsResponse
import bramerex.ru.fitnesskit.modules.verification_passport.model.entity.VerificationStatus

interface AccountApiService {
    @GET("profile")
    fun requestProfile(@Header("Authorization") token: String): Observable<ProfileData>

    @GET("memberships")
    fun requestMemberships(@Header("Authorization") token: String): Observable<List<Membership>>

    /**
     * Freezing replies with a list of memberships, the same type requestMemberships returns, not
     * with the single frozen one.
     */
    @POST("memberships/{id}/freeze")
    fun freezeMembership(@Header("Authorization") token: String, @Path("id") id: String): Observable<List<Membership>>

    @GET("verification")
    fun requestVerificationStatus(@Header("Authorization") token: String): Observable<VerificationStatus>

    /**
     * Club cards are asked for by numeric club id alone, with no token.
     */
    @GET("clubs/{clubId}/cards")
    fun requestClubCards(@Path("clubId") clubId: Int): Observable<ClubCardsResponse>
}
