/*
 * Binds one shop slide: a LinearLayoutCompat root holding the shop image and badge, name, address,
 * distance and status texts, a guideline, a network-status row, two buttons and an included rating
 * view. Both inflate overloads end in bind, which searches for twelve children by id in a fixed
 * order and wraps the rating include in RatingViewBinding. It throws naming the first absent id.
 * Unlike the ConstraintLayout-rooted bindings, this root is cast to LinearLayoutCompat, so a
 * different root type fails at that cast.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentNearbyShopSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton imHereBtn;

  /**
   * A Guideline is a view too, so it is found and required the same way as the visible children;
   * bind throws if it is removed from the layout.
   */
  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final LinearLayoutCompat networkStatusLl;

  @NonNull
  public final ShapeableImageView shopImg;

  @NonNull
  public final ImageView shopImgBadge;

  @NonNull
  public final MaterialTextView shopInNetworkTxt;

  /**
   * Stores the binding created from the included rating view, not the view.
   */
  @NonNull
  public final RatingViewBinding shopRatingsView;

  @NonNull
  public final MaterialTextView shopTxtAddress;

  @NonNull
  public final MaterialTextView shopTxtDistance;

  @NonNull
  public final MaterialTextView shopTxtName;

  @NonNull
  public final MaterialTextView shopVerifiedTransactionTxt;

  @NonNull
  public final MaterialButton viewBtn;

  /**
   * Receives the rating binding already built by bind, so it never sees the raw included view.
   */
  private FragmentNearbyShopSlideBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton imHereBtn, @NonNull Guideline imageGuideline,
      @NonNull LinearLayoutCompat networkStatusLl, @NonNull ShapeableImageView shopImg,
      @NonNull ImageView shopImgBadge, @NonNull MaterialTextView shopInNetworkTxt,
      @NonNull RatingViewBinding shopRatingsView, @NonNull MaterialTextView shopTxtAddress,
      @NonNull MaterialTextView shopTxtDistance, @NonNull MaterialTextView shopTxtName,
      @NonNull MaterialTextView shopVerifiedTransactionTxt, @NonNull MaterialButton viewBtn) {
    this.rootView = rootView;
    this.imHereBtn = imHereBtn;
    this.imageGuideline = imageGuideline;
    this.networkStatusLl = networkStatusLl;
    this.shopImg = shopImg;
    this.shopImgBadge = shopImgBadge;
    this.shopInNetworkTxt = shopInNetworkTxt;
    this.shopRatingsView = shopRatingsView;
    this.shopTxtAddress = shopTxtAddress;
    this.shopTxtDistance = shopTxtDistance;
    this.shopTxtName = shopTxtName;
    this.shopVerifiedTransactionTxt = shopVerifiedTransactionTxt;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyShopSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root-level layout attributes get no container to resolve
    // against, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached; attachToParent true then adds it through addView, which
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentNearbyShopSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nearby_shop_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyShopSlideBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    // The twelve lookups run in field order; the first null ends the block and leaves the later
    // ids unchecked.
    missingId: {
      id = R.id.im_here_btn;
      MaterialButton imHereBtn = ViewBindings.findChildViewById(rootView, id);
      if (imHereBtn == null) {
        break missingId;
      }

      // Example: if the guideline is absent but the button before it exists, the break fires here
      // and the error names imageGuideline, even when later views are also absent.
      id = R.id.imageGuideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.network_status_ll;
      LinearLayoutCompat networkStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusLl == null) {
        break missingId;
      }

      id = R.id.shop_img;
      ShapeableImageView shopImg = ViewBindings.findChildViewById(rootView, id);
      if (shopImg == null) {
        break missingId;
      }

      id = R.id.shop_img_badge;
      ImageView shopImgBadge = ViewBindings.findChildViewById(rootView, id);
      if (shopImgBadge == null) {
        break missingId;
      }

      id = R.id.shop_in_network_txt;
      MaterialTextView shopInNetworkTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopInNetworkTxt == null) {
        break missingId;
      }

      id = R.id.shop_ratings_view;
      // Typed as View because it is only passed to RatingViewBinding.bind below.
      View shopRatingsView = ViewBindings.findChildViewById(rootView, id);
      if (shopRatingsView == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates directly, before the five remaining lookups
      // run.
      RatingViewBinding binding_shopRatingsView = RatingViewBinding.bind(shopRatingsView);

      id = R.id.shop_txt_address;
      MaterialTextView shopTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopTxtAddress == null) {
        break missingId;
      }

      id = R.id.shop_txt_distance;
      MaterialTextView shopTxtDistance = ViewBindings.findChildViewById(rootView, id);
      if (shopTxtDistance == null) {
        break missingId;
      }

      id = R.id.shop_txt_name;
      MaterialTextView shopTxtName = ViewBindings.findChildViewById(rootView, id);
      if (shopTxtName == null) {
        break missingId;
      }

      id = R.id.shop_verified_transaction_txt;
      MaterialTextView shopVerifiedTransactionTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopVerifiedTransactionTxt == null) {
        break missingId;
      }

      id = R.id.view_btn;
      MaterialButton viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // Reached only after all twelve views are found; the cast to LinearLayoutCompat is the last
      // check.
      return new FragmentNearbyShopSlideBinding((LinearLayoutCompat) rootView, imHereBtn,
          imageGuideline, networkStatusLl, shopImg, shopImgBadge, shopInNetworkTxt,
          binding_shopRatingsView, shopTxtAddress, shopTxtDistance, shopTxtName,
          shopVerifiedTransactionTxt, viewBtn);
    }
    // Resolves the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
