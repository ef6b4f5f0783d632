/*
 * Shows club cards in a RecyclerView through LastAdapter, which binds ClubCardItem and
 * EmptySpaceItem entries to their own layouts through the item binding variable. The base
 * fragment's hooks connect it: initPresenter builds the module with the assembler, initViewsKotlin
 * attaches the adapter, and requestData asks the presenter to load. The presenter then calls
 * showCards with the mapped items.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.club_cards.ClubCardsAssembler
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardsPresenter
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem

class ClubCardsFragment : BaseFragment<ClubCardsPresenter>(), ClubCardsView {

    /**
     * The adapter is built on this same list, so showCards changes it in place instead of
     * replacing it.
     */
    private val listClubCards = mutableListOf<Any>()

    /**
     * Each item class needs a layout mapping here; an item type the mapper emits without a mapping
     * would have no layout to bind to.
     */
    private val adapterClubCards = LastAdapter(listClubCards, BR.item)
        .map<ClubCardItem>(R.layout.component_club_card_item)
        .map<EmptySpaceItem>(R.layout.component_empty_space)

    override fun getLayoutResource(): Int {
        return R.layout.club_cards_fragment
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle("Выберите карту")

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.clubCardsRecyclerView)
        adapterClubCards.into(recyclerView)

    }

    override fun initPresenter() {
        ClubCardsAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestClubCards()
    }

    override fun showCards(clubCards: List<Any>) {
        // An empty result leaves the current list as it is and hands the RecyclerView and error
        // container to addErrorScreen with a no-cards-available message.
        if (clubCards.isNotEmpty()) {
            listClubCards.clear()
            listClubCards.addAll(clubCards)
            // The whole data set is reported as changed because the contents are swapped all at
            // once.
            adapterClubCards.notifyDataSetChanged()
        } else {
            addErrorScreen("Нет доступных для покупки клубных карт", R.drawable.sad_smile,
                    requireView().findViewById<RecyclerView>(R.id.clubCardsRecyclerView),
                    requireView().findViewById<FrameLayout>(R.id.containerForErrorFragment))
        }
    }
}
