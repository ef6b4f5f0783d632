/*
 * Copies the stored account into User when constructed, and writes both the preferences and User
 * on every save so the two stay in step.
 */
package bramerex.ru.fitnesskit.user

import android.content.Context

/**
 * Хранит вошедшего пользователя между запусками (SharedPreferences) и заполняет User
 */
class UserManager(context: Context) {
    private val preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    init {
        User.getInstance().set(read("token"), read("phone"), read("fullName"), read("imageURL"))
    }

    /**
     * A missing key reads as an empty string; the !! depends on that non-null default.
     */
    private fun read(key: String) = preferences.getString(key, "")!!

    fun saveUser(token: String, phone: String, fullName: String, imageURL: String) {
        // apply writes to disk in the background, while User is updated at once on the next line,
        // so readers see the new account straight away.
        preferences.edit().putString("token", token).putString("phone", phone)
                .putString("fullName", fullName).putString("imageURL", imageURL).apply()
        User.getInstance().set(token, phone, fullName, imageURL)
    }

    /**
     * Keeps the current token, phone and image URL and replaces only the name, going through
     * saveUser so both stores change.
     */
    fun saveFullName(fullName: String) = User.getInstance().run { saveUser(token, phone, fullName, imageURL) }
}
