package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity

import java.io.Serializable

/**
 * Групповое занятие из расписания; date — "2026-12-20", availability — мест всего (-1: без записи)
 */
class LessonData(
    val appointmentId: String,
    val serviceId: String,
    val name: String,
    val date: String,
    val dateFormatted: String,
    val startTime: String,
    val endTime: String,
    val availability: Int,
    val pay: Boolean,
    val trainer: LessonTrainer?
) : Serializable

class LessonTrainer(val id: String, val name: String) : Serializable

/**
 * Можно ли записаться: свободные места (-1: неизвестно, -2: как у занятия), цена и ошибка бэкенда
 */
class LessonAvailable(
    val availableSlots: Int,
    val shouldHideAppointmentButton: Boolean,
    val price: Float,
    val errorMessage: String,
    val errorCode: Int,
    val access: Boolean,
    val errorMessageFull: String
)

/**
 * entry: пользователь записан на занятие
 */
class LessonStatus(val entry: Boolean)
