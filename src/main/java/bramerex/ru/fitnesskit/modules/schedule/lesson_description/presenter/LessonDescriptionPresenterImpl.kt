/*
 * Drives the lesson description screen. It asks interactors for the coach, the user's record
 * status and lesson availability, and turns each asynchronous reply into slot counts, button
 * states, alerts and the coach item. Clicks go either to the router (coach, SMS login, prepayment)
 * or back to the interactor (subscribe, cancel, club name for sharing). The last availability
 * reply and the record status are kept between calls, and apply or cancel replies re-request
 * availability so the slot count is refreshed. Reply handlers reach the view through ?., while
 * requestData and the click handlers assert it with !!, so they expect setView to have run.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.presenter

import android.util.Log

import com.yandex.metrica.YandexMetrica

import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.promotions.PromotionsSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.LessonDescriptionSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonAvailable
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonStatus
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor.LessonDescriptionInteractor
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor.LessonDescriptionInteractorOutput
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.router.LessonDescriptionRouter
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionView
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorOutput
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.util.MonthNameAndDateFormatter

class LessonDescriptionPresenterImpl(
        interactor: LessonDescriptionInteractor,
        private val router: LessonDescriptionRouter,
        private val teamInteractor: TeamInteractor)
    : BasePresenter<LessonDescriptionView, LessonDescriptionInteractor>(interactor),
        LessonDescriptionPresenter, LessonDescriptionInteractorOutput, TeamInteractorOutput {

    /**
     * Latest availability reply. Subscribe, buy and the full error message do nothing until one
     * has arrived.
     */
    private var lessonAvailableInfo: LessonAvailable? = null
    private var coachData: CoachData? = null
    /**
     * Set to an entry of true on a successful apply, cleared on cancel, and replaced by each
     * record status reply. While its entry is true, availability replies leave the button as it
     * is.
     */
    var lessonStatus: LessonStatus? = null

    /**
     * Handles the coach list from the database. A match with a view attached enables the coach
     * item. Any other outcome falls through to a backend request, whose reply enables or disables
     * the item.
     */
    override fun receiveCoachesData(coaches: List<CoachData>?) {
        coachData = extractCoach(coaches)

        if (coachData != null && view != null)
            view!!.coachItemEnable(true)
        else
            teamInteractor.requestTeamFromBackend()
    }

    override fun receiveCoachesDataFromBackend(coaches: List<CoachData>?) {
        coachData = extractCoach(coaches)
        view?.coachItemEnable(coachData != null)
    }

    private fun extractCoach(coaches: List<CoachData>?): CoachData? {
        // Only a non-empty coachId equal to the view's coachId matches. A null list or no view
        // gives null, and the first match wins.
        return coaches?.find { it.coachId.length > 0 && it.coachId == view?.coachId }
    }

    override fun coachItemClicked() {
        if (coachData != null)
            router.openCoach(coachData!!)
    }

    override fun applyGroupLessonSuccess() {
        // The status is set before availability is re-requested, so the reply returns before
        // redrawing the enroll button.
        lessonStatus = LessonStatus(true)
        YandexMetrica.reportEvent(MetricaEvent.USER_APPLIED_ON_GROUP_LESSON)
        view?.hideProgressBar()
        view?.showAlert("", "Вы успешно записаны на занятие " + (view?.lessonData?.name ?: ""))
        view?.showRecordInfo()
        view?.lessonData?.let { interactor.isLessonAvailable(it.appointmentId, it.date) }
    }

    override fun error() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun lightError() {
        view?.hideProgressBar()
    }

    override fun applyError(message: String) {
        view?.hideProgressBar()
        // A message of only whitespace counts as blank and shows the common error.
        if (!message.isBlank())
            view?.showAlert("", message)
        else
            view?.showCommonErrorMessage()
    }

    override fun availableSlotsFinishedError() {
        view?.hideProgressBar()
        view?.showAlert("", "К сожалению, не осталось свободных мест")
    }

    override fun lessonCancelled() {
        view?.hideProgressBar()
        view?.showAlert("", "Вы успешно отменили занятие")
        // Clearing the status lets the following availability reply choose the button again.
        lessonStatus = null
        view?.showAppointmentButtonDisabled()
        view?.lessonData?.let { interactor.isLessonAvailable(it.appointmentId, it.date) }
    }

    override fun lessonCancelError(description: String) {
        view?.hideProgressBar()
        if (description.isEmpty())
            view?.showAlert("", "Не удалось отменить занятие, пожалуйста, обратитесь к администратору")
        else
            view?.showAlert("", description)
    }

    /**
     * For an authenticated user the button starts disabled until the record status and
     * availability replies arrive through the output methods and decide its state.
     */
    override fun requestData() {
        teamInteractor.requestTeamFromDB()

        if (User.getInstance().isAuthenticated) {
            view!!.showAppointmentButtonDisabled()
            interactor.requestRecordStatus(view!!.lessonData.appointmentId)
        } else
            view!!.showAppointmentButton(LessonDescriptionSettings.ENROLL_LESSON)

        interactor.isLessonAvailable(view!!.lessonData.appointmentId, view!!.lessonData.date)
        view!!.showAvailableSlotsLoadingAnimation()
    }

    override fun receivedLessonAvailable(lessonAvailable: LessonAvailable) {
        view?.hideProgressBar()
        lessonAvailableInfo = lessonAvailable
        // The reply is stored even with no view attached, so later clicks can still use it.
        if (view == null)
            return

        val lessonData = view!!.lessonData

        // Example: with availableSlots -2 and lesson availability 5, this shows -2 and the next
        // check replaces it with 5. A lesson availability of -1 suppresses both.
        if (lessonAvailable.availableSlots != -1 && lessonData.availability != -1)
            view!!.showAvailableSlots(lessonAvailable.availableSlots)

        if (lessonAvailable.availableSlots == -2 && lessonData.availability != -1)
            view!!.showAvailableSlots(lessonData.availability)

        // For an enrolled user only the slot count above is updated.
        if (lessonStatus?.entry == true)
            return

        // Branch order matters when the hide branch is not taken. Price 300 with 0 slots skips
        // payment and shows the no-slots label, while price 300 with 4 slots shows the payment
        // button.
        if (lessonData.availability == -1 && !lessonData.pay && lessonAvailable.shouldHideAppointmentButton) {
            view!!.hideAppointmentButton()
            return
        } else if (lessonAvailable.price > 0 && lessonAvailable.availableSlots != 0)
            view!!.showPaymentButton(lessonAvailable.price)
        else {
            if (lessonAvailable.availableSlots == 0)
                view!!.showAppointmentButton(LessonDescriptionSettings.NO_SLOTS_AVAILABLE)
            else
                view!!.showAppointmentButton(
                        if (lessonAvailable.errorMessage.length > 0) lessonAvailable.errorMessage
                        else LessonDescriptionSettings.ENROLL_LESSON)
        }

        // Runs after a button has been shown. The hide branch returns before reaching this.
        if (lessonAvailable.errorCode == LessonDescriptionSettings.LESSONS_FINISHED_ERROR_CODE)
            view!!.showAppointmentButtonDisabled()
    }

    override fun userNotauthorized() {
        view?.hideProgressBar()
        view?.showAppointmentButton(LessonDescriptionSettings.ENROLL_LESSON)
    }

    override fun receivedLessonStatus(lessonStatus: LessonStatus) {
        view?.hideProgressBar()
        this.lessonStatus = lessonStatus
        if (lessonStatus.entry)
            view?.showRecordInfo()
    }

    override fun subscribeClicked() {
        // Unauthenticated users go to SMS login even before any availability reply.
        if (!User.getInstance().isAuthenticated) {
            router.openSmsLogin()
            return
        }

        if (lessonAvailableInfo != null) {
            // Without access, the full error text is shown instead of a subscribe request.
            if (lessonAvailableInfo!!.access)
                subscribe()
            else
                showFullError()
        }
    }

    override fun errorClicked() {
        showFullError()
    }

    fun showFullError() {
        if (lessonAvailableInfo != null) {
            if (lessonAvailableInfo!!.errorMessageFull.isEmpty())
                view!!.showCommonErrorMessage()
            else
                view!!.showAlert("", lessonAvailableInfo!!.errorMessageFull)
        }
    }

    fun subscribe() {
        view!!.showProgressBar()
        interactor.subscribe(view!!.lessonData)
    }

    override fun buyClicked() {
        if (lessonAvailableInfo != null) {
            val lessonData = view!!.lessonData

            // Three lines hold the date, the time range and the trainer, with an empty trainer
            // name when no trainer is set.
            val itemDescription =
                    "Дата         " + lessonData.dateFormatted + "\n" +
                            "Время      " + lessonData.startTime + " - " + lessonData.endTime + "\n" +
                            "Тренер     " + (lessonData.trainer?.name ?: "")

            Log.d("lessons", "item description = $itemDescription")

            // The price comes from the availability reply, not from the lesson data.
            router.openPrePayment(PrePaymentData(
                    OperationType.GROUP_LESSON,
                    lessonData.name,
                    itemDescription,
                    lessonData.serviceId,
                    lessonAvailableInfo!!.price,
                    "",
                    ""))
        }
    }

    override fun cancelClicked() {
        view!!.showProgressBar()
        interactor.cancelLessonRecord(view!!.lessonData.appointmentId)
    }

    /**
     * Reply to shareClicked. It builds the share text from the lesson name, formatted date, start
     * time, club name and the promotions share link.
     */
    override fun clubNameReceived(clubName: String) {
        val lessonData = view!!.lessonData
        val message = "Пошли на тренировку " + lessonData.name + " " +
                MonthNameAndDateFormatter.format(lessonData.date) + " в " +
                lessonData.startTime + " в клубе " + clubName + ". " + PromotionsSettings.SHARE_LINK
        view!!.showShareDialog(message)
    }

    override fun shareClicked() {
        interactor.getClubName()
    }
}
