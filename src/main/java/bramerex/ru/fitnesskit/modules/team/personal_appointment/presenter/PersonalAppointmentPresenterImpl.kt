/*
 * Books a personal training session. The presenter loads services through the training interactor
 * and lets the user pick a service, date and time on the view. After each pick it asks the
 * interactor for available trainers. Enrolling sends the service id, the trainer id and a combined
 * date-time string, and chat requests go to the chat room interactor. Replies come back through
 * the two output interfaces this class implements, and most of them hide the progress bar shown
 * before the request. The shared state is the services list, which servicesReceived must fill
 * before any service name can be resolved.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter

import com.yandex.metrica.YandexMetrica
import java.text.ParseException
import java.util.Date
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractor
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorOutput
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime
import bramerex.ru.fitnesskit.modules.personal_training.model.interactor.PersonalTrainingInteractor
import bramerex.ru.fitnesskit.modules.personal_training.model.interactor.PersonalTrainingInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.personal_appointment.model.entity.PersonalAppointmentTrainer
import bramerex.ru.fitnesskit.modules.team.personal_appointment.router.PersonalAppointmentRouter
import bramerex.ru.fitnesskit.modules.team.personal_appointment.view.PersonalAppointmentView
import bramerex.ru.fitnesskit.util.DateFormatter
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.TimeFormatter

class PersonalAppointmentPresenterImpl(
    val view: PersonalAppointmentView,
    val chatRoomIdInteractor: ChatRoomIdInteractor,
    val interactor: PersonalTrainingInteractor,
    val router: PersonalAppointmentRouter
) : PersonalAppointmentPresenter, PersonalTrainingInteractorOutput, ChatRoomIdInteractorOutput {

    /**
     * Holds the services from the last servicesReceived. Service names stored in the view are
     * turned back into services by searching this list, and the first entry with an equal name
     * wins.
     */
    var services: MutableList<Service> = mutableListOf()

//region PersonalAppointmentPresenter
    override fun requestData() {
        view.showProgressBar()
        interactor.requestAllServices()
    }

    override fun serviceSelected(service: String) {
        // With no services item on the view, the selection is dropped and no trainer request is
        // made.
        val servicesItem = view.servicesItem ?: return
        servicesItem.value = service
        view.updateView()
        // The trainer query runs after the view is updated because requestAvailableTrainers reads
        // the selection back from the view items.
        requestAvailableTrainers()
    }

    /**
     * Falls back to an empty string, so the success message can still be built when no service is
     * selected.
     */
    private fun getSelectedServiceName() = view.servicesItem?.value ?: ""

    override fun serviceClicked() {
        // The list stays empty until servicesReceived runs, so a click before loading finishes
        // also shows this alert.
        if (services.isEmpty()) {
            view.showAlert("", "У тренера нет доступных для записи услуг")
        }
        else {
            view.showServicesPicker(services)
        }
    }

    override fun dateClicked() {
        view.showDatePicker(null)
    }

    override fun timeClicked() {
        view.showTimePicker()
    }

    override fun buyCoachServicesSelected(trainerId: String) {
        router.showCoachServices(trainerId)
    }

    override fun dateSelected(date: Date) {
        val dateItem = view.dateItem ?: return
        // The date is kept as DateFormatter text. enrollClicked and requestAvailableTrainers parse
        // it back with the same formatter before converting it to the JSON format.
        dateItem.value = DateFormatter.format(date)
        view.updateView()
        requestAvailableTrainers()
    }

    override fun timeSelected(time: Date) {
        val timeItem = view.timeItem ?: return
        // The time text is kept exactly as TimeFormatter produced it and is later sent unchanged
        // after the date.
        timeItem.value = TimeFormatter.format(time)
        view.updateView()
        requestAvailableTrainers()
    }

    override fun chatClicked(trainerId: String) {
        view.showProgressBar()
        chatRoomIdInteractor.requestChatRoomId(trainerId)
    }

    override fun enrollClicked(trainerId: String) {
        val serviceName = view.servicesItem?.value ?: return
        val date = view.dateItem?.value ?: return
        val time = view.timeItem?.value ?: return
        // If no service has this name, the id is an empty string, which triggers the service alert
        // below.
        val serviceId = services.find { it.name == serviceName }?.id ?: ""
        if (serviceId.isEmpty()) {
            view.showAlert("", "Пожалуйста, выберите услугу")
            return
        }
        if (date.isEmpty()) {
            view.showAlert("", "Пожалуйста, выберите дату")
            return
        }
        // A null parse result gives an empty string. A ParseException also gives an empty string
        // and additionally shows the common error message.
        val dateJson = try {
            DateFormatter.parse(date)?.let { DateFormatterJson.format(it) } ?: ""
        }
        catch (error: ParseException) {
            view.showCommonErrorMessage()
            ""
        }
        if (time.isEmpty()) {
            view.showAlert("", "Пожалуйста, выберите время")
            return
        }
        view.showProgressBar()
        // dateTime joins the JSON-formatted date and the stored time text with a single space.
        interactor.applyForPersonalLesson(
            serviceId = serviceId,
            personalTrainerId = trainerId,
            dateTime = "$dateJson $time"
        )
    }
//endregion PersonalAppointmentPresenter

//region PersonalTrainingInteractorOutput
    override fun availableTrainersReceived(trainers: List<PersonalAppointmentTrainer>) {
        view.hideProgressBar()
        // Each domain trainer becomes one view item in the same order, with photo passed as
        // linkAvatar.
        view.showAvailableTrainers(trainers.map { PersonalAppointmentTrainerItem(
            name = it.name,
            trainerId = it.trainerId,
            position = it.position,
            phone = it.phone,
            linkAvatar = it.photo
        )})
    }

    override fun servicesReceived(services: List<Service>) {
        view.hideProgressBar()
        // Clearing before adding replaces the previous list, so repeated loads do not accumulate
        // duplicates.
        this.services.clear()
        this.services.addAll(services)
    }

    override fun errorNoReasonToCreateAppointment() {
        view.hideProgressBar()
        view.showAlert("", "Для записи на персональную тренировку необходимо " +
            "приобрести соответствующую услугу или их пакет. Для этого " +
            "вернитесь на экран описания тренера и нажмите «Услуги».")
    }
    override fun successApplyForPersonalLesson() {
        view.hideProgressBar()
        // The analytics event is reported only on this success path.
        YandexMetrica.reportEvent(MetricaEvent.USER_APPLIED_ON_PERSONAL_LESSON)
        // The message uses the service name still selected on the view when the response arrives.
        view.showAlert(
            "",
            "Заявка на ${getSelectedServiceName()} принята. " +
                    "Статус и управление заявкой доступны в разделе " +
                    "Мои тренировки"
        )
    }

    override fun errorConflict() {
        view.hideProgressBar()
        view.showAlert("", "Не удалось оставить заявку. " +
            "Тренер занят в это время")
    }

    override fun errorPaymentRequired() {
        view.hideProgressBar()
        view.showAlert("", "Не удалось записаться на тренировку. " +
            "Необходимо для начала её оплатить")
    }

    override fun error() {
        view.hideProgressBar()
        view.showCommonErrorMessage()
    }
//endregion PersonalTrainingInteractorOutput

//region ChatRoomIdInteractorOutput
    override fun getChatRoomSuccess(roomId: Int, user: UserProfileData) {
        view.hideProgressBar()
        // The chat opens with the returned room id and the trainer's full name from the profile
        // data.
        router.openChat(roomId, user.fullName)
    }

    override fun getChatErrorUserNotFound() {
        view.hideProgressBar()
        view.showAlert("", "Тренер пока не использует мобильное приложение")
    }
//endregion ChatRoomIdInteractorOutput

    private fun requestAvailableTrainers() {
        // The method returns silently unless all three view items exist, although their values may
        // still be empty strings.
        val serviceName = view.servicesItem?.value ?: return
        val date = view.dateItem?.value ?: return
        val time = view.timeItem?.value ?: return
        // The elvis branch shows the alert and returns before the progress bar is shown.
        val service = services.find { it.name == serviceName }
            ?: return view.showAlert("", "Услуга не найдена")
        view.showProgressBar()
        // An empty or unparseable date is sent as an empty string. Unlike enrollClicked, this path
        // shows no error message.
        val dateJson = if (date.isNotEmpty())
            try {
                DateFormatter.parse(date)?.let { DateFormatterJson.format(it) } ?: ""
            }
            catch (error: ParseException) {
                ""
            }
        else
            ""

        // The progress bar stays visible until one of the output callbacks hides it.
        interactor.requestAvailableTrainers(
            service = service,
            date = dateJson,
            time = time
        )
    }

//region Ignored
    override fun trainerClicked(item: PersonalAppointmentTrainerItem) {}
    /**
     * Busy-time results from the shared interactor output are not used by this screen.
     */
    override fun busyTimeReceived(data: List<BusyTime>) {}
//endregion Ignored

}
