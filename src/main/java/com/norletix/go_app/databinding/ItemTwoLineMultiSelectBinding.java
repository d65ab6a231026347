/*
 * Binds the item_two_line_multi_select layout, a MaterialCardView root with a MaterialCheckBox and
 * title and subtitle TextViews. Both inflate overloads inflate the layout detached, add it to
 * parent only when asked, and pass it to bind. bind resolves the three views in a fixed order,
 * checkbox first, and builds the holder only if all exist; otherwise it throws naming the first
 * absent id.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemTwoLineMultiSelectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Assigning the lookup result to MaterialCheckBox casts it, so a plain view with this id makes
   * bind throw ClassCastException instead of returning.
   */
  @NonNull
  public final MaterialCheckBox itemTwoLineMultiSelectChbx;

  @NonNull
  public final TextView itemTwoLineMultiSelectTxtSubtitle;

  @NonNull
  public final TextView itemTwoLineMultiSelectTxtTitle;

  private ItemTwoLineMultiSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox itemTwoLineMultiSelectChbx,
      @NonNull TextView itemTwoLineMultiSelectTxtSubtitle,
      @NonNull TextView itemTwoLineMultiSelectTxtTitle) {
    this.rootView = rootView;
    this.itemTwoLineMultiSelectChbx = itemTwoLineMultiSelectChbx;
    this.itemTwoLineMultiSelectTxtSubtitle = itemTwoLineMultiSelectTxtSubtitle;
    this.itemTwoLineMultiSelectTxtTitle = itemTwoLineMultiSelectTxtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoLineMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the card is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoLineMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so root is the card itself; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_two_line_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoLineMultiSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // For example, if the checkbox is present but the subtitle is missing, id is the subtitle's id
    // when the break fires, and the title is never looked up.
    missingId: {
      id = R.id.item_two_line_multi_select_chbx;
      MaterialCheckBox itemTwoLineMultiSelectChbx = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineMultiSelectChbx == null) {
        break missingId;
      }

      id = R.id.item_two_line_multi_select_txt_subtitle;
      TextView itemTwoLineMultiSelectTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineMultiSelectTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.item_two_line_multi_select_txt_title;
      TextView itemTwoLineMultiSelectTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineMultiSelectTxtTitle == null) {
        break missingId;
      }

      // All three children exist here; the root must be a MaterialCardView, or the cast fails.
      return new ItemTwoLineMultiSelectBinding((MaterialCardView) rootView,
          itemTwoLineMultiSelectChbx, itemTwoLineMultiSelectTxtSubtitle,
          itemTwoLineMultiSelectTxtTitle);
    }
    // Translates the last assigned id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
