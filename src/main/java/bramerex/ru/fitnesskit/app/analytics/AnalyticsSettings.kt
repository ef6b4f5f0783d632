/*
 * Mutable analytics values; AnalyticsManager reads the key and the attribute name.
 */
package bramerex.ru.fitnesskit.app.analytics

object AnalyticsSettings {
    var API_KEY = ""
    var CLUB_NAME_PROFILE_ATTRIBUTE = "club"
    var LIFE_PERIOD = 0
}
