/*
 * Binds the item_button_section_header layout: a FrameLayout root with a required button and a
 * required text. Both inflate overloads end in bind, which looks up the button first and then the
 * text. It stops at the first view that is absent and throws with that id's name; on success it
 * returns a holder whose fields never change.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class ItemButtonSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton itemButtonSectionHeaderBtn;

  @NonNull
  public final TextView itemButtonSectionHeaderTxt;

  /**
   * Refers to the very same FrameLayout as rootView, because bind passes one cast root for both
   * arguments.
   */
  @NonNull
  public final FrameLayout listItemSectionHeaderLayout;

  @NonNull
  public static ItemButtonSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_button_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemButtonSectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton itemButtonSectionHeaderBtn,
      @NonNull TextView itemButtonSectionHeaderTxt,
      @NonNull FrameLayout listItemSectionHeaderLayout) {
    this.rootView = rootView;
    this.itemButtonSectionHeaderBtn = itemButtonSectionHeaderBtn;
    this.itemButtonSectionHeaderTxt = itemButtonSectionHeaderTxt;
    this.listItemSectionHeaderLayout = listItemSectionHeaderLayout;
  }

  @NonNull
  public static ItemButtonSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, so control reaches the throw with id set to
    // whichever lookup just failed. If the button is present and the text is not, the message
    // names item_button_section_header_txt.
    missingId: {
      id = R.id.item_button_section_header_btn;
      MaterialButton itemButtonSectionHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonSectionHeaderBtn == null) {
        break missingId;
      }

      id = R.id.item_button_section_header_txt;
      TextView itemButtonSectionHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonSectionHeaderTxt == null) {
        break missingId;
      }

      // This cast, like the one in the return, requires the root to be a FrameLayout and throws
      // ClassCastException otherwise.
      FrameLayout listItemSectionHeaderLayout = (FrameLayout) rootView;

      return new ItemButtonSectionHeaderBinding((FrameLayout) rootView, itemButtonSectionHeaderBtn,
          itemButtonSectionHeaderTxt, listItemSectionHeaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
