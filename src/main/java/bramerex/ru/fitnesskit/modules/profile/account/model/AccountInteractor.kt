/*
 * Loads the signed-in user's profile from the backend as an Observable the caller subscribes to,
 * and signs out through UserManager.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.user.UserManager

interface AccountInteractor {
    fun requestProfile(): Observable<ProfileData>
    fun signOut()
}

class ProfileData(val fullName: String, val phone: String, val imageURL: String)

/**
 * Профиль вошедшего пользователя с бэкенда; выход забывает пользователя
 */
class AccountInteractorImpl(private val userManager: UserManager) : AccountInteractor {

    /**
     * Nothing runs until subscribed; the request then runs on a new thread and emits on the main
     * thread.
     */
    override fun requestProfile(): Observable<ProfileData> = ServiceFactory.accountApiService.requestProfile(User.getInstance().token)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Signing out saves four empty strings as the user.
     */
    override fun signOut() = userManager.saveUser("", "", "", "")
}
