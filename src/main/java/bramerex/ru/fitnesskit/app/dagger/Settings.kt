/*
 * Process-wide mutable defaults read by the screens. For example, MainActivity colours its toolbar
 * from NAVIGATION_BAR_COLOR, BaseUiFragment shows COMMON_ERROR_MESSAGE, MenuFragment checks
 * PROFILE_AVAILABLE and initKitFramework passes DEFAULT_SELECTED_CLUB_ID. @JvmField exposes each
 * one as a plain static field to Java.
 */
package bramerex.ru.fitnesskit.app.dagger

import android.graphics.Color
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign

/**
 * Основные настройки приложения; значения по умолчанию заменяются из application_settings.json
 */
object Settings {
    @JvmField var BACKEND_URL = "http://127.0.0.1:8765/"
    @JvmField var MENU_TYPE = 0
    @JvmField var TAB_BAR_ITEMS_COUNT = 5
    @JvmField var MORE_TAB_NUMBER = 4
    @JvmField var PROFILE_AVAILABLE = true
    @JvmField var FIREBASE_PUSH_NOTIFICATIONS_TOPIC = "news"
    @JvmField var DEFAULT_SELECTED_CLUB_ID = 0
    @JvmField var DATABASE_MIGRATIONS_NEEDED = false
    @JvmField var IS_NOTIFICATIONS_VIEW_VISIBLE = true
    @JvmField var SHOULD_SELECT_CLUB = false
    @JvmField var COMMON_ERROR_MESSAGE = "Произошла ошибка. Попробуйте позже"
    /**
     * MainActivity reads this and the text colour only in onCreate.
     */
    @JvmField var NAVIGATION_BAR_COLOR = Color.WHITE
    @JvmField var NAVIGATION_BAR_TEXT_COLOR = Color.BLACK
    @JvmField var STATUS_BAR_COLOR = Color.DKGRAY
    @JvmField var PRIMARY_TEXT_COLOR = Color.BLACK
    /**
     * This is parsed once, when the object is first initialised.
     */
    @JvmField var COLOR_PRIMARY = Color.parseColor("#1E88E5")
    @JvmField var COLOR_PRIMARY_DARK = Color.parseColor("#1565C0")
    @JvmField var BIG_FONT = false
    @JvmField var DESIGN = TypeDesign.NEW
}
