/*
 * Lists a trainer's purchasable services and starts pre-payment for the one tapped. requestData
 * asks CoachServicesPresenter to load the list for the trainer id in the arguments. showServices
 * keeps the full records in services and one price row per record in items. A tap uses the row
 * position to pick the record, and the presenter opens pre-payment with it.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.base.load
import bramerex.ru.fitnesskit.databinding.PlainBinding
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.mapper.PriceElementItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment
import bramerex.ru.fitnesskit.network.ServiceFactory

/**
 * Услуги тренера; выбранная услуга ведёт к предоплате
 */
class CoachServicesFragment : BaseFragment<CoachServicesPresenter>() {

    /**
     * Throws unless the arguments hold a trainer id, as newInstance sets.
     */
    private val trainerId get() = requireArguments().getString(TRAINER_ARG)!!
    private val services = mutableListOf<ProductData>()
    /**
     * Adapter rows, index-aligned with services because both are appended in the same order.
     */
    private val items = mutableListOf<Any>()
    private val adapter = LastAdapter(items, BR.item).map<PriceElementItem, PlainBinding>(R.layout.component_price_element_item) {
        onClick { presenter.serviceClicked(services[it.adapterPosition], trainerId) }
    }

    override fun getLayoutResource() = R.layout.account_fragment

    override fun initPresenter() {
        presenter = CoachServicesPresenter(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle("Услуги тренера")
        adapter.into(view.findViewById<RecyclerView>(R.id.recyclerView))
    }

    override fun requestData() {
        presenter.requestServices(trainerId)
    }

    fun showServices(services: List<ProductData>) {
        this.services.addAll(services)
        // Each row shows the service name and its price followed by the currency symbol.
        items.addAll(services.map { PriceElementItem(it.name, "${it.price} ${PaymentSettings.CURRENCY_SYMBOL}") })
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val TRAINER_ARG = "TRAINER_ARG"

        fun newInstance(trainerId: String) = CoachServicesFragment().apply { arguments = Bundle().apply { putString(TRAINER_ARG, trainerId) } }
    }
}

class CoachServicesPresenter(private val view: CoachServicesFragment) {

    /**
     * load runs the request and hands the resulting list to showServices.
     */
    fun requestServices(trainerId: String) =
        view.load(ServiceFactory.personalTrainingApiService.requestTrainerServices(trainerId)) { view.showServices(it) }

    fun serviceClicked(service: ProductData, trainerId: String) {
        // Buys the service as goods, carrying its name, description, id and price plus the trainer
        // id.
        view.fragmentNavigator.changeFragment(PrePaymentFragment.newInstance(
            PrePaymentData(OperationType.GOODS, service.name, service.description, service.id, service.price, trainerId, "")))
    }
}
