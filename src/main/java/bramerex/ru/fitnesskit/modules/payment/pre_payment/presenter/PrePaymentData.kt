/*
 * A Serializable description of what is being paid, passed to the pre-payment screen in its
 * arguments; every nested type must be Serializable too.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter

import bramerex.ru.fitnesskit.modules.payment.OperationType
import java.io.Serializable

/**
 * Что оплачивается; items — строки стоимости, когда оплачивается несколько позиций
 */
class PrePaymentData(
    val operationType: OperationType,
    val itemName: String,
    val description: String,
    val serviceId: String,
    val price: Float,
    val sellerId: String,
    val orderId: String,
    val items: List<ItemCost>? = null
) : Serializable {

    class ItemCost(val name: String, val cost: String) : Serializable
}
