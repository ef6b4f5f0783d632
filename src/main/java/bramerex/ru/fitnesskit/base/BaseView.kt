/*
 * Feedback every screen gives: progress, generic error, titled alert.
 */
package bramerex.ru.fitnesskit.base

interface BaseView {
    fun showProgressBar()
    fun hideProgressBar()
    fun showCommonErrorMessage()
    fun showAlert(title: String, message: String)
}
