/*
 * User actions and the data request that the lesson screen forwards to its presenter.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.presenter

interface LessonDescriptionPresenter {
    fun requestData()
    fun subscribeClicked()
    fun buyClicked()
    fun cancelClicked()
    fun shareClicked()
    fun coachItemClicked()
    fun errorClicked()
}
