package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Настройки приложения в целом
 */
data class ApplicationSettings(

        @SerializedName("base_settings")
        val baseSettings: BaseSettings?,

        @SerializedName("analysis")
        val analysis: Analysis?,

        @SerializedName("analytics")
        val analytics: Analytics?,

        @SerializedName("chat")
        val chat: Chat?,

        @SerializedName("clubs")
        val clubs: List<ClubData>?,

        @SerializedName("contacts")
        val contacts: Contacts?,

        @SerializedName("form")
        val form: Form?,

        @SerializedName("goods")
        val goods: Goods?,

        @SerializedName("menu_items")
        val menuItems: List<MenuItemData>?,

        @SerializedName("message")
        val message: Message?,

        @SerializedName("notifications")
        val notifications: Notifications?,

        @SerializedName("vk_news")
        val vkNews: VkNews?,

        @SerializedName("payment")
        val payment: Payment?,

        @SerializedName("profile")
        val profile: Profile?,

        @SerializedName("promotions")
        val promotions: Promotions?,

        @SerializedName("schedule")
        val schedule: Schedule?,

        @SerializedName("team")
        val team: Team?,

        @SerializedName("personal_appointment")
        val personalAppointment: PersonalAppointment?
)
