/*
 * Account screen fragment whose kind argument picks the title, whether the top-up form shows, and
 * which account the presenter loads. Rows from the presenter replace a list that the adapter reads
 * directly.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.mapper.PriceElementItem
import bramerex.ru.fitnesskit.modules.profile.deposit.DepositAssembler2
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.DepositPresenter2
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.TransactionDateItem
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.TransactionItem

/**
 * Лицевой счёт, бонусный счёт или история операций всех счетов; обычный счёт можно пополнить картой
 */
class DepositFragment2 : BaseFragment<DepositPresenter2>(), DepositView2 {

    /**
     * The fragment owns this list and the adapter reads it directly, and only showTransactions
     * changes it.
     */
    private val items = mutableListOf<Any>()
    /**
     * Each row class maps to its own layout and is bound through the item binding variable.
     */
    private val adapter = LastAdapter(items, BR.item)
            .map<PriceElementItem>(R.layout.component_deposit_info_item)
            .map<TransactionDateItem>(R.layout.component_transaction_date)
            .map<TransactionItem>(R.layout.component_transaction_item)

    /**
     * Read from the arguments on each access, and the !! throws if the fragment was not created
     * through newInstance.
     */
    override val depositKind get() = requireArguments().getString(KIND_ARG)!!

    override fun getLayoutResource() = R.layout.deposit_fragment2

    override fun initPresenter() {
        DepositAssembler2().assemble(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        // Any kind other than DEPOSIT or BONUS, such as ALL, gets the operations-history title.
        setToolbarTitle(mapOf(DepositView2.DEPOSIT to "Лицевой счёт", DepositView2.BONUS to "Бонусный счёт").getOrElse(depositKind) { "История операций" })
        adapter.into(view.findViewById<RecyclerView>(R.id.depositRecyclerView))
        // Top-up is offered only for the ordinary account.
        view.findViewById<View>(R.id.topUpLayout).visibility = if (depositKind == DepositView2.DEPOSIT) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.topUpButton).setOnClickListener {
            presenter.topUpClicked(view.findViewById<EditText>(R.id.amountET).text.toString())
        }
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun showTransactions(items: List<Any>) {
        // The list is cleared and refilled in place because the adapter holds this same list
        // object.
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val KIND_ARG = "KIND_ARG"

        /**
         * The kind goes into the arguments so it survives fragment recreation.
         */
        fun newInstance(kind: String) = DepositFragment2().apply { arguments = Bundle().apply { putString(KIND_ARG, kind) } }
    }
}
