/*
 * Response shapes for club cards, in which every card field is nullable, so consumers must handle
 * absent values.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.model.dto

/**
 * Клубная карта в ответе бэкенда
 */
class MembershipDto(
    val category: String?,
    val daysCount: Int?,
    val description: String?,
    val freezeDaysCount: Int?,
    val fullDescriptionUrl: String?,
    val id: String?,
    val imageUrl: String?,
    val isMembership: Boolean?,
    val name: String?,
    val needVerification: Boolean?,
    val oldPrice: Int?,
    val price: Int?
)

/**
 * Top-level wrapper that holds the card list under memberships.
 */
class ClubCardsResponse(val memberships: List<MembershipDto>)
