/*
 * Wraps the item_text layout, a LinearLayout root holding one required TextView. Every path into
 * the holder runs through bind, which throws if the TextView is absent, so itemTextTxt is non-null
 * after construction.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTextTxt;

  private ItemTextBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTextTxt) {
    this.rootView = rootView;
    this.itemTextTxt = itemTextTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the LinearLayout root is what reaches bind; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With one lookup, the only way to reach the throw is a missing item_text_txt.
    missingId: {
      id = R.id.item_text_txt;
      TextView itemTextTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemTextTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails.
      return new ItemTextBinding((LinearLayout) rootView, itemTextTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
