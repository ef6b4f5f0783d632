/*
 * Shows one product from a ProductData passed in the fragment arguments and hands buy taps to the
 * presenter. Create it with newInstance, because initViewsKotlin force-reads the PRODUCT_ARG
 * entry. Later, the presenter reads the order details back through the ProductDescriptionView
 * getters, taking some from the displayed views and some from the arguments.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import kotlinx.android.synthetic.main.goods_product_description_fragment.view.*
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.goods.product_description.ProductDescriptionAssembler
import bramerex.ru.fitnesskit.modules.goods.product_description.presenter.ProductDescriptionPresenter
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.network.glide.GlideApp

class GoodsProductFragment : BaseFragment<ProductDescriptionPresenter>(), ProductDescriptionView {
    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        // Throws if the arguments are missing or the entry is not a ProductData.
        val data = arguments!![PRODUCT_ARG] as ProductData
        toolbarTitle = data.name
        requireView().name.text = data.name
        requireView().description.text = data.description
        // A price of 0 or less hides both the price and its label. For example, 250.0 displays as
        // "250.0" followed by a space and the currency symbol.
        if (data.price > 0) {
            requireView().price.text = data.price.toString() + " " + PaymentSettings.CURRENCY_SYMBOL
        } else {
            requireView().price.visibility = View.GONE
            requireView().priceDescription.visibility = View.GONE
        }
        // Image loading is skipped if the fragment has no context. override(500) asks Glide for a
        // 500 by 500 pixel target.
        context?.let {
            GlideApp.with(it)
                    .load(data.imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .override(500)
                    .dontAnimate()
                    .into(requireView().imageView)
        }
        // When goods payment is off, the button is hidden, so buyClicked cannot be triggered from
        // this screen.
        if (PaymentSettings.IS_GOODS_PAYMENT_AVAILABLE) {
            requireView().buyButton.setOnClickListener { presenter.buyClicked() }
        } else {
            requireView().buyButton.visibility = View.GONE
        }
    }

    override val isNeedVerification: Boolean
        get() {
            // Unlike initViewsKotlin, these getters fall back to a default ProductData instead of
            // throwing when the argument is missing or of another type.
            val product = arguments?.getParcelable<Parcelable>(PRODUCT_ARG) as? ProductData ?: ProductData()
            return product.needVerification
        }

    override fun initPresenter() {
        ProductDescriptionAssembler().assemble(this)
    }

    override fun getLayoutResource(): Int {
        return R.layout.goods_product_description_fragment
    }

    override fun getScreenName(): String {
        return "Описание товара / услуги"
    }

    override fun requestData() {

    }

    /**
     * Reads the label text set from data.name. requireView() throws if this is called after the
     * view is destroyed.
     */
    override val name: String
        get() = requireView().name.text.toString()

    override val description: String
        get() = requireView().description.text.toString()

    override val sellerId: String
        get() = arguments?.getString(SELLER_ID_ARG) ?: ""
    override val serviceId: String
        get() {
            val product = arguments?.getParcelable<Parcelable>(PRODUCT_ARG) as? ProductData ?: ProductData()
            return product.id
        }

    override val amount: Float
        get() {
            val product = arguments?.getParcelable<Parcelable>(PRODUCT_ARG) as? ProductData ?: ProductData()
            return product.price
        }

    companion object {
        const val PRODUCT_ARG = "PRODUCT_ARG"
        const val SELLER_ID_ARG = "SELLER_ID_ARG"

        @JvmStatic
        fun newInstance(product: ProductData, sellerId: String): GoodsProductFragment {
            val fragment = GoodsProductFragment()
            val bundle = Bundle()
            bundle.putParcelable(PRODUCT_ARG, product)
            bundle.putString(SELLER_ID_ARG, sellerId)
            fragment.arguments = bundle
            return fragment
        }

    }

}
