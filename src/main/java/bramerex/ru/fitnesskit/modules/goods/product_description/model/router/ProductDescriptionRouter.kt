/*
 * Declares where the product description screen can navigate: payment, pre-payment and
 * verification, added to BaseRouter's routes.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.model.router

import bramerex.ru.fitnesskit.base.BaseRouter
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData

interface ProductDescriptionRouter : BaseRouter {
    fun openPayment(id: String, amount: Float)
    fun openPrePayment(prePaymentData: PrePaymentData)
    fun openVerification(prePaymentData: PrePaymentData)
}
