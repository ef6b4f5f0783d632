/*
 * Presents the account screen. It loads the profile through the interactor, shows a progress bar
 * meanwhile, and on success builds a fixed list of screen items. Each menu tap goes straight to
 * the router, and exit signs out before returning to the menu.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter

import io.reactivex.rxkotlin.subscribeBy
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.profile.account.model.AccountInteractor
import bramerex.ru.fitnesskit.modules.profile.account.router.AccountRouter
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.BonusDepositIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.ClubCardsIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.DebtIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.DepositIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.HistoryIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.ServicesIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.view.AccountView2
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem
import bramerex.ru.fitnesskit.ui.components.items.ExitButtonItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem2
import bramerex.ru.fitnesskit.ui.components.items.ProfileItem2

class AccountPresenterImpl(view: AccountView2, interactor: AccountInteractor, private val router: AccountRouter) :
    BasePresenter<AccountView2, AccountInteractor>(view, interactor), AccountPresenter {

    override fun requestProfile() {
        // The progress bar is hidden both on error and on each emitted profile.
        view.showProgressBar()
        // On success the list order is fixed: profile card, divider and 16 spacer; a finance
        // header with debt, deposit and bonus rows; a club header with cards, services and history
        // rows; then a divider and the exit button.
        interactor.requestProfile().subscribeBy(
            onError = {
                view.hideProgressBar()
                view.showCommonErrorMessage()
            },
            onNext = {
                view.hideProgressBar()
                view.showAccountData(listOf(
                    ProfileItem2(it.fullName, it.phone, it.imageURL), FullDividerItem(), EmptySpaceItem(16),
                    HeaderItem2("Финансы"), DebtIconTitleItem(), DepositIconTitleItem(), BonusDepositIconTitleItem(),
                    HeaderItem2("Клуб"), ClubCardsIconTitleItem(), ServicesIconTitleItem(), HistoryIconTitleItem(),
                    FullDividerItem(), ExitButtonItem("Выйти")
                ))
            }
        )
    }

    override fun openDebtClicked() = router.openDebts()

    override fun openDepositClicked() = router.openDeposit()

    override fun openBonusDepositClicked() = router.openBonusDeposit()

    override fun openClubCardsClicked() = router.openClubCards()

    override fun openServicesClicked() = router.openServices()

    override fun openHistoryClicked() = router.openHistory()

    override fun exitClicked() {
        // Sign-out runs before navigation, so the menu opens after signOut has saved the empty
        // user.
        interactor.signOut()
        router.openMenu()
    }
}
