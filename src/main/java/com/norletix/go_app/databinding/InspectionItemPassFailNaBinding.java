/*
 * Binds the pass/fail/N-A inspection item layout to typed fields, so callers can reach its three
 * buttons, three text views and three inner containers without doing their own view lookups.
 * Callers get an instance from inflate, which builds the layout and hands its root to bind, or
 * they call bind directly on a view already inflated from this layout. bind checks each required
 * child in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. An instance holds only final references, so it has no changing state after
 * construction.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("NullableProblems")
public final class InspectionItemPassFailNaBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton inspectionItemPassFailNaBtnFail;

  @NonNull
  public final MaterialButton inspectionItemPassFailNaBtnNa;

  @NonNull
  public final MaterialButton inspectionItemPassFailNaBtnPass;

  /**
   * The same object as rootView: bind assigns it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout inspectionItemPassFailNaCl;

  @NonNull
  public final ConstraintLayout inspectionItemPassFailNaLlFail;

  @NonNull
  public final ConstraintLayout inspectionItemPassFailNaLlNa;

  @NonNull
  public final ConstraintLayout inspectionItemPassFailNaLlPass;

  @NonNull
  public final TextView inspectionItemPassFailNaTxtFail;

  @NonNull
  public final TextView inspectionItemPassFailNaTxtNa;

  @NonNull
  public final TextView inspectionItemPassFailNaTxtPass;

  /**
   * Private, so instances only come from bind, which has already checked that no argument is null.
   */
  private InspectionItemPassFailNaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton inspectionItemPassFailNaBtnFail,
      @NonNull MaterialButton inspectionItemPassFailNaBtnNa,
      @NonNull MaterialButton inspectionItemPassFailNaBtnPass,
      @NonNull ConstraintLayout inspectionItemPassFailNaCl,
      @NonNull ConstraintLayout inspectionItemPassFailNaLlFail,
      @NonNull ConstraintLayout inspectionItemPassFailNaLlNa,
      @NonNull ConstraintLayout inspectionItemPassFailNaLlPass,
      @NonNull TextView inspectionItemPassFailNaTxtFail,
      @NonNull TextView inspectionItemPassFailNaTxtNa,
      @NonNull TextView inspectionItemPassFailNaTxtPass) {
    this.rootView = rootView;
    this.inspectionItemPassFailNaBtnFail = inspectionItemPassFailNaBtnFail;
    this.inspectionItemPassFailNaBtnNa = inspectionItemPassFailNaBtnNa;
    this.inspectionItemPassFailNaBtnPass = inspectionItemPassFailNaBtnPass;
    this.inspectionItemPassFailNaCl = inspectionItemPassFailNaCl;
    this.inspectionItemPassFailNaLlFail = inspectionItemPassFailNaLlFail;
    this.inspectionItemPassFailNaLlNa = inspectionItemPassFailNaLlNa;
    this.inspectionItemPassFailNaLlPass = inspectionItemPassFailNaLlPass;
    this.inspectionItemPassFailNaTxtFail = inspectionItemPassFailNaTxtFail;
    this.inspectionItemPassFailNaTxtNa = inspectionItemPassFailNaTxtNa;
    this.inspectionItemPassFailNaTxtPass = inspectionItemPassFailNaTxtPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionItemPassFailNaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionItemPassFailNaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true. With true, LayoutInflater would return
    // the parent instead of the inflated root, and bind needs the root. Passing the parent still
    // lets it supply layout params.
    View root = inflater.inflate(R.layout.inspection_item_pass_fail_na, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but if attachToParent is true a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionItemPassFailNaBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was being searched for. A run where every lookup succeeds returns from
    // inside the block.
    missingId: {
      id = R.id.inspection_item_pass_fail_na_btn_fail;
      // findChildViewById returns a generic type, so if the view found is not a MaterialButton the
      // assignment throws ClassCastException instead of taking the missing-id path.
      MaterialButton inspectionItemPassFailNaBtnFail = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPassFailNaBtnFail == null) {
        break missingId;
      }

      id = R.id.inspection_item_pass_fail_na_btn_na;
      MaterialButton inspectionItemPassFailNaBtnNa = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPassFailNaBtnNa == null) {
        break missingId;
      }

      id = R.id.inspection_item_pass_fail_na_btn_pass;
      MaterialButton inspectionItemPassFailNaBtnPass = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPassFailNaBtnPass == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it needs no null check and leaves id
      // unchanged.
      ConstraintLayout inspectionItemPassFailNaCl = (ConstraintLayout) rootView;

      id = R.id.inspection_item_pass_fail_na_ll_fail;
      ConstraintLayout inspectionItemPassFailNaLlFail = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPassFailNaLlFail == null) {
        break missingId;
      }

      id = R.id.inspection_item_pass_fail_na_ll_na;
      ConstraintLayout inspectionItemPassFailNaLlNa = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPassFailNaLlNa == null) {
        break missingId;
      }

      id = R.id.inspection_item_pass_fail_na_ll_pass;
      ConstraintLayout inspectionItemPassFailNaLlPass = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPassFailNaLlPass == null) {
        break missingId;
      }

      id = R.id.inspection_item_pass_fail_na_txt_fail;
      TextView inspectionItemPassFailNaTxtFail = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPassFailNaTxtFail == null) {
        break missingId;
      }

      id = R.id.inspection_item_pass_fail_na_txt_na;
      TextView inspectionItemPassFailNaTxtNa = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPassFailNaTxtNa == null) {
        break missingId;
      }

      id = R.id.inspection_item_pass_fail_na_txt_pass;
      TextView inspectionItemPassFailNaTxtPass = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemPassFailNaTxtPass == null) {
        break missingId;
      }

      return new InspectionItemPassFailNaBinding((ConstraintLayout) rootView,
          inspectionItemPassFailNaBtnFail, inspectionItemPassFailNaBtnNa,
          inspectionItemPassFailNaBtnPass, inspectionItemPassFailNaCl, inspectionItemPassFailNaLlFail,
          inspectionItemPassFailNaLlNa, inspectionItemPassFailNaLlPass, inspectionItemPassFailNaTxtFail,
          inspectionItemPassFailNaTxtNa, inspectionItemPassFailNaTxtPass);
    }
    // Example: if the fail and N/A buttons are found but the pass button is not, id still holds
    // R.id.inspection_item_pass_fail_na_btn_pass and the message names that resource. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
