/*
 * Shows the account screen as a RecyclerView whose rows are whatever objects the presenter sends
 * through showAccountData. LastAdapter picks a layout by each item's class, and the icon-title and
 * exit rows forward their clicks to the presenter. initPresenter builds the presenter with
 * AccountAssembler2, and requestData asks it for the profile. The answer comes back through
 * showAccountData, which refills the list the adapter reads. initViewsKotlin attaches the adapter
 * to the recyclerView in the inflated layout.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.view

import android.os.Bundle
import android.view.View

import com.github.nitrico.lastadapter.LastAdapter

import kotlinx.android.synthetic.main.account_fragment.view.*

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentIconTitleItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentProfileView2Binding
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountPresenter
import bramerex.ru.fitnesskit.modules.profile.account2.AccountAssembler2
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.BonusDepositIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.ClubCardsIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.DebtIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.DepositIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.HistoryIconTitleItem
import bramerex.ru.fitnesskit.modules.profile.account2.presenter.ServicesIconTitleItem
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem
import bramerex.ru.fitnesskit.ui.components.items.ExitButtonItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem2
import bramerex.ru.fitnesskit.ui.components.items.ProfileItem2

class AccountFragment2 : BaseFragment<AccountPresenter>(), AccountView2 {

    /**
     * This exact instance is handed to LastAdapter, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private val list: MutableList<Any> = mutableListOf()

    /**
     * Each map call binds one item class to a layout through the BR.item variable. Six row classes
     * share component_icon_title_item, but each has its own entry, so each can have its own click
     * action. The presenter is read only when a handler runs, not when the adapter is built.
     */
    private var adapter: LastAdapter = LastAdapter(list, BR.item)
            .map<ProfileItem2, ComponentProfileView2Binding>(R.layout.component_profile_view2) {
                // The profile row gets no click handling.
                onBind {}
            }
            .map<EmptySpaceItem>(R.layout.component_empty_space)
            .map<FullDividerItem>(R.layout.component_full_divider)
            .map<HeaderItem2>(R.layout.component_header_item2)
            .map<DebtIconTitleItem, ComponentIconTitleItemBinding>(R.layout.component_icon_title_item) {
                // The listener is set again on every bind, so a recycled view always gets the
                // action for the item it now shows.
                onBind {
                    it.binding.root.setOnClickListener { _ ->
                        presenter.openDebtClicked()
                    }
                }
            }
            .map<DepositIconTitleItem, ComponentIconTitleItemBinding>(R.layout.component_icon_title_item) {
                onBind {
                    it.binding.root.setOnClickListener {
                       presenter.openDepositClicked()
                    }
                }
            }
            .map<BonusDepositIconTitleItem, ComponentIconTitleItemBinding>(R.layout.component_icon_title_item) {
                onBind {
                    it.binding.root.setOnClickListener {
                        presenter.openBonusDepositClicked()
                    }
                }
            }
            .map<ClubCardsIconTitleItem, ComponentIconTitleItemBinding>(R.layout.component_icon_title_item) {
                onBind {
                    it.binding.root.setOnClickListener { _ ->
                        presenter.openClubCardsClicked()
                    }
                }
            }
            .map<ServicesIconTitleItem, ComponentIconTitleItemBinding>(R.layout.component_icon_title_item) {
                onBind {
                    it.binding.root.setOnClickListener { _ ->
                        presenter.openServicesClicked()
                    }
                }
            }
            .map<HistoryIconTitleItem, ComponentIconTitleItemBinding>(R.layout.component_icon_title_item) {
                onBind {
                    it.binding.root.setOnClickListener {
                       presenter.openHistoryClicked()
                    }
                }
            }
            .map<ExitButtonItem, ComponentIconTitleItemBinding>(R.layout.component_exit_button) {
                // The exit row uses LastAdapter's onClick instead of a listener set on the bound
                // root view.
                onClick {
                    presenter.exitClicked()
                }
            }

    override fun requestData() {
        presenter.requestProfile()
    }

    override fun initPresenter() {
        AccountAssembler2().assemble(this)
    }

    override fun getLayoutResource(): Int {
        return R.layout.account_fragment
    }

    override fun initViewsKotlin(view: View?, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle("Личный кабинет")
        showToolbarBackButton(show = true)
        // The !! throws if the fragment has no root view at this point.
        adapter.into(this.view!!.recyclerView)

    }

    /**
     * This replaces the whole list and then redraws it all. An empty data list leaves the screen
     * with no rows.
     */
    override fun showAccountData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }
}
