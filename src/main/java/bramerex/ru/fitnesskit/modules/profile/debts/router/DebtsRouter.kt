/*
 * Navigation from the debts screen to pre-payment, done through the fragment navigator held by
 * BaseRouterImpl.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment

interface DebtsRouter {
    fun openPrePayment(prePaymentData: PrePaymentData)
}

class DebtsRouterImpl(fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator), DebtsRouter {

    override fun openPrePayment(prePaymentData: PrePaymentData) {
        // The pre-payment screen is built from prePaymentData by its factory and handed to the
        // navigator.
        fragmentNavigator.changeFragment(PrePaymentFragment.newInstance(prePaymentData))
    }
}
