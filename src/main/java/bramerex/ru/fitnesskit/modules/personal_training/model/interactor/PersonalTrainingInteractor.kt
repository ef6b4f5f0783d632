/*
 * Drives booking of a personal training. It loads the user's services, then the trainers free for
 * a service at a given date and time, then sends the booking. Each call runs on a new thread and
 * reports to the output on the main thread. Booking errors are sorted by HTTP status into separate
 * output callbacks, so the screen can show a specific message.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.interactor

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.personal_appointment.model.entity.PersonalAppointmentTrainer
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

interface PersonalTrainingInteractor {
    fun requestAllServices()
    fun requestAvailableTrainers(service: Service, date: String, time: String)
    fun applyForPersonalLesson(serviceId: String, personalTrainerId: String, dateTime: String)
}

interface PersonalTrainingInteractorOutput {
    fun servicesReceived(services: List<Service>)
    fun availableTrainersReceived(trainers: List<PersonalAppointmentTrainer>)
    fun busyTimeReceived(data: List<BusyTime>)
    fun successApplyForPersonalLesson()
    fun errorConflict()
    fun errorPaymentRequired()
    fun errorNoReasonToCreateAppointment()
    fun error()
}

/**
 * Услуги пользователя, свободные тренеры и заявка на персональную тренировку на бэкенде
 */
class PersonalTrainingInteractorImpl : BaseInteractor<PersonalTrainingInteractorOutput>(), PersonalTrainingInteractor {

    /**
     * Both are getters, so each request uses the current service and the current user's token at
     * call time.
     */
    private val api get() = ServiceFactory.personalTrainingApiService
    private val token get() = User.getInstance().token

    /**
     * Shared scheduling for every request here: the work runs on a new thread and callbacks run on
     * the main thread.
     */
    private fun <T> Observable<T>.onMain() = subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

    override fun requestAllServices() {
        api.requestServices(token).onMain().subscribeBy(onError = { output.error() }, onNext = { output.servicesReceived(it) })
    }

    /**
     * Unlike the other two requests, this one sends no token, only the service id, date and time.
     */
    override fun requestAvailableTrainers(service: Service, date: String, time: String) {
        api.requestTrainers(service.id, date, time).onMain()
            .subscribeBy(onError = { output.error() }, onNext = { output.availableTrainersReceived(it) })
    }

    override fun applyForPersonalLesson(serviceId: String, personalTrainerId: String, dateTime: String) {
        val body = JsonObject().apply {
            addProperty("serviceId", serviceId)
            addProperty("trainerId", personalTrainerId)
            addProperty("dateTime", dateTime)
        }
        // 409 goes to conflict, 402 to payment required and 404 to no reason for an appointment;
        // other statuses and non-HTTP errors go to error().
        api.apply(token, body).onMain().subscribeBy(
            onError = {
                when ((it as? HttpException)?.code()) {
                    409 -> output.errorConflict()
                    402 -> output.errorPaymentRequired()
                    404 -> output.errorNoReasonToCreateAppointment()
                    else -> output.error()
                }
            },
            onNext = { output.successApplyForPersonalLesson() })
    }
}
