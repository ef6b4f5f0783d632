/*
 * Shared formatters for display, for the backend and for times, and a count of whole days from
 * today to a date.
 */
package bramerex.ru.fitnesskit.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Дата для показа: 01.03.2027
 */
val DateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale("ru"))

/**
 * Дата для бэкенда: 2027-03-01
 */
val DateFormatterJson = SimpleDateFormat("yyyy-MM-dd", Locale.US)

/**
 * Время: 10:00
 */
val TimeFormatter = SimpleDateFormat("HH:mm", Locale.US)

/**
 * Сколько дней от сегодняшнего дня до endDate
 */
fun getDiffDaysBetweenTwoDates(endDate: Date): Long {
    // Today at local midnight, so the count does not depend on the hour it runs.
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    // toDays truncates toward zero: an endDate 36 hours after midnight gives 1, and one 10 hours
    // before today's midnight gives 0, not -1.
    return TimeUnit.MILLISECONDS.toDays(endDate.time - today.timeInMillis)
}
