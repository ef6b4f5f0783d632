/*
 * Event names as reported to YandexMetrica.
 */
package bramerex.ru.fitnesskit.app.analytics

/**
 * События аналитики
 */
object MetricaEvent {
    const val USER_LOGGED_IN = "Вход пользователя"
    /**
     * The trailing space is part of this event name.
     */
    const val DEPOSIT_PAYMENT_SUCCESS = "Оплата с лицевого счёта "
    const val USER_APPLIED_ON_GROUP_LESSON = "Запись на групповое занятие"
    const val USER_APPLIED_ON_PERSONAL_LESSON = "Заявка на персональную тренировку"
}
