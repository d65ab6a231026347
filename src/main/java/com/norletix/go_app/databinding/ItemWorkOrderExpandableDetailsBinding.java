/*
 * Binds one inflated item_work_order_expandable_details layout and keeps direct references to
 * twenty-five of its child views plus its ConstraintLayout root, so callers need no repeated ID
 * lookups. An instance comes from inflate, which builds the view tree from the layout resource and
 * passes it to bind, or from bind alone when the view tree already exists. bind looks up each
 * child by its R.id in a fixed order and builds the object only when every lookup succeeds. If any
 * lookup fails it throws, naming the first ID that was absent. Each reference is final and set
 * once in the private constructor, so an instance never points at different views later.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

/**
 * Holds one LinearLayout, four LinearLayoutCompat and twenty TextView references; the type of each
 * field must match the class of the element with that ID in the layout, or the assignment in bind
 * throws ClassCastException.
 */
public final class ItemWorkOrderExpandableDetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the passed view to ConstraintLayout, so
   * the layout's top element must be a ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain LinearLayout, unlike the other four containers, which are LinearLayoutCompat; bind
   * assigns the lookup result to this type, so the layout element must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout alertTimeLl;

  /**
   * Like every field here, never null once an instance exists, because bind throws instead of
   * constructing when a lookup returns null.
   */
  @NonNull
  public final TextView alertTimeTxt;

  @NonNull
  public final TextView alertUsersCountTxt;

  /**
   * Typed as LinearLayoutCompat; the element with this ID must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat itemWorkOrderExpandableDetailsCl;

  /**
   * This and the next two fields are the remaining LinearLayoutCompat references, filled by bind
   * in this same order.
   */
  @NonNull
  public final LinearLayoutCompat itemWorkOrderExpandableDetailsLlCompletionMeterReading;

  @NonNull
  public final LinearLayoutCompat itemWorkOrderExpandableDetailsLlExpectedCompletionDate;

  @NonNull
  public final LinearLayoutCompat itemWorkOrderExpandableDetailsLlScheduledStartDate;

  /**
   * From here on every field is a TextView, so the constructor's parameters in this range are all
   * the same type.
   */
  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtCompletionDateValue;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtCompletionMeterReadingValue;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtExpectedCompletionDateValue;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtInvoiceNumber;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtInvoiceNumberValue;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtMeterReadingValue;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtPoNumber;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtPoNumberValue;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtScheduledStartDateValue;

  /**
   * Declared as a TextView like its neighbours; bind requires it to exist just as strictly as the
   * others.
   */
  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtShow;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtStartDateValue;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtTitle;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtVehicle;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtVehicleInfoValue;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtVehicleName;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtVehicleVinValue;

  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtVendor;

  /**
   * Last field and last lookup in bind, so it is checked only after all twenty-four earlier
   * lookups have succeeded.
   */
  @NonNull
  public final TextView itemWorkOrderExpandableDetailsTxtVendorName;

  /**
   * Only bind calls this constructor. Because twenty TextView parameters sit side by side,
   * swapping two arguments at the call site would still compile but would route each reference to
   * the wrong view, so argument order must follow parameter order exactly.
   */
  private ItemWorkOrderExpandableDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alertTimeLl, @NonNull TextView alertTimeTxt,
      @NonNull TextView alertUsersCountTxt,
      @NonNull LinearLayoutCompat itemWorkOrderExpandableDetailsCl,
      @NonNull LinearLayoutCompat itemWorkOrderExpandableDetailsLlCompletionMeterReading,
      @NonNull LinearLayoutCompat itemWorkOrderExpandableDetailsLlExpectedCompletionDate,
      @NonNull LinearLayoutCompat itemWorkOrderExpandableDetailsLlScheduledStartDate,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtCompletionDateValue,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtCompletionMeterReadingValue,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtExpectedCompletionDateValue,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtInvoiceNumber,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtInvoiceNumberValue,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtMeterReadingValue,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtPoNumber,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtPoNumberValue,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtScheduledStartDateValue,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtShow,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtStartDateValue,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtTitle,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtVehicle,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtVehicleInfoValue,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtVehicleName,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtVehicleVinValue,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtVendor,
      @NonNull TextView itemWorkOrderExpandableDetailsTxtVendorName) {
    // Each assignment stores the reference passed in, so the fields point at the live views inside
    // the tree.
    this.rootView = rootView;
    this.alertTimeLl = alertTimeLl;
    this.alertTimeTxt = alertTimeTxt;
    this.alertUsersCountTxt = alertUsersCountTxt;
    this.itemWorkOrderExpandableDetailsCl = itemWorkOrderExpandableDetailsCl;
    this.itemWorkOrderExpandableDetailsLlCompletionMeterReading = itemWorkOrderExpandableDetailsLlCompletionMeterReading;
    this.itemWorkOrderExpandableDetailsLlExpectedCompletionDate = itemWorkOrderExpandableDetailsLlExpectedCompletionDate;
    this.itemWorkOrderExpandableDetailsLlScheduledStartDate = itemWorkOrderExpandableDetailsLlScheduledStartDate;
    this.itemWorkOrderExpandableDetailsTxtCompletionDateValue = itemWorkOrderExpandableDetailsTxtCompletionDateValue;
    this.itemWorkOrderExpandableDetailsTxtCompletionMeterReadingValue = itemWorkOrderExpandableDetailsTxtCompletionMeterReadingValue;
    this.itemWorkOrderExpandableDetailsTxtExpectedCompletionDateValue = itemWorkOrderExpandableDetailsTxtExpectedCompletionDateValue;
    this.itemWorkOrderExpandableDetailsTxtInvoiceNumber = itemWorkOrderExpandableDetailsTxtInvoiceNumber;
    this.itemWorkOrderExpandableDetailsTxtInvoiceNumberValue = itemWorkOrderExpandableDetailsTxtInvoiceNumberValue;
    this.itemWorkOrderExpandableDetailsTxtMeterReadingValue = itemWorkOrderExpandableDetailsTxtMeterReadingValue;
    this.itemWorkOrderExpandableDetailsTxtPoNumber = itemWorkOrderExpandableDetailsTxtPoNumber;
    this.itemWorkOrderExpandableDetailsTxtPoNumberValue = itemWorkOrderExpandableDetailsTxtPoNumberValue;
    this.itemWorkOrderExpandableDetailsTxtScheduledStartDateValue = itemWorkOrderExpandableDetailsTxtScheduledStartDateValue;
    this.itemWorkOrderExpandableDetailsTxtShow = itemWorkOrderExpandableDetailsTxtShow;
    this.itemWorkOrderExpandableDetailsTxtStartDateValue = itemWorkOrderExpandableDetailsTxtStartDateValue;
    this.itemWorkOrderExpandableDetailsTxtTitle = itemWorkOrderExpandableDetailsTxtTitle;
    this.itemWorkOrderExpandableDetailsTxtVehicle = itemWorkOrderExpandableDetailsTxtVehicle;
    this.itemWorkOrderExpandableDetailsTxtVehicleInfoValue = itemWorkOrderExpandableDetailsTxtVehicleInfoValue;
    this.itemWorkOrderExpandableDetailsTxtVehicleName = itemWorkOrderExpandableDetailsTxtVehicleName;
    this.itemWorkOrderExpandableDetailsTxtVehicleVinValue = itemWorkOrderExpandableDetailsTxtVehicleVinValue;
    this.itemWorkOrderExpandableDetailsTxtVendor = itemWorkOrderExpandableDetailsTxtVendor;
    this.itemWorkOrderExpandableDetailsTxtVendorName = itemWorkOrderExpandableDetailsTxtVendorName;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same object that was handed to bind.
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to resolve the root's layout_
   * attributes against, and the result is not attached anywhere.
   */
  @NonNull
  public static ItemWorkOrderExpandableDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ItemWorkOrderExpandableDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that LayoutInflater returns the layout's own root rather than the
    // parent. The parent is still passed so the root's layout_ attributes become LayoutParams
    // suited to it.
    View root = inflater.inflate(R.layout.item_work_order_expandable_details, parent, false);
    // Attaching happens here instead of inside the inflater; with a null parent and true this line
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional attach leaves the lookups unchanged, since they search only below
    // the root.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere, for example by a RecyclerView adapter. The view passed
   * must be this layout's root; bind does not inflate anything.
   */
  @NonNull
  public static ItemWorkOrderExpandableDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, for use in the error message.
    int id;
    // A labeled block, not a loop: each failed check breaks straight to the error code after the
    // block, and the success path returns from inside it.
    missingId: {
      // Each step first writes the ID into id and then looks it up. If this lookup and the next
      // succeed but alert_users_count_txt is absent, id is left at R.id.alert_users_count_txt when
      // the break runs.
      id = R.id.alert_time_ll;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the ID; the target type comes from the variable it is assigned to.
      LinearLayout alertTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeLl == null) {
        break missingId;
      }

      id = R.id.alert_time_txt;
      TextView alertTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeTxt == null) {
        break missingId;
      }

      id = R.id.alert_users_count_txt;
      TextView alertUsersCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertUsersCountTxt == null) {
        break missingId;
      }

      // The order of these checks fixes which ID gets reported when several are absent: only the
      // first missing one in this sequence is named.
      id = R.id.item_work_order_expandable_details_cl;
      LinearLayoutCompat itemWorkOrderExpandableDetailsCl = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsCl == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_ll_completion_meter_reading;
      LinearLayoutCompat itemWorkOrderExpandableDetailsLlCompletionMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsLlCompletionMeterReading == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_ll_expected_completion_date;
      LinearLayoutCompat itemWorkOrderExpandableDetailsLlExpectedCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsLlExpectedCompletionDate == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_ll_scheduled_start_date;
      LinearLayoutCompat itemWorkOrderExpandableDetailsLlScheduledStartDate = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsLlScheduledStartDate == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_completion_date_value;
      TextView itemWorkOrderExpandableDetailsTxtCompletionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtCompletionDateValue == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_completion_meter_reading_value;
      TextView itemWorkOrderExpandableDetailsTxtCompletionMeterReadingValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtCompletionMeterReadingValue == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_expected_completion_date_value;
      TextView itemWorkOrderExpandableDetailsTxtExpectedCompletionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtExpectedCompletionDateValue == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_invoice_number;
      TextView itemWorkOrderExpandableDetailsTxtInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_invoice_number_value;
      TextView itemWorkOrderExpandableDetailsTxtInvoiceNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtInvoiceNumberValue == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_meter_reading_value;
      TextView itemWorkOrderExpandableDetailsTxtMeterReadingValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtMeterReadingValue == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_po_number;
      TextView itemWorkOrderExpandableDetailsTxtPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtPoNumber == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_po_number_value;
      TextView itemWorkOrderExpandableDetailsTxtPoNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtPoNumberValue == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_scheduled_start_date_value;
      TextView itemWorkOrderExpandableDetailsTxtScheduledStartDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtScheduledStartDateValue == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_show;
      TextView itemWorkOrderExpandableDetailsTxtShow = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtShow == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_start_date_value;
      TextView itemWorkOrderExpandableDetailsTxtStartDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtStartDateValue == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_title;
      TextView itemWorkOrderExpandableDetailsTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtTitle == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_vehicle;
      TextView itemWorkOrderExpandableDetailsTxtVehicle = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtVehicle == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_vehicle_info_value;
      TextView itemWorkOrderExpandableDetailsTxtVehicleInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtVehicleInfoValue == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_vehicle_name;
      TextView itemWorkOrderExpandableDetailsTxtVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtVehicleName == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_vehicle_vin_value;
      TextView itemWorkOrderExpandableDetailsTxtVehicleVinValue = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtVehicleVinValue == null) {
        break missingId;
      }

      id = R.id.item_work_order_expandable_details_txt_vendor;
      TextView itemWorkOrderExpandableDetailsTxtVendor = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtVendor == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means all twenty-five views were found.
      id = R.id.item_work_order_expandable_details_txt_vendor_name;
      TextView itemWorkOrderExpandableDetailsTxtVendorName = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderExpandableDetailsTxtVendorName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      // That happens after all child lookups have succeeded.
      return new ItemWorkOrderExpandableDetailsBinding((ConstraintLayout) rootView, alertTimeLl,
          alertTimeTxt, alertUsersCountTxt, itemWorkOrderExpandableDetailsCl,
          itemWorkOrderExpandableDetailsLlCompletionMeterReading,
          itemWorkOrderExpandableDetailsLlExpectedCompletionDate,
          itemWorkOrderExpandableDetailsLlScheduledStartDate,
          itemWorkOrderExpandableDetailsTxtCompletionDateValue,
          itemWorkOrderExpandableDetailsTxtCompletionMeterReadingValue,
          itemWorkOrderExpandableDetailsTxtExpectedCompletionDateValue,
          itemWorkOrderExpandableDetailsTxtInvoiceNumber,
          itemWorkOrderExpandableDetailsTxtInvoiceNumberValue,
          itemWorkOrderExpandableDetailsTxtMeterReadingValue,
          itemWorkOrderExpandableDetailsTxtPoNumber,
          itemWorkOrderExpandableDetailsTxtPoNumberValue,
          itemWorkOrderExpandableDetailsTxtScheduledStartDateValue,
          itemWorkOrderExpandableDetailsTxtShow, itemWorkOrderExpandableDetailsTxtStartDateValue,
          itemWorkOrderExpandableDetailsTxtTitle, itemWorkOrderExpandableDetailsTxtVehicle,
          itemWorkOrderExpandableDetailsTxtVehicleInfoValue,
          itemWorkOrderExpandableDetailsTxtVehicleName,
          itemWorkOrderExpandableDetailsTxtVehicleVinValue,
          itemWorkOrderExpandableDetailsTxtVendor, itemWorkOrderExpandableDetailsTxtVendorName);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full
    // package:type/entry name, so the message is readable; it throws Resources.NotFoundException
    // if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a mismatch between the layout and this class as an unchecked NullPointerException,
    // so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
