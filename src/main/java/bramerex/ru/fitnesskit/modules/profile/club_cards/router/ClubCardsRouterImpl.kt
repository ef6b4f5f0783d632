package bramerex.ru.fitnesskit.modules.profile.club_cards.router

import bramerex.ru.fitnesskit.base.BaseView

/**
 * Implements the member-less router interface from a BaseView constructor argument.
 */
class ClubCardsRouterImpl(
        fragment:BaseView
)
    :
    ClubCardsRouter {
}
