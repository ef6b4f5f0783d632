/*
 * Mutable payment settings: currency and bonus symbols, which payment ways are offered, and
 * deposit balance hiding.
 */
package bramerex.ru.fitnesskit.modules.payment

object PaymentSettings {
    var CURRENCY_SYMBOL = "₽"
    var SECURITY_LINK = ""
    var BONUS_SYMBOL = "Б"
    var IS_PAYMENT_BY_CARD_AVAILABLE = true
    var IS_PAYMENT_BY_DEPOSIT_AVAILABLE = true
    var IS_GOODS_PAYMENT_AVAILABLE = true
    var HIDE_DEPOSIT_BALANCE = false
}
