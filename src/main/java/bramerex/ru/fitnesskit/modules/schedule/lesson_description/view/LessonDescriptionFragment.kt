/*
 * Shows one group lesson taken from the fragment arguments and turns taps into presenter calls.
 * Slot counts and the bottom state come in through the view methods. The bottom state is either a
 * booking or payment button, or the booked info with a cancel button. newInstance is the entry
 * point: it picks this class or its new-design subclass and stores the lesson under LESSON_ARG.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.LessonDescriptionAssembler
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonData
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.presenter.LessonDescriptionPresenter

/**
 * Групповое занятие: дата, время, тренер, свободные места, запись, оплата, отмена и «Поделиться»
 */
open class LessonDescriptionFragment : BaseFragment<LessonDescriptionPresenter>(), LessonDescriptionView {

    /**
     * Read from the arguments on each access; requireArguments throws if no arguments were set,
     * and the cast fails if the entry is missing.
     */
    override val lessonData get() = requireArguments().getSerializable(LESSON_ARG) as LessonData
    /**
     * Empty string when the lesson has no trainer.
     */
    override val coachId get() = lessonData.trainer?.id ?: ""

    /**
     * Looks the view up again each time; works only while the fragment has a view, because
     * requireView throws otherwise.
     */
    private fun text(id: Int) = requireView().findViewById<TextView>(id)

    override fun getLayoutResource() = R.layout.lesson_description_fragment

    override fun initPresenter() {
        LessonDescriptionAssembler().assemble(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(lessonData.name)
        text(R.id.dateTxt).text = lessonData.dateFormatted
        text(R.id.timeTxt).text = "${lessonData.startTime} - ${lessonData.endTime}"
        text(R.id.coachTxt).text = lessonData.trainer?.name ?: ""
        text(R.id.coachTxt).setOnClickListener { presenter.coachItemClicked() }
        text(R.id.cancelButton).setOnClickListener { presenter.cancelClicked() }
        text(R.id.shareButton).setOnClickListener { presenter.shareClicked() }
        // The coach row stays disabled until coachItemEnable(true) is called.
        coachItemEnable(false)
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun coachItemEnable(enable: Boolean) {
        text(R.id.coachTxt).isEnabled = enable
    }

    override fun showAvailableSlotsLoadingAnimation() {
        text(R.id.slotsTxt).text = "Свободные места: …"
    }

    override fun showAvailableSlots(slots: Int) {
        text(R.id.slotsTxt).text = "Свободные места: $slots"
    }

    /**
     * The button and the booked-info pair exclude each other: showing the button hides the record
     * info and cancel button, and showRecordInfo does the reverse.
     */
    private fun appointmentButton(text: String, enabled: Boolean, action: () -> Unit) = text(R.id.appointmentButton).let {
        it.visibility = View.VISIBLE
        it.text = text
        it.isEnabled = enabled
        it.setOnClickListener { action() }
        text(R.id.recordInfoTxt).visibility = View.GONE
        text(R.id.cancelButton).visibility = View.GONE
    }

    override fun showAppointmentButton(text: String) = appointmentButton(text, true) { presenter.subscribeClicked() }

    /**
     * Changes only the enabled state; text, visibility and click action stay as last set.
     */
    override fun showAppointmentButtonDisabled() {
        text(R.id.appointmentButton).isEnabled = false
    }

    override fun hideAppointmentButton() {
        text(R.id.appointmentButton).visibility = View.GONE
    }

    /**
     * Float formatting: a price of 500 shows as 500.0 followed by the currency symbol.
     */
    override fun showPaymentButton(price: Float) = appointmentButton("Оплатить $price ${PaymentSettings.CURRENCY_SYMBOL}", true) { presenter.buyClicked() }

    override fun showRecordInfo() {
        text(R.id.recordInfoTxt).visibility = View.VISIBLE
        text(R.id.cancelButton).visibility = View.VISIBLE
        hideAppointmentButton()
    }

    override fun showShareDialog(message: String) {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message), "Поделиться"))
    }

    companion object {
        private const val LESSON_ARG = "LESSON_ARG"

        /**
         * Экран занятия в дизайне Settings.DESIGN
         */
        fun newInstance(lessonData: LessonData) = (if (Settings.DESIGN == TypeDesign.NEW) LessonDescriptionFragment2() else LessonDescriptionFragment()).apply {
            // Both designs read the lesson back through the same LESSON_ARG key.
            arguments = Bundle().apply { putSerializable(LESSON_ARG, lessonData) }
        }
    }
}

/**
 * Экран занятия нового дизайна
 */
class LessonDescriptionFragment2 : LessonDescriptionFragment() {
    /**
     * Builds its presenter with the same assembler as the base class.
     */
    override fun initPresenter() {
        LessonDescriptionAssembler().assemble(this)
    }
}
