/*
 * Routes Android data binding requests for this app's layouts to the matching binding classes, and
 * answers the reverse lookups the data binding library asks for. In getDataBinder, a layout
 * resource id becomes a small local number through a table filled in a static block. That number
 * picks a switch case, which checks the root view's tag string before building the binding.
 * getLayoutId goes the other way, from a tag string back to a layout resource id, through a second
 * table in a nested class, and convertBrIdToString names the three binding variable ids. Unknown
 * layouts, tags and ids yield null or 0 rather than an error, and collectDependencies hands back
 * one further mapper from the library's base adapters package.
 */
package bramerex.ru.fitnesskit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bramerex.ru.fitnesskit.databinding.ComponentBackItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentCenteredTitleItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentCheckboxBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentClubCardItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentCommonDebtItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDebtBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDebtsItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDefaultButtonItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDepositBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDepositInfoItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentDepositListItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentEmptyDividerBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentEmptySpaceBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentExitButtonBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFilterCostBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFoundClientItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFoundItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFreezeRemainBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentFullDividerBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentHeaderItem2BindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentHeaderItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentHeaderItemHalfHeightBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentIconTitleItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentMembershipBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentMembershipInfoItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentPersonalLessonItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentPriceElementItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentProfileBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentProfileView2BindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentRecyclerViewBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentScheduledGroupLessonBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentServiceBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentServiceTitleItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentServicesItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentSolidDividerItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentStartMarginDividerItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentStatisticsItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTimePickerItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTimetableBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTimetableV2BindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTitleCheckboxItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTitleValueItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTotalSumItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTrainingItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTransactionDateBindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTransactionItem2BindingImpl;
import bramerex.ru.fitnesskit.databinding.ComponentTransactionItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.DashedDividerItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.PersonalAppointmentTrainerItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.SelectClubItemBindingImpl;
import bramerex.ru.fitnesskit.databinding.SelectorViewBindingImpl;
import bramerex.ru.fitnesskit.databinding.SurgutComponentSelectorViewBindingImpl;
import bramerex.ru.fitnesskit.databinding.SurgutComponentTitleBindingImpl;
import bramerex.ru.fitnesskit.databinding.SurgutComponentTitlePlusBindingImpl;

/**
 * Extends the library's DataBinderMapper with no instance state; every field is static, so all
 * instances share the same lookup tables and answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as an unknown layout. The 54 constants take each value from 1 to 54
   * exactly once, so no two layouts share a switch case.
   */
  private static final int LAYOUT_COMPONENTBACKITEM = 1;

  private static final int LAYOUT_COMPONENTCENTEREDTITLEITEM = 2;

  private static final int LAYOUT_COMPONENTCHECKBOX = 3;

  private static final int LAYOUT_COMPONENTCLUBCARDITEM = 4;

  private static final int LAYOUT_COMPONENTCOMMONDEBTITEM = 5;

  private static final int LAYOUT_COMPONENTDEBT = 6;

  private static final int LAYOUT_COMPONENTDEBTSITEM = 7;

  private static final int LAYOUT_COMPONENTDEFAULTBUTTONITEM = 8;

  private static final int LAYOUT_COMPONENTDEPOSIT = 9;

  private static final int LAYOUT_COMPONENTDEPOSITINFOITEM = 10;

  private static final int LAYOUT_COMPONENTDEPOSITLISTITEM = 11;

  private static final int LAYOUT_COMPONENTEMPTYDIVIDER = 12;

  private static final int LAYOUT_COMPONENTEMPTYSPACE = 13;

  private static final int LAYOUT_COMPONENTEXITBUTTON = 14;

  private static final int LAYOUT_COMPONENTFILTERCOST = 15;

  private static final int LAYOUT_COMPONENTFOUNDCLIENTITEM = 16;

  private static final int LAYOUT_COMPONENTFOUNDITEM = 17;

  private static final int LAYOUT_COMPONENTFREEZEREMAIN = 18;

  private static final int LAYOUT_COMPONENTFULLDIVIDER = 19;

  private static final int LAYOUT_COMPONENTHEADERITEM = 20;

  private static final int LAYOUT_COMPONENTHEADERITEM2 = 21;

  private static final int LAYOUT_COMPONENTHEADERITEMHALFHEIGHT = 22;

  private static final int LAYOUT_COMPONENTICONTITLEITEM = 23;

  private static final int LAYOUT_COMPONENTMEMBERSHIP = 24;

  private static final int LAYOUT_COMPONENTMEMBERSHIPINFOITEM = 25;

  private static final int LAYOUT_COMPONENTPERSONALLESSONITEM = 26;

  private static final int LAYOUT_COMPONENTPRICEELEMENTITEM = 27;

  private static final int LAYOUT_COMPONENTPROFILE = 28;

  private static final int LAYOUT_COMPONENTPROFILEVIEW2 = 29;

  private static final int LAYOUT_COMPONENTRECYCLERVIEW = 30;

  private static final int LAYOUT_COMPONENTSCHEDULEDGROUPLESSON = 31;

  private static final int LAYOUT_COMPONENTSERVICE = 32;

  /**
   * This constant is 34 and the next one is 33. The numbers follow the character-code order of the
   * layout names: component_service_title_item sorts before component_services_item because '_'
   * comes before 's'. They do not follow the order of declaration, and the switch only needs them
   * to be distinct.
   */
  private static final int LAYOUT_COMPONENTSERVICESITEM = 34;

  private static final int LAYOUT_COMPONENTSERVICETITLEITEM = 33;

  private static final int LAYOUT_COMPONENTSOLIDDIVIDERITEM = 35;

  private static final int LAYOUT_COMPONENTSTARTMARGINDIVIDERITEM = 36;

  private static final int LAYOUT_COMPONENTSTATISTICSITEM = 37;

  private static final int LAYOUT_COMPONENTTIMEPICKERITEM = 38;

  private static final int LAYOUT_COMPONENTTIMETABLE = 39;

  private static final int LAYOUT_COMPONENTTIMETABLEV2 = 40;

  private static final int LAYOUT_COMPONENTTITLECHECKBOXITEM = 41;

  private static final int LAYOUT_COMPONENTTITLEVALUEITEM = 42;

  private static final int LAYOUT_COMPONENTTOTALSUMITEM = 43;

  private static final int LAYOUT_COMPONENTTRAININGITEM = 44;

  private static final int LAYOUT_COMPONENTTRANSACTIONDATE = 45;

  private static final int LAYOUT_COMPONENTTRANSACTIONITEM = 46;

  private static final int LAYOUT_COMPONENTTRANSACTIONITEM2 = 47;

  private static final int LAYOUT_DASHEDDIVIDERITEM = 48;

  private static final int LAYOUT_PERSONALAPPOINTMENTTRAINERITEM = 49;

  private static final int LAYOUT_SELECTCLUBITEM = 50;

  private static final int LAYOUT_SELECTORVIEW = 51;

  private static final int LAYOUT_SURGUTCOMPONENTSELECTORVIEW = 52;

  private static final int LAYOUT_SURGUTCOMPONENTTITLE = 53;

  /**
   * 54 is the highest local number and also the number of layouts handled. Each layout needs four
   * pieces kept in step: a constant, a put in the static block below, a switch case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_SURGUTCOMPONENTTITLEPLUS = 54;

  /**
   * Maps each R.layout resource id handled here to one local number from 1 to 54. The capacity of
   * 54 equals the number of puts below, and any layout id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs a layout with its constant, and a second put for the same layout id would
    // replace the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_back_item, LAYOUT_COMPONENTBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_centered_title_item, LAYOUT_COMPONENTCENTEREDTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_checkbox, LAYOUT_COMPONENTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_club_card_item, LAYOUT_COMPONENTCLUBCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_common_debt_item, LAYOUT_COMPONENTCOMMONDEBTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_debt, LAYOUT_COMPONENTDEBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_debts_item, LAYOUT_COMPONENTDEBTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_default_button_item, LAYOUT_COMPONENTDEFAULTBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_deposit, LAYOUT_COMPONENTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_deposit_info_item, LAYOUT_COMPONENTDEPOSITINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_deposit_list_item, LAYOUT_COMPONENTDEPOSITLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_empty_divider, LAYOUT_COMPONENTEMPTYDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_empty_space, LAYOUT_COMPONENTEMPTYSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_exit_button, LAYOUT_COMPONENTEXITBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_filter_cost, LAYOUT_COMPONENTFILTERCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_found_client_item, LAYOUT_COMPONENTFOUNDCLIENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_found_item, LAYOUT_COMPONENTFOUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_freeze_remain, LAYOUT_COMPONENTFREEZEREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_full_divider, LAYOUT_COMPONENTFULLDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_header_item, LAYOUT_COMPONENTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_header_item2, LAYOUT_COMPONENTHEADERITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_header_item_half_height, LAYOUT_COMPONENTHEADERITEMHALFHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_icon_title_item, LAYOUT_COMPONENTICONTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_membership, LAYOUT_COMPONENTMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_membership_info_item, LAYOUT_COMPONENTMEMBERSHIPINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_personal_lesson_item, LAYOUT_COMPONENTPERSONALLESSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_price_element_item, LAYOUT_COMPONENTPRICEELEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_profile, LAYOUT_COMPONENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_profile_view2, LAYOUT_COMPONENTPROFILEVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_recycler_view, LAYOUT_COMPONENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_scheduled_group_lesson, LAYOUT_COMPONENTSCHEDULEDGROUPLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_service, LAYOUT_COMPONENTSERVICE);
    // These three puts store 32, 33 and 34 in the alphabetical order of the layout names, even
    // though the constants for 33 and 34 are declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_service_title_item, LAYOUT_COMPONENTSERVICETITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_services_item, LAYOUT_COMPONENTSERVICESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_solid_divider_item, LAYOUT_COMPONENTSOLIDDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_start_margin_divider_item, LAYOUT_COMPONENTSTARTMARGINDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_statistics_item, LAYOUT_COMPONENTSTATISTICSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_time_picker_item, LAYOUT_COMPONENTTIMEPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_timetable, LAYOUT_COMPONENTTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_timetable_v2, LAYOUT_COMPONENTTIMETABLEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_title_checkbox_item, LAYOUT_COMPONENTTITLECHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_title_value_item, LAYOUT_COMPONENTTITLEVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_total_sum_item, LAYOUT_COMPONENTTOTALSUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_training_item, LAYOUT_COMPONENTTRAININGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_transaction_date, LAYOUT_COMPONENTTRANSACTIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_transaction_item, LAYOUT_COMPONENTTRANSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_transaction_item2, LAYOUT_COMPONENTTRANSACTIONITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashed_divider_item, LAYOUT_DASHEDDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_appointment_trainer_item, LAYOUT_PERSONALAPPOINTMENTTRAINERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_club_item, LAYOUT_SELECTCLUBITEM);
    // select_club_item and selector_view are separate layouts with local numbers 50 and 51; their
    // names share a prefix, but their keys and numbers do not.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selector_view, LAYOUT_SELECTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surgut_component_selector_view, LAYOUT_SURGUTCOMPONENTSELECTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surgut_component_title, LAYOUT_SURGUTCOMPONENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surgut_component_title_plus, LAYOUT_SURGUTCOMPONENTTITLEPLUS);
  }

  /**
   * Builds the binding for a layout whose root is a single view. It returns null when layoutId is
   * not among the 54 layouts in INTERNAL_LAYOUT_ID_LOOKUP. It throws RuntimeException when the
   * view has no tag and IllegalArgumentException when the tag is not the one recorded for that
   * layout; otherwise it constructs the binding from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to a local number, so the switch works on small constants. Any id
    // missing from the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers have cases, so an unmapped layout skips the tag check entirely and
    // reaches the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object; each case below accepts exactly one string of the form
      // layout/ plus the layout name plus _0.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so this error covers every mapped layout. The
      // IllegalArgumentException in each case is reached only for a non-null tag with the wrong
      // value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the layout's expected string, return
      // a new binding of the matching class on success, and otherwise throw with the received tag
      // in the message. No case falls through, because each one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTBACKITEM: {
          // Calling equals on the string literal means a tag that is not a String, such as an
          // Integer, just fails the comparison and leads to the exception below instead of a cast
          // error.
          if ("layout/component_back_item_0".equals(tag)) {
            return new ComponentBackItemBindingImpl(component, view);
          }
          // The message carries the tag actually found. For example, a view tagged
          // layout/component_checkbox_0 that is passed with the component_back_item layout id
          // lands here and reports that tag.
          throw new IllegalArgumentException("The tag for component_back_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCENTEREDTITLEITEM: {
          if ("layout/component_centered_title_item_0".equals(tag)) {
            return new ComponentCenteredTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_centered_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCHECKBOX: {
          if ("layout/component_checkbox_0".equals(tag)) {
            return new ComponentCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCLUBCARDITEM: {
          if ("layout/component_club_card_item_0".equals(tag)) {
            return new ComponentClubCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_club_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCOMMONDEBTITEM: {
          if ("layout/component_common_debt_item_0".equals(tag)) {
            return new ComponentCommonDebtItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_common_debt_item is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.component_debt looks up to 6 and reaches this case. With tag
        // layout/component_debt_0 it returns a new ComponentDebtBindingImpl. With tag
        // layout/component_debts_item_0 it throws, because each case accepts only its own string.
        case  LAYOUT_COMPONENTDEBT: {
          if ("layout/component_debt_0".equals(tag)) {
            return new ComponentDebtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_debt is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEBTSITEM: {
          if ("layout/component_debts_item_0".equals(tag)) {
            return new ComponentDebtsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_debts_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEFAULTBUTTONITEM: {
          if ("layout/component_default_button_item_0".equals(tag)) {
            return new ComponentDefaultButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_default_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEPOSIT: {
          if ("layout/component_deposit_0".equals(tag)) {
            return new ComponentDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEPOSITINFOITEM: {
          if ("layout/component_deposit_info_item_0".equals(tag)) {
            return new ComponentDepositInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_deposit_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTDEPOSITLISTITEM: {
          if ("layout/component_deposit_list_item_0".equals(tag)) {
            return new ComponentDepositListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_deposit_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTEMPTYDIVIDER: {
          if ("layout/component_empty_divider_0".equals(tag)) {
            return new ComponentEmptyDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_empty_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTEMPTYSPACE: {
          if ("layout/component_empty_space_0".equals(tag)) {
            return new ComponentEmptySpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_empty_space is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTEXITBUTTON: {
          if ("layout/component_exit_button_0".equals(tag)) {
            return new ComponentExitButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_exit_button is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFILTERCOST: {
          if ("layout/component_filter_cost_0".equals(tag)) {
            return new ComponentFilterCostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_filter_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOUNDCLIENTITEM: {
          if ("layout/component_found_client_item_0".equals(tag)) {
            return new ComponentFoundClientItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_found_client_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFOUNDITEM: {
          if ("layout/component_found_item_0".equals(tag)) {
            return new ComponentFoundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_found_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFREEZEREMAIN: {
          if ("layout/component_freeze_remain_0".equals(tag)) {
            return new ComponentFreezeRemainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_freeze_remain is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTFULLDIVIDER: {
          if ("layout/component_full_divider_0".equals(tag)) {
            return new ComponentFullDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_full_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTHEADERITEM: {
          if ("layout/component_header_item_0".equals(tag)) {
            return new ComponentHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_header_item is invalid. Received: " + tag);
        }
        // The trailing digit of component_header_item2 stays before the _0 suffix, so the expected
        // tag is layout/component_header_item2_0. The same holds for profile_view2, timetable_v2
        // and transaction_item2.
        case  LAYOUT_COMPONENTHEADERITEM2: {
          if ("layout/component_header_item2_0".equals(tag)) {
            return new ComponentHeaderItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_header_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTHEADERITEMHALFHEIGHT: {
          if ("layout/component_header_item_half_height_0".equals(tag)) {
            return new ComponentHeaderItemHalfHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_header_item_half_height is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTICONTITLEITEM: {
          if ("layout/component_icon_title_item_0".equals(tag)) {
            return new ComponentIconTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_icon_title_item is invalid. Received: " + tag);
        }
        // component_membership and component_membership_info_item are separate cases with separate
        // tags. A tag must equal the string for the layout id passed in, not merely share its
        // prefix.
        case  LAYOUT_COMPONENTMEMBERSHIP: {
          if ("layout/component_membership_0".equals(tag)) {
            return new ComponentMembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMEMBERSHIPINFOITEM: {
          if ("layout/component_membership_info_item_0".equals(tag)) {
            return new ComponentMembershipInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_membership_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTPERSONALLESSONITEM: {
          if ("layout/component_personal_lesson_item_0".equals(tag)) {
            return new ComponentPersonalLessonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_personal_lesson_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTPRICEELEMENTITEM: {
          if ("layout/component_price_element_item_0".equals(tag)) {
            return new ComponentPriceElementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_price_element_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTPROFILE: {
          if ("layout/component_profile_0".equals(tag)) {
            return new ComponentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTPROFILEVIEW2: {
          if ("layout/component_profile_view2_0".equals(tag)) {
            return new ComponentProfileView2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_profile_view2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTRECYCLERVIEW: {
          if ("layout/component_recycler_view_0".equals(tag)) {
            return new ComponentRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSCHEDULEDGROUPLESSON: {
          if ("layout/component_scheduled_group_lesson_0".equals(tag)) {
            return new ComponentScheduledGroupLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_scheduled_group_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSERVICE: {
          if ("layout/component_service_0".equals(tag)) {
            return new ComponentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_service is invalid. Received: " + tag);
        }
        // Local number 33 sits between the cases for 32 and 34. Switch cases match by value, so
        // the order of cases has no effect on which binding is built.
        case  LAYOUT_COMPONENTSERVICETITLEITEM: {
          if ("layout/component_service_title_item_0".equals(tag)) {
            return new ComponentServiceTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_service_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSERVICESITEM: {
          if ("layout/component_services_item_0".equals(tag)) {
            return new ComponentServicesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_services_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSOLIDDIVIDERITEM: {
          if ("layout/component_solid_divider_item_0".equals(tag)) {
            return new ComponentSolidDividerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_solid_divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSTARTMARGINDIVIDERITEM: {
          if ("layout/component_start_margin_divider_item_0".equals(tag)) {
            return new ComponentStartMarginDividerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_start_margin_divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSTATISTICSITEM: {
          if ("layout/component_statistics_item_0".equals(tag)) {
            return new ComponentStatisticsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_statistics_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTIMEPICKERITEM: {
          if ("layout/component_time_picker_item_0".equals(tag)) {
            return new ComponentTimePickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_time_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTIMETABLE: {
          if ("layout/component_timetable_0".equals(tag)) {
            return new ComponentTimetableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_timetable is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTIMETABLEV2: {
          if ("layout/component_timetable_v2_0".equals(tag)) {
            return new ComponentTimetableV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_timetable_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTITLECHECKBOXITEM: {
          if ("layout/component_title_checkbox_item_0".equals(tag)) {
            return new ComponentTitleCheckboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_title_checkbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTITLEVALUEITEM: {
          if ("layout/component_title_value_item_0".equals(tag)) {
            return new ComponentTitleValueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_title_value_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTOTALSUMITEM: {
          if ("layout/component_total_sum_item_0".equals(tag)) {
            return new ComponentTotalSumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_total_sum_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTRAININGITEM: {
          if ("layout/component_training_item_0".equals(tag)) {
            return new ComponentTrainingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_training_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTRANSACTIONDATE: {
          if ("layout/component_transaction_date_0".equals(tag)) {
            return new ComponentTransactionDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_transaction_date is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTRANSACTIONITEM: {
          if ("layout/component_transaction_item_0".equals(tag)) {
            return new ComponentTransactionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_transaction_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTRANSACTIONITEM2: {
          if ("layout/component_transaction_item2_0".equals(tag)) {
            return new ComponentTransactionItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_transaction_item2 is invalid. Received: " + tag);
        }
        // The remaining cases cover layouts whose names do not start with component_, and they are
        // handled in the same way.
        case  LAYOUT_DASHEDDIVIDERITEM: {
          if ("layout/dashed_divider_item_0".equals(tag)) {
            return new DashedDividerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashed_divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALAPPOINTMENTTRAINERITEM: {
          if ("layout/personal_appointment_trainer_item_0".equals(tag)) {
            return new PersonalAppointmentTrainerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_appointment_trainer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCLUBITEM: {
          if ("layout/select_club_item_0".equals(tag)) {
            return new SelectClubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_club_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTORVIEW: {
          if ("layout/selector_view_0".equals(tag)) {
            return new SelectorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selector_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SURGUTCOMPONENTSELECTORVIEW: {
          if ("layout/surgut_component_selector_view_0".equals(tag)) {
            return new SurgutComponentSelectorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surgut_component_selector_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SURGUTCOMPONENTTITLE: {
          if ("layout/surgut_component_title_0".equals(tag)) {
            return new SurgutComponentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surgut_component_title is invalid. Received: " + tag);
        }
        // Last case, for local number 54. A number with no case would leave the switch and return
        // null, but the static block stores only numbers that have a case here.
        case  LAYOUT_SURGUTCOMPONENTTITLEPLUS: {
          if ("layout/surgut_component_title_plus_0".equals(tag)) {
            return new SurgutComponentTitlePlusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surgut_component_title_plus is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case above
    // returns or throws.
    return null;
  }

  /**
   * Overload for a layout that inflates into several root views. It returns null for a null or
   * empty array. Otherwise it runs the same lookup and tag check as the single-view method, but
   * reads only the tag of views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before the indexing below, so views[0] cannot be out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: unmapped ids give 0 and go straight to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a mapped layout, the method throws if the first view is
      // untagged and otherwise falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    // Both a mapped layout whose first view has a tag and an unmapped layout end here with null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id, for example
   * layout/component_deposit_0 to R.layout.component_deposit. It returns 0 for a null tag or for
   * any string that is not one of the 54 keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so this call does not cause that
    // class's table to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block. The 54-entry map is
    // therefore filled on the first non-null call, not when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers and a miss gives null. The null is turned into 0 here before
    // unboxing, because unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id: 0 gives _all, 1 gives item and 2 gives payment.
   * Any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here runs InnerBrLookup's static block on the first call. A miss is passed
    // back as null, not replaced by a default as in getLayoutId.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one; here there is exactly one, from the
   * data binding library's base adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added. A new list and a new mapper instance are
    // made on every call, so a caller can keep or change the list without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables in a nested class, so the table is filled
   * only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by binding variable id, and holds three entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys run without gaps from 0, so each id from 0 to 2 has a name and any id of 3 or above,
      // or below 0, has none.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "payment");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, the inverse of the tag checks in getDataBinder. Each of
   * the 54 keys is exactly the string one switch case accepts, and each value is the layout whose
   * id leads to that case.
   */
  private static class  InnerLayoutIdLookup {
    /**
     * Keys are compared with String.equals, so a tag must match exactly, including letter case and
     * the _0 suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Every tag has the form layout/ plus the layout name plus _0; for example,
      // layout/component_back_item_0 maps to R.layout.component_back_item. A second put for an
      // existing key would replace its value.
      sKeys.put("layout/component_back_item_0", R.layout.component_back_item);
      sKeys.put("layout/component_centered_title_item_0", R.layout.component_centered_title_item);
      sKeys.put("layout/component_checkbox_0", R.layout.component_checkbox);
      sKeys.put("layout/component_club_card_item_0", R.layout.component_club_card_item);
      sKeys.put("layout/component_common_debt_item_0", R.layout.component_common_debt_item);
      sKeys.put("layout/component_debt_0", R.layout.component_debt);
      sKeys.put("layout/component_debts_item_0", R.layout.component_debts_item);
      sKeys.put("layout/component_default_button_item_0", R.layout.component_default_button_item);
      sKeys.put("layout/component_deposit_0", R.layout.component_deposit);
      sKeys.put("layout/component_deposit_info_item_0", R.layout.component_deposit_info_item);
      sKeys.put("layout/component_deposit_list_item_0", R.layout.component_deposit_list_item);
      sKeys.put("layout/component_empty_divider_0", R.layout.component_empty_divider);
      sKeys.put("layout/component_empty_space_0", R.layout.component_empty_space);
      sKeys.put("layout/component_exit_button_0", R.layout.component_exit_button);
      sKeys.put("layout/component_filter_cost_0", R.layout.component_filter_cost);
      sKeys.put("layout/component_found_client_item_0", R.layout.component_found_client_item);
      sKeys.put("layout/component_found_item_0", R.layout.component_found_item);
      sKeys.put("layout/component_freeze_remain_0", R.layout.component_freeze_remain);
      sKeys.put("layout/component_full_divider_0", R.layout.component_full_divider);
      sKeys.put("layout/component_header_item_0", R.layout.component_header_item);
      sKeys.put("layout/component_header_item2_0", R.layout.component_header_item2);
      sKeys.put("layout/component_header_item_half_height_0", R.layout.component_header_item_half_height);
      sKeys.put("layout/component_icon_title_item_0", R.layout.component_icon_title_item);
      sKeys.put("layout/component_membership_0", R.layout.component_membership);
      sKeys.put("layout/component_membership_info_item_0", R.layout.component_membership_info_item);
      sKeys.put("layout/component_personal_lesson_item_0", R.layout.component_personal_lesson_item);
      sKeys.put("layout/component_price_element_item_0", R.layout.component_price_element_item);
      sKeys.put("layout/component_profile_0", R.layout.component_profile);
      sKeys.put("layout/component_profile_view2_0", R.layout.component_profile_view2);
      sKeys.put("layout/component_recycler_view_0", R.layout.component_recycler_view);
      sKeys.put("layout/component_scheduled_group_lesson_0", R.layout.component_scheduled_group_lesson);
      sKeys.put("layout/component_service_0", R.layout.component_service);
      sKeys.put("layout/component_service_title_item_0", R.layout.component_service_title_item);
      sKeys.put("layout/component_services_item_0", R.layout.component_services_item);
      sKeys.put("layout/component_solid_divider_item_0", R.layout.component_solid_divider_item);
      sKeys.put("layout/component_start_margin_divider_item_0", R.layout.component_start_margin_divider_item);
      sKeys.put("layout/component_statistics_item_0", R.layout.component_statistics_item);
      sKeys.put("layout/component_time_picker_item_0", R.layout.component_time_picker_item);
      sKeys.put("layout/component_timetable_0", R.layout.component_timetable);
      sKeys.put("layout/component_timetable_v2_0", R.layout.component_timetable_v2);
      sKeys.put("layout/component_title_checkbox_item_0", R.layout.component_title_checkbox_item);
      sKeys.put("layout/component_title_value_item_0", R.layout.component_title_value_item);
      sKeys.put("layout/component_total_sum_item_0", R.layout.component_total_sum_item);
      sKeys.put("layout/component_training_item_0", R.layout.component_training_item);
      sKeys.put("layout/component_transaction_date_0", R.layout.component_transaction_date);
      sKeys.put("layout/component_transaction_item_0", R.layout.component_transaction_item);
      sKeys.put("layout/component_transaction_item2_0", R.layout.component_transaction_item2);
      sKeys.put("layout/dashed_divider_item_0", R.layout.dashed_divider_item);
      sKeys.put("layout/personal_appointment_trainer_item_0", R.layout.personal_appointment_trainer_item);
      sKeys.put("layout/select_club_item_0", R.layout.select_club_item);
      sKeys.put("layout/selector_view_0", R.layout.selector_view);
      sKeys.put("layout/surgut_component_selector_view_0", R.layout.surgut_component_selector_view);
      sKeys.put("layout/surgut_component_title_0", R.layout.surgut_component_title);
      // Last entry. Because this map, the static block of INTERNAL_LAYOUT_ID_LOOKUP and the switch
      // cases agree, a view tagged with one of these keys and passed with the layout id stored for
      // it gets a binding from the single-view getDataBinder rather than an exception.
      sKeys.put("layout/surgut_component_title_plus_0", R.layout.surgut_component_title_plus);
    }
  }
}
