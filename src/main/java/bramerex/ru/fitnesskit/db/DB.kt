package bramerex.ru.fitnesskit.db

import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

/**
 * Данные приложения в памяти: клубы из настроек, выбранный клуб и его команда
 */
class DB {
    private var clubs: List<Club> = emptyList()
    private var selectedClubId = 0

    /**
     * Команда клуба после загрузки с бэкенда
     */
    var team: List<CoachData>? = null

    fun saveClubs(clubs: List<Club>, selectedClubId: Int) {
        this.clubs = clubs
        this.selectedClubId = clubs.firstOrNull { it.club.id == selectedClubId }?.club?.id ?: clubs.firstOrNull()?.club?.id ?: 0
    }

    fun getSelectedClub(): Club = clubs.first { it.club.id == selectedClubId }
}
