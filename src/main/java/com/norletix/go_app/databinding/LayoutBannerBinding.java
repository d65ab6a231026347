/*
 * Gives typed access to the message and title text views of a banner layout whose root is a
 * LinearLayout. inflate creates the view and passes it to bind. bind finds both children, message
 * first, and builds the binding only if both exist; otherwise it throws naming the first missing
 * ID.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutBannerTxtMessage;

  @NonNull
  public final TextView layoutBannerTxtTitle;

  private LayoutBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutBannerTxtMessage, @NonNull TextView layoutBannerTxtTitle) {
    this.rootView = rootView;
    this.layoutBannerTxtMessage = layoutBannerTxtMessage;
    this.layoutBannerTxtTitle = layoutBannerTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the banner comes back detached, and the root's layout_ attributes are not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. The addView below does the attaching, only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a failure can name the missing view.
    int id;
    // If the message view is missing, the title is never searched. The error therefore names the
    // first absent view in message-then-title order.
    missingId: {
      id = R.id.layout_banner_txt_message;
      TextView layoutBannerTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerTxtMessage == null) {
        break missingId;
      }

      id = R.id.layout_banner_txt_title;
      TextView layoutBannerTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerTxtTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutBannerBinding((LinearLayout) rootView, layoutBannerTxtMessage,
          layoutBannerTxtTitle);
    }
    // Resolves the stored ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
