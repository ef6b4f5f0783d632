/*
 * Drives the account screen in two asynchronous steps: the account list comes from the pre-payment
 * interactor, then operations for the chosen account come from the deposit interactor. A top-up
 * first checks that card payment is available and only then routes to payment. The fields deposit
 * and topUpAmount carry state between these callbacks.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractor
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorOutput
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractor
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractorOutput
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.mapper.PriceElementItem
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractor
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.Transaction
import bramerex.ru.fitnesskit.modules.profile.deposit.router.DepositRouter
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositView2

/**
 * Счёт (обычный, бонусный или все) с операциями по датам и пополнение картой
 */
class DepositPresenter2Impl(
    private val router: DepositRouter,
    interactor: DepositInteractor,
    private val prePaymentInteractor: PrePaymentInteractor,
    private val paymentAvailableInteractor: PaymentAvailableInteractor,
    private val mapper: TransactionsUIMapper
) : BasePresenter<DepositView2, DepositInteractor>(interactor), DepositPresenter2, DepositInteractorOutput,
    PrePaymentInteractorOutput, PaymentAvailableInteractorOutput {

    /**
     * The chosen account stays null for the all-accounts kind or when no account matches, and then
     * the balance row is left out.
     */
    private var deposit: Deposit? = null
    /**
     * Parsed in topUpClicked and read later in paymentAvailableReceived.
     */
    private var topUpAmount = 0f

    override fun requestData() {
        // This progress bar is hidden only when operations arrive or fail.
        view.showProgressBar()
        prePaymentInteractor.requestDeposits()
    }

    override fun receiveDeposits(deposits: List<Deposit>) {
        val kind = view.depositKind
        // Kind BONUS picks the first account with bonus true, and DEPOSIT picks the first with
        // bonus false. ALL makes the predicate false for every account, so deposit becomes null.
        deposit = deposits.firstOrNull { kind != DepositView2.ALL && it.bonus == (kind == DepositView2.BONUS) }
        // With a null id the interactor fetches the operations of all accounts.
        interactor.requestTransactions(deposit?.id)
    }

    override fun transactionsReceived(transactions: List<Transaction>) {
        view.hideProgressBar()
        val balance = deposit?.let {
            // A non-bonus account shows its balance followed by CURRENCY_SYMBOL, and a bonus
            // account uses BONUS_SYMBOL instead.
            PriceElementItem(it.name, "${it.balance} ${if (it.bonus) PaymentSettings.BONUS_SYMBOL else PaymentSettings.CURRENCY_SYMBOL}")
        }
        // The balance row, if there is one, comes first, followed by the date-grouped operations.
        view.showTransactions(listOfNotNull(balance) + mapper.map(transactions))
    }

    override fun transactionsError() {
        view.hideProgressBar()
        view.showCommonErrorMessage()
    }

    override fun topUpClicked(amount: String) {
        // "abc" and "" parse to 0, and "-5" parses to -5, so all of these show the alert. "100"
        // starts the availability check.
        topUpAmount = amount.toFloatOrNull() ?: 0f
        if (topUpAmount > 0) {
            view.showProgressBar()
            paymentAvailableInteractor.isPaymentAvailable()
        } else {
            view.showAlert("", "Введите сумму пополнения")
        }
    }

    override fun paymentAvailableReceived(available: Boolean) {
        view.hideProgressBar()
        if (available) {
            // If no account was chosen, the payment is built with an empty id.
            router.openPayment(Payment(OperationType.DEPOSIT_REFILL, deposit?.id ?: "", "Пополнение счёта", topUpAmount, "", ""))
        } else {
            view.showAlert("", "На данный момент оплата картой через мобильное приложение ограничена. Приносим извинения за доставленные неудобства.")
        }
    }

    override fun paymentAvailableError() {
        view.hideProgressBar()
        view.showCommonErrorMessage()
    }

    /**
     * These are required by PrePaymentInteractorOutput. This presenter calls only requestDeposits
     * on that interactor, so they stay empty.
     */
    override fun payFromDepositError() {}

    override fun payFromDepositErrorNotEnough() {}

    override fun payFromDepositSuccess() {}
}
