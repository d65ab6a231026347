/*
 * Binds the item_centered layout: a FrameLayout with one required text view. inflate builds the
 * view, and bind checks for the text and wraps both in a holder.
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

public final class ItemCenteredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemCenteredTxt;

  @NonNull
  public static ItemCenteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching waits for the next step and happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_centered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemCenteredBinding(@NonNull FrameLayout rootView, @NonNull TextView itemCenteredTxt) {
    this.rootView = rootView;
    this.itemCenteredTxt = itemCenteredTxt;
  }

  @NonNull
  public static ItemCenteredBinding bind(@NonNull View rootView) {
    TextView itemCenteredTxt = ViewBindings.findChildViewById(rootView, R.id.item_centered_txt);
    // If the text view is absent, binding ends with a NullPointerException that carries the full
    // resource name of item_centered_txt.
    if (itemCenteredTxt == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_centered_txt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a FrameLayout root and throws ClassCastException for anything else.
    return new ItemCenteredBinding((FrameLayout) rootView, itemCenteredTxt);
  }
}
