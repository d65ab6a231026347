/*
 * Gives typed access to the item_universal_search_record layout: a card with a title text view and
 * a description text view. Either inflate overload builds the view tree and passes its root to
 * bind. bind confirms both children exist before constructing the object and throws naming the
 * missing id otherwise.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Each public view field is non-null once constructed, because bind never calls the constructor
 * with a missing view.
 */
public final class ItemUniversalSearchRecordBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView itemUniversalSearchRecordTvDescription;

  @NonNull
  public final TextView itemUniversalSearchRecordTvTitle;

  private ItemUniversalSearchRecordBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView itemUniversalSearchRecordTvDescription,
      @NonNull TextView itemUniversalSearchRecordTvTitle) {
    this.rootView = rootView;
    this.itemUniversalSearchRecordTvDescription = itemUniversalSearchRecordTvDescription;
    this.itemUniversalSearchRecordTvTitle = itemUniversalSearchRecordTvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversalSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversalSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can come from it; attachment is left to the explicit
    // addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_universal_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversalSearchRecordBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The description is looked up first. If both views are absent, the message names
    // item_universal_search_record_tv_description.
    missingId: {
      id = R.id.item_universal_search_record_tv_description;
      TextView itemUniversalSearchRecordTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemUniversalSearchRecordTvDescription == null) {
        break missingId;
      }

      id = R.id.item_universal_search_record_tv_title;
      TextView itemUniversalSearchRecordTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemUniversalSearchRecordTvTitle == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a MaterialCardView; otherwise the cast throws.
      return new ItemUniversalSearchRecordBinding((MaterialCardView) rootView,
          itemUniversalSearchRecordTvDescription, itemUniversalSearchRecordTvTitle);
    }
    // Builds the message from the resource name of the failed id, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
