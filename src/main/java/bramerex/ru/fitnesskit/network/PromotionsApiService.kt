/*
 * Declares the single request for a club's promotions, by numeric club id in the path, with no
 * token.
 */
package bramerex.ru.fitnesskit.network

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData

interface PromotionsApiService {
    @GET("clubs/{clubId}/promotions")
    fun requestPromotions(@Path("clubId") clubId: Int): Observable<List<PromotionData>>
}
