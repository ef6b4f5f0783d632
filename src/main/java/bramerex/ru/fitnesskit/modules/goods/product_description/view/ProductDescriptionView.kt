/*
 * Exposes the product and seller fields the presenter needs to build a pre-payment request.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.view

import bramerex.ru.fitnesskit.base.BaseView

interface ProductDescriptionView : BaseView {
    val name: String
    val description: String
    val sellerId: String
    val serviceId: String
    val amount: Float
    val isNeedVerification: Boolean
}
