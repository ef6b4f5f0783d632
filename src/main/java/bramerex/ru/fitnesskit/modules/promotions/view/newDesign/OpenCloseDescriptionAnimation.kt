/*
 * Grows one card from its place to a frame at screen y top, sized maxWidth by maxHeight, shows its
 * description, and shrinks it back. view, top, maxWidth and maxHeight must be set before
 * startOpening. startOpening records the card's screen position, size and layout parameters, and
 * startClosing reverses from that record. inProgress and isOpened let callers reject overlapping
 * requests.
 */
package bramerex.ru.fitnesskit.modules.promotions.view.newDesign

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import bramerex.ru.fitnesskit.R

/**
 * Раскрывает карточку акции с её места до top, maxWidth, maxHeight с описанием и сворачивает обратно
 */
class OpenCloseDescriptionAnimation {

    lateinit var view: View
    var top = 0
    var maxWidth = 0
    var maxHeight = 0
    var inProgress = false
        private set
    var isOpened = false
        private set

    private var listener: AnimationListener? = null
    private var animator: ValueAnimator? = null
    /**
     * Screen x and y of the card when opening began; translation is measured from here.
     */
    private val start = IntArray(2)
    private var startWidth = 0
    private var startHeight = 0
    /**
     * Original layout-parameter width and height, which may be match or wrap constants rather than
     * pixels.
     */
    private var widthParam = 0
    private var heightParam = 0

    fun setListener(listener: AnimationListener) {
        this.listener = listener
    }

    fun startOpening() {
        view.getLocationOnScreen(start)
        startWidth = view.width
        startHeight = view.height
        widthParam = view.layoutParams.width
        heightParam = view.layoutParams.height
        showDescription(View.VISIBLE)
        listener?.onAnimationStart()
        animate(0f, 1f) {
            isOpened = true
            listener?.onAnimationEnd()
        }
    }

    fun startClosing() {
        animate(1f, 0f) {
            isOpened = false
            showDescription(View.GONE)
            // At fraction 0 the card holds pixel sizes equal to its start size; restoring the
            // saved parameters brings back its original sizing mode.
            view.layoutParams = view.layoutParams.apply {
                width = widthParam
                height = heightParam
            }
        }
    }

    /**
     * ValueAnimator.cancel still fires onAnimationEnd, so the pending end callback runs first; the
     * flags are reset after it and win.
     */
    fun clear() {
        animator?.cancel()
        inProgress = false
        isOpened = false
    }

    private fun showDescription(visibility: Int) {
        listOf(R.id.description, R.id.closeDescriptionButton, R.id.moreButton).forEach { view.findViewById<View>(it).visibility = visibility }
    }

    private fun animate(from: Float, to: Float, end: () -> Unit) {
        inProgress = true
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = 300
            addUpdateListener {
                val fraction = it.animatedValue as Float
                view.translationX = -start[0] * fraction
                view.translationY = (top - start[1]) * fraction
                view.layoutParams = view.layoutParams.apply {
                    // Linear growth: start width 300, maxWidth 1000 and fraction 0.5 give 300 +
                    // 350 = 650.
                    width = startWidth + ((maxWidth - startWidth) * fraction).toInt()
                    height = startHeight + ((maxHeight - startHeight) * fraction).toInt()
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    inProgress = false
                    end()
                }
            })
            start()
        }
    }

    interface AnimationListener {
        fun onAnimationStart()
        fun onAnimationEnd()
    }
}
