/*
 * Wraps the item_detail_map layout, a FrameLayout root holding one MapView, as a typed binding.
 * inflate builds the layout and passes its root to bind. bind finds the MapView by id and throws,
 * naming that id, if it is absent.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.gms.maps.MapView;

public final class ItemDetailMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView itemDetailMap;

  private ItemDetailMapBinding(@NonNull FrameLayout rootView, @NonNull MapView itemDetailMap) {
    this.rootView = rootView;
    this.itemDetailMap = itemDetailMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. When attachToParent is
    // true, the root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.item_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_detail_map;
      MapView itemDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailMap == null) {
        break missingId;
      }

      // With a single lookup, the only failure the code below can report is a missing map. A root
      // that is not a FrameLayout instead throws ClassCastException at this cast.
      return new ItemDetailMapBinding((FrameLayout) rootView, itemDetailMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
