/*
 * Builds the Retrofit implementations of the backend service interfaces. Each property getter runs
 * retrofit() again, so every access creates a new Retrofit and a new service. A caller that keeps
 * a service keeps the URL it was built with, while a changed Settings.BACKEND_URL reaches only
 * later accesses.
 */
package bramerex.ru.fitnesskit.network

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import bramerex.ru.fitnesskit.app.dagger.Settings

/**
 * Сервисы бэкенда; адрес берётся из Settings.BACKEND_URL при каждом обращении
 */
object ServiceFactory {

    /**
     * Gson reads and writes JSON dates as yyyy-MM-dd, and the call adapter turns each call into an
     * Observable. Retrofit rejects a base URL that does not end with a slash.
     */
    private fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(Settings.BACKEND_URL)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd").create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    val settingsApiService: SettingsApiService get() = retrofit().create(SettingsApiService::class.java)

    val userApiService: UserApiService get() = retrofit().create(UserApiService::class.java)

    val promotionsApiService: PromotionsApiService get() = retrofit().create(PromotionsApiService::class.java)

    val chatApiService: ChatApiService get() = retrofit().create(ChatApiService::class.java)

    val accountApiService: AccountApiService get() = retrofit().create(AccountApiService::class.java)

    /**
     * Club cards have no interface of their own: this returns a new AccountApiService, built the
     * same way as accountApiService.
     */
    val clubCardsApiService: AccountApiService get() = accountApiService

    val paymentApiService: PaymentApiService get() = retrofit().create(PaymentApiService::class.java)

    val scheduleApiService: ScheduleApiService get() = retrofit().create(ScheduleApiService::class.java)

    val personalTrainingApiService: PersonalTrainingApiService get() = retrofit().create(PersonalTrainingApiService::class.java)
}
