package bramerex.ru.fitnesskit.ui.components.items

/**
 * Пустое место высотой height dp
 */
class EmptySpaceItem(val height: Int)

class FullDividerItem

class HeaderItem2(val title: String)

/**
 * Строка с иконкой и названием
 */
open class IconTitleItem(val icon: Int, val title: String)

class ExitButtonItem(val title: String)

class ProfileItem2(val name: String, val phone: String, val photo: String)
