/*
 * Small helpers for views: tinting a drawable, converting dp to pixels, and reading the screen
 * size and the status bar height.
 */
package bramerex.ru.fitnesskit.util

import android.app.Activity
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object UIUtils {

    fun setColorDrawable(color: Int, drawable: Drawable) {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        DrawableCompat.setTint(drawable.mutate(), color)
    }

    /**
     * Uses the system display density, for example 24 dp at density 3 gives 72 px.
     */
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun getScreenSize(activity: Activity?): Point {
        val size = Point()
        // With a null activity the point stays at 0,0.
        activity?.windowManager?.defaultDisplay?.getSize(size)
        return size
    }

    fun getStatusBarHeight(activity: Activity?): Int {
        val resources = activity?.resources ?: return 0
        // Looks up the platform's status_bar_height dimension; if it is missing, the id is 0 and
        // so is the result, as with a null activity.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
