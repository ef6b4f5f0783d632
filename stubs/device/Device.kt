// Stand-in for the phone: it runs the app under Robolectric for a person, showing screens as text.
package stub.device

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import bramerex.ru.fitnesskit.app.MainActivity
import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.goods.product_description.view.GoodsProductFragment
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonData
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment
import bramerex.ru.fitnesskit.modules.team.personal_appointment.view.PersonalAppointmentFragment
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.BufferedReader
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.PrintStream
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class Device {
    /** Screens for `open <screen> <json>`: name -> (json) -> fragment. */
    val openers = mapOf<String, (String) -> Fragment>(
        // {"id", "name", "description", "price", "imageUrl", "needVerification", "sellerId"}
        "product" to { json -> GoodsProductFragment.newInstance(Gson().fromJson(json, ProductData::class.java), JsonParser.parseString(json).asJsonObject.get("sellerId")?.asString ?: "") },
        // {"appointmentId", "serviceId", "name", "date", "dateFormatted", "startTime", "endTime", "availability", "pay", "trainer": {"id", "name"}}
        "lesson" to { json -> LessonDescriptionFragment.newInstance(Gson().fromJson(json, LessonData::class.java)) },
        "appointment" to { _ -> PersonalAppointmentFragment() }
    )

    private val out = PrintStream(FileOutputStream(FileDescriptor.out), true, "UTF-8")
    /** AppCompat's own window ids, not part of the app's screens. */
    private val decorIds = setOf("action_bar_root", "decor_content_parent", "action_bar_container", "action_bar", "action_context_bar", "action_mode_bar")
    private lateinit var activity: Activity
    private var lastToast: Toast? = null

    @Test
    fun run() {
        System.out.flush()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        step { }
        val input = BufferedReader(InputStreamReader(System.`in`, Charsets.UTF_8))
        while (!activity.isFinishing) {
            val line = input.readLine()?.trim() ?: break
            val arg = line.substringAfter(' ', "").trim()
            when (line.substringBefore(' ')) {
                "" -> {}
                "quit" -> return
                "tap" -> step { tap(arg) }
                "type" -> step { type(arg.substringBefore(' '), arg.substringAfter(' ', "")) }
                "back" -> step { dialog()?.onBackPressed() ?: activity.onBackPressed() }
                "open" -> step { open(arg.substringBefore(' '), arg.substringAfter(' ', "").ifBlank { "{}" }) }
                "wait" -> step { settle(2000) }
                else -> out.println("Commands: tap <text|id>, type <id> <text>, back, open <screen> <json>, wait, quit")
            }
        }
        out.println("(app closed)")
    }

    /** Runs a command, lets the app settle, prints the screen; app errors are printed, not fatal. */
    private fun step(cmd: () -> Unit) {
        try {
            cmd()
            settle(300)
            show()
        } catch (e: Throwable) {
            out.println("Error: $e")
            e.cause?.let { out.println("  cause: $it") }
        }
    }

    /** Runs main-thread tasks for about [ms] of real time, moving the fake clock along. */
    private fun settle(ms: Long) {
        // Unlike a phone, whose main thread runs all the time, this stub runs queued main-thread
        // tasks only inside settle, so between commands nothing the app posted, such as timers,
        // runs.
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            looper.idleFor(50, TimeUnit.MILLISECONDS)
        }
    }

    private fun open(name: String, json: String) {
        val make = openers[name]
        if (make == null) out.println("Known screens: ${openers.keys.joinToString()}")
        else (activity as FragmentNavigator).changeFragment(make(json))
    }

    private fun tap(arg: String) {
        val vs = shown()
        val found = vs.firstOrNull { idName(it) == arg }
            ?: vs.firstOrNull { it is TextView && it.text.toString() == arg }
            ?: vs.firstOrNull { it is TextView && it.text.toString().contains(arg) }
            ?: return out.println("Not found: $arg")
        var v = found
        // On a phone a touch goes to whatever lies under the finger and passes down the view tree.
        // Here the view is picked by id or text, then the code climbs to the nearest clickable or
        // touch-listening ancestor, so views drawn on top of it cannot block the tap.
        while (!v.isClickable && shadowOf(v).onTouchListener == null && v.parent is View) {
            val parent = v.parent
            // A row of a list (a dialog's choices) is chosen through its list
            if (parent is AdapterView<*>) return run { parent.performItemClick(v, parent.getPositionForView(v), 0) }
            v = parent as View
        }
        // A phone ignores a touch on a disabled control
        if (!found.isEnabled || !v.isEnabled) return out.println("Disabled: $arg")
        if (shadowOf(v).onTouchListener != null) {
            // A view that listens to touches (a promotion card) gets a finger's press and release
            val now = SystemClock.uptimeMillis()
            // Unlike a finger, the press and the release share one timestamp and one point, 1
            // pixel from the view's corner, with no movement between them.
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { v.dispatchTouchEvent(MotionEvent.obtain(now, now, it, 1f, 1f, 0)) }
        } else v.performClick()
    }

    private fun type(id: String, text: String) {
        val e = shown().firstOrNull { it is EditText && idName(it) == id } as EditText?
            ?: return out.println("No field: $id")
        e.setText(text)
    }

    /**
     * Only the most recently created dialog is seen; an older dialog still showing beneath it is
     * neither printed nor reachable by tap.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun roots() = listOfNotNull(dialog()?.window?.decorView, activity.window.decorView)

    private fun shown(): List<View> {
        val acc = ArrayList<View>()
        fun collect(v: View) {
            if (!v.isShown) return
            acc += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        roots().forEach { collect(it) }
        return acc
    }

    private fun idName(v: View): String? {
        if (v.id == View.NO_ID) return null
        return try {
            val name = v.resources.getResourceEntryName(v.id)
            if (v.resources.getResourcePackageName(v.id) == "android" || name in decorIds) null else name
        } catch (e: Exception) {
            null
        }
    }

    private fun show() {
        val sb = StringBuilder("==== ${activity.title ?: ""} ====\n")
        val decor = activity.window.decorView
        if (decor.width == 0) {
            val dm = activity.resources.displayMetrics
            val spec = { n: Int -> View.MeasureSpec.makeMeasureSpec(n, View.MeasureSpec.EXACTLY) }
            decor.measure(spec(dm.widthPixels), spec(dm.heightPixels))
            decor.layout(0, 0, dm.widthPixels, dm.heightPixels)
        }
        walk(decor, 0, sb)
        dialog()?.let { showDialog(it, sb) }
        val toast = ShadowToast.getLatestToast()
        if (toast != null && toast !== lastToast) {
            lastToast = toast
            sb.append("Toast: ${ShadowToast.getTextOfLatestToast()}\n")
        }
        // What the app hands to other apps: a link to open, a text to share
        shadowOf(activity).nextStartedActivity?.let { sent ->
            val inner = sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: sent
            sb.append("Opened in another app: ${inner.dataString ?: inner.getStringExtra(Intent.EXTRA_TEXT)}\n")
        }
        out.print(sb)
    }

    private fun walk(v: View, depth: Int, sb: StringBuilder) {
        if (!v.isShown) return
        val parts = mutableListOf<String>()
        idName(v)?.let { parts += it }
        if (v is TextView) {
            val t = v.text?.toString().orEmpty()
            if (t.isNotEmpty()) parts += "\"" + t.replace('\n', ' ') + "\""
            else if (v is EditText && !v.hint.isNullOrEmpty()) parts += "(hint: ${v.hint})"
        }
        var d = depth
        if (parts.isNotEmpty()) {
            if (!v.isEnabled) parts += "[disabled]"
            if (v is Checkable && v.isChecked) parts += "[checked]"
            sb.append("  ".repeat(depth)).append(parts.joinToString(" ")).append('\n')
            d++
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), d, sb)
    }

    private fun showDialog(d: Dialog, sb: StringBuilder) {
        val ids = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
        val (title, message, buttons) = when (d) {
            is androidx.appcompat.app.AlertDialog -> Triple(
                d.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text,
                d.findViewById<TextView>(android.R.id.message)?.text,
                ids.map { d.getButton(it) })
            is android.app.AlertDialog -> shadowOf(d).let { s -> Triple(s.title, s.message, ids.map { d.getButton(it) }) }
            else -> {
                sb.append("Dialog:\n")
                return walk(d.window!!.decorView, 1, sb)
            }
        }
        sb.append("Dialog: ${title ?: ""} — ${message ?: ""}\n")
        // The choices of a list dialog (a deposit, a service)
        (d as? androidx.appcompat.app.AlertDialog)?.listView?.let { list ->
            for (i in 0 until list.count) sb.append("  - ${list.adapter.getItem(i)}${if (list.isItemChecked(i)) " [checked]" else ""}\n")
        }
        val b = buttons.filter { it != null && it.isShown && it.text.isNotEmpty() }.joinToString(" ") { "[${it!!.text}]" }
        if (b.isNotEmpty()) sb.append("  $b\n")
    }
}
