/*
 * Actions the trainer booking screen forwards: opening and filling the service, date and time
 * pickers, and per-trainer enroll, chat, services and tap. A selected service arrives as its name.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter

import java.util.Date

interface PersonalAppointmentPresenter {
    fun requestData()
    fun serviceClicked()
    fun dateClicked()
    fun timeClicked()
    fun serviceSelected(service: String)
    fun dateSelected(date: Date)
    fun timeSelected(time: Date)
    fun enrollClicked(trainerId: String)
    fun chatClicked(trainerId: String)
    fun buyCoachServicesSelected(trainerId: String)
    fun trainerClicked(item: PersonalAppointmentTrainerItem)
}

class PersonalAppointmentTrainerItem(val name: String, val trainerId: String, val position: String, val phone: String, val linkAvatar: String)
