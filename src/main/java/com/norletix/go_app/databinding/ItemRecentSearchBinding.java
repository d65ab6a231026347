/*
 * View binding for item_recent_search: a ConstraintLayout root with a divider view, an ImageView
 * and a TextView. Both inflate overloads inflate the layout detached, attach it afterwards when
 * asked, and pass it to bind. bind looks up the three children in a fixed order and builds the
 * binding only if all exist, otherwise it throws naming the missing id.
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

public final class ItemRecentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemRecentSearchDivider;

  @NonNull
  public final ImageView itemRecentSearchImg;

  @NonNull
  public final TextView itemRecentSearchTxt;

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own view for bind; LayoutInflater would
    // return the parent if it attached here.
    View root = inflater.inflate(R.layout.item_recent_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemRecentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemRecentSearchDivider, @NonNull ImageView itemRecentSearchImg,
      @NonNull TextView itemRecentSearchTxt) {
    this.rootView = rootView;
    this.itemRecentSearchDivider = itemRecentSearchDivider;
    this.itemRecentSearchImg = itemRecentSearchImg;
    this.itemRecentSearchTxt = itemRecentSearchTxt;
  }

  @NonNull
  public static ItemRecentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checks run in declaration order, so if both the divider and the image are missing, id
      // still holds the divider id when the block is left and the message names only the divider.
      id = R.id.item_recent_search_divider;
      View itemRecentSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentSearchDivider == null) {
        break missingId;
      }

      id = R.id.item_recent_search_img;
      ImageView itemRecentSearchImg = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentSearchImg == null) {
        break missingId;
      }

      id = R.id.item_recent_search_txt;
      TextView itemRecentSearchTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentSearchTxt == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is this layout's ConstraintLayout root; any other
      // type throws ClassCastException.
      return new ItemRecentSearchBinding((ConstraintLayout) rootView, itemRecentSearchDivider,
          itemRecentSearchImg, itemRecentSearchTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
