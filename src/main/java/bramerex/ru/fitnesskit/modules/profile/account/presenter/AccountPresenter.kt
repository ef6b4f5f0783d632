/*
 * Account screen actions: loading the profile, opening finance and club sections, and signing out.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter

interface AccountPresenter {
    fun requestProfile()
    fun openDebtClicked()
    fun openDepositClicked()
    fun openBonusDepositClicked()
    fun openClubCardsClicked()
    fun openServicesClicked()
    fun openHistoryClicked()
    fun exitClicked()
}
