/*
 * Binds the item_shop_instruction_header card layout, holding its button, image and text as final
 * typed fields. Both inflate overloads inflate the layout and pass the root to bind. bind checks
 * the button, image and text in that order and constructs the binding only when all three are
 * present, throwing NullPointerException for the first one that is missing.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemShopInstructionHeaderBinding implements ViewBinding {
  /**
   * Set from the view handed to bind. It must be a MaterialCardView, or the cast in bind fails.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton itemShopInstructionsHeaderBtn;

  @NonNull
  public final ImageView itemShopInstructionsHeaderImg;

  @NonNull
  public final TextView itemShopInstructionsHeaderTxt;

  /**
   * Private, so a binding is created only through bind once every child has been found.
   */
  private ItemShopInstructionHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton itemShopInstructionsHeaderBtn,
      @NonNull ImageView itemShopInstructionsHeaderImg,
      @NonNull TextView itemShopInstructionsHeaderTxt) {
    this.rootView = rootView;
    this.itemShopInstructionsHeaderBtn = itemShopInstructionsHeaderBtn;
    this.itemShopInstructionsHeaderImg = itemShopInstructionsHeaderImg;
    this.itemShopInstructionsHeaderTxt = itemShopInstructionsHeaderTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopInstructionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopInstructionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. The addView below is what attaches,
    // and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_instruction_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopInstructionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup. When any lookup returns null, the break leaves id
      // pointing at that child, for example item_shop_instructions_header_img when the image is
      // absent.
      id = R.id.item_shop_instructions_header_btn;
      MaterialButton itemShopInstructionsHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemShopInstructionsHeaderBtn == null) {
        break missingId;
      }

      id = R.id.item_shop_instructions_header_img;
      ImageView itemShopInstructionsHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (itemShopInstructionsHeaderImg == null) {
        break missingId;
      }

      id = R.id.item_shop_instructions_header_txt;
      TextView itemShopInstructionsHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemShopInstructionsHeaderTxt == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null.
      return new ItemShopInstructionHeaderBinding((MaterialCardView) rootView,
          itemShopInstructionsHeaderBtn, itemShopInstructionsHeaderImg,
          itemShopInstructionsHeaderTxt);
    }
    // Converts the remembered id into its resource name so the exception tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
