package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

/**
 * The {@code DialogProgressBinding} class contains references to all of the views in the layout
 * file {@code R.layout.dialog_progress}.
 */
public final class DialogProgressBinding implements ViewBinding {
  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.dialog_progress_btn} from the
   * root view.
   */
  @NonNull
  public final Button dialogProgressBtn;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.dialog_progress_pb} from the
   * root view.
   */
  @NonNull
  public final ProgressBar dialogProgressPb;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.dialog_progress_txt_title} from the
   * root view.
   */
  @NonNull
  public final TextView dialogProgressTxtTitle;

  /**
   * This layout's root is a LinearLayout rather than a ConstraintLayout. bind casts to
   * LinearLayout, and getRoot returns that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull Button dialogProgressBtn,
      @NonNull ProgressBar dialogProgressPb, @NonNull TextView dialogProgressTxtTitle) {
    this.rootView = rootView;
    this.dialogProgressBtn = dialogProgressBtn;
    this.dialogProgressPb = dialogProgressPb;
    this.dialogProgressTxtTitle = dialogProgressTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.dialog_progress}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @return a new instance of DialogProgressBinding
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.dialog_progress}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @param parent The parent of the new rootView.
   * @param attachToParent Whether or not the inflated rootView should be added to the parent View.
   * @return a new instance of DialogProgressBinding
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned binding always wraps the layout
    // root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new instance of the layout file {@code R.layout.dialog_progress} to the given root
   * view.
   * @param rootView The new rootView.
   * @return a new instance of DialogProgressBinding
   */
  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup share one exit that reports whichever ID was
    // assigned last.
    missingId: {
      id = R.id.dialog_progress_btn;
      // A view at this ID that is not a Button throws ClassCastException here rather than the
      // missing-view exception.
      Button dialogProgressBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressBtn == null) {
        break missingId;
      }

      id = R.id.dialog_progress_pb;
      ProgressBar dialogProgressPb = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressPb == null) {
        break missingId;
      }

      id = R.id.dialog_progress_txt_title;
      TextView dialogProgressTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressTxtTitle == null) {
        break missingId;
      }

      // The constructor runs only when the button, progress bar and title were all found.
      return new DialogProgressBinding((LinearLayout) rootView, dialogProgressBtn, dialogProgressPb,
          dialogProgressTxtTitle);
    }
    // The message carries the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
