/*
 * Binds the item_single_line_icon card layout, holding its icon image and text as typed fields.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up the image and
 * then the text, and returns a binding only when both are found; otherwise it throws, naming the
 * missing one.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSingleLineIconBinding implements ViewBinding {
  /**
   * Root card, cast in bind, so the layout must have a MaterialCardView at its top.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView itemSingleLineIconImg;

  @NonNull
  public final TextView itemSingleLineIconTxt;

  /**
   * Private, so a binding is only made by bind after both lookups succeed.
   */
  private ItemSingleLineIconBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView itemSingleLineIconImg, @NonNull TextView itemSingleLineIconTxt) {
    this.rootView = rootView;
    this.itemSingleLineIconImg = itemSingleLineIconImg;
    this.itemSingleLineIconTxt = itemSingleLineIconTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated card has no parent layout params until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here shapes layout params only. Attaching happens through the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_single_line_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image is checked first. If it is missing, the text is never looked up, and id still
      // names the image in the error.
      id = R.id.item_single_line_icon_img;
      ImageView itemSingleLineIconImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineIconImg == null) {
        break missingId;
      }

      id = R.id.item_single_line_icon_txt;
      TextView itemSingleLineIconTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineIconTxt == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new ItemSingleLineIconBinding((MaterialCardView) rootView, itemSingleLineIconImg,
          itemSingleLineIconTxt);
    }
    // Maps the last tried id to its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
