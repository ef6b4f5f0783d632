package bramerex.ru.fitnesskit.app.menu

import bramerex.ru.fitnesskit.app.menu.presenter.MenuItem

/**
 * Пункты меню, собранные из настроек при старте
 */
object SideMenuSettings {
    val items = arrayListOf<MenuItem>()
}
