/*
 * Binds the forgot-password dialog layout, whose ConstraintLayout root holds two MaterialButtons,
 * a TextInputEditText for the email address and three MaterialTextViews. inflate creates the tree
 * and sends its root to bind. bind checks the six child views in a fixed order and calls the
 * private constructor only when every one is found; otherwise it throws with the missing id's
 * resource name. The views are exposed as public final fields, and getRoot returns the root view.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogForgotPasswordBtnBack;

  @NonNull
  public final MaterialButton dialogForgotPasswordBtnSendMeInstructions;

  /**
   * Typed as TextInputEditText, so callers get the edit-text API on this field without a cast.
   */
  @NonNull
  public final TextInputEditText dialogForgotPasswordEtEmailAddress;

  @NonNull
  public final MaterialTextView dialogForgotPasswordTvBody;

  @NonNull
  public final MaterialTextView dialogForgotPasswordTvEmailAddress;

  @NonNull
  public final MaterialTextView dialogForgotPasswordTvTitle;

  /**
   * Private, so bind is the only way to create an instance, and all six views are non-null by the
   * time it runs.
   */
  private DialogFragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogForgotPasswordBtnBack,
      @NonNull MaterialButton dialogForgotPasswordBtnSendMeInstructions,
      @NonNull TextInputEditText dialogForgotPasswordEtEmailAddress,
      @NonNull MaterialTextView dialogForgotPasswordTvBody,
      @NonNull MaterialTextView dialogForgotPasswordTvEmailAddress,
      @NonNull MaterialTextView dialogForgotPasswordTvTitle) {
    this.rootView = rootView;
    this.dialogForgotPasswordBtnBack = dialogForgotPasswordBtnBack;
    this.dialogForgotPasswordBtnSendMeInstructions = dialogForgotPasswordBtnSendMeInstructions;
    this.dialogForgotPasswordEtEmailAddress = dialogForgotPasswordEtEmailAddress;
    this.dialogForgotPasswordTvBody = dialogForgotPasswordTvBody;
    this.dialogForgotPasswordTvEmailAddress = dialogForgotPasswordTvEmailAddress;
    this.dialogForgotPasswordTvTitle = dialogForgotPasswordTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller must place getRoot() into a container or
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches manually, so the view given to bind is the
    // layout's root even when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The id variable records the lookup in progress, and a break exits with it set, so the
    // message names the first missing view in the order back button, send button, email field,
    // body, email label, title.
    missingId: {
      id = R.id.dialog_forgot_password_btn_back;
      MaterialButton dialogForgotPasswordBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotPasswordBtnBack == null) {
        break missingId;
      }

      id = R.id.dialog_forgot_password_btn_send_me_instructions;
      MaterialButton dialogForgotPasswordBtnSendMeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotPasswordBtnSendMeInstructions == null) {
        break missingId;
      }

      // If the view found under this id is not a TextInputEditText, the assignment throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.dialog_forgot_password_et_email_address;
      TextInputEditText dialogForgotPasswordEtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotPasswordEtEmailAddress == null) {
        break missingId;
      }

      id = R.id.dialog_forgot_password_tv_body;
      MaterialTextView dialogForgotPasswordTvBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotPasswordTvBody == null) {
        break missingId;
      }

      id = R.id.dialog_forgot_password_tv_email_address;
      MaterialTextView dialogForgotPasswordTvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotPasswordTvEmailAddress == null) {
        break missingId;
      }

      id = R.id.dialog_forgot_password_tv_title;
      MaterialTextView dialogForgotPasswordTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotPasswordTvTitle == null) {
        break missingId;
      }

      // The root cast expects the layout's top-level view to be a ConstraintLayout.
      return new DialogFragmentForgotPasswordBinding((ConstraintLayout) rootView,
          dialogForgotPasswordBtnBack, dialogForgotPasswordBtnSendMeInstructions,
          dialogForgotPasswordEtEmailAddress, dialogForgotPasswordTvBody,
          dialogForgotPasswordTvEmailAddress, dialogForgotPasswordTvTitle);
    }
    // getResourceName gives the full resource name of the missing id; that failure reaches the
    // caller as a NullPointerException thrown from bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
