/*
 * Both actions send a request authorized by the User token and show the membership list that comes
 * back.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter

import io.reactivex.Observable
import bramerex.ru.fitnesskit.base.load
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Membership
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipsFragment
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

/**
 * Абонементы пользователя с бэкенда; заморозка меняет абонемент на бэкенде и показывает список заново
 */
class MembershipsPresenter(private val view: MembershipsFragment) {

    /**
     * The token is read from the User singleton at call time.
     */
    fun requestMemberships() = show(ServiceFactory.accountApiService.requestMemberships(User.getInstance().token))

    fun freezeClicked(membershipId: String) =
        show(ServiceFactory.accountApiService.freezeMembership(User.getInstance().token, membershipId))

    /**
     * Freezing reuses this display path, so the list returned by the freeze call replaces what is
     * on screen.
     */
    private fun show(request: Observable<List<Membership>>) = view.load(request) { view.showMemberships(it) }
}
