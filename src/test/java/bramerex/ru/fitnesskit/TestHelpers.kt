package bramerex.ru.fitnesskit

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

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
