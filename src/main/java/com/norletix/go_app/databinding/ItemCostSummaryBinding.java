/*
 * Gives one object that holds a reference to each child view in the item_cost_summary layout, so
 * callers can fill in the cost rows without repeated lookups. Every instance comes from bind,
 * which callers reach either directly with an already inflated view or through one of the two
 * inflate overloads; those inflate the layout and then pass its root to bind. bind resolves
 * thirty-two child views by ID in a fixed order and then either hands them all to the private
 * constructor or throws at the first one that is absent. After construction the object only holds
 * final references and never looks anything up again, so its fields stay tied to the one view tree
 * it was bound to.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.divider.MaterialDivider;

public final class ItemCostSummaryBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed ConstraintLayout because bind casts the
   * root view to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container views are bound as LinearLayoutCompat references, so a caller can act on a whole
   * group, for example its visibility, through one field instead of touching each TextView inside
   * it.
   */
  @NonNull
  public final LinearLayoutCompat costSummaryLl;

  /**
   * The two dividers have separate IDs and separate fields, so either one can be changed without
   * affecting the other.
   */
  @NonNull
  public final MaterialDivider itemCostSummaryDivider;

  @NonNull
  public final MaterialDivider itemCostSummaryDividerTwo;

  @NonNull
  public final LinearLayoutCompat itemCostSummaryTax2Ll;

  /**
   * The discount entry spans three separately bound TextViews (this one plus its Type and Value
   * fields), so each can be written independently.
   */
  @NonNull
  public final TextView itemCostSummaryTxtDiscount;

  @NonNull
  public final TextView itemCostSummaryTxtDiscountType;

  @NonNull
  public final TextView itemCostSummaryTxtDiscountValue;

  @NonNull
  public final TextView itemCostSummaryTxtLabor;

  @NonNull
  public final TextView itemCostSummaryTxtLaborMarkupType;

  @NonNull
  public final TextView itemCostSummaryTxtLaborMarkupValue;

  @NonNull
  public final TextView itemCostSummaryTxtLaborValue;

  @NonNull
  public final TextView itemCostSummaryTxtParts;

  @NonNull
  public final TextView itemCostSummaryTxtPartsMarkupType;

  @NonNull
  public final TextView itemCostSummaryTxtPartsMarkupValue;

  @NonNull
  public final TextView itemCostSummaryTxtPartsValue;

  @NonNull
  public final TextView itemCostSummaryTxtSubtotal;

  @NonNull
  public final TextView itemCostSummaryTxtSubtotalValue;

  @NonNull
  public final TextView itemCostSummaryTxtTax1;

  @NonNull
  public final TextView itemCostSummaryTxtTax1Percentage;

  @NonNull
  public final TextView itemCostSummaryTxtTax1Value;

  @NonNull
  public final TextView itemCostSummaryTxtTax2;

  @NonNull
  public final TextView itemCostSummaryTxtTax2Percentage;

  @NonNull
  public final TextView itemCostSummaryTxtTax2Value;

  @NonNull
  public final TextView itemCostSummaryTxtTitle;

  @NonNull
  public final TextView itemCostSummaryTxtTotal;

  @NonNull
  public final TextView itemCostSummaryTxtTotalValue;

  @NonNull
  public final TextView itemCostSummaryTxtWarrantyCredit;

  @NonNull
  public final TextView itemCostSummaryTxtWarrantyCreditType;

  @NonNull
  public final TextView itemCostSummaryTxtWarrantyCreditValue;

  @NonNull
  public final LinearLayoutCompat laborMarkupLl;

  @NonNull
  public final LinearLayoutCompat partsMarkupLl;

  @NonNull
  public final LinearLayoutCompat warrantyCreditsLl;

  private ItemCostSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat costSummaryLl, @NonNull MaterialDivider itemCostSummaryDivider,
      @NonNull MaterialDivider itemCostSummaryDividerTwo,
      @NonNull LinearLayoutCompat itemCostSummaryTax2Ll,
      @NonNull TextView itemCostSummaryTxtDiscount, @NonNull TextView itemCostSummaryTxtDiscountType,
      @NonNull TextView itemCostSummaryTxtDiscountValue, @NonNull TextView itemCostSummaryTxtLabor,
      @NonNull TextView itemCostSummaryTxtLaborMarkupType,
      @NonNull TextView itemCostSummaryTxtLaborMarkupValue,
      @NonNull TextView itemCostSummaryTxtLaborValue, @NonNull TextView itemCostSummaryTxtParts,
      @NonNull TextView itemCostSummaryTxtPartsMarkupType,
      @NonNull TextView itemCostSummaryTxtPartsMarkupValue,
      @NonNull TextView itemCostSummaryTxtPartsValue, @NonNull TextView itemCostSummaryTxtSubtotal,
      @NonNull TextView itemCostSummaryTxtSubtotalValue, @NonNull TextView itemCostSummaryTxtTax1,
      @NonNull TextView itemCostSummaryTxtTax1Percentage,
      @NonNull TextView itemCostSummaryTxtTax1Value, @NonNull TextView itemCostSummaryTxtTax2,
      @NonNull TextView itemCostSummaryTxtTax2Percentage,
      @NonNull TextView itemCostSummaryTxtTax2Value, @NonNull TextView itemCostSummaryTxtTitle,
      @NonNull TextView itemCostSummaryTxtTotal, @NonNull TextView itemCostSummaryTxtTotalValue,
      @NonNull TextView itemCostSummaryTxtWarrantyCredit,
      @NonNull TextView itemCostSummaryTxtWarrantyCreditType,
      @NonNull TextView itemCostSummaryTxtWarrantyCreditValue,
      @NonNull LinearLayoutCompat laborMarkupLl, @NonNull LinearLayoutCompat partsMarkupLl,
      @NonNull LinearLayoutCompat warrantyCreditsLl) {
    // Each parameter goes to the field of the same name. Because most parameters share the type
    // TextView, the argument order in bind must match this parameter order exactly; swapping two
    // would still compile but would attach a field to the wrong view.
    this.rootView = rootView;
    this.costSummaryLl = costSummaryLl;
    this.itemCostSummaryDivider = itemCostSummaryDivider;
    this.itemCostSummaryDividerTwo = itemCostSummaryDividerTwo;
    this.itemCostSummaryTax2Ll = itemCostSummaryTax2Ll;
    this.itemCostSummaryTxtDiscount = itemCostSummaryTxtDiscount;
    this.itemCostSummaryTxtDiscountType = itemCostSummaryTxtDiscountType;
    this.itemCostSummaryTxtDiscountValue = itemCostSummaryTxtDiscountValue;
    this.itemCostSummaryTxtLabor = itemCostSummaryTxtLabor;
    this.itemCostSummaryTxtLaborMarkupType = itemCostSummaryTxtLaborMarkupType;
    this.itemCostSummaryTxtLaborMarkupValue = itemCostSummaryTxtLaborMarkupValue;
    this.itemCostSummaryTxtLaborValue = itemCostSummaryTxtLaborValue;
    this.itemCostSummaryTxtParts = itemCostSummaryTxtParts;
    this.itemCostSummaryTxtPartsMarkupType = itemCostSummaryTxtPartsMarkupType;
    this.itemCostSummaryTxtPartsMarkupValue = itemCostSummaryTxtPartsMarkupValue;
    this.itemCostSummaryTxtPartsValue = itemCostSummaryTxtPartsValue;
    this.itemCostSummaryTxtSubtotal = itemCostSummaryTxtSubtotal;
    this.itemCostSummaryTxtSubtotalValue = itemCostSummaryTxtSubtotalValue;
    this.itemCostSummaryTxtTax1 = itemCostSummaryTxtTax1;
    this.itemCostSummaryTxtTax1Percentage = itemCostSummaryTxtTax1Percentage;
    this.itemCostSummaryTxtTax1Value = itemCostSummaryTxtTax1Value;
    this.itemCostSummaryTxtTax2 = itemCostSummaryTxtTax2;
    this.itemCostSummaryTxtTax2Percentage = itemCostSummaryTxtTax2Percentage;
    this.itemCostSummaryTxtTax2Value = itemCostSummaryTxtTax2Value;
    this.itemCostSummaryTxtTitle = itemCostSummaryTxtTitle;
    this.itemCostSummaryTxtTotal = itemCostSummaryTxtTotal;
    this.itemCostSummaryTxtTotalValue = itemCostSummaryTxtTotalValue;
    this.itemCostSummaryTxtWarrantyCredit = itemCostSummaryTxtWarrantyCredit;
    this.itemCostSummaryTxtWarrantyCreditType = itemCostSummaryTxtWarrantyCreditType;
    this.itemCostSummaryTxtWarrantyCreditValue = itemCostSummaryTxtWarrantyCreditValue;
    this.laborMarkupLl = laborMarkupLl;
    this.partsMarkupLl = partsMarkupLl;
    this.warrantyCreditsLl = warrantyCreditsLl;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, which is what a caller adds to a
   * window or container to show the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are not resolved against any
   * container; the caller attaches the returned root wherever it is needed.
   */
  @NonNull
  public static ItemCostSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams suited to that
    // parent, but attachToRoot is always false here. With true, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_cost_summary, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned fields refer to the same views whether or
    // not the root was added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all thirty-two IDs. The root itself must be a
   * ConstraintLayout, otherwise the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ItemCostSummaryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    // id is reassigned just before each lookup, so after a break it still holds the ID that
    // failed. The lookups stop at the first null; if several views are missing, only the earliest
    // in this order is reported.
    missingId: {
      id = R.id.cost_summary_ll;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when rootView is not a ViewGroup. The result is cast
      // to the declared variable type, so a view of another class under this ID throws
      // ClassCastException here.
      LinearLayoutCompat costSummaryLl = ViewBindings.findChildViewById(rootView, id);
      if (costSummaryLl == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_divider;
      MaterialDivider itemCostSummaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryDivider == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_divider_two;
      MaterialDivider itemCostSummaryDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryDividerTwo == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_tax_2_ll;
      LinearLayoutCompat itemCostSummaryTax2Ll = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTax2Ll == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_discount;
      TextView itemCostSummaryTxtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtDiscount == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_discount_type;
      TextView itemCostSummaryTxtDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtDiscountType == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_discount_value;
      TextView itemCostSummaryTxtDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtDiscountValue == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_labor;
      TextView itemCostSummaryTxtLabor = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtLabor == null) {
        break missingId;
      }

      // This ID and the other markup and warranty-credit IDs appear in R.id in camelCase while the
      // rest are snake_case. Renaming any of them in the layout changes the constant used here;
      // the field names are camelCase either way.
      id = R.id.itemCostSummaryTxtLaborMarkupType;
      TextView itemCostSummaryTxtLaborMarkupType = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtLaborMarkupType == null) {
        break missingId;
      }

      id = R.id.itemCostSummaryTxtLaborMarkupValue;
      TextView itemCostSummaryTxtLaborMarkupValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtLaborMarkupValue == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_labor_value;
      TextView itemCostSummaryTxtLaborValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtLaborValue == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_parts;
      TextView itemCostSummaryTxtParts = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtParts == null) {
        break missingId;
      }

      id = R.id.itemCostSummaryTxtPartsMarkupType;
      TextView itemCostSummaryTxtPartsMarkupType = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtPartsMarkupType == null) {
        break missingId;
      }

      id = R.id.itemCostSummaryTxtPartsMarkupValue;
      TextView itemCostSummaryTxtPartsMarkupValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtPartsMarkupValue == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_parts_value;
      TextView itemCostSummaryTxtPartsValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtPartsValue == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_subtotal;
      TextView itemCostSummaryTxtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtSubtotal == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_subtotal_value;
      TextView itemCostSummaryTxtSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtSubtotalValue == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_tax_1;
      TextView itemCostSummaryTxtTax1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtTax1 == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_tax_1_percentage;
      TextView itemCostSummaryTxtTax1Percentage = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtTax1Percentage == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_tax_1_value;
      TextView itemCostSummaryTxtTax1Value = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtTax1Value == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_tax_2;
      TextView itemCostSummaryTxtTax2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtTax2 == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_tax_2_percentage;
      TextView itemCostSummaryTxtTax2Percentage = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtTax2Percentage == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_tax_2_value;
      TextView itemCostSummaryTxtTax2Value = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtTax2Value == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_title;
      TextView itemCostSummaryTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtTitle == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_total;
      TextView itemCostSummaryTxtTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtTotal == null) {
        break missingId;
      }

      id = R.id.item_cost_summary_txt_total_value;
      TextView itemCostSummaryTxtTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtTotalValue == null) {
        break missingId;
      }

      id = R.id.itemCostSummaryTxtWarrantyCredit;
      TextView itemCostSummaryTxtWarrantyCredit = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtWarrantyCredit == null) {
        break missingId;
      }

      id = R.id.itemCostSummaryTxtWarrantyCreditType;
      TextView itemCostSummaryTxtWarrantyCreditType = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtWarrantyCreditType == null) {
        break missingId;
      }

      id = R.id.itemCostSummaryTxtWarrantyCreditValue;
      TextView itemCostSummaryTxtWarrantyCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCostSummaryTxtWarrantyCreditValue == null) {
        break missingId;
      }

      // The three row containers are looked up last. If one of them is missing, every TextView
      // lookup above has already succeeded, and the error names only that container.
      id = R.id.labor_markup_ll;
      LinearLayoutCompat laborMarkupLl = ViewBindings.findChildViewById(rootView, id);
      if (laborMarkupLl == null) {
        break missingId;
      }

      id = R.id.parts_markup_ll;
      LinearLayoutCompat partsMarkupLl = ViewBindings.findChildViewById(rootView, id);
      if (partsMarkupLl == null) {
        break missingId;
      }

      id = R.id.warranty_credits_ll;
      LinearLayoutCompat warrantyCreditsLl = ViewBindings.findChildViewById(rootView, id);
      if (warrantyCreditsLl == null) {
        break missingId;
      }

      // This is reached only when all thirty-two lookups returned non-null. The arguments follow
      // the constructor's parameter order one for one.
      return new ItemCostSummaryBinding((ConstraintLayout) rootView, costSummaryLl,
          itemCostSummaryDivider, itemCostSummaryDividerTwo, itemCostSummaryTax2Ll,
          itemCostSummaryTxtDiscount, itemCostSummaryTxtDiscountType, itemCostSummaryTxtDiscountValue,
          itemCostSummaryTxtLabor, itemCostSummaryTxtLaborMarkupType, itemCostSummaryTxtLaborMarkupValue,
          itemCostSummaryTxtLaborValue, itemCostSummaryTxtParts, itemCostSummaryTxtPartsMarkupType,
          itemCostSummaryTxtPartsMarkupValue, itemCostSummaryTxtPartsValue, itemCostSummaryTxtSubtotal,
          itemCostSummaryTxtSubtotalValue, itemCostSummaryTxtTax1, itemCostSummaryTxtTax1Percentage,
          itemCostSummaryTxtTax1Value, itemCostSummaryTxtTax2, itemCostSummaryTxtTax2Percentage,
          itemCostSummaryTxtTax2Value, itemCostSummaryTxtTitle, itemCostSummaryTxtTotal,
          itemCostSummaryTxtTotalValue, itemCostSummaryTxtWarrantyCredit, itemCostSummaryTxtWarrantyCreditType,
          itemCostSummaryTxtWarrantyCreditValue, laborMarkupLl, partsMarkupLl, warrantyCreditsLl);
    }
    // getResourceName returns the full "package:type/entry" form. For example, if the labor markup
    // container is absent, the message ends with "com.norletix.go_app:id/labor_markup_ll".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException whose message carries that resource name.
    // Callers of inflate or bind therefore see it as soon as the view tree is bound, not later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
