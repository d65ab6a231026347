/*
 * Wraps the views of the linear_layout_item_list_title layout so callers reach its image view, its
 * plain indicator view and its text view through typed fields instead of repeated lookups. Both
 * inflate overloads load the layout and hand its root to bind. bind can also be called on a view
 * inflated elsewhere; it looks up each child by ID in a fixed order and either builds the holder
 * or throws. The fields are set once in the private constructor and never reassigned.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class LinearLayoutItemListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView linearLayoutItemListTitleIvLock;

  @NonNull
  public final View linearLayoutItemListTitleRequiredIndicator;

  @NonNull
  public final TextView linearLayoutItemListTitleTxt;

  private LinearLayoutItemListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView linearLayoutItemListTitleIvLock,
      @NonNull View linearLayoutItemListTitleRequiredIndicator,
      @NonNull TextView linearLayoutItemListTitleTxt) {
    this.rootView = rootView;
    this.linearLayoutItemListTitleIvLock = linearLayoutItemListTitleIvLock;
    this.linearLayoutItemListTitleRequiredIndicator = linearLayoutItemListTitleRequiredIndicator;
    this.linearLayoutItemListTitleTxt = linearLayoutItemListTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutItemListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearLayoutItemListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Passing parent still lets it supply layout parameters,
    // and attaching separately below keeps root as the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.linear_layout_item_list_title, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must not be null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutItemListTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that was not found; if only the text view is absent, id equals
    // R.id.linear_layout_item_list_title_txt when the block exits.
    missingId: {
      id = R.id.linear_layout_item_list_title_iv_lock;
      ImageView linearLayoutItemListTitleIvLock = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemListTitleIvLock == null) {
        break missingId;
      }

      id = R.id.linear_layout_item_list_title_required_indicator;
      View linearLayoutItemListTitleRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemListTitleRequiredIndicator == null) {
        break missingId;
      }

      id = R.id.linear_layout_item_list_title_txt;
      TextView linearLayoutItemListTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItemListTitleTxt == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast assumes the layout's root element is
      // a LinearLayout.
      return new LinearLayoutItemListTitleBinding((LinearLayout) rootView,
          linearLayoutItemListTitleIvLock, linearLayoutItemListTitleRequiredIndicator,
          linearLayoutItemListTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
