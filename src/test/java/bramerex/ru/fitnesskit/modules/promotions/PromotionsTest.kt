/*
 * Tests the promotions list of a signed-in member: cards are shown, an empty list says there are
 * no offers, a card opens and closes its description, and a card without a link leads to the
 * club's chat. Cards are pressed through raw touch events, not clicks. A card takes touches only
 * once its touch listener is set, which openCard waits for before pressing and releasing.
 */
package bramerex.ru.fitnesskit.modules.promotions

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bramerex.ru.fitnesskit.AppTest
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.idleUntil
import com.google.gson.JsonArray
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PromotionsTest : AppTest() {
    override val signedIn = true

    /**
     * getChildAt indexes the views currently attached to the list, not the promotions, and gives
     * null past the last one.
     */
    private fun card(position: Int) = activity.findViewById<RecyclerView>(R.id.promotionsRecyclerView).getChildAt(position)

    private fun press(view: View, action: Int) {
        // The touch lands at 10,10 inside the card. Idling the main looper for a second lets
        // whatever the touch scheduled run.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Presses and releases a card once its image has loaded, which opens its description. */
    private fun openCard(position: Int) {
        idleUntil { card(position)?.let { shadowOf(it).onTouchListener } != null }
        press(card(position), MotionEvent.ACTION_DOWN)
        press(card(position), MotionEvent.ACTION_UP)
    }

    @Test
    fun theClubsPromotionsAreShownAsCards() {
        tap("Акции")
        assertTrue(waitFor("Лето в клубе"))
        assertTrue(shows("Приведи друга"))
    }

    @Test
    fun aScrolledInCardWhoseImageHasNotLoadedTakesNoTouches() {
        // Appends twelve copies of the second promotion, named Акция 1 to 12. Their image file
        // "missing.png" does not exist, so their images never load.
        val promotions = backend.state.getAsJsonArray("promotions")
        (1..12).forEach { n -> promotions.add(promotions[1].asJsonObject.deepCopy().apply { addProperty("name", "Акция $n"); addProperty("image", "missing.png") }) }
        tap("Акции")
        waitFor("Лето в клубе")
        // The first two cards must have listeners before scrolling, so the views reused for the
        // copies once had one.
        idleUntil { card(0)?.let { shadowOf(it).onTouchListener } != null && shadowOf(card(1)).onTouchListener != null }
        val recycler = activity.findViewById<RecyclerView>(R.id.promotionsRecyclerView)
        // Scrolls far past the end, bringing the last copy into reused views.
        recycler.scrollBy(0, 20000)
        idleUntil(500) { false }
        // No attached card may keep a touch listener, since none of these copies has an image.
        assertTrue(shows("Акция 12"))
        (0 until recycler.childCount).forEach { assertNull(shadowOf(recycler.getChildAt(it)).onTouchListener) }
    }

    @Test
    fun noPromotionsSayNoOffers() {
        backend.state.add("promotions", JsonArray())
        tap("Акции")
        assertTrue(waitFor("Нет спецпредложений"))
    }

    @Test
    fun aCardOpensItsDescriptionAndTheCloseButtonClosesIt() {
        tap("Акции")
        waitFor("Лето в клубе")
        openCard(0)
        assertTrue(shows("Скидка 20% на годовую карту до конца августа."))
        assertTrue(shows("Подробнее"))

        card(0).findViewById<View>(R.id.closeDescriptionButton).performClick()
        // Lets the closing run before the description is looked for again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(shows("Скидка 20% на годовую карту до конца августа."))
        assertTrue(activity.toolbar.isShown)
    }

    @Test
    fun aPromotionWithoutALinkOpensTheClubsChatRoom() {
        tap("Акции")
        waitFor("Приведи друга")
        openCard(1)
        tap("Написать в чат")

        // The chat opens on the room with the club's administrator, whose name becomes the title.
        assertTrue(waitFor("Администратор клуба на Мира: Здравствуйте! Чем можем помочь?"))
        assertTrue(activity.title == "Администратор клуба на Мира")
    }
}
