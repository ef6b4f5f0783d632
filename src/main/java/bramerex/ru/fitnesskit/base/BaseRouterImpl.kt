package bramerex.ru.fitnesskit.base

import androidx.fragment.app.Fragment

open class BaseRouterImpl(protected val fragmentNavigator: FragmentNavigator, protected val fragment: Fragment? = null) : BaseRouter
