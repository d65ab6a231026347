/*
 * Binds the item_card_holder layout: a MaterialCardView whose only required child is a
 * RecyclerView. inflate creates the card and hands it to bind, which checks for the list and
 * builds the holder.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCardHolderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public static ItemCardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It receives the card on the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  private ItemCardHolderBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView contentRv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
  }

  @NonNull
  public static ItemCardHolderBinding bind(@NonNull View rootView) {
    RecyclerView contentRv = ViewBindings.findChildViewById(rootView, R.id.content_rv);
    // Without the RecyclerView, binding fails at once with a NullPointerException naming
    // content_rv in full, so every holder that is returned carries a list.
    if (contentRv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content_rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCardHolderBinding((MaterialCardView) rootView, contentRv);
  }
}
