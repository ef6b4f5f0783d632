/*
 * Booking button and status labels, replaceable at runtime, and a backend error code.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description

object LessonDescriptionSettings {
    var ENROLL_LESSON = "Записаться"
    var NO_SLOTS_AVAILABLE = "Нет свободных мест"
    var NO_ENTRY = "Запись закрыта"
    const val LESSONS_FINISHED_ERROR_CODE = 4
}
