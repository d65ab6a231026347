/*
 * Holds typed references to the five star images and two text views of the rating_view layout, so
 * callers can set them without repeated lookups. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order and builds the
 * holder only when all seven are found. The private constructor is reached only through bind, so
 * every instance has all fields set, and getRoot returns the same ConstraintLayout that bind
 * received.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class RatingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The star images are five separate fields numbered 1 to 5, matching ids ratings_view_img_star_1
   * to ratings_view_img_star_5, and bind fills them in that order.
   */
  @NonNull
  public final ImageView ratingsViewImgStar1;

  @NonNull
  public final ImageView ratingsViewImgStar2;

  @NonNull
  public final ImageView ratingsViewImgStar3;

  @NonNull
  public final ImageView ratingsViewImgStar4;

  @NonNull
  public final ImageView ratingsViewImgStar5;

  @NonNull
  public final TextView ratingsViewTxtCount;

  @NonNull
  public final TextView ratingsViewTxtRating;

  private RatingViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ratingsViewImgStar1,
      @NonNull ImageView ratingsViewImgStar2, @NonNull ImageView ratingsViewImgStar3,
      @NonNull ImageView ratingsViewImgStar4, @NonNull ImageView ratingsViewImgStar5,
      @NonNull TextView ratingsViewTxtCount, @NonNull TextView ratingsViewTxtRating) {
    this.rootView = rootView;
    this.ratingsViewImgStar1 = ratingsViewImgStar1;
    this.ratingsViewImgStar2 = ratingsViewImgStar2;
    this.ratingsViewImgStar3 = ratingsViewImgStar3;
    this.ratingsViewImgStar4 = ratingsViewImgStar4;
    this.ratingsViewImgStar5 = ratingsViewImgStar5;
    this.ratingsViewTxtCount = ratingsViewTxtCount;
    this.ratingsViewTxtRating = ratingsViewTxtRating;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_* attributes have no container to resolve
    // against, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Inflating with
    // attach set to false makes inflate return the layout's own root rather than the parent, which
    // is the view bind needs. When attachToParent is true, parent must be non-null for the addView
    // that follows.
    View root = inflater.inflate(R.layout.rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ratings_view_img_star_1;
      // findChildViewById returns null when no view with this id lies under rootView. If a view of
      // another class holds the id, the implicit cast to ImageView throws ClassCastException.
      ImageView ratingsViewImgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingsViewImgStar1 == null) {
        break missingId;
      }

      id = R.id.ratings_view_img_star_2;
      ImageView ratingsViewImgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingsViewImgStar2 == null) {
        break missingId;
      }

      id = R.id.ratings_view_img_star_3;
      ImageView ratingsViewImgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingsViewImgStar3 == null) {
        break missingId;
      }

      id = R.id.ratings_view_img_star_4;
      ImageView ratingsViewImgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingsViewImgStar4 == null) {
        break missingId;
      }

      id = R.id.ratings_view_img_star_5;
      ImageView ratingsViewImgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingsViewImgStar5 == null) {
        break missingId;
      }

      id = R.id.ratings_view_txt_count;
      TextView ratingsViewTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingsViewTxtCount == null) {
        break missingId;
      }

      id = R.id.ratings_view_txt_rating;
      TextView ratingsViewTxtRating = ViewBindings.findChildViewById(rootView, id);
      if (ratingsViewTxtRating == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups succeeded. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new RatingViewBinding((ConstraintLayout) rootView, ratingsViewImgStar1,
          ratingsViewImgStar2, ratingsViewImgStar3, ratingsViewImgStar4, ratingsViewImgStar5,
          ratingsViewTxtCount, ratingsViewTxtRating);
    }
    // Only a break reaches here, so id is the first id that failed and later ids were never
    // checked. For example, if only star 3 is absent, id is R.id.ratings_view_img_star_3 and
    // getResourceName yields a name like com.norletix.go_app:id/ratings_view_img_star_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
