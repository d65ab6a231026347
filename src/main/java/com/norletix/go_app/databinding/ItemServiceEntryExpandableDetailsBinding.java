/*
 * Binds the item_service_entry_expandable_details layout to typed fields: twenty-five child views
 * (twenty TextViews, three LinearLayouts, one ImageView and one nested ConstraintLayout) plus the
 * root. inflate creates the view tree from R.layout.item_service_entry_expandable_details and
 * passes its root to bind, and bind can also be called on a tree that already exists. bind
 * resolves the children one at a time in a fixed order and constructs the binding only after all
 * twenty-five are found, so every public field of an instance is non-null. An instance holds no
 * other state, and its fields never change after construction.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemServiceEntryExpandableDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here it is public final and assigned once in the constructor, so callers read
   * it directly and cannot swap the view, though the view itself stays mutable.
   */
  @NonNull
  public final TextView itemServiceEntryExpandableDetailsAiRoId;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsAiRoIdValue;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsAiRoStatus;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsAiRoStatusValue;

  /**
   * A ConstraintLayout found beneath the root by findChildViewById, so it is a separate view from
   * rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout itemServiceEntryExpandableDetailsCl;

  @NonNull
  public final ImageView itemServiceEntryExpandableDetailsImgRpcColor;

  @NonNull
  public final LinearLayout itemServiceEntryExpandableDetailsLlAi;

  @NonNull
  public final LinearLayout itemServiceEntryExpandableDetailsLlDate;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtCompletionDate;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtCompletionDateValue;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtMeterReading;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtMeterReadingValue;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtReference;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtReferenceValue;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtRpc;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtRpcName;

  /**
   * Despite the Txt in its name this field is a LinearLayout, not a TextView, so TextView methods
   * such as setText are not available on it.
   */
  @NonNull
  public final LinearLayout itemServiceEntryExpandableDetailsTxtRpcValue;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtShow;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtStartDate;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtStartDateValue;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtTitle;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtVehicle;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtVehicleName;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtVendor;

  @NonNull
  public final TextView itemServiceEntryExpandableDetailsTxtVendorName;

  /**
   * Private and called only from bind, with parameters in the same order as the field
   * declarations; adding or reordering a field means changing this list, the assignments and the
   * call in bind together.
   */
  private ItemServiceEntryExpandableDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemServiceEntryExpandableDetailsAiRoId,
      @NonNull TextView itemServiceEntryExpandableDetailsAiRoIdValue,
      @NonNull TextView itemServiceEntryExpandableDetailsAiRoStatus,
      @NonNull TextView itemServiceEntryExpandableDetailsAiRoStatusValue,
      @NonNull ConstraintLayout itemServiceEntryExpandableDetailsCl,
      @NonNull ImageView itemServiceEntryExpandableDetailsImgRpcColor,
      @NonNull LinearLayout itemServiceEntryExpandableDetailsLlAi,
      @NonNull LinearLayout itemServiceEntryExpandableDetailsLlDate,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtCompletionDate,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtCompletionDateValue,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtMeterReading,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtMeterReadingValue,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtReference,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtReferenceValue,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtRpc,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtRpcName,
      @NonNull LinearLayout itemServiceEntryExpandableDetailsTxtRpcValue,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtShow,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtStartDate,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtStartDateValue,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtTitle,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtVehicle,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtVehicleName,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtVendor,
      @NonNull TextView itemServiceEntryExpandableDetailsTxtVendorName) {
    this.rootView = rootView;
    this.itemServiceEntryExpandableDetailsAiRoId = itemServiceEntryExpandableDetailsAiRoId;
    this.itemServiceEntryExpandableDetailsAiRoIdValue = itemServiceEntryExpandableDetailsAiRoIdValue;
    this.itemServiceEntryExpandableDetailsAiRoStatus = itemServiceEntryExpandableDetailsAiRoStatus;
    this.itemServiceEntryExpandableDetailsAiRoStatusValue = itemServiceEntryExpandableDetailsAiRoStatusValue;
    this.itemServiceEntryExpandableDetailsCl = itemServiceEntryExpandableDetailsCl;
    this.itemServiceEntryExpandableDetailsImgRpcColor = itemServiceEntryExpandableDetailsImgRpcColor;
    this.itemServiceEntryExpandableDetailsLlAi = itemServiceEntryExpandableDetailsLlAi;
    this.itemServiceEntryExpandableDetailsLlDate = itemServiceEntryExpandableDetailsLlDate;
    this.itemServiceEntryExpandableDetailsTxtCompletionDate = itemServiceEntryExpandableDetailsTxtCompletionDate;
    this.itemServiceEntryExpandableDetailsTxtCompletionDateValue = itemServiceEntryExpandableDetailsTxtCompletionDateValue;
    this.itemServiceEntryExpandableDetailsTxtMeterReading = itemServiceEntryExpandableDetailsTxtMeterReading;
    this.itemServiceEntryExpandableDetailsTxtMeterReadingValue = itemServiceEntryExpandableDetailsTxtMeterReadingValue;
    this.itemServiceEntryExpandableDetailsTxtReference = itemServiceEntryExpandableDetailsTxtReference;
    this.itemServiceEntryExpandableDetailsTxtReferenceValue = itemServiceEntryExpandableDetailsTxtReferenceValue;
    this.itemServiceEntryExpandableDetailsTxtRpc = itemServiceEntryExpandableDetailsTxtRpc;
    this.itemServiceEntryExpandableDetailsTxtRpcName = itemServiceEntryExpandableDetailsTxtRpcName;
    this.itemServiceEntryExpandableDetailsTxtRpcValue = itemServiceEntryExpandableDetailsTxtRpcValue;
    this.itemServiceEntryExpandableDetailsTxtShow = itemServiceEntryExpandableDetailsTxtShow;
    this.itemServiceEntryExpandableDetailsTxtStartDate = itemServiceEntryExpandableDetailsTxtStartDate;
    this.itemServiceEntryExpandableDetailsTxtStartDateValue = itemServiceEntryExpandableDetailsTxtStartDateValue;
    this.itemServiceEntryExpandableDetailsTxtTitle = itemServiceEntryExpandableDetailsTxtTitle;
    this.itemServiceEntryExpandableDetailsTxtVehicle = itemServiceEntryExpandableDetailsTxtVehicle;
    this.itemServiceEntryExpandableDetailsTxtVehicleName = itemServiceEntryExpandableDetailsTxtVehicleName;
    this.itemServiceEntryExpandableDetailsTxtVendor = itemServiceEntryExpandableDetailsTxtVendor;
    this.itemServiceEntryExpandableDetailsTxtVendorName = itemServiceEntryExpandableDetailsTxtVendorName;
  }

  /**
   * Returns the view bind was given, so changes made through it show up in the same tree the
   * fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceEntryExpandableDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated on its own and its layout_ attributes
    // take effect only once a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceEntryExpandableDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false because inflating with it set to true would return parent rather
    // than the new root, and bind needs the root; parent is still passed so the root receives
    // layout params from it.
    View root = inflater.inflate(R.layout.item_service_entry_expandable_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null; otherwise the
      // root is appended after parent's existing children.
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemServiceEntryExpandableDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: every failed check breaks out to the throw below, and the return inside the
    // block is its only normal exit.
    missingId: {
      // Each lookup goes through ViewBindings.findChildViewById, which searches the views under
      // rootView; a match whose class differs from the declared local type fails with
      // ClassCastException rather than the missing-view message.
      id = R.id.item_service_entry_expandable_details_ai_ro_id;
      TextView itemServiceEntryExpandableDetailsAiRoId = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsAiRoId == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_ai_ro_id_value;
      TextView itemServiceEntryExpandableDetailsAiRoIdValue = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsAiRoIdValue == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_ai_ro_status;
      TextView itemServiceEntryExpandableDetailsAiRoStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsAiRoStatus == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_ai_ro_status_value;
      TextView itemServiceEntryExpandableDetailsAiRoStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsAiRoStatusValue == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_cl;
      ConstraintLayout itemServiceEntryExpandableDetailsCl = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsCl == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_img_rpc_color;
      // Declared as ImageView, so the view with this ID may be an ImageView or any subclass of it.
      ImageView itemServiceEntryExpandableDetailsImgRpcColor = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsImgRpcColor == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_ll_ai;
      LinearLayout itemServiceEntryExpandableDetailsLlAi = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsLlAi == null) {
        break missingId;
      }

      // The two ll_ lookups are seventh and eighth, so a tree missing both ll_ai and ll_date
      // reports only ll_ai, and ll_date is never tried.
      id = R.id.item_service_entry_expandable_details_ll_date;
      LinearLayout itemServiceEntryExpandableDetailsLlDate = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsLlDate == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_completion_date;
      TextView itemServiceEntryExpandableDetailsTxtCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtCompletionDate == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_completion_date_value;
      TextView itemServiceEntryExpandableDetailsTxtCompletionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtCompletionDateValue == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_meter_reading;
      TextView itemServiceEntryExpandableDetailsTxtMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtMeterReading == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_meter_reading_value;
      TextView itemServiceEntryExpandableDetailsTxtMeterReadingValue = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtMeterReadingValue == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_reference;
      TextView itemServiceEntryExpandableDetailsTxtReference = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtReference == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_reference_value;
      TextView itemServiceEntryExpandableDetailsTxtReferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtReferenceValue == null) {
        break missingId;
      }

      // The rpc lookups here come fifteenth to seventeenth with types TextView, TextView and then
      // LinearLayout, while the rpc color ImageView was already resolved sixth.
      id = R.id.item_service_entry_expandable_details_txt_rpc;
      TextView itemServiceEntryExpandableDetailsTxtRpc = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtRpc == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_rpc_name;
      TextView itemServiceEntryExpandableDetailsTxtRpcName = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtRpcName == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_rpc_value;
      // The local type is LinearLayout, so a TextView carrying this ID fails the cast here.
      LinearLayout itemServiceEntryExpandableDetailsTxtRpcValue = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtRpcValue == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_show;
      TextView itemServiceEntryExpandableDetailsTxtShow = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtShow == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_start_date;
      TextView itemServiceEntryExpandableDetailsTxtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtStartDate == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_start_date_value;
      TextView itemServiceEntryExpandableDetailsTxtStartDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtStartDateValue == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_title;
      TextView itemServiceEntryExpandableDetailsTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtTitle == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_vehicle;
      TextView itemServiceEntryExpandableDetailsTxtVehicle = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtVehicle == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_vehicle_name;
      TextView itemServiceEntryExpandableDetailsTxtVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtVehicleName == null) {
        break missingId;
      }

      id = R.id.item_service_entry_expandable_details_txt_vendor;
      TextView itemServiceEntryExpandableDetailsTxtVendor = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtVendor == null) {
        break missingId;
      }

      // Last lookup: a failure here is the only case in which all twenty-four earlier views were
      // found before the exception.
      id = R.id.item_service_entry_expandable_details_txt_vendor_name;
      TextView itemServiceEntryExpandableDetailsTxtVendorName = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceEntryExpandableDetailsTxtVendorName == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The cast of rootView happens here,
      // after every child check, so a root that is not a ConstraintLayout but has every child
      // present fails with ClassCastException, not the missing-view message.
      return new ItemServiceEntryExpandableDetailsBinding((ConstraintLayout) rootView,
          itemServiceEntryExpandableDetailsAiRoId, itemServiceEntryExpandableDetailsAiRoIdValue,
          itemServiceEntryExpandableDetailsAiRoStatus,
          itemServiceEntryExpandableDetailsAiRoStatusValue, itemServiceEntryExpandableDetailsCl,
          itemServiceEntryExpandableDetailsImgRpcColor, itemServiceEntryExpandableDetailsLlAi,
          itemServiceEntryExpandableDetailsLlDate, itemServiceEntryExpandableDetailsTxtCompletionDate,
          itemServiceEntryExpandableDetailsTxtCompletionDateValue,
          itemServiceEntryExpandableDetailsTxtMeterReading,
          itemServiceEntryExpandableDetailsTxtMeterReadingValue,
          itemServiceEntryExpandableDetailsTxtReference,
          itemServiceEntryExpandableDetailsTxtReferenceValue,
          itemServiceEntryExpandableDetailsTxtRpc, itemServiceEntryExpandableDetailsTxtRpcName,
          itemServiceEntryExpandableDetailsTxtRpcValue, itemServiceEntryExpandableDetailsTxtShow,
          itemServiceEntryExpandableDetailsTxtStartDate,
          itemServiceEntryExpandableDetailsTxtStartDateValue,
          itemServiceEntryExpandableDetailsTxtTitle, itemServiceEntryExpandableDetailsTxtVehicle,
          itemServiceEntryExpandableDetailsTxtVehicleName,
          itemServiceEntryExpandableDetailsTxtVendor,
          itemServiceEntryExpandableDetailsTxtVendorName);
    }
    // break leaves the block with id unchanged, so id names the failed lookup: if the first eight
    // lookups succeed and the completion date TextView is absent, id is
    // R.id.item_service_entry_expandable_details_txt_completion_date, the message ends with that
    // full resource name, and the sixteen lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException from bind and from both inflate overloads,
    // since inflate returns bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
