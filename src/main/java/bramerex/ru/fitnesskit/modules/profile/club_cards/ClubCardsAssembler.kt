/*
 * Wires up the club cards module. It builds an interactor over the app database from the
 * fragment's context and a router over the fragment. A presenter gets both, plus a new mapper and
 * the fragment, and is then given to the fragment through setPresenter.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.interactor.ClubCardsInteractor
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.interactor.ClubCardsInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardsPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.mapper.ClubCardsMapperImpl
import bramerex.ru.fitnesskit.modules.profile.club_cards.router.ClubCardsRouter
import bramerex.ru.fitnesskit.modules.profile.club_cards.router.ClubCardsRouterImpl
import bramerex.ru.fitnesskit.modules.profile.club_cards.view.ClubCardsFragment

class ClubCardsAssembler {

    fun assemble(view: ClubCardsFragment) {

        val interactor : ClubCardsInteractor = ClubCardsInteractorImpl(FitnessKitApp.components(view.context).appComponent().db())
        val router: ClubCardsRouter = ClubCardsRouterImpl(view)
        val presenter = ClubCardsPresenterImpl(interactor, router, ClubCardsMapperImpl(), view)

        view.setPresenter(presenter)
    }
}
