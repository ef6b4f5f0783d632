/*
 * Wires the personal appointment screen. The presenter is created with the view, both interactors
 * and a router on the view's navigator. It is then set as each interactor's output and as the
 * view's presenter. The outputs can only be set once the presenter exists, so creation comes
 * first.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment

import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorImpl
import bramerex.ru.fitnesskit.modules.personal_training.model.interactor.PersonalTrainingInteractorImpl
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.PersonalAppointmentPresenterImpl
import bramerex.ru.fitnesskit.modules.team.personal_appointment.router.PersonalAppointmentRouterImpl
import bramerex.ru.fitnesskit.modules.team.personal_appointment.view.PersonalAppointmentFragment

class PersonalAppointmentAssembler {

    fun assemble(view: PersonalAppointmentFragment) {
        val chatRoomIdInteractor = ChatRoomIdInteractorImpl()
        val interactor = PersonalTrainingInteractorImpl()
        val presenter = PersonalAppointmentPresenterImpl(view, chatRoomIdInteractor, interactor, PersonalAppointmentRouterImpl(view.fragmentNavigator))
        chatRoomIdInteractor.output = presenter
        interactor.output = presenter
        view.presenter = presenter
    }
}
