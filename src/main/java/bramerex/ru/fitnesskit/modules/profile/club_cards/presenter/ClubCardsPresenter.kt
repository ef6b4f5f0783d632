package bramerex.ru.fitnesskit.modules.profile.club_cards.presenter

/**
 * Declares the one action a view uses to start loading club cards.
 */
interface ClubCardsPresenter {

    fun requestClubCards()

}
