/*
 * Wraps the item_out_of_network layout in a view binding that keeps its root ConstraintLayout, one
 * MaterialButton and a nested DialogOutOfNetworkBinding for an inner block. Both inflate overloads
 * inflate the layout detached and hand the result to bind. bind looks up each required child by id
 * in a fixed order and builds the binding only when every one is found; otherwise it throws with
 * the resource name of the first missing id.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class ItemOutOfNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemOutOfNetworkBtn;

  @NonNull
  public final DialogOutOfNetworkBinding itemOutOfNetworkCl;

  @NonNull
  public static ItemOutOfNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutOfNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while root stays the layout's own
    // top view; with true, LayoutInflater would return the parent itself and bind would inspect
    // the wrong view.
    View root = inflater.inflate(R.layout.item_out_of_network, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemOutOfNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemOutOfNetworkBtn,
      @NonNull DialogOutOfNetworkBinding itemOutOfNetworkCl) {
    this.rootView = rootView;
    this.itemOutOfNetworkBtn = itemOutOfNetworkBtn;
    this.itemOutOfNetworkCl = itemOutOfNetworkCl;
  }

  @NonNull
  public static ItemOutOfNetworkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.item_out_of_network_btn;
      MaterialButton itemOutOfNetworkBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemOutOfNetworkBtn == null) {
        break missingId;
      }

      id = R.id.item_out_of_network_cl;
      View itemOutOfNetworkCl = ViewBindings.findChildViewById(rootView, id);
      if (itemOutOfNetworkCl == null) {
        break missingId;
      }
      // Called only after the child view was found, so the nested bind never receives null.
      DialogOutOfNetworkBinding binding_itemOutOfNetworkCl = DialogOutOfNetworkBinding.bind(itemOutOfNetworkCl);

      return new ItemOutOfNetworkBinding((ConstraintLayout) rootView, itemOutOfNetworkBtn,
          binding_itemOutOfNetworkCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
