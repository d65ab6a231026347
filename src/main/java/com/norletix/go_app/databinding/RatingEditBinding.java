/*
 * Binds the five star image views of the rating_edit layout, rooted in a ConstraintLayout, to
 * typed fields. inflate loads the layout and calls bind. bind resolves the stars by ID in the
 * order fifth, first, fourth, second, third, which is not their numeric order. It throws on the
 * first one missing, so a returned holder has all five fields set.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class RatingEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fifthStarImg;

  @NonNull
  public final ImageView firstStarImg;

  @NonNull
  public final ImageView fourthStarImg;

  @NonNull
  public final ImageView secondStarImg;

  @NonNull
  public final ImageView thirdStarImg;

  private RatingEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fifthStarImg,
      @NonNull ImageView firstStarImg, @NonNull ImageView fourthStarImg,
      @NonNull ImageView secondStarImg, @NonNull ImageView thirdStarImg) {
    this.rootView = rootView;
    this.fifthStarImg = fifthStarImg;
    this.firstStarImg = firstStarImg;
    this.fourthStarImg = fourthStarImg;
    this.secondStarImg = secondStarImg;
    this.thirdStarImg = thirdStarImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, which keeps root as the layout's ConstraintLayout for
    // the cast in bind; attaching is done separately when requested.
    View root = inflater.inflate(R.layout.rating_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order above rather than one to five, which decides what gets reported.
      // For example, if the first and third stars are both missing, the fifth is found, the first
      // fails, and the error names first_star_img.
      id = R.id.fifth_star_img;
      ImageView fifthStarImg = ViewBindings.findChildViewById(rootView, id);
      if (fifthStarImg == null) {
        break missingId;
      }

      id = R.id.first_star_img;
      ImageView firstStarImg = ViewBindings.findChildViewById(rootView, id);
      if (firstStarImg == null) {
        break missingId;
      }

      id = R.id.fourth_star_img;
      ImageView fourthStarImg = ViewBindings.findChildViewById(rootView, id);
      if (fourthStarImg == null) {
        break missingId;
      }

      id = R.id.second_star_img;
      ImageView secondStarImg = ViewBindings.findChildViewById(rootView, id);
      if (secondStarImg == null) {
        break missingId;
      }

      id = R.id.third_star_img;
      ImageView thirdStarImg = ViewBindings.findChildViewById(rootView, id);
      if (thirdStarImg == null) {
        break missingId;
      }

      // Reached only when all five stars are found; the constructor takes them in the same fifth,
      // first, fourth, second, third order.
      return new RatingEditBinding((ConstraintLayout) rootView, fifthStarImg, firstStarImg,
          fourthStarImg, secondStarImg, thirdStarImg);
    }
    // id still holds the ID of the star whose lookup failed, and getResourceName turns it into
    // readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
