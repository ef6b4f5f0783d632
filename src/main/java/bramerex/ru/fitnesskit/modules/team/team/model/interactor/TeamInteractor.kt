/*
 * Supplies the selected club's team to the output, either from the database at once on the calling
 * thread or from the backend. A backend result is stored in the database before the output sees
 * it, so a later database request returns it. On failure the output gets null and the stored team
 * stays as it was.
 */
package bramerex.ru.fitnesskit.modules.team.team.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.network.ServiceFactory

interface TeamInteractor {
    fun requestTeamFromDB()
    fun requestTeamFromBackend()
}

interface TeamInteractorOutput {
    fun receiveCoachesData(coaches: List<CoachData>?)
    fun receiveCoachesDataFromBackend(coaches: List<CoachData>?)
}

/**
 * Команда выбранного клуба: сохранённая в DB или загруженная с бэкенда (и сохранённая)
 */
class TeamInteractorImpl(private val db: DB) : BaseInteractor<TeamInteractorOutput>(), TeamInteractor {

    override fun requestTeamFromDB() = output.receiveCoachesData(db.team)

    override fun requestTeamFromBackend() {
        ServiceFactory.scheduleApiService.requestTeam(db.getSelectedClub().club.id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { output.receiveCoachesDataFromBackend(null) }, onNext = {
                db.team = it
                output.receiveCoachesDataFromBackend(it)
            })
    }
}
