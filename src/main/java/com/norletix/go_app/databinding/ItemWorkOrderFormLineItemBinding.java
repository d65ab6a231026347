/*
 * Binds one inflated item_work_order_form_line_item layout and keeps final references to six of
 * its child views and its ConstraintLayout root. inflate builds the view tree from the layout
 * resource and hands the root to bind. bind looks up each child by ID in declaration order and
 * either constructs the object or throws, naming the first missing ID.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Mixes platform, Material, RecyclerView and Compose view types; each field's type must match its
 * layout element's class, or the assignment in bind throws ClassCastException.
 */
public final class ItemWorkOrderFormLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemWorkOrderFormLineItemBtn;

  /**
   * Declared as plain View, so any view class in the layout with this ID satisfies it.
   */
  @NonNull
  public final View itemWorkOrderFormLineItemDivider;

  @NonNull
  public final RecyclerView itemWorkOrderFormLineItemRv;

  @NonNull
  public final TabLayout itemWorkOrderFormLineItemTl;

  @NonNull
  public final FrameLayout layoutItemWorkOrderFormLineItemBtn;

  /**
   * A ComposeView, which hosts Compose content inside this view tree; bind requires it like the
   * other five children.
   */
  @NonNull
  public final ComposeView warrantyContent;

  /**
   * Private and called only from bind; argument order must follow parameter order.
   */
  private ItemWorkOrderFormLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemWorkOrderFormLineItemBtn,
      @NonNull View itemWorkOrderFormLineItemDivider,
      @NonNull RecyclerView itemWorkOrderFormLineItemRv,
      @NonNull TabLayout itemWorkOrderFormLineItemTl,
      @NonNull FrameLayout layoutItemWorkOrderFormLineItemBtn,
      @NonNull ComposeView warrantyContent) {
    this.rootView = rootView;
    this.itemWorkOrderFormLineItemBtn = itemWorkOrderFormLineItemBtn;
    this.itemWorkOrderFormLineItemDivider = itemWorkOrderFormLineItemDivider;
    this.itemWorkOrderFormLineItemRv = itemWorkOrderFormLineItemRv;
    this.itemWorkOrderFormLineItemTl = itemWorkOrderFormLineItemTl;
    this.layoutItemWorkOrderFormLineItemBtn = layoutItemWorkOrderFormLineItemBtn;
    this.warrantyContent = warrantyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderFormLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderFormLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself. The parent, if any, still
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_work_order_form_line_item, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderFormLineItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found,
    // for example R.id.warranty_content if only that view is absent.
    missingId: {
      id = R.id.item_work_order_form_line_item_btn;
      MaterialButton itemWorkOrderFormLineItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderFormLineItemBtn == null) {
        break missingId;
      }

      id = R.id.item_work_order_form_line_item_divider;
      View itemWorkOrderFormLineItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderFormLineItemDivider == null) {
        break missingId;
      }

      id = R.id.item_work_order_form_line_item_rv;
      RecyclerView itemWorkOrderFormLineItemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderFormLineItemRv == null) {
        break missingId;
      }

      id = R.id.item_work_order_form_line_item_tl;
      TabLayout itemWorkOrderFormLineItemTl = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderFormLineItemTl == null) {
        break missingId;
      }

      id = R.id.layout_item_work_order_form_line_item_btn;
      FrameLayout layoutItemWorkOrderFormLineItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemWorkOrderFormLineItemBtn == null) {
        break missingId;
      }

      id = R.id.warranty_content;
      ComposeView warrantyContent = ViewBindings.findChildViewById(rootView, id);
      if (warrantyContent == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here after all six lookups succeed.
      return new ItemWorkOrderFormLineItemBinding((ConstraintLayout) rootView,
          itemWorkOrderFormLineItemBtn, itemWorkOrderFormLineItemDivider, itemWorkOrderFormLineItemRv,
          itemWorkOrderFormLineItemTl, layoutItemWorkOrderFormLineItemBtn, warrantyContent);
    }
    // getResourceName gives the full package:type/entry name for the message instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
