/*
 * Tests booking a personal training. The member picks a service from a list dialog and a date and
 * time from the platform pickers, then sees the trainers free at that moment; each row offers
 * enroll, chat and services buttons. The pick helpers act on ShadowDialog's latest dialog and then
 * idle briefly. trainerButton taps a button in a trainer row and returns the alert that follows.
 * Checks read the trainer's busy list in the backend's state, whose entries are date and time
 * strings.
 */
package bramerex.ru.fitnesskit.modules.team

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import bramerex.ru.fitnesskit.AppTest
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.idleUntil
import bramerex.ru.fitnesskit.modules.team.personal_appointment.view.PersonalAppointmentFragment
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppointmentTest : AppTest() {
    override val signedIn = true

    /**
     * Returns the trainer object held in the backend's state, so adding to its busy list changes
     * later answers.
     */
    private fun trainer(id: String) = backend.state.getAsJsonArray("trainers").map { it.asJsonObject }.first { it.get("trainerId").asString == id }

    private fun open() {
        activity.changeFragment(PersonalAppointmentFragment())
        idleUntil(1000) { false }
    }

    private fun pickService(position: Int) {
        // The latest dialog is the service list the row opened; position is the service's index in
        // it.
        tap(R.id.serviceRow)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, position, position.toLong())
        idleUntil(300) { false }
    }

    /**
     * DatePicker months count from 0, so month 0 with day 20 picks 20 January, stored as
     * "2099-01-20" for the default year.
     */
    private fun pickDate(year: Int = 2099) {
        tap(R.id.dateRow)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, 0, 20) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil(300) { false }
    }

    /**
     * Minutes are set to zero, so an hour of 10 gives the time 10:00.
     */
    private fun pickDateAndTime(hour: Int) {
        pickDate()
        tap(R.id.timeRow)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, 0) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil(300) { false }
    }

    /** Taps the button [id] in the row of the trainer at [position] and returns the alert it leads to, if any. */
    private fun trainerButton(position: Int, id: Int): String? {
        val trainers = activity.findViewById<RecyclerView>(R.id.trainersRecyclerView)
        idleUntil { trainers.childCount > position }
        // The dialog shown before the tap is kept, so the wait ends only when a different one
        // appears or 2000 runs out.
        val before = ShadowDialog.getLatestDialog()
        trainers.getChildAt(position).findViewById<View>(id).performClick()
        idleUntil(2000) { ShadowDialog.getLatestDialog() !== before }
        return dialogMessage()
    }

    @Test
    fun aMemberPicksServiceDateAndTimeAndEnrollsWithAFreeTrainer() {
        open()
        pickService(0)
        pickDateAndTime(10)
        assertTrue(waitFor("Иван Сидоров"))
        // The other trainer is filtered out for this service and time.
        assertFalse(shows("Мария Кузнецова"))
        assertEquals("Заявка на Персональная тренировка 60 минут принята. Статус и управление заявкой доступны в разделе Мои тренировки",
            trainerButton(0, R.id.enrollButton))
        // Booking at 10 stores "2099-01-20 10:00" in the trainer's busy list.
        assertTrue(trainer("t1").getAsJsonArray("busy").contains(JsonPrimitive("2099-01-20 10:00")))
    }

    @Test
    fun enrollingFailsWhenTheTrainerIsBusyThePaymentIsMissingOrNoServiceIsBought() {
        open()
        pickService(0)
        pickDateAndTime(10)
        // Marking the trainer busy after the list has loaded keeps the row on screen while the
        // booking itself is refused.
        trainer("t1").getAsJsonArray("busy").add("2099-01-20 10:00")
        assertEquals("Не удалось оставить заявку. Тренер занят в это время", trainerButton(0, R.id.enrollButton))

        // The second service is bought but not paid for, so the booking asks for payment first.
        pickService(1)
        assertTrue(trainerButton(0, R.id.enrollButton)!!.endsWith("Необходимо для начала её оплатить"))

        // With no bought services left, the booking is refused with the text about what is needed.
        backend.members()[0].add("services", JsonArray())
        assertTrue(trainerButton(0, R.id.enrollButton)!!.startsWith("Для записи на персональную тренировку необходимо"))
    }

    @Test
    fun aMissingTimeIsAskedFor() {
        open()
        pickService(0)
        assertTrue(waitFor("Иван Сидоров"))
        pickDate()
        assertEquals("Пожалуйста, выберите время", trainerButton(0, R.id.enrollButton))
    }

    @Test
    fun aDatePickedBeforeAServiceFindsNoServiceAndLeavesNoProgressBar() {
        open()
        // Picking a date with no service gives an alert, and the progress bar must not stay
        // visible after it.
        pickDate()
        assertEquals("Услуга не найдена", dialogMessage())
        assertFalse(activity.progressBar.isShown)
    }

    @Test
    fun chatOpensTheTrainersRoomOrSaysTheTrainerHasNoApp() {
        open()
        pickService(1)
        pickDateAndTime(10)
        // The trainer at position 1 has no app, so chat answers with an alert. The trainer at
        // position 0 opens a room titled with their name.
        assertEquals("Тренер пока не использует мобильное приложение", trainerButton(1, R.id.chatButton))
        trainerButton(0, R.id.chatButton)
        idleUntil { activity.title == "Иван Сидоров" }
        assertEquals("Иван Сидоров", activity.title)
    }

    @Test
    fun aTrainersServicesLeadToPrePayment() {
        open()
        pickService(0)
        pickDateAndTime(10)
        waitFor("Иван Сидоров")
        // Opens the trainer's packages for sale; picking one leads to payment showing the club's
        // name.
        activity.findViewById<RecyclerView>(R.id.trainersRecyclerView).getChildAt(0).findViewById<View>(R.id.servicesButton).performClick()
        assertTrue(waitFor("15000.0 ₽"))
        tap("Пакет 10 тренировок")
        assertTrue(waitFor("Оплата"))
        assertTrue(shows("Фитнес-клуб на Мира"))
    }
}
