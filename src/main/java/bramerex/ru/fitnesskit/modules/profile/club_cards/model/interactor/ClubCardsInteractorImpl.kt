/*
 * Fetches the membership offers of the club currently selected in the local database, runs the
 * network call on a new thread and delivers results on the Android main thread as Membership
 * entities.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.model.interactor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.entity.Membership
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.mapper.MembershipDtoMapper
import bramerex.ru.fitnesskit.network.ServiceFactory

class ClubCardsInteractorImpl(private val db: DB) : ClubCardsInteractor {

    override fun requestClubCards(): Observable<List<Membership>> {
        // The club id is read once, when the method is called, so a later change of selected club
        // does not affect a stream already built.
        val clubId = db.getSelectedClub().club.id
        return ServiceFactory.clubCardsApiService.requestClubCards(clubId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { MembershipDtoMapper().map(it.memberships) }
    }
}
