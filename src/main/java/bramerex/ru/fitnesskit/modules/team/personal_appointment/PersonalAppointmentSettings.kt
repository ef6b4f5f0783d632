/*
 * Screen title for booking a trainer, replaceable at runtime.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment

object PersonalAppointmentSettings {
    var TITLE = "Запись к тренеру"
}
