/*
 * Copies each MembershipDto field one to one into a Membership entity, keeping the input order and
 * passing every value through unchanged. The interactor calls it on the memberships list of each
 * response.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.mapper

import bramerex.ru.fitnesskit.modules.profile.club_cards.model.dto.MembershipDto
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.entity.Membership

class MembershipDtoMapper {

    fun map(dto: List<MembershipDto>): List<Membership> {
        // A new list is built on every call, so an empty input gives an empty list and the input
        // list is not modified.
        val listMembership = mutableListOf<Membership>()

        dto.forEach {
            listMembership.add(
                Membership(
                    category = it.category,
                    daysCount = it.daysCount,
                    description = it.description,
                    freezeDaysCount = it.freezeDaysCount,
                    fullDescriptionUrl = it.fullDescriptionUrl,
                    id = it.id,
                    imageUrl = it.imageUrl,
                    isMembership = it.isMembership,
                    name = it.name,
                    needVerification = it.needVerification,
                    oldPrice = it.oldPrice,
                    price = it.price
                )
            )
        }
        return listMembership
    }
}
