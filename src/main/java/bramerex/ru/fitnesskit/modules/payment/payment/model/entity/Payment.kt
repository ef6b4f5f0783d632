package bramerex.ru.fitnesskit.modules.payment.payment.model.entity

import bramerex.ru.fitnesskit.modules.payment.OperationType
import java.io.Serializable

/**
 * Оплата картой: что, на какую сумму и у кого оплачивается
 */
class Payment(
    val operationType: OperationType,
    val serviceId: String,
    val description: String,
    val price: Float,
    val sellerId: String,
    val orderId: String
) : Serializable
