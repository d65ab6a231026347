/*
 * Gives typed access to the shop_preview_card layout: call and directions buttons, a close icon,
 * an image inside a frame, a distance icon and four text views. inflate creates the layout, and
 * bind looks up all ten children by id in declaration order. bind returns a holder only when each
 * child is found with the expected class. A missing child aborts with the resource name of its id,
 * and getRoot hands back the ConstraintLayout root.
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
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShopPreviewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * shopPreviewCardBtnCall and shopPreviewCardBtnDirections are Material library buttons, so the
   * views under their ids must be MaterialButton or a subclass.
   */
  @NonNull
  public final MaterialButton shopPreviewCardBtnCall;

  /**
   * Typed as ImageView rather than MaterialButton. The view under shop_preview_card_btn_close must
   * be an ImageView or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageView shopPreviewCardBtnClose;

  @NonNull
  public final MaterialButton shopPreviewCardBtnDirections;

  /**
   * shopPreviewCardFlImg and shopPreviewCardImg are each found by searching from rootView, so bind
   * does not depend on where the image sits relative to the frame.
   */
  @NonNull
  public final FrameLayout shopPreviewCardFlImg;

  @NonNull
  public final ShapeableImageView shopPreviewCardImg;

  @NonNull
  public final ImageView shopPreviewCardImgDistance;

  @NonNull
  public final TextView shopPreviewCardTxtAddress;

  @NonNull
  public final TextView shopPreviewCardTxtDistance;

  @NonNull
  public final TextView shopPreviewCardTxtName;

  @NonNull
  public final TextView shopPreviewTxtOutOfNetwork;

  private ShopPreviewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton shopPreviewCardBtnCall, @NonNull ImageView shopPreviewCardBtnClose,
      @NonNull MaterialButton shopPreviewCardBtnDirections, @NonNull FrameLayout shopPreviewCardFlImg,
      @NonNull ShapeableImageView shopPreviewCardImg, @NonNull ImageView shopPreviewCardImgDistance,
      @NonNull TextView shopPreviewCardTxtAddress, @NonNull TextView shopPreviewCardTxtDistance,
      @NonNull TextView shopPreviewCardTxtName, @NonNull TextView shopPreviewTxtOutOfNetwork) {
    this.rootView = rootView;
    this.shopPreviewCardBtnCall = shopPreviewCardBtnCall;
    this.shopPreviewCardBtnClose = shopPreviewCardBtnClose;
    this.shopPreviewCardBtnDirections = shopPreviewCardBtnDirections;
    this.shopPreviewCardFlImg = shopPreviewCardFlImg;
    this.shopPreviewCardImg = shopPreviewCardImg;
    this.shopPreviewCardImgDistance = shopPreviewCardImgDistance;
    this.shopPreviewCardTxtAddress = shopPreviewCardTxtAddress;
    this.shopPreviewCardTxtDistance = shopPreviewCardTxtDistance;
    this.shopPreviewCardTxtName = shopPreviewCardTxtName;
    this.shopPreviewTxtOutOfNetwork = shopPreviewTxtOutOfNetwork;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopPreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the card's root layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopPreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card root itself, which bind requires. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.shop_preview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopPreviewCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.shop_preview_card_btn_call;
      // Lookups run in the same order as the constructor parameters. The first null result ends
      // the block, so at most one missing id is ever reported.
      MaterialButton shopPreviewCardBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (shopPreviewCardBtnCall == null) {
        break missingId;
      }

      id = R.id.shop_preview_card_btn_close;
      ImageView shopPreviewCardBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (shopPreviewCardBtnClose == null) {
        break missingId;
      }

      id = R.id.shop_preview_card_btn_directions;
      MaterialButton shopPreviewCardBtnDirections = ViewBindings.findChildViewById(rootView, id);
      if (shopPreviewCardBtnDirections == null) {
        break missingId;
      }

      id = R.id.shop_preview_card_fl_img;
      FrameLayout shopPreviewCardFlImg = ViewBindings.findChildViewById(rootView, id);
      if (shopPreviewCardFlImg == null) {
        break missingId;
      }

      id = R.id.shop_preview_card_img;
      // A plain ImageView under shop_preview_card_img would be found but rejected with
      // ClassCastException, because the field requires the Material ShapeableImageView.
      ShapeableImageView shopPreviewCardImg = ViewBindings.findChildViewById(rootView, id);
      if (shopPreviewCardImg == null) {
        break missingId;
      }

      id = R.id.shop_preview_card_img_distance;
      ImageView shopPreviewCardImgDistance = ViewBindings.findChildViewById(rootView, id);
      if (shopPreviewCardImgDistance == null) {
        break missingId;
      }

      id = R.id.shop_preview_card_txt_address;
      TextView shopPreviewCardTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopPreviewCardTxtAddress == null) {
        break missingId;
      }

      id = R.id.shop_preview_card_txt_distance;
      TextView shopPreviewCardTxtDistance = ViewBindings.findChildViewById(rootView, id);
      if (shopPreviewCardTxtDistance == null) {
        break missingId;
      }

      id = R.id.shop_preview_card_txt_name;
      TextView shopPreviewCardTxtName = ViewBindings.findChildViewById(rootView, id);
      if (shopPreviewCardTxtName == null) {
        break missingId;
      }

      id = R.id.shop_preview_txt_out_of_network;
      TextView shopPreviewTxtOutOfNetwork = ViewBindings.findChildViewById(rootView, id);
      if (shopPreviewTxtOutOfNetwork == null) {
        break missingId;
      }

      // All ten references are non-null here, which upholds the @NonNull promise on every public
      // field. The cast requires a ConstraintLayout root.
      return new ShopPreviewCardBinding((ConstraintLayout) rootView, shopPreviewCardBtnCall,
          shopPreviewCardBtnClose, shopPreviewCardBtnDirections, shopPreviewCardFlImg,
          shopPreviewCardImg, shopPreviewCardImgDistance, shopPreviewCardTxtAddress,
          shopPreviewCardTxtDistance, shopPreviewCardTxtName, shopPreviewTxtOutOfNetwork);
    }
    // For example, if the address text is absent, the six earlier lookups pass and id is
    // R.id.shop_preview_card_txt_address. getResourceName turns that into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
