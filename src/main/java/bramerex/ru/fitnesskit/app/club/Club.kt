package bramerex.ru.fitnesskit.app.club

import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.ClubData

/**
 * Клуб из настроек и картинка его контактов (id ресурса)
 */
class Club(val club: ClubData, val contactsLineImage: Int)
