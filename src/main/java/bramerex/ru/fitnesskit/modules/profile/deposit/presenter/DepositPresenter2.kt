/*
 * Presenter contract for the account screen, which loads data and starts a top-up.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter

interface DepositPresenter2 {
    fun requestData()
    fun topUpClicked(amount: String)
}
