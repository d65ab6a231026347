/*
 * Wraps a layout whose root is a single TextView: inflate builds R.layout.blank_text_view and bind
 * casts the root without any child lookups, so getRoot is the only view the binding exposes.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norletix.go_app.R;

public final class BlankTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BlankTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlankTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlankTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView itself is returned even when a parent is given;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.blank_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlankTextViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, hence the explicit check; a root that is not a TextView
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BlankTextViewBinding((TextView) rootView);
  }
}
