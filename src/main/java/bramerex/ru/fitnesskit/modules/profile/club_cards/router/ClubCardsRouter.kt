package bramerex.ru.fitnesskit.modules.profile.club_cards.router

/**
 * Empty interface that ClubCardsRouterImpl implements and the presenter receives; it declares no
 * members.
 */
interface ClubCardsRouter {

}
