/*
 * Wires the product description screen. It builds the presenter with a router, a product
 * interactor and a verification interactor, then links presenter, view and verification output to
 * each other.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description

import bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor.ProductDescriptionInteractorImpl
import bramerex.ru.fitnesskit.modules.goods.product_description.model.router.ProductDescriptionRouterImpl
import bramerex.ru.fitnesskit.modules.goods.product_description.presenter.ProductDescriptionPresenterImpl
import bramerex.ru.fitnesskit.modules.goods.product_description.view.GoodsProductFragment
import bramerex.ru.fitnesskit.modules.verification_passport.model.interactor.VerificationInteractorImpl

class ProductDescriptionAssembler {

    fun assemble(view: GoodsProductFragment) {
        val verificationInteractor = VerificationInteractorImpl()
        val presenter = ProductDescriptionPresenterImpl(ProductDescriptionRouterImpl(view, view.fragmentNavigator),
                ProductDescriptionInteractorImpl(), verificationInteractor)
        presenter.view = view
        // Verification results come back to the presenter through this output link.
        verificationInteractor.output = presenter
        view.presenter = presenter
    }
}
