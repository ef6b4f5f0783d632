package bramerex.ru.fitnesskit.modules.schedule.timetable.model

import android.content.Context

/**
 * Для какого клуба загружается расписание
 */
class ScheduleLoadingCondition(context: Context, val clubId: Int)
