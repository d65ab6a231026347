/*
 * Holds typed references to the image view and text view of the linear_layout_marked_as_void
 * layout, rooted in a LinearLayout. Calls flow from either inflate overload into bind, which
 * resolves the two children by ID, image first, then text. bind throws if either is absent, so any
 * instance returned has both fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class LinearLayoutMarkedAsVoidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView linearLayoutMarkedAsVoidIvWarningAlertIcon;

  @NonNull
  public final TextView linearLayoutMarkedAsVoidTxtWarning;

  private LinearLayoutMarkedAsVoidBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView linearLayoutMarkedAsVoidIvWarningAlertIcon,
      @NonNull TextView linearLayoutMarkedAsVoidTxtWarning) {
    this.rootView = rootView;
    this.linearLayoutMarkedAsVoidIvWarningAlertIcon = linearLayoutMarkedAsVoidIvWarningAlertIcon;
    this.linearLayoutMarkedAsVoidTxtWarning = linearLayoutMarkedAsVoidTxtWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutMarkedAsVoidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearLayoutMarkedAsVoidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires;
    // attachment, if asked for, happens on the next lines instead.
    View root = inflater.inflate(R.layout.linear_layout_marked_as_void, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutMarkedAsVoidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the text view, so if both are missing the exception names the
      // image's ID.
      id = R.id.linear_layout_marked_as_void_iv_warning_alert_icon;
      ImageView linearLayoutMarkedAsVoidIvWarningAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMarkedAsVoidIvWarningAlertIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout_marked_as_void_txt_warning;
      TextView linearLayoutMarkedAsVoidTxtWarning = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMarkedAsVoidTxtWarning == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top element is another type fails
      // with a ClassCastException rather than the missing-view error.
      return new LinearLayoutMarkedAsVoidBinding((LinearLayout) rootView,
          linearLayoutMarkedAsVoidIvWarningAlertIcon, linearLayoutMarkedAsVoidTxtWarning);
    }
    // getResourceName converts the numeric ID left in id by the failed lookup into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
