/*
 * Implements BaseView and the shared screen helpers by working directly on the host MainActivity's
 * progress bar, error label, toolbar and content frame. Each call casts activity to MainActivity
 * at that moment, so the helpers work only while attached to a MainActivity; otherwise the cast
 * fails with an exception. MainActivity hides the shared progress bar and error label on every
 * navigation, so a screen that wants them must show them again.
 */
package bramerex.ru.fitnesskit.base

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import bramerex.ru.fitnesskit.app.MainActivity
import bramerex.ru.fitnesskit.app.dagger.Settings

/**
 * What every screen does with MainActivity's toolbar, content frame, progress bar and error label
 */
abstract class BaseUiFragment : Fragment(), BaseView {

    /**
     * The getter re-reads activity on each access, so no stale reference survives a recreation.
     */
    private val mainActivity get() = activity as MainActivity

    fun showToolbarBackButton(show: Boolean) {
        mainActivity.showBackButton(show)
    }

    override fun showProgressBar() {
        mainActivity.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        mainActivity.progressBar.visibility = View.GONE
    }

    override fun showCommonErrorMessage() {
        // The title is fixed, while the message is read from Settings at call time.
        showAlert("Ошибка", Settings.COMMON_ERROR_MESSAGE)
    }

    override fun showAlert(title: String, message: String) {
        // The OK button has a null listener, so it only dismisses the dialog. requireContext
        // throws if the fragment is detached.
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).show()
    }

    fun addErrorLabel(text: String) {
        mainActivity.errorLabel.text = text
        mainActivity.errorLabel.visibility = View.VISIBLE
    }

    fun removeErrorLabel() {
        mainActivity.errorLabel.visibility = View.GONE
    }

    /**
     * Прячет список и показывает в контейнере картинку с текстом
     */
    fun addErrorScreen(text: String, image: Int, content: View, container: ViewGroup) {
        // content is hidden and container is cleared, so repeated calls leave exactly one message.
        // The image is drawn above the text.
        content.visibility = View.GONE
        container.removeAllViews()
        container.addView(TextView(requireContext()).apply {
            this.text = text
            gravity = Gravity.CENTER
            setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0)
        })
        container.visibility = View.VISIBLE
    }

    fun increaseContentFrameSize() {
        // Drops the top margin so content starts behind the toolbar; returnBackContentFrameSize
        // restores the toolbar-height margin.
        mainActivity.placeContentUnderToolbar(true)
    }

    fun returnBackContentFrameSize() {
        mainActivity.placeContentUnderToolbar(false)
    }

    fun bringContentFrameOnTopOfToolbar() {
        // Moves the content frame above the toolbar in its parent's drawing order;
        // bringToolbarOnTopOfContent reverses this.
        mainActivity.contentFrame.bringToFront()
    }

    fun bringToolbarOnTopOfContent() {
        // Also undoes makeToolbarInvisible before raising the toolbar.
        mainActivity.toolbar.visibility = View.VISIBLE
        mainActivity.toolbar.bringToFront()
    }

    fun makeToolbarInvisible() {
        // INVISIBLE keeps the toolbar's space in the layout, unlike GONE.
        mainActivity.toolbar.visibility = View.INVISIBLE
    }

    fun openUrl(url: String?) {
        // A null url opens nothing.
        url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
}
