/*
 * Drives the pre-payment screen, where the user pays for a service by card or from one of their
 * deposits, using payment data that the view supplies. Card payment first asks the
 * payment-availability interactor, whose answer arrives in paymentAvailableReceived or
 * paymentAvailableError, and then routes to the payment screen. Deposit payment goes through the
 * pre-payment interactor, which reports back through receiveDeposits and the payFromDeposit
 * callbacks. Until requestData's deposits arrive, the deposit button shows the no-account alert.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter

import com.yandex.metrica.YandexMetrica

import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractor
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorOutput
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractor
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractorOutput
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.mapper.PrePaymentMapper
import bramerex.ru.fitnesskit.modules.payment.pre_payment.router.PrePaymentRouter
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentView
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit

class PrePaymentPresenterImpl(
        interactor: PrePaymentInteractor,
        private val router: PrePaymentRouter,
        private val paymentAvailableInteractor: PaymentAvailableInteractor,
        private val mapper: PrePaymentMapper)
    : BasePresenter<PrePaymentView, PrePaymentInteractor>(interactor),
        PrePaymentPresenter,
        PrePaymentInteractorOutput,
        PaymentAvailableInteractorOutput {

    /**
     * Holds the last deposit list received from the interactor; payDepositButtonClicked uses it
     * only to decide whether any deposit exists.
     */
    private val deposits = mutableListOf<Deposit>()

    override fun cardPayClicked() {
        val prePaymentData = view.prePaymentData ?: return
        // A zero or negative price gets an alert before any availability request is made, so no
        // progress bar is left showing.
        if (prePaymentData.price > 0) {
            view.showProgressBar()
            // The result comes back later through paymentAvailableReceived or
            // paymentAvailableError, and both of them hide the progress bar.
            paymentAvailableInteractor.isPaymentAvailable()
        } else {
            view.showAlert("", "Некорректная цена, пожалуйста обратитесь к администратору или сообщите в тех. поддержку.")
        }
    }

    override fun paymentAvailableReceived(available: Boolean) {
        view?.hideProgressBar()
        if (available) {
            // The prepayment data is read again here because the answer arrives after the click;
            // if the view no longer has it, nothing is opened.
            val prePaymentData = view?.prePaymentData ?: return
            router.openPayment(Payment(prePaymentData.operationType, prePaymentData.serviceId, "", prePaymentData.price, prePaymentData.sellerId, prePaymentData.orderId))
        } else {
            view?.showAlert("", "На данный момент оплата картой через мобильное приложение ограничена. Приносим извинения за доставленные неудобства.")
        }
    }

    override fun paymentAvailableError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun payByDepositClicked() {
        view.showDepositChoiceDialog()
    }

    override fun depositForPaySelected(depositId: String) {
        val prePaymentData = view.prePaymentData ?: return
        if (prePaymentData.price > 0) {
            view.showProgressBar()
            // The DEBT operation type is passed as a boolean flag, and the outcome arrives through
            // payFromDepositSuccess, payFromDepositError or payFromDepositErrorNotEnough.
            interactor.payFromDeposit(prePaymentData.serviceId, prePaymentData.price, prePaymentData.sellerId, depositId, prePaymentData.operationType == OperationType.DEBT, prePaymentData.orderId)
        } else {
            view.showAlert("", "Некорректная цена, пожалуйста обратитесь к администратору или сообщите в тех. поддержку.")
        }
    }

    override fun requestData() {
        val club = interactor.club
        view.showClub(club)
        val prePaymentData = view?.prePaymentData
        if (prePaymentData != null) {
            // The price is formatted with a rouble sign, so a price of 500 becomes "500 ₽", and a
            // null items list is replaced by an empty one.
            view?.showBranches(mapper.map("${prePaymentData.price} ₽", prePaymentData.itemName, prePaymentData.items ?: listOf()))
        }
        interactor.requestDeposits()
    }

    override fun receiveDeposits(deposits: List<Deposit>) {
        // Clearing first makes each callback replace the cached list instead of appending
        // duplicates.
        this.deposits.clear()
        this.deposits.addAll(deposits)
        view?.showDeposits(mapDeposits(deposits))
    }

    override fun payDepositButtonClicked() {
        if (deposits.size == 0) {
            view?.showAlert("", "К сожалению, у Вас отсутствует лицевой счёт")
        } else {
            view?.showDepositChoiceDialog()
        }
    }

    private fun getDepositAmount(deposit: Deposit): String {
        if (PaymentSettings.HIDE_DEPOSIT_BALANCE) {
            return ""
        } else {
            val deposit_symbol = if (!deposit.bonus) {
                PaymentSettings.CURRENCY_SYMBOL
            } else {
                PaymentSettings.BONUS_SYMBOL
            }
            // A non-bonus deposit with balance 1500 yields "1500 " followed by the currency
            // symbol, while a bonus deposit uses the bonus symbol instead.
            return "${deposit.balance} $deposit_symbol"
        }
    }

    /**
     * Each item's second text is the deposit name followed by a colon, so a deposit named "Main"
     * gives "Main:".
     */
    private fun mapDeposits(deposits: List<Deposit>): List<DepositItem> {
        val items = mutableListOf<DepositItem>()
        deposits.forEach { deposit ->
            items.add(DepositItem(deposit.name, "${deposit.name}:", getDepositAmount(deposit), deposit.id, deposit.bonus))
        }
        // the first deposit is preselected
        if (items.size > 0) {
            items[0].doneVisible = true
        }
        return items
    }

    override fun payFromDepositError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun payFromDepositErrorNotEnough() {
        view?.hideProgressBar()
        view?.showAlert("", "Недостаточно средств на счету")
    }

    override fun payFromDepositSuccess() {
        view?.hideProgressBar()
        // The operation type's name is appended to the event name so that each operation type is
        // reported as a separate event, and a missing view or data falls back to an empty suffix.
        val operationTypeName = view?.prePaymentData?.operationType?.operationTypeName ?: ""
        YandexMetrica.reportEvent(MetricaEvent.DEPOSIT_PAYMENT_SUCCESS + operationTypeName)
        view?.showAlert("", "Оплата произведена успешно")
        view?.back()
    }

}
