/*
 * Binds the item_document layout: a ConstraintLayout root holding an overflow image button, a
 * divider and four text views. The two inflate overloads create the tree and pass it to bind; bind
 * can also be called directly on a tree inflated elsewhere. bind looks up the six children in a
 * fixed order and builds the binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

/**
 * The six public fields are final and never null once construction finishes, so callers can use
 * them without checks.
 */
public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton itemDocumentBtnMore;

  @NonNull
  public final View itemDocumentDivider;

  @NonNull
  public final TextView itemDocumentTxtDate;

  @NonNull
  public final TextView itemDocumentTxtDescription;

  @NonNull
  public final TextView itemDocumentTxtName;

  @NonNull
  public final TextView itemDocumentTxtShared;

  /**
   * The constructor can be reached only from bind, after each view has passed its null check.
   */
  private ItemDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton itemDocumentBtnMore, @NonNull View itemDocumentDivider,
      @NonNull TextView itemDocumentTxtDate, @NonNull TextView itemDocumentTxtDescription,
      @NonNull TextView itemDocumentTxtName, @NonNull TextView itemDocumentTxtShared) {
    this.rootView = rootView;
    this.itemDocumentBtnMore = itemDocumentBtnMore;
    this.itemDocumentDivider = itemDocumentDivider;
    this.itemDocumentTxtDate = itemDocumentTxtDate;
    this.itemDocumentTxtDescription = itemDocumentTxtDescription;
    this.itemDocumentTxtName = itemDocumentTxtName;
    this.itemDocumentTxtShared = itemDocumentTxtShared;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment. The caller must add getRoot() to a
    // container, and the root's layout_ attributes are ignored because there was no parent at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot, and attachment is handled by the explicit
    // addView. Passing true for attachToParent with a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // Each failed lookup records the missing view's ID and leaves the block.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported. If both the button and the date
      // view are missing, only item_document_btn_more appears in the exception.
      ImageButton itemDocumentBtnMore = ViewBindings.findChildViewById(rootView, R.id.item_document_btn_more);
      if (itemDocumentBtnMore == null) {
        id = R.id.item_document_btn_more;
        break missingId;
      }

      View itemDocumentDivider = ViewBindings.findChildViewById(rootView, R.id.item_document_divider);
      if (itemDocumentDivider == null) {
        id = R.id.item_document_divider;
        break missingId;
      }

      TextView itemDocumentTxtDate = ViewBindings.findChildViewById(rootView, R.id.item_document_txt_date);
      if (itemDocumentTxtDate == null) {
        id = R.id.item_document_txt_date;
        break missingId;
      }

      TextView itemDocumentTxtDescription = ViewBindings.findChildViewById(rootView, R.id.item_document_txt_description);
      if (itemDocumentTxtDescription == null) {
        id = R.id.item_document_txt_description;
        break missingId;
      }

      TextView itemDocumentTxtName = ViewBindings.findChildViewById(rootView, R.id.item_document_txt_name);
      if (itemDocumentTxtName == null) {
        id = R.id.item_document_txt_name;
        break missingId;
      }

      TextView itemDocumentTxtShared = ViewBindings.findChildViewById(rootView, R.id.item_document_txt_shared);
      if (itemDocumentTxtShared == null) {
        id = R.id.item_document_txt_shared;
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; another type throws a
      // ClassCastException here instead of the missing-view error.
      return new ItemDocumentBinding((ConstraintLayout) rootView, itemDocumentBtnMore,
          itemDocumentDivider, itemDocumentTxtDate, itemDocumentTxtDescription, itemDocumentTxtName,
          itemDocumentTxtShared);
    }
    // The numeric ID is turned back into its resource name so the message reads as
    // package:id/item_document_txt_name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
