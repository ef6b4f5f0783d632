package bramerex.ru.fitnesskit.db

import bramerex.ru.fitnesskit.app.club.Club

/**
 * Данные приложения в памяти: клубы из настроек и выбранный клуб
 */
class DB {
    private var clubs: List<Club> = emptyList()
    private var selectedClubId = 0

    fun saveClubs(clubs: List<Club>, selectedClubId: Int) {
        this.clubs = clubs
        this.selectedClubId = clubs.firstOrNull { it.club.id == selectedClubId }?.club?.id ?: clubs.firstOrNull()?.club?.id ?: 0
    }

    fun getClubs() = clubs

    fun getSelectedClub(): Club = clubs.first { it.club.id == selectedClubId }
}
