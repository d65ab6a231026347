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

/**
 * The {@code DialogOutOfNetworkBinding} class contains references to all of the views in the layout
 * file {@code R.layout.dialog_out_of_network}.
 */
public final class DialogOutOfNetworkBinding implements ViewBinding {
  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.dialog_out_of_network_cl_top} from the
   * root view.
   */
  @NonNull
  public final ConstraintLayout dialogOutOfNetworkClTop;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.dialog_out_of_network_ellipse} from the
   * root view.
   */
  @NonNull
  public final View dialogOutOfNetworkEllipse;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.dialog_out_of_network_txt_info} from the
   * root view.
   */
  @NonNull
  public final TextView dialogOutOfNetworkTxtInfo;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.dialog_out_of_network_txt_out_of_network} from the
   * root view.
   */
  @NonNull
  public final TextView dialogOutOfNetworkTxtOutOfNetwork;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.dialog_out_of_network_txt_title} from the
   * root view.
   */
  @NonNull
  public final TextView dialogOutOfNetworkTxtTitle;

  /**
   * The root is a ConstraintLayout. The nested ConstraintLayout found at
   * dialog_out_of_network_cl_top is a separate view from the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of these children is an included layout, so each field is a direct view reference taken
   * from the lookups in bind.
   */
  private DialogOutOfNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogOutOfNetworkClTop, @NonNull View dialogOutOfNetworkEllipse,
      @NonNull TextView dialogOutOfNetworkTxtInfo,
      @NonNull TextView dialogOutOfNetworkTxtOutOfNetwork,
      @NonNull TextView dialogOutOfNetworkTxtTitle) {
    this.rootView = rootView;
    this.dialogOutOfNetworkClTop = dialogOutOfNetworkClTop;
    this.dialogOutOfNetworkEllipse = dialogOutOfNetworkEllipse;
    this.dialogOutOfNetworkTxtInfo = dialogOutOfNetworkTxtInfo;
    this.dialogOutOfNetworkTxtOutOfNetwork = dialogOutOfNetworkTxtOutOfNetwork;
    this.dialogOutOfNetworkTxtTitle = dialogOutOfNetworkTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.dialog_out_of_network}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @return a new instance of DialogOutOfNetworkBinding
   */
  @NonNull
  public static DialogOutOfNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.dialog_out_of_network}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @param parent The parent of the new rootView.
   * @param attachToParent Whether or not the inflated rootView should be added to the parent View.
   * @return a new instance of DialogOutOfNetworkBinding
   */
  @NonNull
  public static DialogOutOfNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. The view is attached
    // afterwards, so bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.dialog_out_of_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new instance of the layout file {@code R.layout.dialog_out_of_network} to the given root
   * view.
   * @param rootView The new rootView.
   * @return a new instance of DialogOutOfNetworkBinding
   */
  @NonNull
  public static DialogOutOfNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // All five views are required. A break at any lookup skips the constructor and falls through
    // to the exception below, with id set to that lookup's ID.
    missingId: {
      id = R.id.dialog_out_of_network_cl_top;
      ConstraintLayout dialogOutOfNetworkClTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogOutOfNetworkClTop == null) {
        break missingId;
      }

      id = R.id.dialog_out_of_network_ellipse;
      // This view is typed as a plain View, so any view class satisfies the lookup. Only its
      // absence makes bind fail.
      View dialogOutOfNetworkEllipse = ViewBindings.findChildViewById(rootView, id);
      if (dialogOutOfNetworkEllipse == null) {
        break missingId;
      }

      id = R.id.dialog_out_of_network_txt_info;
      // Any TextView subclass at this ID, such as a Button, passes the implicit cast. A view
      // outside that hierarchy throws ClassCastException.
      TextView dialogOutOfNetworkTxtInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogOutOfNetworkTxtInfo == null) {
        break missingId;
      }

      id = R.id.dialog_out_of_network_txt_out_of_network;
      TextView dialogOutOfNetworkTxtOutOfNetwork = ViewBindings.findChildViewById(rootView, id);
      if (dialogOutOfNetworkTxtOutOfNetwork == null) {
        break missingId;
      }

      id = R.id.dialog_out_of_network_txt_title;
      TextView dialogOutOfNetworkTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOutOfNetworkTxtTitle == null) {
        break missingId;
      }

      return new DialogOutOfNetworkBinding((ConstraintLayout) rootView, dialogOutOfNetworkClTop,
          dialogOutOfNetworkEllipse, dialogOutOfNetworkTxtInfo, dialogOutOfNetworkTxtOutOfNetwork,
          dialogOutOfNetworkTxtTitle);
    }
    // getResourceName resolves the recorded ID so the message names the missing view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
