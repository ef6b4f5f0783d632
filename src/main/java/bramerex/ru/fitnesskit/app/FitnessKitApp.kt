/*
 * Builds the app's Components in onCreate and lets any code reach them through a Context, by way
 * of the application object. initKitFramework needs onCreate to have run first: it stores the
 * given clubs through the shared DB and then starts analytics.
 */
package bramerex.ru.fitnesskit.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import bramerex.ru.fitnesskit.app.analytics.AnalyticsManager
import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.app.dagger.Components
import bramerex.ru.fitnesskit.app.dagger.Settings

open class FitnessKitApp : Application() {

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var components: Components

    override fun onCreate() {
        super.onCreate()
        components = Components(this)
    }

    fun components() = components

    protected fun isMainProcess(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        // Gives false when the process list is null or has no entry for this pid, because a null
        // name never equals packageName.
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName == packageName
    }

    /**
     * Настройки прочитаны: клубы сохраняются в DB (выбран Settings.DEFAULT_SELECTED_CLUB_ID, иначе первый),
     * аналитика запускается с ключом из настроек
     */
    fun initKitFramework(clubs: ArrayList<Club>) {
        components.appComponent().db().saveClubs(clubs, Settings.DEFAULT_SELECTED_CLUB_ID)
        // Creating the instance is what activates analytics, so it is not stored.
        AnalyticsManager(this)
    }

    companion object {
        @JvmStatic
        fun components(context: Context?) = (context!!.applicationContext as FitnessKitApp).components()
    }
}
