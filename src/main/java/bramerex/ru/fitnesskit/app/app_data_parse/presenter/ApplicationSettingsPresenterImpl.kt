/*
 * Fetches the settings from the backend and passes them on only when their version is newer than
 * the one given by the caller. The request runs on a new thread and its answer arrives on the main
 * thread, so the ApplicationSettingsChange callbacks run there.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.app.app_data_parse.ApplicationSettingsChange
import bramerex.ru.fitnesskit.network.ServiceFactory

class ApplicationSettingsPresenterImpl(private val settingsChange: ApplicationSettingsChange) : ApplicationSettingsPresenter {

    /**
     * Настройки бэкенда сохраняются, только если его версия новее сохранённой
     */
    override fun checkVersion(version: Int) {
        // Errors are only printed, so settingsChange is not called and receives no signal.
        ServiceFactory.settingsApiService.requestSettings()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = {
                    if (it.version > version) {
                        // The check is strictly greater: with version 3 passed in, an answer of 3
                        // changes nothing, while 4 triggers both calls, settings first and version
                        // second.
                        settingsChange.changeSettings(it.settings)
                        settingsChange.changeVersion(it.version)
                    }
                }
            )
    }
}
