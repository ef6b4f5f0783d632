/*
 * What the pre-payment presenter can do with its screen: read the payment data, show the club,
 * price lines, deposits or deposit dialog, or go back.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.view

import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.mapper.PriceElementItem

interface PrePaymentView : BaseView {
    /**
     * Null when no data was passed.
     */
    val prePaymentData: PrePaymentData?
    fun showClub(club: Club)
    fun showBranches(branches: List<PriceElementItem>)
    fun showDeposits(deposits: List<DepositItem>)
    fun showDepositChoiceDialog()
    fun back()
}
