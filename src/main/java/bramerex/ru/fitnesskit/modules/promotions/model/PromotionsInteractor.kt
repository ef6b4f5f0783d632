/*
 * Supplies the promotions request as an Rx stream for the presenter to subscribe to.
 */
package bramerex.ru.fitnesskit.modules.promotions.model

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData
import bramerex.ru.fitnesskit.network.ServiceFactory

interface PromotionsInteractor {
    fun requestPromotions(): Observable<List<PromotionData>>
}

/**
 * Акции выбранного клуба с бэкенда
 */
class PromotionsInteractorImpl(private val db: DB) : PromotionsInteractor {

    /**
     * Returns the request without subscribing, and the selected club id is read when this is
     * called. Network work runs on a new thread, with results on the main thread.
     */
    override fun requestPromotions(): Observable<List<PromotionData>> =
        ServiceFactory.promotionsApiService.requestPromotions(db.getSelectedClub().club.id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
}
