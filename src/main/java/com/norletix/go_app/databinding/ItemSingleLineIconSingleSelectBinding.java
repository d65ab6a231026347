/*
 * Binds the item_single_line_icon_single_select card layout, exposing two image views, a radio
 * button and a text view as typed fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the four children in the order the fields are declared and builds
 * the binding only when all are present. The first field's name does not follow the pattern of the
 * other three, and its lookup uses a matching id, so the names must be kept exactly as they are in
 * the layout.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemSingleLineIconSingleSelectBinding implements ViewBinding {
  /**
   * Root card. bind casts the given view to MaterialCardView, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found under item_single_line_icon_single_select_img_status, whose naming differs from the
   * three ids below. Renaming either side alone breaks the lookup.
   */
  @NonNull
  public final ImageView itemSingleLineIconSingleSelectImgStatus;

  @NonNull
  public final ImageView itemSingleLineStatusIconSingleSelectImg;

  /**
   * Typed as MaterialRadioButton, so the view with this id in the layout must be that class or a
   * subclass; a plain RadioButton would fail the assignment in bind.
   */
  @NonNull
  public final MaterialRadioButton itemSingleLineStatusIconSingleSelectRbtn;

  @NonNull
  public final TextView itemSingleLineStatusIconSingleSelectTxt;

  /**
   * Private, so instances come only from bind after all four children are found.
   */
  private ItemSingleLineIconSingleSelectBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView itemSingleLineIconSingleSelectImgStatus,
      @NonNull ImageView itemSingleLineStatusIconSingleSelectImg,
      @NonNull MaterialRadioButton itemSingleLineStatusIconSingleSelectRbtn,
      @NonNull TextView itemSingleLineStatusIconSingleSelectTxt) {
    this.rootView = rootView;
    this.itemSingleLineIconSingleSelectImgStatus = itemSingleLineIconSingleSelectImgStatus;
    this.itemSingleLineStatusIconSingleSelectImg = itemSingleLineStatusIconSingleSelectImg;
    this.itemSingleLineStatusIconSingleSelectRbtn = itemSingleLineStatusIconSingleSelectRbtn;
    this.itemSingleLineStatusIconSingleSelectTxt = itemSingleLineStatusIconSingleSelectTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineIconSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineIconSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, provides layout params, while the addView below decides
    // attachment. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_single_line_icon_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineIconSingleSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order is status image, icon image, radio button, then text. id is reassigned
      // before each lookup, so a break leaves it on the first missing child.
      id = R.id.item_single_line_icon_single_select_img_status;
      ImageView itemSingleLineIconSingleSelectImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineIconSingleSelectImgStatus == null) {
        break missingId;
      }

      id = R.id.item_single_line_status_icon_single_select_img;
      ImageView itemSingleLineStatusIconSingleSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineStatusIconSingleSelectImg == null) {
        break missingId;
      }

      id = R.id.item_single_line_status_icon_single_select_rbtn;
      // The generic lookup returns the found view as the declared type. A view of the wrong class
      // surfaces here as ClassCastException rather than as the missing-id error.
      MaterialRadioButton itemSingleLineStatusIconSingleSelectRbtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineStatusIconSingleSelectRbtn == null) {
        break missingId;
      }

      id = R.id.item_single_line_status_icon_single_select_txt;
      TextView itemSingleLineStatusIconSingleSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleLineStatusIconSingleSelectTxt == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null.
      return new ItemSingleLineIconSingleSelectBinding((MaterialCardView) rootView,
          itemSingleLineIconSingleSelectImgStatus, itemSingleLineStatusIconSingleSelectImg,
          itemSingleLineStatusIconSingleSelectRbtn, itemSingleLineStatusIconSingleSelectTxt);
    }
    // Resolves the failing id to its resource name. For example, if the layout lacks the text
    // view, the message ends with the item_single_line_status_icon_single_select_txt entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
