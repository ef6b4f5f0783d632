package bramerex.ru.fitnesskit.modules.profile.debts.model.entity

/**
 * Заказ на оплату всех долгов; пустой orderId — заказ не создан
 */
class Order(val orderId: String, val amount: Float)
