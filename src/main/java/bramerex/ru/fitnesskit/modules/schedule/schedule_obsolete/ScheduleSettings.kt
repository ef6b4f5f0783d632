package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete

import android.graphics.Color

/**
 * Schedule highlight colours as ARGB ints, kept as vars so they can be replaced at runtime.
 */
object ScheduleSettings {
    var SCHEDULE_TODAY_TEXT_COLOR = Color.parseColor("#1E88E5")
    var SCHEDULE_SELECTED_ITEM_TEXT_COLOR = Color.WHITE
    var SCHEDULE_SELECTED_ITEM_BACKGROUND_COLOR = Color.parseColor("#1E88E5")
}
