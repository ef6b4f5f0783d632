/*
 * Builds the lesson description screen's presenter graph for a fragment. Each assemble call reads
 * the selected club from the app database, creates the lesson and team interactors and a router
 * over the fragment's navigator, and passes them to a new presenter. It then links presenter to
 * view, team interactor output to presenter, and view to presenter. The two overloads do the same
 * work for the two fragment types.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description

import com.google.gson.Gson

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor.LessonDescriptionInteractorImpl
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.presenter.LessonDescriptionPresenterImpl
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.router.LessonDescriptionRouterImpl
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment2
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.ScheduleLoadingCondition
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorImpl

class LessonDescriptionAssembler {

    fun assemble(view: LessonDescriptionFragment) {
        // A fragment without a context gets nothing wired, so its presenter stays unset.
        val context = view.context ?: return

        val appComponent = FitnessKitApp.components(view.context).appComponent()
        val db = appComponent.db()
        // The selected club's id scopes the schedule loading condition given to the lesson
        // interactor.
        val clubId = db.getSelectedClub().club.id

        val interactor = LessonDescriptionInteractorImpl(db, ScheduleLoadingCondition(context, clubId), Gson())
        val teamInteractor = TeamInteractorImpl(db)
        val router = LessonDescriptionRouterImpl(view.getFragmentNavigator())
        val presenter = LessonDescriptionPresenterImpl(interactor, router, teamInteractor)

        // The presenter gets its view before the view gets the presenter, since requestData reads
        // the view's lessonData through non-null assertions.
        presenter.setView(view)
        teamInteractor.setOutput(presenter)
        view.setPresenter(presenter)
    }

    fun assemble(view: LessonDescriptionFragment2) {
        val context = view.context ?: return

        val appComponent = FitnessKitApp.components(view.context).appComponent()
        val db = appComponent.db()
        val clubId = db.getSelectedClub().club.id

        val interactor = LessonDescriptionInteractorImpl(db, ScheduleLoadingCondition(context, clubId), Gson())
        val teamInteractor = TeamInteractorImpl(db)
        val router = LessonDescriptionRouterImpl(view.getFragmentNavigator())
        val presenter = LessonDescriptionPresenterImpl(interactor, router, teamInteractor)

        presenter.setView(view)
        teamInteractor.setOutput(presenter)
        view.setPresenter(presenter)
    }
}
