/*
 * Decides where a buy tap leads. Unauthenticated users go to SMS login. Authenticated users go
 * straight to pre-payment, unless the product needs verification, in which case their verification
 * status is requested first. The status comes back through verificationStatus, which this class
 * has as a VerificationInteractorOutput, and that method picks either pre-payment or the
 * verification screen. Each route gets a PrePaymentData built fresh from the view's current
 * values.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor.ProductDescriptionInteractor
import bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor.ProductDescriptionInteractorOutput
import bramerex.ru.fitnesskit.modules.goods.product_description.model.router.ProductDescriptionRouter
import bramerex.ru.fitnesskit.modules.goods.product_description.view.ProductDescriptionView
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.verification_passport.model.entity.VerificationStatus
import bramerex.ru.fitnesskit.modules.verification_passport.model.interactor.VerificationInteractor
import bramerex.ru.fitnesskit.modules.verification_passport.model.interactor.VerificationInteractorOutput
import bramerex.ru.fitnesskit.user.User

class ProductDescriptionPresenterImpl(private val router: ProductDescriptionRouter,
                                      interactor: ProductDescriptionInteractor,
                                      private val verificationInteractor: VerificationInteractor)
    : BasePresenter<ProductDescriptionView, ProductDescriptionInteractor>(interactor),
        ProductDescriptionPresenter,
        ProductDescriptionInteractorOutput,
        VerificationInteractorOutput {

    override fun buyClicked() {
        if (User.instance.isAuthenticated) {
            // isNeedVerification comes from the product's arguments, so only products flagged for
            // it take the extra status lookup.
            if (view.isNeedVerification) {
                verificationInteractor.getVerificationStatus()
            } else {
                router.openPrePayment(createPrepayment())
            }
        } else {
            router.openSmsLogin()
        }

    }

    override fun verificationStatus(status: VerificationStatus?) {
        status?.let {
            // Only the exact string "Verified" counts. Any other value, including a differently
            // cased one, sends the user to verification. A null status does nothing.
            when (it.status) {
                "Verified" -> router.openPrePayment(createPrepayment())
                else -> router.openVerification(createPrepayment())
            }
        }
    }

    private fun createPrepayment(): PrePaymentData {
        return PrePaymentData(OperationType.GOODS, view.name, view.description, view.serviceId, view.amount, view.sellerId, "")
    }

}
