package bramerex.ru.fitnesskit.modules.schedule.lesson_description.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonData

/**
 * What the lesson screen exposes to the code driving it: the lesson and coach id it was opened
 * with, plus commands for slots, the booking, payment and cancel states, the coach row and
 * sharing.
 */
interface LessonDescriptionView : BaseView {
    val lessonData: LessonData
    val coachId: String
    fun coachItemEnable(enable: Boolean)
    fun showAvailableSlotsLoadingAnimation()
    fun showAvailableSlots(slots: Int)
    fun showAppointmentButton(text: String)
    fun showAppointmentButtonDisabled()
    fun hideAppointmentButton()
    fun showPaymentButton(price: Float)
    fun showRecordInfo()
    fun showShareDialog(message: String)
}
