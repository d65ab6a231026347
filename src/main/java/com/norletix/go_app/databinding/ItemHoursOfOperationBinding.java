/*
 * Wraps an inflated hours-of-operation item whose root is a ConstraintLayout and exposes
 * twenty-one child views: a TextView and a LinearLayout for each weekday, plus a guideline, a list
 * container, an icon and several status TextViews. Both inflate overloads reach bind, which looks
 * up every child by id in one fixed order and hands the results to the private constructor. The
 * first lookup that returns null ends binding with a NullPointerException carrying that id's
 * resource name, so callers never receive a partly bound holder. After construction the fields are
 * only read; the holder keeps no other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemHoursOfOperationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the only way to reach the ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each weekday has a hours TextView and a LinearLayout field, each looked up separately in bind,
   * so a layout must provide both ids for every day.
   */
  @NonNull
  public final TextView fridayHoursTxt;

  @NonNull
  public final LinearLayout fridayLl;

  /**
   * Guideline is a ConstraintLayout helper view; it is fetched and checked for null like any other
   * child.
   */
  @NonNull
  public final Guideline horizontalCenterGuideline;

  /**
   * A distinct id from the per-day LinearLayouts; bind checks for it separately from them.
   */
  @NonNull
  public final LinearLayout hoursList;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView mondayHoursTxt;

  @NonNull
  public final LinearLayout mondayLl;

  @NonNull
  public final TextView openCloseTxt;

  @NonNull
  public final TextView saturdayHoursTxt;

  @NonNull
  public final LinearLayout saturdayLl;

  @NonNull
  public final TextView seeMoreLessTxt;

  /**
   * Declared as a TextView, so a layout whose separator id points at another widget type fails the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView sundayHoursTxt;

  @NonNull
  public final LinearLayout sundayLl;

  @NonNull
  public final TextView thursdayHoursTxt;

  @NonNull
  public final LinearLayout thursdayLl;

  @NonNull
  public final TextView tuesdayHoursTxt;

  @NonNull
  public final LinearLayout tuesdayLl;

  @NonNull
  public final TextView wednesdayHoursTxt;

  @NonNull
  public final LinearLayout wednesdayLl;

  /**
   * Private, so instances come only from bind once all twenty-one lookups have succeeded; the
   * parameters match the field order.
   */
  private ItemHoursOfOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fridayHoursTxt, @NonNull LinearLayout fridayLl,
      @NonNull Guideline horizontalCenterGuideline, @NonNull LinearLayout hoursList,
      @NonNull ImageView icon, @NonNull TextView mondayHoursTxt, @NonNull LinearLayout mondayLl,
      @NonNull TextView openCloseTxt, @NonNull TextView saturdayHoursTxt,
      @NonNull LinearLayout saturdayLl, @NonNull TextView seeMoreLessTxt,
      @NonNull TextView separator, @NonNull TextView statusTxt, @NonNull TextView sundayHoursTxt,
      @NonNull LinearLayout sundayLl, @NonNull TextView thursdayHoursTxt,
      @NonNull LinearLayout thursdayLl, @NonNull TextView tuesdayHoursTxt,
      @NonNull LinearLayout tuesdayLl, @NonNull TextView wednesdayHoursTxt,
      @NonNull LinearLayout wednesdayLl) {
    this.rootView = rootView;
    this.fridayHoursTxt = fridayHoursTxt;
    this.fridayLl = fridayLl;
    this.horizontalCenterGuideline = horizontalCenterGuideline;
    this.hoursList = hoursList;
    this.icon = icon;
    this.mondayHoursTxt = mondayHoursTxt;
    this.mondayLl = mondayLl;
    this.openCloseTxt = openCloseTxt;
    this.saturdayHoursTxt = saturdayHoursTxt;
    this.saturdayLl = saturdayLl;
    this.seeMoreLessTxt = seeMoreLessTxt;
    this.separator = separator;
    this.statusTxt = statusTxt;
    this.sundayHoursTxt = sundayHoursTxt;
    this.sundayLl = sundayLl;
    this.thursdayHoursTxt = thursdayHoursTxt;
    this.thursdayLl = thursdayLl;
    this.tuesdayHoursTxt = tuesdayHoursTxt;
    this.tuesdayLl = tuesdayLl;
    this.wednesdayHoursTxt = wednesdayHoursTxt;
    this.wednesdayLl = wednesdayLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoursOfOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, returning a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoursOfOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while attachment follows the flag below; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_hours_of_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same checks and the same exception apply as for a direct
    // bind call.
    return bind(root);
  }

  @NonNull
  public static ItemHoursOfOperationBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in id-name order, not weekday order, so friday comes first and wednesday last;
      // when several ids are absent, only the earliest in this order is reported.
      id = R.id.friday_hours_txt;
      TextView fridayHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (fridayHoursTxt == null) {
        break missingId;
      }

      id = R.id.friday_ll;
      LinearLayout fridayLl = ViewBindings.findChildViewById(rootView, id);
      if (fridayLl == null) {
        break missingId;
      }

      // The search covers views below rootView, so the guideline has to be a descendant of the
      // root, not the root itself.
      id = R.id.horizontal_center_guideline;
      Guideline horizontalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCenterGuideline == null) {
        break missingId;
      }

      id = R.id.hours_list;
      LinearLayout hoursList = ViewBindings.findChildViewById(rootView, id);
      if (hoursList == null) {
        break missingId;
      }

      // The id is the generic icon name, so a match anywhere below the root satisfies it, not only
      // in this item's own markup.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.monday_hours_txt;
      TextView mondayHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (mondayHoursTxt == null) {
        break missingId;
      }

      id = R.id.monday_ll;
      LinearLayout mondayLl = ViewBindings.findChildViewById(rootView, id);
      if (mondayLl == null) {
        break missingId;
      }

      id = R.id.open_close_txt;
      TextView openCloseTxt = ViewBindings.findChildViewById(rootView, id);
      if (openCloseTxt == null) {
        break missingId;
      }

      id = R.id.saturday_hours_txt;
      TextView saturdayHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (saturdayHoursTxt == null) {
        break missingId;
      }

      id = R.id.saturday_ll;
      LinearLayout saturdayLl = ViewBindings.findChildViewById(rootView, id);
      if (saturdayLl == null) {
        break missingId;
      }

      id = R.id.see_more_less_txt;
      TextView seeMoreLessTxt = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreLessTxt == null) {
        break missingId;
      }

      // A non-null result whose type is not TextView fails the assignment with ClassCastException
      // instead of breaking out.
      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status_txt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.sunday_hours_txt;
      TextView sundayHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (sundayHoursTxt == null) {
        break missingId;
      }

      id = R.id.sunday_ll;
      LinearLayout sundayLl = ViewBindings.findChildViewById(rootView, id);
      if (sundayLl == null) {
        break missingId;
      }

      id = R.id.thursday_hours_txt;
      TextView thursdayHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (thursdayHoursTxt == null) {
        break missingId;
      }

      id = R.id.thursday_ll;
      LinearLayout thursdayLl = ViewBindings.findChildViewById(rootView, id);
      if (thursdayLl == null) {
        break missingId;
      }

      id = R.id.tuesday_hours_txt;
      TextView tuesdayHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayHoursTxt == null) {
        break missingId;
      }

      id = R.id.tuesday_ll;
      LinearLayout tuesdayLl = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayLl == null) {
        break missingId;
      }

      id = R.id.wednesday_hours_txt;
      TextView wednesdayHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayHoursTxt == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor call below means all twenty-one ids resolved.
      id = R.id.wednesday_ll;
      LinearLayout wednesdayLl = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after
      // every child was found.
      return new ItemHoursOfOperationBinding((ConstraintLayout) rootView, fridayHoursTxt, fridayLl,
          horizontalCenterGuideline, hoursList, icon, mondayHoursTxt, mondayLl, openCloseTxt,
          saturdayHoursTxt, saturdayLl, seeMoreLessTxt, separator, statusTxt, sundayHoursTxt,
          sundayLl, thursdayHoursTxt, thursdayLl, tuesdayHoursTxt, tuesdayLl, wednesdayHoursTxt,
          wednesdayLl);
    }
    // Reached only through a break, with id holding the failed lookup; for example, if only
    // tuesday_ll is absent, seventeen lookups succeed and the message ends in the
    // package:type/entry name id/tuesday_ll.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that catches failures of bind or
    // inflate has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
