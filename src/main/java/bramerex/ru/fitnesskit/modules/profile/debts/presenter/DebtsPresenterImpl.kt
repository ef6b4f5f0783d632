/*
 * Loads the user's debts through the interactor and gets the results back through the
 * DebtsInteractorOutput callbacks, which call view with a safe call. The last received list is
 * kept so the pay-all flow can itemize it. Clicking one debt opens pre-payment at once with that
 * item's fields. Paying everything first asks the interactor for an order, and orderReceived then
 * shows an alert or opens pre-payment with the order amount. Each request shows the progress bar
 * and each callback hides it.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.profile.debts.model.entity.Order
import bramerex.ru.fitnesskit.modules.profile.debts.model.interactor.DebtsInteractor
import bramerex.ru.fitnesskit.modules.profile.debts.model.interactor.DebtsInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem
import bramerex.ru.fitnesskit.modules.profile.debts.router.DebtsRouter
import bramerex.ru.fitnesskit.modules.profile.debts.view.DebtsView

class DebtsPresenterImpl(
    interactor: DebtsInteractor,
    private val mapper: DebtDataMapper,
    private val router: DebtsRouter
) : BasePresenter<DebtsView, DebtsInteractor>(interactor), DebtsPresenter,
    DebtsInteractorOutput {

    /**
     * Replaced as a whole on each receivedDebts and read by orderReceived, so if an order arrives
     * before any debts were received, the cost breakdown is empty.
     */
    private var debts: MutableList<DebtData> = mutableListOf()

    override fun requestData() {
        view.showProgressBar()
        interactor.requestData()
    }

    override fun debtClicked(debtItem: DebtItem) {
        // No order is created for a single debt, so the slot where orderReceived passes the order
        // id stays empty and no cost list is given.
        router.openPrePayment(
            PrePaymentData(
                OperationType.DEBT,
                debtItem.name,
                debtItem.date,
                debtItem.documentId,
                debtItem.cost,
                "",
                ""
            )
        )
    }

    override fun payAllDebtsClicked() {
        view.showProgressBar()
        interactor.requestOrderForAllDebts()
    }

    override fun receivedDebts(debtsData: List<DebtData>) {
        view?.hideProgressBar()
        debts.clear()
        debts.addAll(debtsData)
        // Adds the Float costs, so 100.5 and 49.5 give 150.0, which is shown as the text "150.0".
        var commonDebt = 0f
        debtsData.forEach {
            commonDebt += it.cost
        }
        view?.updateView(mapper.map(debtsData), commonDebt.toString())
    }

    override fun requestOrderError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun orderReceived(order: Order) {
        view?.hideProgressBar()
        // An empty order id counts as a failed order, and only an alert is shown.
        if (order.orderId.isEmpty()) {
            view?.showAlert("", "Не удалось создать заказ, пожалуйста, попробуйте позднее.")
        } else {
            // Per-line costs come from the cached debts and not from the order, while the total
            // comes from order.amount.
            val costs = debts.map { debt ->
                PrePaymentData.ItemCost(debt.name, debt.cost.toString())
            }
            router.openPrePayment(
                PrePaymentData(
                    OperationType.DEBT,
                    "Оплата всей задолженности",
                    "",
                    "",
                    order.amount,
                    "",
                    order.orderId,
                    costs
                )
            )
        }
    }

}
