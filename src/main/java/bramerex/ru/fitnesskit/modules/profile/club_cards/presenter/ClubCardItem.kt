/*
 * Holds one club card row as display-ready strings plus a View visibility constant for the
 * freeze-days field.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.presenter

class ClubCardItem(
    val id: String,
    val name: String,
    val price: String,
    val daysCount: String,
    val freezeDayCount: String,
    val oldPrice: String,
    val isHiddenFreezeDayCount: Int
)
