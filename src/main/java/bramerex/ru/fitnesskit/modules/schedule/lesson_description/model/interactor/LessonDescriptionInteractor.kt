/*
 * Runs the lesson-booking requests and turns each outcome into one output callback. Every network
 * call reads the API service and user token when it is made, subscribes on a new thread and
 * delivers on the main thread. Failures are sorted by HTTP status, and backend text is pulled from
 * the error body. The club name comes straight from the database, with no thread switch.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonAvailable
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonData
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonStatus
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.ScheduleLoadingCondition
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

interface LessonDescriptionInteractor {
    fun isLessonAvailable(appointmentId: String, date: String)
    fun requestRecordStatus(appointmentId: String)
    fun subscribe(lessonData: LessonData)
    fun cancelLessonRecord(appointmentId: String)
    fun getClubName()
}

interface LessonDescriptionInteractorOutput {
    fun receivedLessonAvailable(lessonAvailable: LessonAvailable)
    fun receivedLessonStatus(lessonStatus: LessonStatus)
    fun userNotauthorized()
    fun applyGroupLessonSuccess()
    fun applyError(message: String)
    fun availableSlotsFinishedError()
    fun lessonCancelled()
    fun lessonCancelError(description: String)
    fun clubNameReceived(clubName: String)
    fun error()
    fun lightError()
}

/**
 * Запись на групповое занятие на бэкенде; текст ошибки бэкенда читается из тела ответа
 */
class LessonDescriptionInteractorImpl(private val db: DB, private val condition: ScheduleLoadingCondition, private val gson: Gson) :
    BaseInteractor<LessonDescriptionInteractorOutput>(), LessonDescriptionInteractor {

    private val api get() = ServiceFactory.scheduleApiService
    private val token get() = User.getInstance().token

    /**
     * Work runs off the main thread and results arrive on it, so output callbacks can touch views.
     */
    private fun <T> Observable<T>.onMain() = subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Reads the message field of the JSON error body; a non-HTTP failure, an empty body or a
     * missing field yields an empty string.
     */
    private fun errorMessage(e: Throwable) = (e as? HttpException)?.response()?.errorBody()?.string()
        ?.let { gson.fromJson(it, JsonObject::class.java)?.get("message")?.asString } ?: ""

    override fun isLessonAvailable(appointmentId: String, date: String) {
        // Any failure here is reported as a light error; the club id comes from the loading
        // condition, not the database.
        api.requestAvailability(condition.clubId, appointmentId, date, token).onMain()
            .subscribeBy(onError = { output.lightError() }, onNext = { output.receivedLessonAvailable(it) })
    }

    override fun requestRecordStatus(appointmentId: String) {
        api.requestStatus(appointmentId, token).onMain().subscribeBy(
            onError = { if ((it as? HttpException)?.code() == 401) output.userNotauthorized() else output.lightError() },
            onNext = { output.receivedLessonStatus(it) })
    }

    override fun subscribe(lessonData: LessonData) {
        api.subscribe(lessonData.appointmentId, token).onMain().subscribeBy(
            onError = {
                when ((it as? HttpException)?.code()) {
                    409 -> output.availableSlotsFinishedError()
                    null -> output.error()
                    else -> output.applyError(errorMessage(it))
                }
            },
            onNext = { output.applyGroupLessonSuccess() })
    }

    override fun cancelLessonRecord(appointmentId: String) {
        // Any cancel failure forwards the backend message, which is empty for non-HTTP failures.
        api.cancel(appointmentId, token).onMain()
            .subscribeBy(onError = { output.lessonCancelError(errorMessage(it)) }, onNext = { output.lessonCancelled() })
    }

    override fun getClubName() {
        output.clubNameReceived(db.getSelectedClub().club.name)
    }
}
