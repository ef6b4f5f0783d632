/*
 * Turns Membership entities into the mixed item list the club cards adapter shows, formatting
 * prices and day counts as text and choosing whether the freeze-days field is visible.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.mapper

import android.view.View
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.entity.Membership
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem

class ClubCardsMapperImpl : ClubCardsMapper {

    override fun map(listMembership: List<Membership>): List<Any> {
        val listItemClubCard: MutableList<Any> = mutableListOf()
        listMembership.forEach {
            // Freeze days are hidden when the count is zero or absent; any other value shows them.
            val isHiddenFreezeDay: Int =
                if ((it.freezeDaysCount ?: 0) == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // Missing values become empty strings; for example daysCount 30 gives "30 дней" and
            // oldPrice 1500 gives "  ₽ 1500 " with its padding spaces kept.
            val clubCardItem = ClubCardItem(
                id = it.id ?: "",
                name = it.name ?: "",
                price = "${it.price ?: ""}",
                daysCount = it.daysCount?.let { days -> "$days дней" } ?: "",
                freezeDayCount = "${it.freezeDaysCount} дней",
                oldPrice = it.oldPrice?.let { old -> "  ₽ $old " } ?: "",
                isHiddenFreezeDayCount = isHiddenFreezeDay
            )
            listItemClubCard.add(clubCardItem)
            // An EmptySpaceItem follows every card, so the output has twice as many entries as the
            // input: 3 memberships give 6 items.
            listItemClubCard.add(EmptySpaceItem(8))
        }
        return listItemClubCard
    }
}
