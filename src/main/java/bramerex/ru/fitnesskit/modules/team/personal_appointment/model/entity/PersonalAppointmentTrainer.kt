/*
 * Trainer record with id, name, position, phone and photo strings.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.model.entity

class PersonalAppointmentTrainer(val trainerId: String, val name: String, val position: String, val phone: String, val photo: String)
