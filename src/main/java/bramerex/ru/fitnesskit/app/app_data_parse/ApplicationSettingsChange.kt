package bramerex.ru.fitnesskit.app.app_data_parse

import com.google.gson.JsonObject

/**
 * Получает новые настройки и их версию с бэкенда
 */
interface ApplicationSettingsChange {
    fun changeSettings(newSettings: JsonObject)
    fun changeVersion(newVersion: Int)
}
