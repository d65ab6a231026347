/*
 * Holds typed references to the two child views of the item_submitted_inspection_signature_item
 * layout, whose root is a ConstraintLayout. Both inflate overloads lead into bind, which checks
 * that the image and the title exist and only then builds the holder, so its public fields are
 * never null once it exists.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class ItemSubmittedInspectionSignatureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemSubmittedInspectionSignatureImgSignature;

  @NonNull
  public final TextView itemSubmittedInspectionSignatureTxtTitle;

  /**
   * Private, and bind is its only caller, which reaches it only after both lookups returned views.
   */
  private ItemSubmittedInspectionSignatureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemSubmittedInspectionSignatureImgSignature,
      @NonNull TextView itemSubmittedInspectionSignatureTxtTitle) {
    this.rootView = rootView;
    this.itemSubmittedInspectionSignatureImgSignature = itemSubmittedInspectionSignatureImgSignature;
    this.itemSubmittedInspectionSignatureTxtTitle = itemSubmittedInspectionSignatureTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmittedInspectionSignatureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmittedInspectionSignatureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root while still using parent for
    // layout params; attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_submitted_inspection_signature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmittedInspectionSignatureItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in order, and the first null breaks out with id still holding that view's id.
    // For example, if the image is found but the title is not, the error names the title and
    // nothing after it is checked.
    missingId: {
      id = R.id.item_submitted_inspection_signature_img_signature;
      ImageView itemSubmittedInspectionSignatureImgSignature = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionSignatureImgSignature == null) {
        break missingId;
      }

      id = R.id.item_submitted_inspection_signature_txt_title;
      TextView itemSubmittedInspectionSignatureTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmittedInspectionSignatureTxtTitle == null) {
        break missingId;
      }

      // The passed root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSubmittedInspectionSignatureItemBinding((ConstraintLayout) rootView,
          itemSubmittedInspectionSignatureImgSignature, itemSubmittedInspectionSignatureTxtTitle);
    }
    // Only reached through a break; the resource name turns the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
