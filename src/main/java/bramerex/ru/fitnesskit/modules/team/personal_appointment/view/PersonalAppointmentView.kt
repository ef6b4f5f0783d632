/*
 * Contract for the trainer booking screen: the three selector items whose values it displays, a
 * redraw, the pickers and the trainer list. SelectorItem pairs a fixed title with a mutable chosen
 * value.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.view

import java.util.Date
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.PersonalAppointmentTrainerItem

interface PersonalAppointmentView : BaseView {
    val servicesItem: SelectorItem?
    val dateItem: SelectorItem?
    val timeItem: SelectorItem?
    fun updateView()
    fun showServicesPicker(services: MutableList<Service>)
    fun showDatePicker(date: Date?)
    fun showTimePicker()
    fun showAvailableTrainers(trainers: List<PersonalAppointmentTrainerItem>)
}

/**
 * Строка выбора: название и выбранное значение
 */
class SelectorItem(val title: String, var value: String = "")
