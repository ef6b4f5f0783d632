/*
 * Builds both formatters on every call, so nothing is shared; text that does not parse makes parse
 * throw ParseException.
 */
package bramerex.ru.fitnesskit.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * "2026-12-20" → "20 декабря"
 */
object MonthNameAndDateFormatter {
    fun format(date: String): String =
        SimpleDateFormat("d MMMM", Locale("ru")).format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)!!)
}
