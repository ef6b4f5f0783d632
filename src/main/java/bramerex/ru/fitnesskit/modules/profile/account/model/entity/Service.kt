package bramerex.ru.fitnesskit.modules.profile.account.model.entity

/**
 * Купленная пользователем услуга
 */
class Service(val id: String, val name: String)
