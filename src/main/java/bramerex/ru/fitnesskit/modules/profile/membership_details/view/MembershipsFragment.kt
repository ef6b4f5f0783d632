/*
 * Horizontal carousel of membership cards. The adapter calls back into the fragment, which sends
 * the id of the card in view to the presenter for freezing.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Membership
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.MembershipsPresenter

/**
 * Абонементы пользователя карточками; «Заморозить» относится к карточке на экране
 */
class MembershipsFragment : BaseFragment<MembershipsPresenter>() {

    /**
     * Looked up on each access and cast to the LinearLayoutManager installed in initViewsKotlin,
     * and requireView throws before the view exists.
     */
    private val layoutManager get() = requireView().findViewById<RecyclerView>(R.id.membershipsRecyclerView).layoutManager as LinearLayoutManager
    /**
     * The adapter receives a callback, not a card id, and the fragment works out which card was
     * meant.
     */
    private val adapter = MembershipCardsAdapter(::freezeCardInView)

    private fun freezeCardInView() {
        // The first visible position is taken as the card on screen.
        presenter.freezeClicked(adapter.getMembershipId(layoutManager.findFirstVisibleItemPosition()))
    }

    override fun getLayoutResource() = R.layout.memberships_fragment

    override fun initPresenter() {
        presenter = MembershipsPresenter(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle("Мои услуги")
        val recyclerView = view.findViewById<RecyclerView>(R.id.membershipsRecyclerView)
        // Cards are laid out side by side horizontally.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter.addRecyclerView(recyclerView)
        recyclerView.adapter = adapter
    }

    override fun requestData() {
        presenter.requestMemberships()
    }

    fun showMemberships(memberships: List<Membership>) {
        adapter.setData(memberships)
    }
}
