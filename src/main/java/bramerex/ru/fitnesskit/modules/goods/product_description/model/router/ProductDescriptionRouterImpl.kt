/*
 * Moves the product screen onward by having the shared FragmentNavigator swap in a new fragment
 * built from the given PrePaymentData. As a result, the pre-payment and verification screens
 * receive the same order details.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.model.router

import androidx.fragment.app.Fragment
import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment
import bramerex.ru.fitnesskit.modules.verification_passport.view.VerificationPhotoFragment

class ProductDescriptionRouterImpl(fragment: Fragment, fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator, fragment), ProductDescriptionRouter {
    override fun openPayment(id: String, amount: Float) {

    }

    override fun openPrePayment(prePaymentData: PrePaymentData) {
        fragmentNavigator.changeFragment(PrePaymentFragment.newInstance(prePaymentData))
    }

    /**
     * Passes the same PrePaymentData that openPrePayment would receive, so the verification screen
     * gets the full order details.
     */
    override fun openVerification(prePaymentData: PrePaymentData) {
        fragmentNavigator.changeFragment(VerificationPhotoFragment.newInstance(prePaymentData))
    }


}
