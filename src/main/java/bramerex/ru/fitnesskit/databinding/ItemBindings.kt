/*
 * Bindings for list item layouts. Each extends ItemBinding and fills named views from one item in
 * bind(), or extends PlainBinding when the layout takes no item. ItemBinding calls bind only from
 * executeBindings, and only when item is set, so nothing is written while item is null. Views are
 * looked up by id on every bind, so each layout must contain every id its binding reads; a missing
 * id gives null and fails at the assignment. Several types come as an open base plus an empty Impl
 * subclass that adds nothing.
 */
package bramerex.ru.fitnesskit.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.mapper.PriceElementItem
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.TransactionDateItem
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.TransactionItem
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.PersonalAppointmentTrainerItem
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem
import bramerex.ru.fitnesskit.ui.components.items.ExitButtonItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem2
import bramerex.ru.fitnesskit.ui.components.items.IconTitleItem
import bramerex.ru.fitnesskit.ui.components.items.ProfileItem2
import bramerex.ru.fitnesskit.util.UIUtils

class ComponentEmptySpaceBindingImpl(component: DataBindingComponent?, root: View) : ItemBinding<EmptySpaceItem>(component, root) {
    override fun bind(item: EmptySpaceItem) {
        // This reads the root's existing layout params, so they must be set when bind runs, and
        // reassigning them requests a new layout. For example, height 8 becomes 8dp in pixels, cut
        // to an Int by toInt().
        root.layoutParams = root.layoutParams.apply { height = UIUtils.convertDpToPixel(item.height.toFloat()).toInt() }
    }
}

/**
 * A divider with no data: PlainBinding reports nothing pending and binds nothing.
 */
class ComponentFullDividerBindingImpl(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

class ComponentHeaderItem2BindingImpl(component: DataBindingComponent?, root: View) : ItemBinding<HeaderItem2>(component, root) {
    override fun bind(item: HeaderItem2) {
        // The title is rewritten on every bind, so a recycled row shows only the current item's
        // text.
        root.findViewById<TextView>(R.id.title).text = item.title
    }
}

open class ComponentIconTitleItemBinding(component: DataBindingComponent?, root: View) : ItemBinding<IconTitleItem>(component, root) {
    override fun bind(item: IconTitleItem) {
        // item.icon is a drawable resource id.
        root.findViewById<ImageView>(R.id.icon).setImageResource(item.icon)
        root.findViewById<TextView>(R.id.title).text = item.title
    }
}

/**
 * Adds nothing to its open base.
 */
class ComponentIconTitleItemBindingImpl(component: DataBindingComponent?, root: View) : ComponentIconTitleItemBinding(component, root)

class ComponentExitButtonBindingImpl(component: DataBindingComponent?, root: View) : ItemBinding<ExitButtonItem>(component, root) {
    override fun bind(item: ExitButtonItem) {
        root.findViewById<TextView>(R.id.title).text = item.title
    }
}

open class ComponentProfileView2Binding(component: DataBindingComponent?, root: View) : ItemBinding<ProfileItem2>(component, root) {
    override fun bind(item: ProfileItem2) {
        root.findViewById<TextView>(R.id.name).text = item.name
        root.findViewById<TextView>(R.id.phone).text = item.phone
        // Glide loads item.photo into the photo view and shows R.drawable.placeholder until the
        // image arrives. Because the request targets the same view, a recycled row replaces the
        // earlier load.
        GlideApp.with(root.context).load(item.photo).placeholder(R.drawable.placeholder)
                .into(root.findViewById<ImageView>(R.id.photo))
    }
}

class ComponentProfileView2BindingImpl(component: DataBindingComponent?, root: View) : ComponentProfileView2Binding(component, root)

open class ComponentDebtsItemBinding(component: DataBindingComponent?, root: View) : ItemBinding<DebtItem>(component, root) {
    override fun bind(item: DebtItem) {
        root.findViewById<TextView>(R.id.name).text = item.name
        root.findViewById<TextView>(R.id.date).text = item.date
        // The price is cost, a space, then the currency symbol as read at bind time; for example,
        // cost 500 with symbol X gives "500 X".
        root.findViewById<TextView>(R.id.price).text = "${item.cost} ${PaymentSettings.CURRENCY_SYMBOL}"
    }
}

class ComponentDebtsItemBindingImpl(component: DataBindingComponent?, root: View) : ComponentDebtsItemBinding(component, root)

class ComponentClubCardItemBindingImpl(component: DataBindingComponent?, root: View) : ItemBinding<ClubCardItem>(component, root) {
    override fun bind(item: ClubCardItem) {
        root.findViewById<TextView>(R.id.name).text = item.name
        root.findViewById<TextView>(R.id.price).text = item.price
        root.findViewById<TextView>(R.id.oldPrice).text = item.oldPrice
        root.findViewById<TextView>(R.id.daysCount).text = item.daysCount
        root.findViewById<TextView>(R.id.freezeDayCount).text = item.freezeDayCount
        // isHiddenFreezeDayCount goes straight into visibility, so it holds an Int visibility
        // value such as View.GONE, not a boolean.
        root.findViewById<TextView>(R.id.freezeDayCount).visibility = item.isHiddenFreezeDayCount
    }
}

/**
 * Open so that the deposit info binding can reuse it.
 */
open class ComponentPriceElementItemBindingImpl(component: DataBindingComponent?, root: View) : ItemBinding<PriceElementItem>(component, root) {
    override fun bind(item: PriceElementItem) {
        root.findViewById<TextView>(R.id.name).text = item.name
        root.findViewById<TextView>(R.id.price).text = item.price
    }
}

class ComponentDepositListItemBindingImpl(component: DataBindingComponent?, root: View) : ItemBinding<DepositItem>(component, root) {
    override fun bind(item: DepositItem) {
        root.findViewById<TextView>(R.id.name).text = item.title
        root.findViewById<TextView>(R.id.price).text = item.amount
        // INVISIBLE keeps the icon's space when it is hidden, so the rows stay aligned whether or
        // not they are done.
        root.findViewById<View>(R.id.icon).visibility = if (item.doneVisible) View.VISIBLE else View.INVISIBLE
    }
}

/**
 * Deposit info rows reuse the price element binding, filling name and price from a
 * PriceElementItem.
 */
class ComponentDepositInfoItemBindingImpl(component: DataBindingComponent?, root: View) : ComponentPriceElementItemBindingImpl(component, root)

class ComponentTransactionDateBindingImpl(component: DataBindingComponent?, root: View) : ItemBinding<TransactionDateItem>(component, root) {
    override fun bind(item: TransactionDateItem) {
        // Date rows take only a title, written from item.date.
        root.findViewById<TextView>(R.id.title).text = item.date
    }
}

class ComponentTransactionItemBindingImpl(component: DataBindingComponent?, root: View) : ItemBinding<TransactionItem>(component, root) {
    override fun bind(item: TransactionItem) {
        root.findViewById<TextView>(R.id.name).text = item.name
        // sum is already a string, so it is shown as given, with no currency added.
        root.findViewById<TextView>(R.id.price).text = item.sum
    }
}

class PersonalAppointmentTrainerItemBindingImpl(component: DataBindingComponent?, root: View) : ItemBinding<PersonalAppointmentTrainerItem>(component, root) {
    override fun bind(item: PersonalAppointmentTrainerItem) {
        root.findViewById<TextView>(R.id.name).text = item.name
        root.findViewById<TextView>(R.id.position).text = item.position
        root.findViewById<TextView>(R.id.phone).text = item.phone
        // Same pattern as the profile photo: linkAvatar is loaded with the placeholder shown until
        // it arrives.
        GlideApp.with(root.context).load(item.linkAvatar).placeholder(R.drawable.placeholder).into(root.findViewById<ImageView>(R.id.photo))
    }
}
