/*
 * Card payment screen. newInstance stores a Payment in the arguments, and the view shows its
 * price. requestData has CardPaymentPresenter send the payment through load to the backend. The
 * "message" field of the JSON reply is then shown in the result text.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.base.load
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

/**
 * Оплата картой: платёж уходит на платёжную страницу бэкенда, экран показывает её ответ
 */
class CardPaymentFragment : BaseFragment<CardPaymentPresenter>() {

    /**
     * This is a getter, so each read deserializes the argument again; the cast throws if the
     * argument is missing.
     */
    private val payment get() = requireArguments().getSerializable(PAYMENT_ARG) as Payment

    override fun getLayoutResource() = R.layout.card_payment_fragment

    override fun initPresenter() {
        presenter = CardPaymentPresenter(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle("Оплата картой")
        // Price 1500.0 with symbol ₽ shows "К оплате: 1500.0 ₽", because a Float always prints
        // with a decimal part.
        view.findViewById<TextView>(R.id.paymentTxt).text = "К оплате: ${payment.price} ${PaymentSettings.CURRENCY_SYMBOL}"
    }

    override fun requestData() {
        presenter.pay(payment)
    }

    fun showResult(message: String) {
        requireView().findViewById<TextView>(R.id.resultTxt).text = message
    }

    companion object {
        private const val PAYMENT_ARG = "PAYMENT_ARG"

        fun newInstance(payment: Payment) = CardPaymentFragment().apply {
            arguments = Bundle().apply { putSerializable(PAYMENT_ARG, payment) }
        }
    }
}

class CardPaymentPresenter(private val view: CardPaymentFragment) {

    fun pay(payment: Payment) =
        view.load(ServiceFactory.paymentApiService.payByCard(User.getInstance().token, payment)) { view.showResult(it.get("message").asString) }
}
