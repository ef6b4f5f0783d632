/*
 * A menu entry: icon is a drawable resource id and type selects the screen.
 */
package bramerex.ru.fitnesskit.app.menu.presenter

class MenuItem(val name: String, val icon: Int, val type: Int)
