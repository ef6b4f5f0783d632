/*
 * Team module feature flags, replaceable at runtime.
 */
package bramerex.ru.fitnesskit.modules.team.team

object TeamSettings {
    var CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE = true
    var CLIENT_CAN_ENROLL_TO_COACH = true
    var COACH_APPOINTMENT_THROUGH_CHAT = false
}
