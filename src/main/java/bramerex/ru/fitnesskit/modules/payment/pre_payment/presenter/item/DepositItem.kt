/*
 * A deposit row on the pre-payment screen; doneVisible marks the chosen row.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item

class DepositItem(val name: String, val title: String, val amount: String, val id: String, val bonus: Boolean) {
    var doneVisible = false
}
