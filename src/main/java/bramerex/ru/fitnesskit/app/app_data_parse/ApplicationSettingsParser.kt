/*
 * Loads the app configuration as JSON and applies it to the static settings objects of each
 * module. The JSON comes from a SharedPreferences string when one has been saved, or else from the
 * bundled application_settings.json asset, and Gson parses it into ApplicationSettings when the
 * parser is built. initAppData must then be called to copy that model into the static settings,
 * build the side menu and club list, hand the clubs to the app and start the version check.
 * changeSettings saves new JSON and re-parses it into the model, and changeVersion saves an
 * integer version. Neither one updates the static settings until initAppData runs again.
 */
package bramerex.ru.fitnesskit.app.app_data_parse

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color

import com.google.gson.Gson
import com.google.gson.JsonObject

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.analytics.AnalyticsSettings
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.ApplicationSettings
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.MenuItemData
import bramerex.ru.fitnesskit.app.app_data_parse.presenter.ApplicationSettingsPresenter
import bramerex.ru.fitnesskit.app.app_data_parse.presenter.ApplicationSettingsPresenterImpl
import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings
import bramerex.ru.fitnesskit.app.menu.presenter.MenuItem
import bramerex.ru.fitnesskit.modules.analysis.AnalysisSettings
import bramerex.ru.fitnesskit.modules.chat.ChatSettings
import bramerex.ru.fitnesskit.modules.contacts.ContactsSettings
import bramerex.ru.fitnesskit.modules.form.FormSettings
import bramerex.ru.fitnesskit.modules.goods.goods.GoodsSettings
import bramerex.ru.fitnesskit.modules.messages.MessageSettings
import bramerex.ru.fitnesskit.modules.news.VKNewsSettings
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.profile.account.AccountSettings
import bramerex.ru.fitnesskit.modules.profile.debts.DebtsSettings
import bramerex.ru.fitnesskit.modules.profile.login.SmsLoginSetings
import bramerex.ru.fitnesskit.modules.promotions.PromotionsSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.LessonDescriptionSettings
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings
import bramerex.ru.fitnesskit.modules.team.personal_appointment.PersonalAppointmentSettings
import bramerex.ru.fitnesskit.modules.team.team.TeamSettings

/**
 * Uses the app for SharedPreferences, assets and resource lookups, and implements
 * ApplicationSettingsChange so new settings and versions can be pushed into it.
 */
class ApplicationSettingsParser(private val app: FitnessKitApp) : ApplicationSettingsChange {

    /**
     * Receives this parser as its ApplicationSettingsChange, which lets the presenter call
     * changeSettings and changeVersion on it.
     */
    private var presenter: ApplicationSettingsPresenter = ApplicationSettingsPresenterImpl(this)
    /**
     * Used both as the SharedPreferences file name and as the int key inside that file.
     */
    private val versionSettings = "version_settings"
    /**
     * Used both as the SharedPreferences file name and as the string key holding the settings
     * JSON.
     */
    private val appSettings = "app_settings"
    /**
     * The parsed model that initAppData reads. It is set in init and replaced only by
     * changeSettings.
     */
    private var settingsApp: ApplicationSettings

    init {
        // If the stored string or the asset is malformed, Gson throws here and the parser cannot
        // be built.
        settingsApp = Gson().fromJson(readSettingsJsonFile(), ApplicationSettings::class.java)
    }

    private fun readSettingsJsonFile(): String {
        val settings = app.getSharedPreferences(appSettings, Context.MODE_PRIVATE)
        // A saved JSON string takes priority over the asset. The default argument is evaluated
        // before getString runs, so the asset is opened and read on every call, even when a saved
        // value exists.
        return settings.getString(appSettings, getDefaultSettings()).toString()
    }

    /**
     * use closes the reader even if readText throws. If the asset is missing, open throws an
     * IOException.
     */
    private fun getDefaultSettings() = app.applicationContext.assets.open("application_settings.json").bufferedReader().use {
        it.readText()
    }

    /**
     * Every section is optional, and inside a section every field falls back with ?: to the value
     * the static field already holds. The JSON therefore needs only the values that differ from
     * the compiled defaults. For example, a baseSettings object holding only backendUrl changes
     * BACKEND_URL and leaves the other Settings fields as they were.
     */
    fun initAppData() {
        settingsApp.baseSettings?.let {
            Settings.BACKEND_URL = it.backendUrl ?: Settings.BACKEND_URL
            Settings.MENU_TYPE = it.menuType ?: Settings.MENU_TYPE
            Settings.TAB_BAR_ITEMS_COUNT = it.tabBarItemsCount ?: Settings.TAB_BAR_ITEMS_COUNT
            Settings.MORE_TAB_NUMBER = it.moreTabNumber ?: Settings.MORE_TAB_NUMBER
            Settings.PROFILE_AVAILABLE = it.profileAvailable ?: Settings.PROFILE_AVAILABLE
            Settings.FIREBASE_PUSH_NOTIFICATIONS_TOPIC = it.firebasePushNotificationsTopic ?: Settings.FIREBASE_PUSH_NOTIFICATIONS_TOPIC
            Settings.DEFAULT_SELECTED_CLUB_ID = it.defaultSelectedClubId ?: Settings.DEFAULT_SELECTED_CLUB_ID
            Settings.DATABASE_MIGRATIONS_NEEDED = it.databaseMigrationsNeeded ?: Settings.DATABASE_MIGRATIONS_NEEDED
            Settings.IS_NOTIFICATIONS_VIEW_VISIBLE = it.isNotificationsViewVisible ?: Settings.IS_NOTIFICATIONS_VIEW_VISIBLE
            Settings.SHOULD_SELECT_CLUB = it.shouldSelectClub ?: Settings.SHOULD_SELECT_CLUB
            Settings.COMMON_ERROR_MESSAGE = it.commonErrorMessage ?: Settings.COMMON_ERROR_MESSAGE

            // Colors go through selectColor. A string that Color.parseColor rejects throws out of
            // initAppData, so assignments already made stay in place and all later steps,
            // including the menu, clubs and version check, are skipped.
            Settings.NAVIGATION_BAR_COLOR = it.navigationBarColor.selectColor(Settings.NAVIGATION_BAR_COLOR)
            Settings.NAVIGATION_BAR_TEXT_COLOR = it.navigationBarTextColor.selectColor(Settings.NAVIGATION_BAR_TEXT_COLOR)
            Settings.STATUS_BAR_COLOR = it.statusBarColor.selectColor(Settings.STATUS_BAR_COLOR)
            Settings.PRIMARY_TEXT_COLOR = it.primaryTextColor.selectColor(Settings.PRIMARY_TEXT_COLOR)
            Settings.COLOR_PRIMARY = it.colorPrimary.selectColor(Settings.COLOR_PRIMARY)
            Settings.COLOR_PRIMARY_DARK = it.colorPrimaryDark.selectColor(Settings.COLOR_PRIMARY_DARK)
            Settings.BIG_FONT = it.bigFont ?: Settings.BIG_FONT
            Settings.DESIGN = it.design ?: Settings.DESIGN
        }
        settingsApp.profile?.let {
            // When account is absent the safe call yields null, and the current value is kept. The
            // same applies to debts and sms_login below.
            AccountSettings.IS_MEMBERSHIP_DETAIL_AVAILABLE = it.account?.is_membership_detail_available ?: AccountSettings.IS_MEMBERSHIP_DETAIL_AVAILABLE

            AccountSettings.ACTIVE_COLOR = it.account?.active_color.selectColor(AccountSettings.ACTIVE_COLOR)
            AccountSettings.FROZEN_COLOR = it.account?.frozen_color.selectColor(AccountSettings.FROZEN_COLOR)
            AccountSettings.NOT_ACTIVE_COLOR = it.account?.not_active_color.selectColor(AccountSettings.NOT_ACTIVE_COLOR)
            AccountSettings.NOT_ACTIVE_TEXT_COLOR = it.account?.not_active_text_color.selectColor(AccountSettings.NOT_ACTIVE_TEXT_COLOR)
            AccountSettings.ACTIVE_TEXT_COLOR = it.account?.active_text_color.selectColor(AccountSettings.ACTIVE_TEXT_COLOR)
            AccountSettings.FROZEN_TEXT_COLOR = it.account?.frozen_text_color.selectColor(AccountSettings.FROZEN_TEXT_COLOR)

            DebtsSettings.DEBT_BACKGROUND_COLOR = it.debts?.debt_background_color.selectColor(DebtsSettings.DEBT_BACKGROUND_COLOR)
            DebtsSettings.DEBT_TEXT_COLOR = it.debts?.debt_text_color.selectColor(DebtsSettings.DEBT_TEXT_COLOR)

            SmsLoginSetings.DESCRIPTION = it.sms_login?.description ?: SmsLoginSetings.DESCRIPTION
            SmsLoginSetings.GET_SMS_CODE_TEXT = it.sms_login?.get_sms_code_text ?: SmsLoginSetings.GET_SMS_CODE_TEXT
            SmsLoginSetings.SEND_TEXT = it.sms_login?.send_text ?: SmsLoginSetings.SEND_TEXT
        }
        settingsApp.analysis?.let {
            AnalysisSettings.TITLE = it.title ?: AnalysisSettings.TITLE
            AnalysisSettings.EMPTY_TEXT = it.emptyText ?: AnalysisSettings.EMPTY_TEXT
        }
        settingsApp.analytics?.let {
            AnalyticsSettings.API_KEY = it.apiKey ?: AnalyticsSettings.API_KEY
            AnalyticsSettings.CLUB_NAME_PROFILE_ATTRIBUTE = it.clubNameProfileAttribute ?: AnalyticsSettings.CLUB_NAME_PROFILE_ATTRIBUTE
            AnalyticsSettings.LIFE_PERIOD = it.lifePeriod ?: AnalyticsSettings.LIFE_PERIOD
        }
        settingsApp.chat?.let {
            ChatSettings.OUTGOING_MESSAGES_BUBBLE_COLOR = it.outgoingMessagesBubbleColor.selectColor(ChatSettings.OUTGOING_MESSAGES_BUBBLE_COLOR)
            ChatSettings.INCOMING_MESSAGES_BUBBLE_COLOR = it.incomingMessagesBubbleColor.selectColor(ChatSettings.INCOMING_MESSAGES_BUBBLE_COLOR)
            ChatSettings.OUTGOING_MESSAGE_TEXT_COLOR = it.outgoingMessageTextColor.selectColor(ChatSettings.OUTGOING_MESSAGE_TEXT_COLOR)
            ChatSettings.INCOMING_MESSAGE_TEXT_COLOR = it.incomingMessageTextColor.selectColor(ChatSettings.INCOMING_MESSAGE_TEXT_COLOR)
            ChatSettings.INCOMING_TIME_COLOR = it.incomingTimeColor.selectColor(ChatSettings.INCOMING_TIME_COLOR)
            ChatSettings.OUTGOING_TIME_COLOR = it.outgoingTimeColor.selectColor(ChatSettings.OUTGOING_TIME_COLOR)
        }
        settingsApp.contacts?.let {
            ContactsSettings.SHOULD_HIDE_TEXT_ON_IMAGE = it.should_hide_text_on_image ?: ContactsSettings.SHOULD_HIDE_TEXT_ON_IMAGE
            ContactsSettings.TITLE = it.title ?: ContactsSettings.TITLE
        }
        settingsApp.form?.let {
            FormSettings.COUNTRY_CODE = it.country_code ?: FormSettings.COUNTRY_CODE
            FormSettings.USER_AGREEMENT_FIRST_PART = it.user_agreement_first_part ?: FormSettings.USER_AGREEMENT_FIRST_PART
            FormSettings.USER_AGREEMENT_SECOND_PART = it.user_agreement_second_part ?: FormSettings.USER_AGREEMENT_SECOND_PART
            FormSettings.TITLE = it.title ?: FormSettings.TITLE
            FormSettings.PHONE_FORMAT = it.phone_format ?: FormSettings.PHONE_FORMAT
        }
        settingsApp.goods?.let {
            GoodsSettings.CATEGORIES_TITLE = it.categories_title ?: GoodsSettings.CATEGORIES_TITLE
            GoodsSettings.PRODUCTS_TITLE = it.products_title ?: GoodsSettings.PRODUCTS_TITLE
            GoodsSettings.CURRENCY_NAME = it.currency_name ?: GoodsSettings.CURRENCY_NAME
            GoodsSettings.EMPTY_GOODS_LIST = it.empty_goods_list ?: GoodsSettings.EMPTY_GOODS_LIST
        }
        settingsApp.schedule?.let {
            LessonDescriptionSettings.ENROLL_LESSON = it.lesson_description?.enrollLesson ?: LessonDescriptionSettings.ENROLL_LESSON
            LessonDescriptionSettings.NO_SLOTS_AVAILABLE = it.lesson_description?.noSlotsAvailable ?: LessonDescriptionSettings.NO_SLOTS_AVAILABLE
            LessonDescriptionSettings.NO_ENTRY = it.lesson_description?.noEntry ?: LessonDescriptionSettings.NO_ENTRY

            // colors is dereferenced directly here, unlike lesson_description just above.
            ScheduleSettings.SCHEDULE_TODAY_TEXT_COLOR = it.colors.todayTextColor.selectColor(ScheduleSettings.SCHEDULE_TODAY_TEXT_COLOR)
            ScheduleSettings.SCHEDULE_SELECTED_ITEM_TEXT_COLOR = it.colors.selectedItemTextColor.selectColor(ScheduleSettings.SCHEDULE_SELECTED_ITEM_TEXT_COLOR)
            ScheduleSettings.SCHEDULE_SELECTED_ITEM_BACKGROUND_COLOR = it.colors.selectedItemBackgroundColor.selectColor(ScheduleSettings.SCHEDULE_SELECTED_ITEM_BACKGROUND_COLOR)
        }
        settingsApp.message?.let {
            MessageSettings.BADGE_BACKGROUND_COLOR = it.badge_background_color.selectColor(MessageSettings.BADGE_BACKGROUND_COLOR)
            MessageSettings.BADGE_TEXT_COLOR = it.badge_text_color.selectColor(MessageSettings.BADGE_TEXT_COLOR)
        }
        // Both the message and notifications sections write into MessageSettings.
        settingsApp.notifications?.let {
            MessageSettings.INFO_TEXT_COLOR = it.info_text_color.selectColor(MessageSettings.INFO_TEXT_COLOR)
        }
        settingsApp.payment?.let {
            PaymentSettings.CURRENCY_SYMBOL = it.currencySymbol ?: PaymentSettings.CURRENCY_SYMBOL
            PaymentSettings.SECURITY_LINK = it.securityLink ?: PaymentSettings.SECURITY_LINK
            PaymentSettings.BONUS_SYMBOL = it.bonusSymbol ?: PaymentSettings.BONUS_SYMBOL
            PaymentSettings.IS_PAYMENT_BY_CARD_AVAILABLE = it.isPaymentByCardAvailable ?: PaymentSettings.IS_PAYMENT_BY_CARD_AVAILABLE
            PaymentSettings.IS_PAYMENT_BY_DEPOSIT_AVAILABLE = it.isPaymentByDepositAvailable ?: PaymentSettings.IS_PAYMENT_BY_DEPOSIT_AVAILABLE
            PaymentSettings.IS_GOODS_PAYMENT_AVAILABLE = it.isGoodsPaymentAvailable ?: PaymentSettings.IS_GOODS_PAYMENT_AVAILABLE
            PaymentSettings.HIDE_DEPOSIT_BALANCE = it.hideDepositBalance ?: PaymentSettings.HIDE_DEPOSIT_BALANCE
        }
        // Assigned outside a let block, but a missing section or title still keeps the current
        // TITLE through the safe call and ?:.
        PersonalAppointmentSettings.TITLE = settingsApp.personalAppointment?.title ?: PersonalAppointmentSettings.TITLE
        settingsApp.promotions?.let {
            PromotionsSettings.SHARE_TEXT = it.shareText ?: PromotionsSettings.SHARE_TEXT
            PromotionsSettings.SHARE_LINK = it.shareLink ?: PromotionsSettings.SHARE_LINK
            PromotionsSettings.TITLE = it.title ?: PromotionsSettings.TITLE
        }
        settingsApp.team?.let {
            // A missing flag leaves the current team permission unchanged. The same applies to the
            // two flags below.
            TeamSettings.CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE = it.clientCanBuyServicesFromTeamModule
                    ?: TeamSettings.CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE
            TeamSettings.CLIENT_CAN_ENROLL_TO_COACH = it.clientCanEnrollToCoach
                    ?: TeamSettings.CLIENT_CAN_ENROLL_TO_COACH
            TeamSettings.COACH_APPOINTMENT_THROUGH_CHAT = it.coachAppointmentThroughChat
                    ?: TeamSettings.COACH_APPOINTMENT_THROUGH_CHAT
        }
        // Tokens and share text are copied as given, with no checks.
        settingsApp.vkNews?.let {
            VKNewsSettings.SHARE_TEXT = it.shareText ?: VKNewsSettings.SHARE_TEXT
            VKNewsSettings.DISABLE_POST_AVATAR = it.disablePostAvatar ?: VKNewsSettings.DISABLE_POST_AVATAR
            VKNewsSettings.POST_ICON_WIDTH = it.postIconWidth ?: VKNewsSettings.POST_ICON_WIDTH
            VKNewsSettings.POST_ICON_HEIGHT = it.postIconHeight ?: VKNewsSettings.POST_ICON_HEIGHT
            VKNewsSettings.USE_FACEBOOK_INSTEAD_OF_VK = it.useFacebookInsteadOfVk ?: VKNewsSettings.USE_FACEBOOK_INSTEAD_OF_VK
            VKNewsSettings.ACCESS_TOKEN = it.accessToken ?: VKNewsSettings.ACCESS_TOKEN
            VKNewsSettings.USER_ACCESS_TOKEN = it.userAccessToken ?: VKNewsSettings.USER_ACCESS_TOKEN
        }
        // The built-in list is used only when menuItems is absent. An empty list in the JSON
        // produces no menu entries.
        val menuList = settingsApp.menuItems ?: defaultItems()
        // An entry is added only when its image lookup returns non-null and its type is present.
        // getIdentifier returns 0 for an unknown name instead of throwing, so null comes only from
        // an exception. Entries are appended to SideMenuSettings.items and nothing here clears
        // that list, so a second call to initAppData adds them again.
        menuList.forEach {
            getDrawableResourceId(it.image, app.applicationContext)?.let { icon ->
                it.type?.let { type ->
                    SideMenuSettings.items.add(MenuItem(it.name, icon, type))
                }
            }
        }

        // Collected first so that initKitFramework gets the whole list in one call. If clubs is
        // absent, it gets an empty list.
        val clubBuffer = arrayListOf<Club>()
        settingsApp.clubs?.forEach {
            // A club whose contactsLineImage lookup throws is left out. The club is built from its
            // parsed data plus the resolved drawable id.
            getDrawableResourceId(it.contactsLineImage, app.applicationContext)?.let { id ->
                clubBuffer.add(Club(it, id))
            }
        }
        app.initKitFramework(clubBuffer)

        // Runs last, after the statics and clubs are in place. It passes the saved version, or 1
        // when none has been saved.
        presenter.checkVersion(getVersionSettings())
    }

    /**
     * Resolves a resource id by name, type and this package. It returns null only when the lookup
     * throws, after printing the stack trace.
     */
    private fun getResourceId(pVariableName: String, pResourceName: String, context: Context) = try {
        context.resources.getIdentifier(pVariableName, pResourceName, context.packageName)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Narrows getResourceId to the drawable type, for menu icons and club contact images.
     */
    private fun getDrawableResourceId(
            pVariableName: String,
            context: Context
    ) = getResourceId(pVariableName, "drawable", context)

    /**
     * Parses a color string into an ARGB int, or returns the fallback when the string is null. For
     * example, "#FF0000" becomes 0xFFFF0000, and null with a fallback of Color.WHITE gives
     * Color.WHITE. An empty or unrecognised string is not treated as null, and parseColor throws
     * on it.
     */
    private fun String?.selectColor(spareColor: Int): Int {
        return if (this != null)
            Color.parseColor(this)
        else spareColor
    }

    private fun String?.selectColor(hex: String?, spareColor: Int): Int {
        return if (isDarkTheme()) {
            hex.selectColor(spareColor)
        } else {
            this.selectColor(spareColor)
        }
    }

    private fun isDarkTheme(): Boolean {
        val config = app.resources.configuration
        val currentNightMode = config.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> false // Night mode is not active, we're using the light theme
            Configuration.UI_MODE_NIGHT_YES -> true // Night mode is active, we're using dark theme
            else -> false
        }
    }

    /**
     * Used only when the JSON has no menuItems list. An entry appears in the menu only if its
     * image name matches a drawable in this package.
     */
    private fun defaultItems() = listOf(
            MenuItemData("Новости", "news", 1),
            MenuItemData("Расписание", "schedule", 3),
            MenuItemData("Акции", "promotions", 5),
            MenuItemData("Чат", "chat", 15),
            MenuItemData("Наша команда", "team", 20),
            MenuItemData("Контакты", "contacts", 4),
            MenuItemData("Уведомления", "notifications", 7),
            MenuItemData("Полезные материалы", "analysis", 12),
            MenuItemData("Услуги и товары", "analysis", 16),
            MenuItemData("Мои тренировки", "analysis", 21)
    )

    /**
     * Returns 1 when no version has been saved yet.
     */
    private fun getVersionSettings(): Int {
        val settings = app.getSharedPreferences(versionSettings, Context.MODE_PRIVATE)
        return settings.getInt(versionSettings, 1)
    }

    /**
     * Settings that do not parse throw before anything is stored, so the stored JSON keeps working.
     * commit writes synchronously, so the new JSON is persisted before returning, and the re-parse
     * below reads that same string back. Only settingsApp is replaced. The static settings, menu
     * and clubs keep their old values until initAppData runs again.
     */
    override fun changeSettings(newSettings: JsonObject) {
        Gson().fromJson(newSettings, ApplicationSettings::class.java)
        val settings = app.applicationContext.getSharedPreferences(appSettings, Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.putString(appSettings, newSettings.toString())
        editor.commit()
        settingsApp = parseApplicationSettings()
    }

    private fun parseApplicationSettings(): ApplicationSettings {
        return Gson().fromJson(readSettingsJsonFile(), ApplicationSettings::class.java)
    }

    /**
     * commit writes synchronously, so the version is saved before this returns. settingsApp and
     * the static settings are left unchanged.
     */
    override fun changeVersion(newVersion: Int) {
        val settings = app.getSharedPreferences(versionSettings, Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.putInt(versionSettings, newVersion)
        editor.commit()
    }
}
