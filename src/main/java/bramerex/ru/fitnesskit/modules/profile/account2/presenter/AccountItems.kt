/*
 * Fixed menu entries for the account screen, each pairing a drawable with a Russian caption
 * through IconTitleItem, with no other state.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.ui.components.items.IconTitleItem

class DebtIconTitleItem : IconTitleItem(R.drawable.debts, "Долги")

class DepositIconTitleItem : IconTitleItem(R.drawable.deposit, "Лицевой счёт")

class BonusDepositIconTitleItem : IconTitleItem(R.drawable.bonus_deposit, "Бонусный счёт")

class ClubCardsIconTitleItem : IconTitleItem(R.drawable.club_cards, "Клубные карты")

class ServicesIconTitleItem : IconTitleItem(R.drawable.services, "Мои услуги")

class HistoryIconTitleItem : IconTitleItem(R.drawable.history, "История операций")
