/*
 * Navigation shared by routers: sending the user to SMS login.
 */
package bramerex.ru.fitnesskit.base

interface BaseRouter {
    fun openSmsLogin()
}
