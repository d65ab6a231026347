/*
 * Binds the item_label layout, whose FrameLayout root holds a single TextView, so callers get that
 * text view as a typed field. inflate creates the view and hands it to bind, which throws with the
 * resource name when the TextView is absent.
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

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemLabelTxt;

  private ItemLabelBinding(@NonNull FrameLayout rootView, @NonNull TextView itemLabelTxt) {
    this.rootView = rootView;
    this.itemLabelTxt = itemLabelTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next lines, and a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    int id;
    // With a single view, the labeled block just routes a failed lookup to the throw below with id
    // still set.
    missingId: {
      id = R.id.item_label_txt;
      TextView itemLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelTxt == null) {
        break missingId;
      }

      return new ItemLabelBinding((FrameLayout) rootView, itemLabelTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
