package bramerex.ru.fitnesskit

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.MainActivity
import bramerex.ru.fitnesskit.app.dagger.Settings
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stub.backend.BackendServer

/** Runs the main looper until [condition] holds or [millis] pass, so network answers arrive. */
fun idleUntil(millis: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The shown TextView whose text is exactly [text], or null. */
fun View.textView(text: String): TextView? {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
}

/** The app started as Android starts it, against the stub backend on a port of its own. */
abstract class AppTest {
    val backend = BackendServer.load()
    lateinit var controller: ActivityController<MainActivity>
    lateinit var activity: MainActivity

    /** The member that is signed in when the app starts, if any. */
    open val signedIn = false

    @Before
    fun startApp() {
        Settings.BACKEND_URL = "http://127.0.0.1:${backend.start()}/"
        if (signedIn) {
            FitnessKitApp.components(RuntimeEnvironment.getApplication()).appComponent().userManager()
                .saveUser("token-anna", "79991234567", "Анна Петрова", "")
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
    }

    @After
    fun stopBackend() = backend.stop()

    fun shows(text: String) = activity.window.decorView.textView(text) != null

    fun waitFor(text: String): Boolean {
        idleUntil { shows(text) }
        return shows(text)
    }

    /** Clicks the view showing [text], or its nearest clickable parent, as a finger would. */
    fun tap(text: String) {
        var view: View = activity.window.decorView.textView(text)!!
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idleUntil(0) { false }
    }

    fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        idleUntil(0) { false }
    }

    fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun dialogMessage() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
