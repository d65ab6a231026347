/*
 * Wraps the item_two_line_single_select layout, a card holding a radio button and two text views,
 * and exposes those views as final fields. Inflating always goes through bind. bind checks each
 * required child in turn and either returns a complete binding or throws naming the first missing
 * id.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Has no setters; all state is fixed by the private constructor that bind calls.
 */
public final class ItemTwoLineSingleSelectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialRadioButton itemTwoLineSingleSelectRbtn;

  @NonNull
  public final TextView itemTwoLineSingleSelectTxtSubtitle;

  @NonNull
  public final TextView itemTwoLineSingleSelectTxtTitle;

  private ItemTwoLineSingleSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialRadioButton itemTwoLineSingleSelectRbtn,
      @NonNull TextView itemTwoLineSingleSelectTxtSubtitle,
      @NonNull TextView itemTwoLineSingleSelectTxtTitle) {
    this.rootView = rootView;
    this.itemTwoLineSingleSelectRbtn = itemTwoLineSingleSelectRbtn;
    this.itemTwoLineSingleSelectTxtSubtitle = itemTwoLineSingleSelectTxtSubtitle;
    this.itemTwoLineSingleSelectTxtTitle = itemTwoLineSingleSelectTxtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ItemTwoLineSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives addView. The inflater
   * is still told not to attach, so the returned view is the layout root itself.
   */
  @NonNull
  public static ItemTwoLineSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_two_line_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoLineSingleSelectBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The subtitle is checked before the title. So if both are missing, the exception names
    // item_two_line_single_select_txt_subtitle.
    missingId: {
      id = R.id.item_two_line_single_select_rbtn;
      // findChildViewById is generic, so a view found under this id but of a type other than
      // MaterialRadioButton fails with a ClassCastException at this assignment, not with the
      // missing-view message.
      MaterialRadioButton itemTwoLineSingleSelectRbtn = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineSingleSelectRbtn == null) {
        break missingId;
      }

      id = R.id.item_two_line_single_select_txt_subtitle;
      TextView itemTwoLineSingleSelectTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineSingleSelectTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.item_two_line_single_select_txt_title;
      TextView itemTwoLineSingleSelectTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineSingleSelectTxtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView.
      return new ItemTwoLineSingleSelectBinding((MaterialCardView) rootView,
          itemTwoLineSingleSelectRbtn, itemTwoLineSingleSelectTxtSubtitle,
          itemTwoLineSingleSelectTxtTitle);
    }
    // Reached only by a break, with id set to the view that failed; getResourceName throws
    // Resources.NotFoundException if that id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
