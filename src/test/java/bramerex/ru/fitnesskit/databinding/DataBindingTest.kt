/*
 * Robolectric tests of the data binding mapper's lookups by tag, layout key and variable id, of
 * inflating each mapped layout, and of LastAdapter showing the item classes through their
 * bindings.
 */
package bramerex.ru.fitnesskit.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.DataBinderMapperImpl
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.textView
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem
import bramerex.ru.fitnesskit.ui.components.items.ExitButtonItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem2
import bramerex.ru.fitnesskit.ui.components.items.IconTitleItem
import bramerex.ru.fitnesskit.ui.components.items.ProfileItem2
import com.github.nitrico.lastadapter.LastAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val mapper = DataBinderMapperImpl()

    /**
     * A bare View with the given tag, since the mapper reads the layout tag from the root view.
     */
    private fun viewTagged(tag: Any?) = View(context).apply { this.tag = tag }

    @Test
    fun eachMappedLayoutInflatesToItsBinding() {
        // Scans every layout field of R and keeps those the mapper knows under the key
        // layout/<name>_0; exactly 54 are expected.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        assertEquals(54, layouts.size)
        layouts.forEach {
            // Each key resolves to the same id as its R field, and inflating it gives a binding
            // class whose name ends in BindingImpl.
            assertEquals(it.getInt(null), mapper.getLayoutId("layout/${it.name}_0"))
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), it.getInt(null), null, false)
            assertTrue(it.name, binding.javaClass.simpleName.endsWith("BindingImpl"))
        }
    }

    @Test
    fun mapperRulesForTagsLayoutsAndVariableNames() {
        // Tag and layout id agree, so component_debt gives ComponentDebtBindingImpl.
        assertTrue(mapper.getDataBinder(null, viewTagged("layout/component_debt_0"), R.layout.component_debt) is ComponentDebtBindingImpl)
        // A tag naming another layout than the requested id throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, viewTagged("layout/component_debts_item_0"), R.layout.component_debt)
        }
        // A view with no tag throws a RuntimeException.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, viewTagged(null), R.layout.component_debt) }
        // activity_main has no mapping, so the mapper returns null instead of throwing.
        assertNull(mapper.getDataBinder(null, viewTagged("layout/activity_main_0"), R.layout.activity_main))
        // The overload taking an array of views returns null for this layout.
        assertNull(mapper.getDataBinder(null, arrayOf(viewTagged("layout/component_debt_0")), R.layout.component_debt))
        // Unknown and null keys both map to 0.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        assertEquals(0, mapper.getLayoutId(null))
        // BR.item converts back to the name item, while the unmapped id 3 gives null.
        assertEquals("item", mapper.convertBrIdToString(BR.item))
        assertNull(mapper.convertBrIdToString(3))
    }

    @Test
    fun lastAdapterShowsEachItemThroughItsBinding() {
        // Hosts the list in a started activity so its views are attached to a window; textView
        // only matches views for which isShown is true.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recyclerView = RecyclerView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(recyclerView) })
        var exitClicks = 0
        val items = mutableListOf<Any>(ProfileItem2("Анна Петрова", "+79990001122", ""), EmptySpaceItem(24),
                HeaderItem2("Мои данные"), FullDividerItem(), IconTitleItem(R.drawable.news, "Долги"), ExitButtonItem("Выйти"))
        // Each map ties an item class to its layout, and BR.item is the variable each binding
        // receives; only the exit button gets a handler, which counts clicks.
        LastAdapter(items, BR.item)
                .map<ProfileItem2>(R.layout.component_profile_view2)
                .map<EmptySpaceItem>(R.layout.component_empty_space)
                .map<HeaderItem2>(R.layout.component_header_item2)
                .map<FullDividerItem>(R.layout.component_full_divider)
                .map<IconTitleItem>(R.layout.component_icon_title_item)
                .map<ExitButtonItem, ComponentExitButtonBindingImpl>(R.layout.component_exit_button) { onClick { exitClicks++ } }
                .into(recyclerView)
        // Measures and lays out 480 by 2000 px by hand so that all six items get child views
        // without waiting for a frame.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 480, 2000)

        listOf("Анна Петрова", "+79990001122", "Мои данные", "Долги").forEach { assertNotNull(it, recyclerView.textView(it)) }
        // The second child is the 24 dp EmptySpaceItem, so its height in px is 24 times the
        // density, truncated: 24 at density 1, 72 at density 3.
        assertEquals((24 * context.resources.displayMetrics.density).toInt(), recyclerView.getChildAt(1).layoutParams.height)
        recyclerView.textView("Выйти")!!.performClick()
        assertEquals(1, exitClicks)
    }
}
