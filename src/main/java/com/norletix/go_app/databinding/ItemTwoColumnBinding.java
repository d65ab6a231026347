/*
 * Binds the item_two_column layout: a LinearLayout root with two LinearLayout column containers
 * and four TextViews, one label and one value per column. Both inflate overloads produce a
 * detached root, attach it only on request, and pass it to bind. bind looks up all six children in
 * order and throws a NullPointerException naming the first one not found. Only when all six are
 * found does it build the holder, whose public final fields can then be used without null checks.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemTwoColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The column containers and their text views are separate lookups, so code can address a whole
   * column or a single label or value directly.
   */
  @NonNull
  public final LinearLayout itemTwoColumnLlFirstColumn;

  @NonNull
  public final LinearLayout itemTwoColumnLlSecondColumn;

  @NonNull
  public final TextView itemTwoColumnTxtFirstColumnLabel;

  @NonNull
  public final TextView itemTwoColumnTxtFirstColumnValue;

  @NonNull
  public final TextView itemTwoColumnTxtSecondColumnLabel;

  @NonNull
  public final TextView itemTwoColumnTxtSecondColumnValue;

  /**
   * Private: bind is the only caller, and it passes only views that were found.
   */
  private ItemTwoColumnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTwoColumnLlFirstColumn,
      @NonNull LinearLayout itemTwoColumnLlSecondColumn,
      @NonNull TextView itemTwoColumnTxtFirstColumnLabel,
      @NonNull TextView itemTwoColumnTxtFirstColumnValue,
      @NonNull TextView itemTwoColumnTxtSecondColumnLabel,
      @NonNull TextView itemTwoColumnTxtSecondColumnValue) {
    this.rootView = rootView;
    this.itemTwoColumnLlFirstColumn = itemTwoColumnLlFirstColumn;
    this.itemTwoColumnLlSecondColumn = itemTwoColumnLlSecondColumn;
    this.itemTwoColumnTxtFirstColumnLabel = itemTwoColumnTxtFirstColumnLabel;
    this.itemTwoColumnTxtFirstColumnValue = itemTwoColumnTxtFirstColumnValue;
    this.itemTwoColumnTxtSecondColumnLabel = itemTwoColumnTxtSecondColumnLabel;
    this.itemTwoColumnTxtSecondColumnValue = itemTwoColumnTxtSecondColumnValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that the returned view is the layout's own
    // LinearLayout root, which bind casts. A true attachToParent needs a non-null parent for
    // addView below.
    View root = inflater.inflate(R.layout.item_two_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoColumnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order of the six lookups sets which view is reported when several are missing. For
    // example, if both columns' value views are absent, the error names
    // item_two_column_txt_first_column_value, because that lookup breaks out before the second one
    // runs.
    missingId: {
      id = R.id.item_two_column_ll_first_column;
      LinearLayout itemTwoColumnLlFirstColumn = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoColumnLlFirstColumn == null) {
        break missingId;
      }

      id = R.id.item_two_column_ll_second_column;
      LinearLayout itemTwoColumnLlSecondColumn = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoColumnLlSecondColumn == null) {
        break missingId;
      }

      id = R.id.item_two_column_txt_first_column_label;
      TextView itemTwoColumnTxtFirstColumnLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoColumnTxtFirstColumnLabel == null) {
        break missingId;
      }

      id = R.id.item_two_column_txt_first_column_value;
      TextView itemTwoColumnTxtFirstColumnValue = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoColumnTxtFirstColumnValue == null) {
        break missingId;
      }

      id = R.id.item_two_column_txt_second_column_label;
      TextView itemTwoColumnTxtSecondColumnLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoColumnTxtSecondColumnLabel == null) {
        break missingId;
      }

      id = R.id.item_two_column_txt_second_column_value;
      TextView itemTwoColumnTxtSecondColumnValue = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoColumnTxtSecondColumnValue == null) {
        break missingId;
      }

      // All six views were found; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ItemTwoColumnBinding((LinearLayout) rootView, itemTwoColumnLlFirstColumn,
          itemTwoColumnLlSecondColumn, itemTwoColumnTxtFirstColumnLabel,
          itemTwoColumnTxtFirstColumnValue, itemTwoColumnTxtSecondColumnLabel,
          itemTwoColumnTxtSecondColumnValue);
    }
    // Runs only after a break; id still holds the failed lookup's id, so its resource name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
