/*
 * Opens the card payment screen for a Payment through the activity that hosts the fragment.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.router

import androidx.fragment.app.Fragment
import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment.view.CardPaymentFragment

interface PrePaymentRouter {
    fun openPayment(payment: Payment)
}

open class PrePaymentRouterImpl(private val fragment: Fragment) : PrePaymentRouter {

    /**
     * The cast throws if the fragment is detached or its activity is not a FragmentNavigator.
     */
    override fun openPayment(payment: Payment) {
        (fragment.activity as FragmentNavigator).changeFragment(CardPaymentFragment.newInstance(payment))
    }
}
