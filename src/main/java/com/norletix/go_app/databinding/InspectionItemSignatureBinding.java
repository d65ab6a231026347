/*
 * Binds the signature inspection item layout to typed fields: delete, sign and secondary sign
 * buttons, an image view, a text view and the containers around them. Instances come from bind,
 * called either directly on an existing view from this layout or through inflate, which inflates
 * the layout first. bind looks up seven children by id in a fixed order and reports the first
 * missing one by resource name. Only after that does it construct the instance, so every field of
 * a returned binding is non-null.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("NullableProblems")
public final class InspectionItemSignatureBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as inspectionItemSignatureCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton inspectionItemSignatureBtnDelete;

  @NonNull
  public final MaterialButton inspectionItemSignatureBtnSecondarySign;

  @NonNull
  public final MaterialButton inspectionItemSignatureBtnSign;

  @NonNull
  public final ConstraintLayout inspectionItemSignatureCl;

  @NonNull
  public final LinearLayout inspectionItemSignatureClView;

  @NonNull
  public final ImageView inspectionItemSignatureImg;

  @NonNull
  public final LinearLayout inspectionItemSignatureLlSign;

  @NonNull
  public final TextView inspectionItemSignatureTxtOr;

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private InspectionItemSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton inspectionItemSignatureBtnDelete,
      @NonNull MaterialButton inspectionItemSignatureBtnSecondarySign,
      @NonNull MaterialButton inspectionItemSignatureBtnSign,
      @NonNull ConstraintLayout inspectionItemSignatureCl,
      @NonNull LinearLayout inspectionItemSignatureClView, @NonNull ImageView inspectionItemSignatureImg,
      @NonNull LinearLayout inspectionItemSignatureLlSign, @NonNull TextView inspectionItemSignatureTxtOr) {
    this.rootView = rootView;
    this.inspectionItemSignatureBtnDelete = inspectionItemSignatureBtnDelete;
    this.inspectionItemSignatureBtnSecondarySign = inspectionItemSignatureBtnSecondarySign;
    this.inspectionItemSignatureBtnSign = inspectionItemSignatureBtnSign;
    this.inspectionItemSignatureCl = inspectionItemSignatureCl;
    this.inspectionItemSignatureClView = inspectionItemSignatureClView;
    this.inspectionItemSignatureImg = inspectionItemSignatureImg;
    this.inspectionItemSignatureLlSign = inspectionItemSignatureLlSign;
    this.inspectionItemSignatureTxtOr = inspectionItemSignatureTxtOr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionItemSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionItemSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not requested from the inflater here. With a parent and true, the inflater
    // would return the parent rather than this layout's root, which bind needs to cast and search.
    View root = inflater.inflate(R.layout.inspection_item_signature, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionItemSignatureBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // break missingId jumps to the resource-name lookup and the throw below, and id keeps the
    // value from the lookup that failed.
    missingId: {
      id = R.id.inspection_item_signature_btn_delete;
      MaterialButton inspectionItemSignatureBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemSignatureBtnDelete == null) {
        break missingId;
      }

      id = R.id.inspection_item_signature_btn_secondary_sign;
      // The secondary sign button is required just like the others, so a layout without it makes
      // bind throw.
      MaterialButton inspectionItemSignatureBtnSecondarySign = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemSignatureBtnSecondarySign == null) {
        break missingId;
      }

      id = R.id.inspection_item_signature_btn_sign;
      MaterialButton inspectionItemSignatureBtnSign = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemSignatureBtnSign == null) {
        break missingId;
      }

      // Not a lookup: the root view itself is cast. This leaves id unchanged, and a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout inspectionItemSignatureCl = (ConstraintLayout) rootView;

      id = R.id.inspection_item_signature_cl_view;
      LinearLayout inspectionItemSignatureClView = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemSignatureClView == null) {
        break missingId;
      }

      id = R.id.inspection_item_signature_img;
      // The generic lookup result is cast to ImageView on assignment, so a view of another type
      // under this id throws ClassCastException.
      ImageView inspectionItemSignatureImg = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemSignatureImg == null) {
        break missingId;
      }

      id = R.id.inspection_item_signature_ll_sign;
      LinearLayout inspectionItemSignatureLlSign = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemSignatureLlSign == null) {
        break missingId;
      }

      id = R.id.inspection_item_signature_txt_or;
      TextView inspectionItemSignatureTxtOr = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemSignatureTxtOr == null) {
        break missingId;
      }

      return new InspectionItemSignatureBinding((ConstraintLayout) rootView,
          inspectionItemSignatureBtnDelete, inspectionItemSignatureBtnSecondarySign,
          inspectionItemSignatureBtnSign, inspectionItemSignatureCl, inspectionItemSignatureClView,
          inspectionItemSignatureImg, inspectionItemSignatureLlSign, inspectionItemSignatureTxtOr);
    }
    // Example: if the three buttons and the view container are found but the image is missing, id
    // is R.id.inspection_item_signature_img when the block is left, and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
