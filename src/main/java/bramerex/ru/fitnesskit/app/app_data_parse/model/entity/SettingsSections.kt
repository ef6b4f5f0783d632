/*
 * Plain value holders, one class per settings section or nested group, with no logic. Profile and
 * Schedule nest further holders: Account, Debts and SmsLogin, and LessonDescription and
 * ScheduleColors. Property names mix snake_case and camelCase because each mirrors its settings
 * key, so renaming a property changes which key it matches.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

/**
 * Разделы настроек приложения; имена свойств совпадают с ключами application_settings.json
 */
class Analysis(val title: String?, val emptyText: String?)

/**
 * Its fields line up by name with AnalyticsSettings' API_KEY, CLUB_NAME_PROFILE_ATTRIBUTE and
 * LIFE_PERIOD.
 */
class Analytics(val apiKey: String?, val clubNameProfileAttribute: String?, val lifePeriod: Int?)

class Chat(
        val outgoingMessagesBubbleColor: String?,
        val incomingMessagesBubbleColor: String?,
        val outgoingMessageTextColor: String?,
        val incomingMessageTextColor: String?,
        val incomingTimeColor: String?,
        val outgoingTimeColor: String?
)

/**
 * Unlike most sections, every field here is non-null. contactsLineImage is a string here, while
 * Club carries its image as an Int resource id.
 */
class ClubData(val id: Int, val name: String, val contactsLineImage: String)

class Contacts(val should_hide_text_on_image: Boolean?, val title: String?)

class Form(
        val country_code: String?,
        val user_agreement_first_part: String?,
        val user_agreement_second_part: String?,
        val title: String?,
        val phone_format: String?
)

class Goods(val categories_title: String?, val products_title: String?, val currency_name: String?, val empty_goods_list: String?)

/**
 * type is nullable here, but MenuItem.type is a plain Int, and MenuFragment picks the screen by
 * that Int.
 */
class MenuItemData(val name: String, val image: String, val type: Int?)

class Message(val badge_background_color: String?, val badge_text_color: String?)

class Notifications(val info_text_color: String?)

class VkNews(
        val shareText: String?,
        val disablePostAvatar: Boolean?,
        val postIconWidth: Int?,
        val postIconHeight: Int?,
        val useFacebookInsteadOfVk: Boolean?,
        val accessToken: String?,
        val userAccessToken: String?
)

/**
 * Per-method availability flags for card, deposit and goods payments, plus the display symbols.
 */
class Payment(
        val currencySymbol: String?,
        val securityLink: String?,
        val bonusSymbol: String?,
        val isPaymentByCardAvailable: Boolean?,
        val isPaymentByDepositAvailable: Boolean?,
        val isGoodsPaymentAvailable: Boolean?,
        val hideDepositBalance: Boolean?
)

/**
 * Every subsection may be null, so each one can be absent on its own.
 */
class Profile(val account: Account?, val debts: Debts?, val sms_login: SmsLogin?)

class Account(
        val is_membership_detail_available: Boolean?,
        val active_color: String?,
        val frozen_color: String?,
        val not_active_color: String?,
        val not_active_text_color: String?,
        val active_text_color: String?,
        val frozen_text_color: String?
)

class Debts(val debt_background_color: String?, val debt_text_color: String?)

class SmsLogin(val description: String?, val get_sms_code_text: String?, val send_text: String?)

class Promotions(val shareText: String?, val shareLink: String?, val title: String?)

/**
 * colors is non-null, while lesson_description may be null.
 */
class Schedule(val lesson_description: LessonDescription?, val colors: ScheduleColors)

class LessonDescription(val enrollLesson: String?, val noSlotsAvailable: String?, val noEntry: String?)

class ScheduleColors(val todayTextColor: String?, val selectedItemTextColor: String?, val selectedItemBackgroundColor: String?)

class PersonalAppointment(val title: String?)

/**
 * Вариант дизайна экранов
 */
enum class TypeDesign { OLD, NEW }
