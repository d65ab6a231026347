/*
 * Binds the review slide layout: inflate builds the tree, and bind finds two text views plus an
 * included ratings layout, which it wraps in its own RatingViewBinding. The first absent id stops
 * bind with a NullPointerException that names it, so every field of a returned instance is set.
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

public final class FragmentShopReviewSlideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemShopReviewSlideContentTxt;

  @NonNull
  public final TextView itemShopReviewSlideDateTxt;

  /**
   * A nested binding rather than a view. Its views are reached through this object, and its root
   * is the view found under item_shop_review_slide_ratings_view.
   */
  @NonNull
  public final RatingViewBinding itemShopReviewSlideRatingsView;

  private FragmentShopReviewSlideBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemShopReviewSlideContentTxt,
      @NonNull TextView itemShopReviewSlideDateTxt,
      @NonNull RatingViewBinding itemShopReviewSlideRatingsView) {
    this.rootView = rootView;
    this.itemShopReviewSlideContentTxt = itemShopReviewSlideContentTxt;
    this.itemShopReviewSlideDateTxt = itemShopReviewSlideDateTxt;
    this.itemShopReviewSlideRatingsView = itemShopReviewSlideRatingsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopReviewSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopReviewSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off lets the parent supply layout parameters while addView below
    // does the attaching; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_shop_review_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopReviewSlideBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_shop_review_slide_content_txt;
      TextView itemShopReviewSlideContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemShopReviewSlideContentTxt == null) {
        break missingId;
      }

      id = R.id.item_shop_review_slide_date_txt;
      TextView itemShopReviewSlideDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemShopReviewSlideDateTxt == null) {
        break missingId;
      }

      id = R.id.item_shop_review_slide_ratings_view;
      // Looked up as a plain View because this binding needs it only as a root; the typed access
      // comes from the nested binding made next.
      View itemShopReviewSlideRatingsView = ViewBindings.findChildViewById(rootView, id);
      if (itemShopReviewSlideRatingsView == null) {
        break missingId;
      }
      // The included layout is bound only after the null check, so RatingViewBinding.bind always
      // gets a real view; any exception thrown inside it propagates out of this bind unchanged.
      RatingViewBinding binding_itemShopReviewSlideRatingsView = RatingViewBinding.bind(itemShopReviewSlideRatingsView);

      return new FragmentShopReviewSlideBinding((FrameLayout) rootView, itemShopReviewSlideContentTxt,
          itemShopReviewSlideDateTxt, binding_itemShopReviewSlideRatingsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
