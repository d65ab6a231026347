/*
 * Binds the photo inspection item layout to typed fields: add and delete buttons, two containers
 * and a ShapeableImageView. inflate builds the layout and passes its root to bind, and bind can
 * also be called on a view already inflated from this layout. Missing children are reported by
 * resource name one at a time, in the order the lookups run, and no instance exists until all of
 * them are found.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("NullableProblems")
public final class InspectionItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton inspectionItemPhotoBtnAdd;

  @NonNull
  public final MaterialButton inspectionItemPhotoBtnDelete;

  /**
   * The same object as rootView; bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout inspectionItemPhotoCl;

  /**
   * bind assigns the view found under this id to a LinearLayout variable, so a view of any other
   * type under that id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout inspectionItemPhotoClAdd;

  @NonNull
  public final FrameLayout inspectionItemPhotoClView;

  @NonNull
  public final ShapeableImageView inspectionItemPhotoIv;

  private InspectionItemPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton inspectionItemPhotoBtnAdd,
      @NonNull MaterialButton inspectionItemPhotoBtnDelete,
      @NonNull ConstraintLayout inspectionItemPhotoCl, @NonNull LinearLayout inspectionItemPhotoClAdd,
      @NonNull FrameLayout inspectionItemPhotoClView, @NonNull ShapeableImageView inspectionItemPhotoIv) {
    this.rootView = rootView;
    this.inspectionItemPhotoBtnAdd = inspectionItemPhotoBtnAdd;
    this.inspectionItemPhotoBtnDelete = inspectionItemPhotoBtnDelete;
    this.inspectionItemPhotoCl = inspectionItemPhotoCl;
    this.inspectionItemPhotoClAdd = inspectionItemPhotoClAdd;
    this.inspectionItemPhotoClView = inspectionItemPhotoClView;
    this.inspectionItemPhotoIv = inspectionItemPhotoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so the
    // value returned is the inflated root, which bind requires.
    View root = inflater.inflate(R.layout.inspection_item_photo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionItemPhotoBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // The first lookup that returns null breaks out with id set to that view's id, and every
    // lookup after it is skipped.
    missingId: {
      id = R.id.inspection_item_photo_btn_add;
      MaterialButton inspectionItemPhotoBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPhotoBtnAdd == null) {
        break missingId;
      }

      id = R.id.inspection_item_photo_btn_delete;
      MaterialButton inspectionItemPhotoBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPhotoBtnDelete == null) {
        break missingId;
      }

      // Cast from rootView with no lookup, so a root of another type fails with ClassCastException
      // instead of producing the missing-id message.
      ConstraintLayout inspectionItemPhotoCl = (ConstraintLayout) rootView;

      id = R.id.inspection_item_photo_cl_add;
      LinearLayout inspectionItemPhotoClAdd = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPhotoClAdd == null) {
        break missingId;
      }

      id = R.id.inspection_item_photo_cl_view;
      FrameLayout inspectionItemPhotoClView = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPhotoClView == null) {
        break missingId;
      }

      id = R.id.inspection_item_photo_iv;
      ShapeableImageView inspectionItemPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPhotoIv == null) {
        break missingId;
      }

      return new InspectionItemPhotoBinding((ConstraintLayout) rootView,
          inspectionItemPhotoBtnAdd, inspectionItemPhotoBtnDelete, inspectionItemPhotoCl,
          inspectionItemPhotoClAdd, inspectionItemPhotoClView, inspectionItemPhotoIv);
    }
    // Example: if both buttons and the add container are found but the view container is missing,
    // id holds R.id.inspection_item_photo_cl_view and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
