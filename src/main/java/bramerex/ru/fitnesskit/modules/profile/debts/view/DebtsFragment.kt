/*
 * Shows the debts in a RecyclerView fed by LastAdapter over a mutable list, with separate layouts
 * for divider rows and debt rows. Row clicks and the pay-all button go to the presenter, which
 * DebtsAssembler attaches in initPresenter. updateView refills the list in place, refreshes the
 * adapter, and labels the pay button with the total. It also shows an empty-state label when no
 * debt rows are present.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.view

import android.os.Bundle
import android.view.View

import com.github.nitrico.lastadapter.BR
import com.github.nitrico.lastadapter.LastAdapter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentDebtsItemBinding
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.profile.debts.DebtsAssembler
import bramerex.ru.fitnesskit.modules.profile.debts.DebtsSettings
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtsPresenter
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem
import bramerex.ru.fitnesskit.ui.DefaultButton
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.util.UIUtils

class DebtsFragment : BaseFragment<DebtsPresenter>(), DebtsView {

    /**
     * The adapter holds this exact list, so updates must change it in place rather than replace
     * it.
     */
    val list: MutableList<Any> = mutableListOf()

    /**
     * Rows are matched to layouts by class, so any element that is neither FullDividerItem nor
     * DebtItem has no layout mapped.
     */
    val adapter = LastAdapter(list, BR.item)
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<DebtItem, ComponentDebtsItemBinding>(
            R.layout.component_debts_item
        ) {
            onBind {
                // The listener is set again on each bind and reads the binding's current item, so
                // a recycled row reports the debt it is showing now.
                it.binding.root.setOnClickListener { _ ->
                    presenter.debtClicked(it.binding.item as DebtItem)
                }
            }
        }

    override fun getLayoutResource(): Int = R.layout.debts_fragment

    override fun initPresenter() {
        DebtsAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle("К оплате")
        showToolbarBackButton(true)
        // Needs the inflated layout, which is why it is done here rather than at field
        // initialization.
        adapter.into(requireView().findViewById(R.id.debtsRecyclerView))
        UIUtils.setColorDrawable(
            DebtsSettings.DEBT_BACKGROUND_COLOR,
            requireView().findViewById<DefaultButton>(R.id.payButton).background
        )
        requireView().findViewById<DefaultButton>(R.id.payButton).setOnClickListener {
            presenter.payAllDebtsClicked()
        }
    }

    override fun updateView(data: List<Any>, commonDebt: String) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
        // The button is enabled on every update, including when the list holds no debts.
        requireView().findViewById<DefaultButton>(R.id.payButton).isEnabled = true
        requireView().findViewById<DefaultButton>(R.id.payButton).text =
            "Оплатить всё $commonDebt ${PaymentSettings.CURRENCY_SYMBOL}"
        // Only DebtItem rows count, so a list holding nothing but dividers still gets the empty
        // label.
        if (list.filterIsInstance<DebtItem>().isEmpty()) {
            addErrorLabel("Нет долгов")
        } else {
            removeErrorLabel()
        }
    }


}
