/*
 * Binds a layout whose single required child is a ComposeView and exposes that child, together
 * with the ConstraintLayout root, as typed fields. inflate builds the layout and passes its root
 * to bind, which looks up the child and either constructs the binding or throws an exception that
 * names the missing id.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemWorkOrderFormWarrantyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView warrantiesContent;

  private ItemWorkOrderFormWarrantyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView warrantiesContent) {
    this.rootView = rootView;
    this.warrantiesContent = warrantiesContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderFormWarrantyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderFormWarrantyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; attachToRoot stays false so that the returned
    // view is the layout root. Attaching is done through addView only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_work_order_form_warranty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderFormWarrantyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure here always reports warranties_content.
      id = R.id.warranties_content;
      ComposeView warrantiesContent = ViewBindings.findChildViewById(rootView, id);
      if (warrantiesContent == null) {
        break missingId;
      }

      return new ItemWorkOrderFormWarrantyItemBinding((ConstraintLayout) rootView,
          warrantiesContent);
    }
    // Converts the numeric id into a readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
