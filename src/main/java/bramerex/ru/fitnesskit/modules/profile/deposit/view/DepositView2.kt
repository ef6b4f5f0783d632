/*
 * View contract for the account screen, together with the three kind values passed as the fragment
 * argument.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.view

import bramerex.ru.fitnesskit.base.BaseView

interface DepositView2 : BaseView {
    val depositKind: String
    fun showTransactions(items: List<Any>)

    companion object {
        const val DEPOSIT = "deposit"
        const val BONUS = "bonus"
        const val ALL = "all"
    }
}
