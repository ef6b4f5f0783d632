/*
 * Drives the club cards screen: it shows a progress bar, subscribes to the interactor's membership
 * stream, and then either shows a common error or passes the list, converted into display items by
 * the mapper, to the view.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.presenter

import io.reactivex.rxkotlin.subscribeBy
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.interactor.ClubCardsInteractor
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.mapper.ClubCardsMapper
import bramerex.ru.fitnesskit.modules.profile.club_cards.router.ClubCardsRouter
import bramerex.ru.fitnesskit.modules.profile.club_cards.view.ClubCardsView

class ClubCardsPresenterImpl(
    private val interactor: ClubCardsInteractor,
    private val router: ClubCardsRouter,
    private val mapper: ClubCardsMapper,
    private val view: ClubCardsView
) : ClubCardsPresenter {

    override fun requestClubCards() {
        view.showProgressBar()
        // Both callbacks hide the progress bar before anything else, so it is cleared on failure
        // as well as success; an empty list still reaches showCards, which decides what to
        // display.
        interactor.requestClubCards().subscribeBy(
            onError = {
                view.hideProgressBar()
                view.showCommonErrorMessage()
            },
            onNext = {
                view.hideProgressBar()
                view.showCards(mapper.map(it))
            }
        )
    }

}
