/*
 * Binds the signature pad screen layout to seven typed fields: a Compose host for the app bar,
 * clear and save buttons, an icon, the SignaturePad drawing view, a switch and a help text.
 * inflate turns the layout into a view tree and passes its root to bind. bind finds each child by
 * id in a set order and builds the instance only once all seven exist. The first missing id stops
 * bind with a NullPointerException naming that id, so callers never see a partly filled binding.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSignaturePadBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind casts the passed view to ConstraintLayout, so a
   * different root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView is a classic view that hosts Compose content; this binding only locates it, and
   * setting its content is left to the caller.
   */
  @NonNull
  public final ComposeView appBar;

  @NonNull
  public final MaterialButton fragmentSignaturePadBtnClear;

  @NonNull
  public final MaterialButton fragmentSignaturePadBtnSave;

  @NonNull
  public final ImageView fragmentSignaturePadIvIcon;

  /**
   * The drawing surface from the SignaturePad library, found by id exactly like the platform
   * widgets around it.
   */
  @NonNull
  public final SignaturePad fragmentSignaturePadSignaturePad;

  @NonNull
  public final SwitchMaterial fragmentSignaturePadSwitchSaveAsSignature;

  @NonNull
  public final TextView fragmentSignaturePadTvHelpText;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentSignaturePadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView appBar, @NonNull MaterialButton fragmentSignaturePadBtnClear,
      @NonNull MaterialButton fragmentSignaturePadBtnSave,
      @NonNull ImageView fragmentSignaturePadIvIcon,
      @NonNull SignaturePad fragmentSignaturePadSignaturePad,
      @NonNull SwitchMaterial fragmentSignaturePadSwitchSaveAsSignature,
      @NonNull TextView fragmentSignaturePadTvHelpText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentSignaturePadBtnClear = fragmentSignaturePadBtnClear;
    this.fragmentSignaturePadBtnSave = fragmentSignaturePadBtnSave;
    this.fragmentSignaturePadIvIcon = fragmentSignaturePadIvIcon;
    this.fragmentSignaturePadSignaturePad = fragmentSignaturePadSignaturePad;
    this.fragmentSignaturePadSwitchSaveAsSignature = fragmentSignaturePadSwitchSaveAsSignature;
    this.fragmentSignaturePadTvHelpText = fragmentSignaturePadTvHelpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignaturePadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attachment, so the caller adds
    // getRoot to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignaturePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off during inflation. When attachToParent is true, the explicit addView
    // attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signature_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignaturePadBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Any failed lookup breaks out of this block with id set to the failing id, skipping the
    // return.
    missingId: {
      // findChildViewById searches only the descendants of rootView, so an id on the root itself
      // would not match here.
      id = R.id.appBar;
      ComposeView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragment_signature_pad_btn_clear;
      MaterialButton fragmentSignaturePadBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignaturePadBtnClear == null) {
        break missingId;
      }

      id = R.id.fragment_signature_pad_btn_save;
      MaterialButton fragmentSignaturePadBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignaturePadBtnSave == null) {
        break missingId;
      }

      id = R.id.fragment_signature_pad_iv_icon;
      ImageView fragmentSignaturePadIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignaturePadIvIcon == null) {
        break missingId;
      }

      id = R.id.fragment_signature_pad_signature_pad;
      // If the view under this id were not a SignaturePad, the assignment would throw a
      // ClassCastException instead of reaching the null check.
      SignaturePad fragmentSignaturePadSignaturePad = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignaturePadSignaturePad == null) {
        break missingId;
      }

      id = R.id.fragment_signature_pad_switch_save_as_signature;
      SwitchMaterial fragmentSignaturePadSwitchSaveAsSignature = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignaturePadSwitchSaveAsSignature == null) {
        break missingId;
      }

      id = R.id.fragment_signature_pad_tv_help_text;
      TextView fragmentSignaturePadTvHelpText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignaturePadTvHelpText == null) {
        break missingId;
      }

      return new FragmentSignaturePadBinding((ConstraintLayout) rootView, appBar,
          fragmentSignaturePadBtnClear, fragmentSignaturePadBtnSave, fragmentSignaturePadIvIcon,
          fragmentSignaturePadSignaturePad, fragmentSignaturePadSwitchSaveAsSignature,
          fragmentSignaturePadTvHelpText);
    }
    // getResourceName yields the full name of the failing id, for example one ending in
    // id/fragment_signature_pad_btn_save when only that button is absent, and the message appends
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
