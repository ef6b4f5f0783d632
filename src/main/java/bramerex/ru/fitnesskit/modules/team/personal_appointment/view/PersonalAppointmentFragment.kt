/*
 * Lets the user pick a service, a date and a time, then shows matching trainers with enroll, chat
 * and services buttons. Row taps go to the presenter, and the picker methods open dialogs whose
 * results return as presenter calls. The shown values live in the three SelectorItems, which
 * updateView redraws. showAvailableTrainers replaces the trainer list.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import java.util.Calendar
import java.util.Date
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.PlainBinding
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.personal_appointment.PersonalAppointmentAssembler
import bramerex.ru.fitnesskit.modules.team.personal_appointment.PersonalAppointmentSettings
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.PersonalAppointmentPresenter
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.PersonalAppointmentTrainerItem

/**
 * Запись к тренеру: услуга, дата и время, затем свободные тренеры
 */
class PersonalAppointmentFragment : BaseFragment<PersonalAppointmentPresenter>(), PersonalAppointmentView {

    override val servicesItem = SelectorItem("Услуга")
    override val dateItem = SelectorItem("Дата")
    override val timeItem = SelectorItem("Время")
    /**
     * Rebuilt on each access; maps each row's TextView id to its selector.
     */
    private val rows get() = mapOf(R.id.serviceRow to servicesItem, R.id.dateRow to dateItem, R.id.timeRow to timeItem)

    private val trainers = mutableListOf<Any>()
    private val adapter = LastAdapter(trainers, BR.item)
            .map<PersonalAppointmentTrainerItem, PlainBinding>(R.layout.personal_appointment_trainer_item) {
                // Listeners are set on every bind because rows are recycled; the trainer id is
                // read at bind time from the holder position.
                onBind { holder ->
                    val trainerId = (trainers[holder.adapterPosition] as PersonalAppointmentTrainerItem).trainerId
                    holder.binding.root.findViewById<View>(R.id.enrollButton).setOnClickListener { presenter.enrollClicked(trainerId) }
                    holder.binding.root.findViewById<View>(R.id.chatButton).setOnClickListener { presenter.chatClicked(trainerId) }
                    holder.binding.root.findViewById<View>(R.id.servicesButton).setOnClickListener { presenter.buyCoachServicesSelected(trainerId) }
                }
            }

    override fun getLayoutResource() = R.layout.personal_appointment_fragment

    override fun initPresenter() {
        PersonalAppointmentAssembler().assemble(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(PersonalAppointmentSettings.TITLE)
        view.findViewById<View>(R.id.serviceRow).setOnClickListener { presenter.serviceClicked() }
        view.findViewById<View>(R.id.dateRow).setOnClickListener { presenter.dateClicked() }
        view.findViewById<View>(R.id.timeRow).setOnClickListener { presenter.timeClicked() }
        adapter.into(view.findViewById<RecyclerView>(R.id.trainersRecyclerView))
        // Draws the rows once with their initial empty values, so each row reads only its title
        // and a colon.
        updateView()
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun updateView() {
        // Each row reads title, colon, value; an item titled Время holding 10:00 shows Время:
        // 10:00.
        rows.forEach { (id, item) -> requireView().findViewById<TextView>(id).text = "${item.title}: ${item.value}" }
    }

    override fun showServicesPicker(services: MutableList<Service>) {
        val names = services.map { it.name }.toTypedArray()
        // Only the chosen name goes back, not the Service record.
        AlertDialog.Builder(requireContext()).setTitle("Услуга").setItems(names) { _, which -> presenter.serviceSelected(names[which]) }.show()
    }

    override fun showDatePicker(date: Date?) {
        // Preselects the given date, or today when it is null.
        val calendar = Calendar.getInstance().apply { time = date ?: Date() }
        // DatePicker months are zero-based like Calendar's, so they pass straight through; the
        // time of day stays at the current time.
        DatePickerDialog(requireContext(), { _, year, month, day -> presenter.dateSelected(Calendar.getInstance().apply { set(year, month, day) }.time) },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun showTimePicker() {
        // Opens at 10:00 in 24-hour mode; the result keeps today's date and the current seconds.
        TimePickerDialog(requireContext(), { _, hour, minute ->
            presenter.timeSelected(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }.time)
        }, 10, 0, true).show()
    }

    override fun showAvailableTrainers(trainers: List<PersonalAppointmentTrainerItem>) {
        // Replaces the list rather than appending to it.
        this.trainers.clear()
        this.trainers.addAll(trainers)
        adapter.notifyDataSetChanged()
    }
}
