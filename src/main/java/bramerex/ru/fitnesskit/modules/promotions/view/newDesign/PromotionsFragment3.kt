/*
 * Shows promotions as cards and, when one is tapped, expands it into a full-screen description
 * with OpenCloseDescriptionAnimation. The presenter comes from the app component and feeds the
 * adapter; updateView refreshes the list and shows an empty-state label when the count is zero.
 * Touches forwarded by the adapter shrink the card on DOWN and restore it on CANCEL. On UP they
 * either open the description or, if one is already open or animating, only restore the card.
 * While a description is open, RecyclerView layout is suppressed; closing lifts that and puts the
 * toolbar back on top.
 */
package bramerex.ru.fitnesskit.modules.promotions.view.newDesign

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter
import bramerex.ru.fitnesskit.modules.promotions.view.PromotionsView
import bramerex.ru.fitnesskit.util.UIUtils

class PromotionsFragment3 : BaseFragment<PromotionsPresenter>(), PromotionsView,
        PromotionsAdapter.PromotionCardClickListener {

    /**
     * One instance serves all cards, and its inProgress and isOpened flags decide what ACTION_UP
     * does.
     */
    private val descriptionAnimation = OpenCloseDescriptionAnimation()
    private var promotionsAdapter: PromotionsAdapter? = null
    /**
     * Both stay null until initViewsKotlin runs with a context, so the ?. calls in touchEvent do
     * nothing before then; each is retargeted to whichever card is touched.
     */
    private var reduceSizeAnim: AnimatorSet? = null
    private var regainSizeAnim: AnimatorSet? = null

    override fun requestData() {
        presenter.requestPromotions()
    }

    override fun getLayoutResource(): Int {
        return R.layout.promotion3_fragment
    }

    override fun initPresenter() {
        presenter = (activity?.application as FitnessKitApp)
                .components()
                .promotionsComponents()
                .presenter()
                .presenter()

        // Registers this fragment as the presenter's view.
        presenter.view = this
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle("Акции")
        // Undone by returnBackContentFrameSize in onDestroyView.
        increaseContentFrameSize()
        val context = context

        if (context != null) {
            // The adapter starts from the presenter's current list; later data reaches it through
            // updateView.
            promotionsAdapter = PromotionsAdapter(presenter.promotionsList, this, context)

            reduceSizeAnim = AnimatorInflater.loadAnimator(context, R.animator.reduce_size) as? AnimatorSet
            regainSizeAnim = AnimatorInflater.loadAnimator(context, R.animator.regain_size) as AnimatorSet

            requireView().findViewById<RecyclerView>(R.id.promotionsRecyclerView)
                    .adapter = promotionsAdapter
            requireView().findViewById<RecyclerView>(R.id.promotionsRecyclerView)
                    .isVerticalScrollBarEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        returnBackContentFrameSize()
        bringToolbarOnTopOfContent()
        // Releases the state the shared animation holds from the last opened card.
        descriptionAnimation.clear()
    }

    override fun updateView() {
        // The list is still pushed to the adapter after the label is added, so an empty result
        // also clears old cards.
        if (presenter.promotionsCount == 0) {
            addErrorLabel("Нет спецпредложений")
        } else {
            removeErrorLabel()
        }

        promotionsAdapter?.setPromotions(presenter.promotionsList)
    }

    private fun playShowPromotionDescriptionAnimation(view: View) {
        // Height left for the expanded card is the screen height minus the bottom tab bar, e.g.
        // 1920 - 168 = 1752 px; the card starts below the status bar.
        val screenHeight = UIUtils.getScreenSize(activity).y - resources.getDimension(R.dimen.bottom_tab_bar_height)

        descriptionAnimation.view = view
        descriptionAnimation.top = UIUtils.getStatusBarHeight(activity)
        descriptionAnimation.maxWidth = UIUtils.getScreenSize(activity).x
        descriptionAnimation.maxHeight = screenHeight.toInt()
        // On start, content is lifted above the toolbar so the growing card covers it; on end,
        // layout is suppressed so the list cannot scroll or relayout under the open card.
        descriptionAnimation.setListener(object : OpenCloseDescriptionAnimation.AnimationListener {

            override fun onAnimationStart() {
                bringContentFrameOnTopOfToolbar()
                makeToolbarInvisible()
            }

            override fun onAnimationEnd() {
                requireView().findViewById<RecyclerView>(R.id.promotionsRecyclerView)
                        .suppressLayout(true)
            }
        })

        descriptionAnimation.startOpening()
    }

    private fun playClosePromotionDescriptionAnimation() {
        // Layout is unsuppressed before closing starts, so the list can lay out again while the
        // card shrinks back.
        requireView().findViewById<RecyclerView>(R.id.promotionsRecyclerView)
                .suppressLayout(false)

        descriptionAnimation.startClosing()

        bringToolbarOnTopOfContent()

        setToolbarTitle("Акции")
    }

    override fun touchEvent(v: View, event: MotionEvent, bitmap: Bitmap, position: Int) {
        Log.d("EVENT", event.action.toString())

        // Other actions such as MOVE are ignored, so the card stays shrunk until UP or CANCEL
        // arrives.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                reduceSizeAnim?.setTarget(v.findViewById<CardView>(R.id.card))
                reduceSizeAnim?.start()
            }
            MotionEvent.ACTION_CANCEL -> {
                regainSizeAnim?.setTarget(v.findViewById<CardView>(R.id.card))
                regainSizeAnim?.start()
            }
            MotionEvent.ACTION_UP -> {
                // A tap while a description is open or animating only restores that card's size,
                // so a second card cannot start opening over the first.
                if (descriptionAnimation.inProgress || descriptionAnimation.isOpened) {
                    regainSizeAnim?.setTarget(v.findViewById<CardView>(R.id.card))
                    regainSizeAnim?.start()
                } else {
                    playShowPromotionDescriptionAnimation(v)
                }
            }
        }
    }

    override fun closeDescriptionClicked() {
        playClosePromotionDescriptionAnimation()
    }

    override fun writeToChatClicked(promotion: PromotionData) {
        presenter.writeToChatClicked(promotion)
    }

    override fun moreInfoClicked(promotion: PromotionData) {
        // The adapter wires this only when url is non-empty.
        openUrl(promotion.url)
    }

    override fun updateDescriptionImage(imageUrl: String, bitmap: Bitmap, position: Int) {
        // Compares the loaded URL with the presenter's current URL at the same position; a null or
        // blank current URL never matches.
        val currentImageUrl = presenter.getPromotionData(position).imageUrl

        if (!currentImageUrl.isNullOrBlank() && currentImageUrl == imageUrl) {

        }
    }
}
