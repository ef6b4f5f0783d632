package bramerex.ru.fitnesskit.base

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Запрос к бэкенду с прогресс-баром: ответ приходит в [onNext] на главном потоке, ошибка показывает общее сообщение
 */
fun <T : Any> BaseView.load(request: Observable<T>, onNext: (T) -> Unit) {
    showProgressBar()
    request.subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onError = {
                hideProgressBar()
                showCommonErrorMessage()
            },
            onNext = {
                hideProgressBar()
                onNext(it)
            }
        )
}
