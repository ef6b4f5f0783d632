package bramerex.ru.fitnesskit.modules.profile.deposit.model.entity

import java.util.Date

/**
 * Операция по счёту: пополнение (sum > 0) или оплата (sum < 0)
 */
class Transaction(val date: Date, val name: String, val sum: Float)
