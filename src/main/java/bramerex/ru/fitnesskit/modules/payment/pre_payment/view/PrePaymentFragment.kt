/*
 * Pre-payment screen: it shows the selected club, the price lines and the user's deposits, and
 * forwards button and row taps to its presenter. PrePaymentAssembler sets up the presenter, and
 * data comes back through the show methods of PrePaymentView. Both lists are owned by the fragment
 * and bound with LastAdapter. Each show method therefore replaces a list's contents in place and
 * then notifies its adapter.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.PlainBinding
import bramerex.ru.fitnesskit.modules.payment.pre_payment.PrePaymentAssembler
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentPresenter
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.mapper.PriceElementItem

/**
 * Перед оплатой: клуб, позиция с ценой, лицевые счета и способы оплаты
 */
class PrePaymentFragment : BaseFragment<PrePaymentPresenter>(), PrePaymentFragmentView {

    /**
     * The backing lists are handed to the adapters once, so they must be changed in place rather
     * than reassigned.
     */
    private val branches = mutableListOf<Any>()
    private val deposits = mutableListOf<DepositItem>()
    private val branchesAdapter = LastAdapter(branches, BR.item).map<PriceElementItem>(R.layout.component_price_element_item)
    /**
     * A tap on any deposit row calls payByDepositClicked without passing which row was tapped.
     */
    private val depositsAdapter = LastAdapter(deposits, BR.item)
            .map<DepositItem, PlainBinding>(R.layout.component_deposit_list_item) { onClick { presenter.payByDepositClicked() } }

    /**
     * Null when the fragment was created without newInstance.
     */
    override val prePaymentData get() = arguments?.getSerializable(DATA_ARG) as PrePaymentData?

    override fun getLayoutResource() = R.layout.pre_payment_fragment

    override fun initPresenter() {
        PrePaymentAssembler().assemble(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle("Оплата")
        branchesAdapter.into(view.findViewById<RecyclerView>(R.id.branchesRecyclerView))
        depositsAdapter.into(view.findViewById<RecyclerView>(R.id.depositsRecyclerView))
        view.findViewById<View>(R.id.cardPayButton).setOnClickListener { presenter.cardPayClicked() }
        view.findViewById<View>(R.id.depositPayButton).setOnClickListener { presenter.payDepositButtonClicked() }
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun showClub(club: Club) {
        requireView().findViewById<TextView>(R.id.clubName).text = club.club.name
    }

    override fun showBranches(branches: List<PriceElementItem>) {
        this.branches.clear()
        this.branches.addAll(branches)
        branchesAdapter.notifyDataSetChanged()
    }

    override fun showDeposits(deposits: List<DepositItem>) {
        this.deposits.clear()
        this.deposits.addAll(deposits)
        depositsAdapter.notifyDataSetChanged()
    }

    override fun showDepositChoiceDialog() {
        // The dialog starts on the row whose doneVisible is set, or on -1 (no choice) if none is
        // set; tapping a row updates selected.
        var selected = deposits.indexOfFirst { it.doneVisible }
        // The chosen row's id reaches depositForPaySelected only when the positive button is
        // pressed; dismissing the dialog does nothing.
        AlertDialog.Builder(requireContext()).setTitle("Выберите счёт")
                .setSingleChoiceItems(deposits.map { it.name }.toTypedArray(), selected) { _, which -> selected = which }
                .setPositiveButton("Оплатить") { _, _ -> presenter.depositForPaySelected(deposits[selected].id) }
                .show()
    }

    /**
     * Pops the top entry of the parent manager's back stack.
     */
    override fun back() {
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val DATA_ARG = "DATA_ARG"

        @JvmStatic
        fun newInstance(prePaymentData: PrePaymentData) = PrePaymentFragment().apply {
            arguments = Bundle().apply { putSerializable(DATA_ARG, prePaymentData) }
        }
    }
}
