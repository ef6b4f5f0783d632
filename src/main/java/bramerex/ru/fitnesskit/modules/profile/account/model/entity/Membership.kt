package bramerex.ru.fitnesskit.modules.profile.account.model.entity

import java.util.Date

/**
 * Абонемент пользователя; status: Active, NotActive или Frozen
 */
class Membership(val id: String, val name: String, val status: String, val endDate: Date?)
