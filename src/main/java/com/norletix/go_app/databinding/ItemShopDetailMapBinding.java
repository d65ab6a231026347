/*
 * Binds the shop detail map layout, a FrameLayout root holding one MapView. inflate passes the
 * root to bind, which finds the map by ID and exposes it as a field.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norletix.go_app.R;
import com.google.android.gms.maps.MapView;

public final class ItemShopDetailMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView itemShopDetailMap;

  private ItemShopDetailMapBinding(@NonNull FrameLayout rootView,
      @NonNull MapView itemShopDetailMap) {
    this.rootView = rootView;
    this.itemShopDetailMap = itemShopDetailMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_shop_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDetailMapBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of its view and breaks out at the first missing one.
    int id;
    String missingId;
    missingId: {
      id = R.id.item_shop_detail_map;
      missingId = "itemShopDetailMap";
      // With only one lookup, any failure names itemShopDetailMap.
      MapView itemShopDetailMap = rootView.findViewById(id);
      if (itemShopDetailMap == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root handed to bind is a FrameLayout.
      return new ItemShopDetailMapBinding((FrameLayout) rootView, itemShopDetailMap);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
