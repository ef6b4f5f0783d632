/*
 * Shows a list of memberships as horizontal cards in a RecyclerView, with the name, a status
 * badge, days left and an end date per card. The owner must first hand over the RecyclerView with
 * addRecyclerView, then fill the list with setData or empty it with clear. Each bind colours the
 * texts and icons from Settings, sizes the card by its position, and sets up a one-shot layout
 * listener that refreshes the list's item decorations. Taps on the freeze control are passed on
 * through the freezeClickEvent callback.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.view

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.membership_card_item.view.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Membership
import bramerex.ru.fitnesskit.util.DateFormatter
import bramerex.ru.fitnesskit.util.getDiffDaysBetweenTwoDates

class MembershipCardsAdapter(val freezeClickEvent: () -> Unit) : RecyclerView.Adapter<MembershipCardsAdapter.MembershipCardsHolder>() {
    /**
     * Set only by addRecyclerView; binding any item before that call throws, because this lateinit
     * field is read in onBindViewHolder.
     */
    private lateinit var recyclerView: RecyclerView
    private val items = mutableListOf<Membership>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipCardsHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return MembershipCardsHolder(LayoutInflater.from(parent.context).inflate(R.layout.membership_card_item, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MembershipCardsHolder, position: Int) {
        holder.bind(items[position], position)
        // Runs after bind, so the decorations are recomputed once the new card width has been laid
        // out.
        addItemDecoration(holder.itemView, recyclerView)
    }

    fun addRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * A position at or past the end gives an empty string instead of throwing.
     */
    fun getMembershipId(position: Int): String = if (items.size > position) {
        items[position].id
    } else {
        ""
    }

    /**
     * A null list keeps the current items, while a non-null list replaces them all and redraws the
     * whole list.
     */
    fun setData(data: List<Membership>?) {
        if (data != null) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    inner class MembershipCardsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Membership, position: Int) {
            itemView.tvCardName.setTextColor(Settings.PRIMARY_TEXT_COLOR)
            itemView.tvFreezeManage.setTextColor(Settings.PRIMARY_TEXT_COLOR)
            itemView.tvLeftDays.setTextColor(Settings.PRIMARY_TEXT_COLOR)
            itemView.tvExpiredPeriod.setTextColor(Settings.PRIMARY_TEXT_COLOR)

            ImageViewCompat.setImageTintList(itemView.ivClock,
                    ColorStateList.valueOf(Settings.PRIMARY_TEXT_COLOR))
            ImageViewCompat.setImageTintList(itemView.ivCalendar,
                    ColorStateList.valueOf(Settings.PRIMARY_TEXT_COLOR))

            itemView.tvCardName.text = item.name
            setupStatusTextAndBackground(item.status, itemView.tvStatus)

            // Hidden and emptied first so a recycled holder does not keep the icons and texts when
            // the new item has no endDate.
            itemView.ivCalendar.visibility = View.INVISIBLE
            itemView.ivClock.visibility = View.INVISIBLE
            itemView.tvLeftDays.text = ""
            itemView.tvExpiredPeriod.text = ""

            item.endDate?.let { endDate ->
                itemView.tvLeftDays.text = "Осталось дней: ${getDiffDaysBetweenTwoDates(endDate)}"
                itemView.tvExpiredPeriod.text = "Действует до ${DateFormatter.format(endDate)}"
                itemView.ivCalendar.visibility = View.VISIBLE
                itemView.ivClock.visibility = View.VISIBLE
            }
            // Every card except the last one takes 90% of the screen width; the last one gets its
            // layout width back
            if (position != itemCount - 1) {
                itemView.layoutParams.apply {
                    width = (Resources.getSystem().displayMetrics.widthPixels * 0.9).toInt()
                    itemView.layoutParams = this
                }
            } else {
                itemView.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    itemView.layoutParams = this
                }
            }
            // Set again on every bind, so a recycled view keeps no stale listener. The callback
            // gets no arguments.
            itemView.tvFreezeManage.setOnClickListener { freezeClickEvent() }
        }
    }

    private fun addItemDecoration(item: View, recyclerView: RecyclerView) {
        item.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed before invalidating, so it fires once per bind. Invalidating
                        // decorations requests another layout, so a listener left in place would
                        // run again after each pass.
                        item.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        recyclerView.invalidateItemDecorations()
                    }
                })
    }

    private fun setupStatusTextAndBackground(status: String, tvStatus: TextView) {
        // Any status other than exactly "Active" or "NotActive", including unknown values, shows
        // the frozen label and style.
        when (status) {
            "Active" -> {
                tvStatus.text = "Активная"
                tvStatus.setTextColor(Color.parseColor("#191919"))
                tvStatus.setBackgroundResource(R.drawable.club_card_status_active_background)
            }
            "NotActive" -> {
                tvStatus.text = "Неактивная"
                tvStatus.setTextColor(Color.parseColor("#B3B3B3"))
                tvStatus.setBackgroundResource(R.drawable.club_card_status_unactive_background)
            }
            else -> {
                tvStatus.text = "Заморожена"
                tvStatus.setTextColor(Color.parseColor("#ffffff"))
                tvStatus.setBackgroundResource(R.drawable.club_card_status_freesen_background)
            }
        }
    }
}
