/*
 * Tests the lesson description screen: slots, enrolling and cancelling, a priced lesson, sharing,
 * the coach link, the button state that availability decides, and a signed-out member. openLesson
 * opens the screen directly with LessonData for a lesson from the backend's state. It then waits
 * until the coach name shows and its view is enabled. alertAfter taps a text and returns the alert
 * message that follows. Enrollment is checked against the lesson's members list, which holds
 * member tokens.
 */
package bramerex.ru.fitnesskit.modules.schedule

import android.content.Intent
import android.view.View
import bramerex.ru.fitnesskit.AppTest
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.idleUntil
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonData
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonTrainer
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LessonTest : AppTest() {
    override val signedIn = true

    /**
     * Returns the lesson object held in the backend's state, so edits and reads act on what the
     * backend uses. An unknown id throws.
     */
    private fun lesson(id: String) = backend.state.getAsJsonArray("lessons").map { it.asJsonObject }.first { it.get("id").asString == id }

    private fun openLesson(id: String = "l1") {
        val date = lesson(id).get("date").asString
        // Only the id and date come from the backend's lesson. Name, times, slot count and trainer
        // are the same for every lesson.
        activity.changeFragment(LessonDescriptionFragment.newInstance(LessonData(id, "s-$id", "Йога", date, "20.01", "10:00", "11:00", 10, false, LessonTrainer("t1", "Иван Сидоров"))))
        idleUntil { shows("Иван Сидоров") && activity.findViewById<View>(R.id.coachTxt).isEnabled }
    }

    private fun button() = activity.findViewById<android.widget.TextView>(R.id.appointmentButton)

    private fun alertAfter(text: String): String? {
        tap(text)
        idleUntil { dialogMessage() != null }
        return dialogMessage()
    }

    @Test
    fun theLessonShowsItsSlotsAndASignedInMemberEnrolls() {
        openLesson()
        assertTrue(shows("Свободные места: 10") && shows("10:00 - 11:00") && activity.title == "Йога")
        assertEquals("Вы успешно записаны на занятие Йога", alertAfter("Записаться"))
        // The token added to the lesson's members lowers the free slots from 10 to 9.
        assertTrue(shows("Вы записаны на это занятие") && waitFor("Свободные места: 9"))
        assertTrue(lesson("l1").getAsJsonArray("members").contains(JsonPrimitive("token-anna")))
    }

    @Test
    fun leavingBeforeTheEnrollmentAnswerArrivesDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        // RxJava errors with nowhere else to go reach this handler, so they can be asserted to be
        // none. The reset in finally restores the default handler for later tests.
        RxJavaPlugins.setErrorHandler { crashes.add(it) }
        try {
            openLesson()
            button().performClick()
            activity.onBackPressed()
            // Leaving right after the tap, then waiting until the backend stores the enrollment
            // and idling on, lets the answer reach a screen that is gone.
            idleUntil { lesson("l1").getAsJsonArray("members").size() > 0 }
            idleUntil(500) { false }
            assertEquals(listOf<Throwable>(), crashes)
            assertEquals("Фитнес-клуб", activity.title)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun aPricedLessonGoesToPrePayment() {
        openLesson("l3")
        // The button carries the lesson's price, 500.0, and leads to the payment screen.
        tap("Оплатить 500.0 ₽")
        assertTrue(waitFor("500.0 ₽"))
        assertEquals("Оплата", activity.title)
    }

    @Test
    fun anEnrolledMemberCancels() {
        // With the member's token already among the members, the status check reports an
        // enrollment, so the screen offers cancelling.
        lesson("l1").getAsJsonArray("members").add("token-anna")
        openLesson()
        waitFor("Отменить запись")
        assertEquals("Вы успешно отменили занятие", alertAfter("Отменить запись"))
        assertEquals(0, lesson("l1").getAsJsonArray("members").size())
        assertTrue(waitFor("Записаться"))
        assertFalse(shows("Вы записаны на это занятие") || shows("Отменить запись"))
    }

    @Test
    fun sharingTellsTheLessonDateTimeAndClub() {
        openLesson()
        tap("Поделиться")
        // Sharing starts a chooser, and the shared text sits in the intent it wraps.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("Пошли на тренировку Йога 20 января в 10:00 в клубе Фитнес-клуб на Мира. http://127.0.0.1:8765/share",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theCoachFoundInTheTeamOpensTheCoachScreen() {
        openLesson()
        tap("Иван Сидоров")
        assertEquals("Иван Сидоров", activity.title)
        assertTrue(shows("Тренер групповых программ"))
    }

    @Test
    fun availabilityDecidesTheButton() {
        // Lesson l2 has no free slots, so the button says so and answers with an alert.
        openLesson("l2")
        assertEquals("Нет свободных мест", button().text.toString())
        assertEquals("К сожалению, не осталось свободных мест", alertAfter("Нет свободных мест"))

        // Lesson l4 is in the past, so availability reports it over and the button is disabled.
        openLesson("l4")
        waitFor("Занятие завершено")
        assertFalse(button().isEnabled)

        // With no memberships the member has no active one, so l5, which needs a card, refuses
        // with the card-holder message.
        backend.members()[0].add("memberships", JsonArray())
        openLesson("l5")
        waitFor("Нужна клубная карта")
        assertEquals("На это занятие записываются только владельцы действующей клубной карты", alertAfter("Нужна клубная карта"))
    }

    @Test
    fun aSignedOutMemberIsSentToSignIn() {
        tap("Личный кабинет")
        waitFor("Выйти")
        // Signing out first makes the enroll tap lead to the sign-in screen.
        tap("Выйти")
        openLesson()
        tap("Записаться")
        assertEquals("Вход", activity.title)
    }
}
