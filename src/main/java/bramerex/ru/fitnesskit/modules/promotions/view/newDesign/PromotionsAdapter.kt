/*
 * Binds a list of PromotionData to promotion_item_v3 cards in a RecyclerView and sends every user
 * action on a card to a PromotionCardClickListener. onCreateViewHolder inflates a card, and
 * onBindViewHolder passes the item at that position to ViewHolder.bind. bind fills the texts,
 * picks the button action from whether url is empty, and starts a Glide bitmap load. When the
 * bitmap arrives, the holder reports it through updateDescriptionImage and only then turns on
 * touch forwarding with that bitmap and position. setPromotions replaces the whole list and
 * redraws every row.
 */
package bramerex.ru.fitnesskit.modules.promotions.view.newDesign

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.DefaultButton

class PromotionsAdapter(
        private var promotions: List<PromotionData>,
        val cardClickListener: PromotionCardClickListener,
        private val context: Context
) : RecyclerView.Adapter<PromotionsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return promotions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is captured by the load callback and the touch listener, so they report the
        // index this card was bound for.
        holder.bind(position, promotions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so the item root's layout params are resolved.
        val view = LayoutInflater.from(context)
                .inflate(R.layout.promotion_item_v3, parent, false)

        return ViewHolder(view)
    }

    fun setPromotions(promotionsList: List<PromotionData>) {
        this.promotions = promotionsList
        // notifyDataSetChanged rebinds all visible cards, which also restarts their image loads.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Glide target of the last load this holder started, kept so the next bind can cancel it
         * before showing another promotion; null before the first bind.
         */
        private var imageLoad: SimpleTarget<Bitmap>? = null

        fun bind(position: Int, promotion: PromotionData) {
            view.findViewById<TextView>(R.id.title)
                    .text = promotion.name

            view.findViewById<TextView>(R.id.description)
                    .text = promotion.description

            view.findViewById<ImageView>(R.id.closeDescriptionButton)
                    .setOnClickListener { cardClickListener.closeDescriptionClicked() }

            // A null or empty url means there is no page to open, so the button sends the
            // promotion to chat instead.
            if (promotion.url.isNullOrEmpty()) {
                view.findViewById<DefaultButton>(R.id.moreButton).text = "Написать в чат"
                view.findViewById<DefaultButton>(R.id.moreButton)
                        .setOnClickListener { cardClickListener.writeToChatClicked(promotion) }
            } else {
                view.findViewById<DefaultButton>(R.id.moreButton).text = "Подробнее"
                view.findViewById<DefaultButton>(R.id.moreButton)
                        .setOnClickListener { cardClickListener.moreInfoClicked(promotion) }
            }

            // The touch listener is attached only after the bitmap arrives, because touchEvent
            // needs the bitmap. Until the image loads, touches are not forwarded, and a recycled
            // card drops the previous promotion's listener and image load.
            view.setOnTouchListener(null)
            GlideApp.with(context).clear(imageLoad)
            val target = object : SimpleTarget<Bitmap>() {
                // The same bitmap is shown, reported to the listener with its imageUrl and
                // position, and captured by the touch listener so each touch carries it.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    view.findViewById<ImageView>(R.id.imageView)
                            ?.setImageBitmap(resource)

                    cardClickListener.updateDescriptionImage(promotion.imageUrl, resource, position)

                    view.setOnTouchListener(object : View.OnTouchListener {

                        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                            cardClickListener.touchEvent(v!!, event!!, resource, position)

                            // Returning true consumes the DOWN event, so the card keeps receiving
                            // the rest of the gesture up to UP or CANCEL, which the listener
                            // animates.
                            return true
                        }
                    })
                }
            }

            // The placeholder shows until the bitmap is ready, and dontAnimate skips the
            // transition; the returned target is stored for the clear on rebind.
            imageLoad = GlideApp.with(context)
                    .asBitmap()
                    .load(promotion.imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .dontAnimate()
                    .into(target)
        }
    }

    /**
     * The host screen implements this; every card action and every loaded bitmap reaches it
     * through these calls.
     */
    interface PromotionCardClickListener {

        fun touchEvent(v: View, event: MotionEvent, bitmap: Bitmap, position: Int)

        fun updateDescriptionImage(imageUrl: String, bitmap: Bitmap, position: Int)

        fun closeDescriptionClicked()

        fun writeToChatClicked(promotion: PromotionData)

        fun moreInfoClicked(promotion: PromotionData)
    }
}
