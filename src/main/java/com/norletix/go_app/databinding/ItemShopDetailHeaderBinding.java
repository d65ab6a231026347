/*
 * Wraps the shop detail header layout in one holder of typed fields. The layout has a
 * ConstraintLayout root, call and directions buttons, a frame, two images, and name and distance
 * texts. inflate builds the view tree and hands its root to bind. bind resolves the seven children
 * in a fixed order and throws on the first one missing. Callers then read the public fields and
 * getRoot directly, and nothing here sets text, images or listeners.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class ItemShopDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemShopDetailHeaderBtnCall;

  @NonNull
  public final MaterialButton itemShopDetailHeaderBtnDirections;

  @NonNull
  public final FrameLayout itemShopDetailHeaderFlImg;

  @NonNull
  public final ImageView itemShopDetailHeaderImg;

  @NonNull
  public final ImageView itemShopDetailHeaderImgDistance;

  @NonNull
  public final TextView itemShopDetailHeaderTxtName;

  /**
   * Unlike the other fields, this name has no Header segment, matching its resource ID. Error
   * messages and call sites use it exactly as written.
   */
  @NonNull
  public final TextView itemShopDetailTxtDistance;

  /**
   * Reached only from bind, after every lookup succeeded, so each field is non-null for the life
   * of the holder.
   */
  private ItemShopDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemShopDetailHeaderBtnCall,
      @NonNull MaterialButton itemShopDetailHeaderBtnDirections,
      @NonNull FrameLayout itemShopDetailHeaderFlImg, @NonNull ImageView itemShopDetailHeaderImg,
      @NonNull ImageView itemShopDetailHeaderImgDistance,
      @NonNull TextView itemShopDetailHeaderTxtName, @NonNull TextView itemShopDetailTxtDistance) {
    this.rootView = rootView;
    this.itemShopDetailHeaderBtnCall = itemShopDetailHeaderBtnCall;
    this.itemShopDetailHeaderBtnDirections = itemShopDetailHeaderBtnDirections;
    this.itemShopDetailHeaderFlImg = itemShopDetailHeaderFlImg;
    this.itemShopDetailHeaderImg = itemShopDetailHeaderImg;
    this.itemShopDetailHeaderImgDistance = itemShopDetailHeaderImgDistance;
    this.itemShopDetailHeaderTxtName = itemShopDetailHeaderTxtName;
    this.itemShopDetailTxtDistance = itemShopDetailTxtDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred, so the parent here only shapes layout parameters. Passing
    // attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_shop_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of its view and breaks out at the first missing one.
    int id;
    String missingId;
    missingId: {
      // The order of these checks decides which name the error reports when several views are
      // missing. If both buttons are absent, only itemShopDetailHeaderBtnCall is named.
      id = R.id.item_shop_detail_header_btn_call;
      missingId = "itemShopDetailHeaderBtnCall";
      MaterialButton itemShopDetailHeaderBtnCall = rootView.findViewById(id);
      if (itemShopDetailHeaderBtnCall == null) {
        break missingId;
      }

      id = R.id.item_shop_detail_header_btn_directions;
      missingId = "itemShopDetailHeaderBtnDirections";
      MaterialButton itemShopDetailHeaderBtnDirections = rootView.findViewById(id);
      if (itemShopDetailHeaderBtnDirections == null) {
        break missingId;
      }

      id = R.id.item_shop_detail_header_fl_img;
      missingId = "itemShopDetailHeaderFlImg";
      // findViewById searches the whole subtree under rootView, so every child is found however
      // deeply it is nested in the layout.
      FrameLayout itemShopDetailHeaderFlImg = rootView.findViewById(id);
      if (itemShopDetailHeaderFlImg == null) {
        break missingId;
      }

      id = R.id.item_shop_detail_header_img;
      missingId = "itemShopDetailHeaderImg";
      // The lookup result is cast to the declared type on assignment. A view of another class
      // carrying this ID throws ClassCastException instead of breaking to the error below.
      ImageView itemShopDetailHeaderImg = rootView.findViewById(id);
      if (itemShopDetailHeaderImg == null) {
        break missingId;
      }

      id = R.id.item_shop_detail_header_img_distance;
      missingId = "itemShopDetailHeaderImgDistance";
      ImageView itemShopDetailHeaderImgDistance = rootView.findViewById(id);
      if (itemShopDetailHeaderImgDistance == null) {
        break missingId;
      }

      id = R.id.item_shop_detail_header_txt_name;
      missingId = "itemShopDetailHeaderTxtName";
      TextView itemShopDetailHeaderTxtName = rootView.findViewById(id);
      if (itemShopDetailHeaderTxtName == null) {
        break missingId;
      }

      id = R.id.item_shop_detail_txt_distance;
      missingId = "itemShopDetailTxtDistance";
      TextView itemShopDetailTxtDistance = rootView.findViewById(id);
      if (itemShopDetailTxtDistance == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given anything other than a ConstraintLayout, such as
      // one of its children.
      return new ItemShopDetailHeaderBinding((ConstraintLayout) rootView,
          itemShopDetailHeaderBtnCall, itemShopDetailHeaderBtnDirections,
          itemShopDetailHeaderFlImg, itemShopDetailHeaderImg, itemShopDetailHeaderImgDistance,
          itemShopDetailHeaderTxtName, itemShopDetailTxtDistance);
    }
    // Names only the first missing view in check order. For example, with the distance image and
    // name text both absent, the message ends in itemShopDetailHeaderImgDistance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
