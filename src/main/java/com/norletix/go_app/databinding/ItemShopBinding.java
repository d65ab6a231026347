/*
 * Connects the item_shop card layout to typed fields so callers can fill in a shop entry without
 * looking up views themselves. Both inflate overloads end in bind. bind finds each required child
 * by id, wraps the included rating block in its own RatingViewBinding, and only then calls the
 * private constructor. An instance therefore exists only when every lookup has succeeded. The
 * fields are final and keep the views found at bind time, so each inflated card needs its own
 * binding.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemShopBinding implements ViewBinding {
  /**
   * Root of the card. bind casts the view it is given to MaterialCardView, so a layout with any
   * other top element fails there with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View itemShopDivider;

  @NonNull
  public final FrameLayout itemShopFlImg;

  @NonNull
  public final ShapeableImageView itemShopImg;

  @NonNull
  public final ImageView itemShopImgBadge;

  @NonNull
  public final LinearLayout itemShopLlFeatures;

  @NonNull
  public final LinearLayout itemShopRatingDistanceLl;

  /**
   * This field holds a binding, not a view. It is built from the view found under
   * item_shop_ratings_view, and the rating layout's own children are reached through it.
   */
  @NonNull
  public final RatingViewBinding itemShopRatingsView;

  @NonNull
  public final TextView itemShopTxtAddress;

  @NonNull
  public final TextView itemShopTxtDistance;

  @NonNull
  public final TextView itemShopTxtName;

  @NonNull
  public final TextView networkStatusTxt;

  @NonNull
  public final TextView verifiedTransactionsTxt;

  /**
   * Private so that instances come only from bind, after all twelve lookups have returned
   * non-null.
   */
  private ItemShopBinding(@NonNull MaterialCardView rootView, @NonNull View itemShopDivider,
      @NonNull FrameLayout itemShopFlImg, @NonNull ShapeableImageView itemShopImg,
      @NonNull ImageView itemShopImgBadge, @NonNull LinearLayout itemShopLlFeatures,
      @NonNull LinearLayout itemShopRatingDistanceLl, @NonNull RatingViewBinding itemShopRatingsView,
      @NonNull TextView itemShopTxtAddress, @NonNull TextView itemShopTxtDistance,
      @NonNull TextView itemShopTxtName, @NonNull TextView networkStatusTxt,
      @NonNull TextView verifiedTransactionsTxt) {
    this.rootView = rootView;
    this.itemShopDivider = itemShopDivider;
    this.itemShopFlImg = itemShopFlImg;
    this.itemShopImg = itemShopImg;
    this.itemShopImgBadge = itemShopImgBadge;
    this.itemShopLlFeatures = itemShopLlFeatures;
    this.itemShopRatingDistanceLl = itemShopRatingDistanceLl;
    this.itemShopRatingsView = itemShopRatingsView;
    this.itemShopTxtAddress = itemShopTxtAddress;
    this.itemShopTxtDistance = itemShopTxtDistance;
    this.itemShopTxtName = itemShopTxtName;
    this.networkStatusTxt = networkStatusTxt;
    this.verifiedTransactionsTxt = verifiedTransactionsTxt;
  }

  /**
   * Returns the card that was passed to bind. When the one-argument inflate is used, this is the
   * view to add to a parent.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the card gets no layout params from a parent until
   * some ViewGroup adds it.
   */
  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params but defers attaching to the
    // explicit addView below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and stops at the first one missing. For example, if the
   * divider and image frame are found but item_shop_img is not, id still holds R.id.item_shop_img
   * when the block is left, so the error names that view.
   */
  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup because the code after the labelled block reports whichever
      // id was tried last.
      id = R.id.item_shop_divider;
      View itemShopDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemShopDivider == null) {
        break missingId;
      }

      id = R.id.item_shop_fl_img;
      FrameLayout itemShopFlImg = ViewBindings.findChildViewById(rootView, id);
      if (itemShopFlImg == null) {
        break missingId;
      }

      id = R.id.item_shop_img;
      ShapeableImageView itemShopImg = ViewBindings.findChildViewById(rootView, id);
      if (itemShopImg == null) {
        break missingId;
      }

      id = R.id.item_shop_img_badge;
      ImageView itemShopImgBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemShopImgBadge == null) {
        break missingId;
      }

      id = R.id.item_shop_ll_features;
      LinearLayout itemShopLlFeatures = ViewBindings.findChildViewById(rootView, id);
      if (itemShopLlFeatures == null) {
        break missingId;
      }

      id = R.id.item_shop_rating_distance_ll;
      LinearLayout itemShopRatingDistanceLl = ViewBindings.findChildViewById(rootView, id);
      if (itemShopRatingDistanceLl == null) {
        break missingId;
      }

      id = R.id.item_shop_ratings_view;
      View itemShopRatingsView = ViewBindings.findChildViewById(rootView, id);
      if (itemShopRatingsView == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding only after it is found. The lookups that
      // follow still search rootView, not this nested binding.
      RatingViewBinding binding_itemShopRatingsView = RatingViewBinding.bind(itemShopRatingsView);

      id = R.id.item_shop_txt_address;
      TextView itemShopTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemShopTxtAddress == null) {
        break missingId;
      }

      id = R.id.item_shop_txt_distance;
      TextView itemShopTxtDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemShopTxtDistance == null) {
        break missingId;
      }

      id = R.id.item_shop_txt_name;
      TextView itemShopTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemShopTxtName == null) {
        break missingId;
      }

      id = R.id.network_status_txt;
      TextView networkStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusTxt == null) {
        break missingId;
      }

      id = R.id.verified_transactions_txt;
      TextView verifiedTransactionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTransactionsTxt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, since any null leaves the block
      // through break.
      return new ItemShopBinding((MaterialCardView) rootView, itemShopDivider, itemShopFlImg,
          itemShopImg, itemShopImgBadge, itemShopLlFeatures, itemShopRatingDistanceLl,
          binding_itemShopRatingsView, itemShopTxtAddress, itemShopTxtDistance, itemShopTxtName,
          networkStatusTxt, verifiedTransactionsTxt);
    }
    // Turns the numeric id into its full resource name, so the exception message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
