/*
 * Presenter contract for the promotions list, serving rows to the list by position.
 */
package bramerex.ru.fitnesskit.modules.promotions.presenter

import bramerex.ru.fitnesskit.modules.promotions.view.PromotionsView

interface PromotionsPresenter {
    var view: PromotionsView?
    val promotionsList: List<PromotionData>
    val promotionsCount: Int
    fun requestPromotions()
    fun writeToChatClicked(promotion: PromotionData)
    /**
     * The position must be below promotionsCount.
     */
    fun getPromotionData(position: Int): PromotionData
}
