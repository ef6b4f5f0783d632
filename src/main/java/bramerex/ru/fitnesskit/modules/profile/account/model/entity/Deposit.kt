package bramerex.ru.fitnesskit.modules.profile.account.model.entity

/**
 * Лицевой счёт пользователя; bonus — бонусный счёт
 */
class Deposit(val id: String, val name: String, val bonus: Boolean, val balance: Float)
