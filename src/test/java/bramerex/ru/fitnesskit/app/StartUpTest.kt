/*
 * Robolectric tests of start-up settings handling: what the bundled settings set up, how stored
 * settings override them, and when settings fetched from BackendServer are stored. Before each
 * test, Settings.BACKEND_URL points at a fresh server on its own port, which is stopped
 * afterwards. Settings and their version live in the SharedPreferences files app_settings and
 * version_settings.
 */
package bramerex.ru.fitnesskit.app

import android.content.Context
import bramerex.ru.fitnesskit.idleUntil
import bramerex.ru.fitnesskit.textView
import bramerex.ru.fitnesskit.app.app_data_parse.ApplicationSettingsParser
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    /**
     * A getter, so each use fetches the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as FitnessKitApp
    /**
     * JUnit makes a new instance for each test, so each test gets backend state of its own that it
     * may edit.
     */
    private val backend = BackendServer.load()

    @Before
    fun startBackend() {
        Settings.BACKEND_URL = "http://127.0.0.1:${backend.start()}/"
    }

    @After
    fun stopBackend() = backend.stop()

    private fun storedSettings() = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getString("app_settings", null)

    /**
     * Defaults to 1 when nothing is stored, so 1 means no newer version has been saved.
     */
    private fun storedVersion() = app.getSharedPreferences("version_settings", Context.MODE_PRIVATE).getInt("version_settings", 1)

    @Test
    fun startUpAppliesTheAssetBuildsTheMenuAndTheClubs() {
        assertEquals("club_news", Settings.FIREBASE_PUSH_NOTIFICATIONS_TOPIC)
        assertTrue(FirebaseMessaging.getInstance().topics.contains("club_news"))
        assertEquals(android.graphics.Color.parseColor("#1E88E5"), Settings.NAVIGATION_BAR_COLOR)
        assertEquals("Фитнес-клуб на Мира", FitnessKitApp.components(app).appComponent().db().getSelectedClub().club.name)
        // The last ten menu entries are checked: the first is Новости, the third has type 5, and
        // each has a non-zero icon resource.
        val menu = SideMenuSettings.items.takeLast(10)
        assertEquals("Новости", menu.first().name)
        assertEquals(5, menu[2].type)
        assertTrue(menu.all { it.icon != 0 })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // In a started activity Новости is shown disabled while Акции stays enabled.
        assertFalse(activity.window.decorView.textView("Новости")!!.isEnabled)
        assertTrue(activity.window.decorView.textView("Акции")!!.isEnabled)
        assertTrue(activity.window.decorView.textView("Личный кабинет") != null)
    }

    @Test
    fun storedSettingsWinOverTheAssetAndMissingKeysKeepTheirValues() {
        // commit writes synchronously, so the stored JSON is in place before the parser reads it;
        // it holds only one base setting and an empty menu_items.
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putString("app_settings", """{"base_settings": {"common_error_message": "Сохранено"}, "menu_items": []}""").commit()
        // A value the stored JSON never mentions; it must survive the parse.
        PaymentSettings.CURRENCY_SYMBOL = "$"
        val before = SideMenuSettings.items.size

        ApplicationSettingsParser(app).initAppData()

        assertEquals("Сохранено", Settings.COMMON_ERROR_MESSAGE)
        assertEquals("$", PaymentSettings.CURRENCY_SYMBOL)
        // An empty menu_items list leaves the menu as it was instead of clearing it.
        assertEquals(before, SideMenuSettings.items.size)
    }

    @Test
    fun newerBackendSettingsAreStoredAndTheSameVersionChangesNothing() {
        // Stored settings that name this test's own backend URL, so initAppData fetches from it.
        val pointAtBackend = """{"base_settings": {"backend_url": "${Settings.BACKEND_URL}"}}"""
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("app_settings", pointAtBackend).commit()
        ApplicationSettingsParser(app).initAppData()
        // The fetch is asynchronous, so the test waits until the stored version becomes 2.
        idleUntil { storedVersion() == 2 }
        assertEquals(2, storedVersion())
        // The stored document is now the backend's, whose promotions title is Акции клуба.
        assertEquals("Акции клуба", com.google.gson.JsonParser.parseString(storedSettings()).asJsonObject
                .getAsJsonObject("promotions").get("title").asString)

        // Resets the stored settings while version 2 stays stored; the same version from the
        // backend must not overwrite them.
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("app_settings", pointAtBackend).commit()
        ApplicationSettingsParser(app).initAppData()
        // In the passing case this waits the full 1.5 seconds, since the condition holds only if
        // something replaced the stored string.
        idleUntil(1500) { storedSettings() != pointAtBackend }
        assertEquals(pointAtBackend, storedSettings())
    }

    @Test
    fun newerSettingsThatDoNotParseAreNotStored() {
        // Version 3 is newer than the stored default of 1, but base_settings is now a string where
        // an object is expected, so parsing must fail.
        backend.state.getAsJsonObject("settings").apply {
            addProperty("version", 3)
            getAsJsonObject("document").addProperty("base_settings", "не объект")
        }
        val pointAtBackend = """{"base_settings": {"backend_url": "${Settings.BACKEND_URL}"}}"""
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putString("app_settings", pointAtBackend).commit()
        ApplicationSettingsParser(app).initAppData()
        idleUntil(1500) { storedSettings() != pointAtBackend }

        assertEquals(pointAtBackend, storedSettings())
        // Neither the stored settings nor the default version 1 is replaced.
        assertEquals(1, storedVersion())
    }
}
