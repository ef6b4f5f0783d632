/*
 * Hosts every screen in contentFrame under a styled toolbar and serves as the FragmentNavigator
 * for those screens. onCreate looks the views up once and keeps them in public lateinit fields,
 * which BaseUiFragment later reaches into. Each navigation hides the shared progress bar and error
 * label, replaces the screen and pushes onto the back stack. Each back-stack change then
 * recomputes the title and the back button.
 */
package bramerex.ru.fitnesskit.app

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.MenuFragment
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.change_profile.ChangeProfileFragment

/**
 * Единственная активность: меню при запуске, экраны в contentFrame под тулбаром
 */
class MainActivity : AppCompatActivity(), FragmentNavigator {

    lateinit var toolbar: Toolbar
    lateinit var contentFrame: FrameLayout
    lateinit var progressBar: ProgressBar
    lateinit var errorLabel: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        contentFrame = findViewById(R.id.contentFrame)
        progressBar = findViewById(R.id.progressBar)
        errorLabel = findViewById(R.id.errorLabel)

        // The colours are read only once, here, so a later change to Settings shows on the next
        // onCreate.
        toolbar.setBackgroundColor(Settings.NAVIGATION_BAR_COLOR)
        toolbar.setTitleTextColor(Settings.NAVIGATION_BAR_TEXT_COLOR)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        supportFragmentManager.addOnBackStackChangedListener { updateToolbar() }

        if (savedInstanceState == null) {
            // This runs only on a fresh start, because after recreation the fragment manager
            // restores the current screen and the back stack itself.
            supportFragmentManager.beginTransaction().replace(R.id.contentFrame, MenuFragment()).commit()
        }
        // A back-stack change never happens for the first screen, so the toolbar is set up
        // directly here.
        updateToolbar()
    }

    override fun changeFragment(fragment: Fragment) {
        clearScreenState()
        supportFragmentManager.beginTransaction()
                .replace(R.id.contentFrame, fragment)
                .addToBackStack(null)
                .commit()
    }

    override fun navigateToChangeProfile() {
        changeFragment(ChangeProfileFragment())
    }

    override fun onBackPressed() {
        clearScreenState()
        super.onBackPressed()
    }

    fun showBackButton(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    /**
     * true: contentFrame занимает и место тулбара; false: contentFrame под тулбаром
     */
    fun placeContentUnderToolbar(under: Boolean) {
        val params = contentFrame.layoutParams as ViewGroup.MarginLayoutParams
        // The margin uses the height from the toolbar's layout params, not its measured height.
        params.topMargin = if (under) 0 else toolbar.layoutParams.height
        // The new margin takes effect only when the params are assigned back.
        contentFrame.layoutParams = params
    }

    // Прогресс и надпись об ошибке принадлежат экрану, который уходит
    private fun clearScreenState() {
        progressBar.visibility = View.GONE
        errorLabel.visibility = View.GONE
    }

    private fun updateToolbar() {
        val screen = supportFragmentManager.findFragmentById(R.id.contentFrame)
        // Any other fragment, such as the menu, and a BaseFragment whose title is null both get
        // app_name. An empty title stays empty.
        title = (screen as? BaseFragment<*>)?.toolbarTitle ?: getString(R.string.app_name)
        // The back button shows only when something can be popped. The root menu is never added to
        // the back stack, so it has no back button.
        showBackButton(supportFragmentManager.backStackEntryCount > 0)
    }
}
