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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The {@code DialogFragmentFormBinding} class contains references to all of the views in the layout
 * file {@code R.layout.dialog_fragment_form}.
 */
public final class DialogFragmentFormBinding implements ViewBinding {
  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.custom_url_banner} from the
   * root view.
   */
  @NonNull
  public final CustomUrlBannerBinding customUrlBanner;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.dialog_fragment_form_app_bar} from the
   * root view.
   */
  @NonNull
  public final AppBarLayout dialogFragmentFormAppBar;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.dialog_fragment_form_tb} from the
   * root view.
   */
  @NonNull
  public final MaterialToolbar dialogFragmentFormTb;

  /**
   * Contains a reference to the {@link View} with the ID {@code R.id.fragment_form_cl} from the
   * root view.
   */
  @NonNull
  public final FragmentFormBinding fragmentFormCl;

  /**
   * The root of this layout is a ConstraintLayout. bind casts rootView to that type, so if the
   * layout's root type changes, bind fails with ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bind calls this constructor, and only after every required view has been found. So no
   * field of a constructed instance is null.
   */
  private DialogFragmentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomUrlBannerBinding customUrlBanner,
      @NonNull AppBarLayout dialogFragmentFormAppBar, @NonNull MaterialToolbar dialogFragmentFormTb,
      @NonNull FragmentFormBinding fragmentFormCl) {
    this.rootView = rootView;
    this.customUrlBanner = customUrlBanner;
    this.dialogFragmentFormAppBar = dialogFragmentFormAppBar;
    this.dialogFragmentFormTb = dialogFragmentFormTb;
    this.fragmentFormCl = fragmentFormCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.dialog_fragment_form}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @return a new instance of DialogFragmentFormBinding
   */
  @NonNull
  public static DialogFragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout file {@code R.layout.dialog_fragment_form}.
   * @param inflater The inflater to use to inflate the new rootView.
   * @param parent The parent of the new rootView.
   * @param attachToParent Whether or not the inflated rootView should be added to the parent View.
   * @return a new instance of DialogFragmentFormBinding
   */
  @NonNull
  public static DialogFragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes are resolved against it.
    // Attaching is done separately, so the returned binding always wraps the inflated root and
    // never the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_form, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new instance of the layout file {@code R.layout.dialog_fragment_form} to the given root
   * view.
   * @param rootView The new rootView.
   * @return a new instance of DialogFragmentFormBinding
   */
  @NonNull
  public static DialogFragmentFormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each break leaves this block with id still holding the ID that was not found. The code after
    // the block reports that ID.
    missingId: {
      id = R.id.custom_url_banner;
      View customUrlBanner = ViewBindings.findChildViewById(rootView, id);
      if (customUrlBanner == null) {
        break missingId;
      }
      // The banner is an included layout bound through its own binding. That bind throws for views
      // missing inside the banner before the next lookup here runs.
      CustomUrlBannerBinding binding_customUrlBanner = CustomUrlBannerBinding.bind(customUrlBanner);

      id = R.id.dialog_fragment_form_app_bar;
      // The lookup's return type is taken from the variable it is assigned to. A view of another
      // class at this ID throws ClassCastException here.
      AppBarLayout dialogFragmentFormAppBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentFormAppBar == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_form_tb;
      MaterialToolbar dialogFragmentFormTb = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentFormTb == null) {
        break missingId;
      }

      id = R.id.fragment_form_cl;
      View fragmentFormCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormCl == null) {
        break missingId;
      }
      FragmentFormBinding binding_fragmentFormCl = FragmentFormBinding.bind(fragmentFormCl);

      return new DialogFragmentFormBinding((ConstraintLayout) rootView, binding_customUrlBanner,
          dialogFragmentFormAppBar, dialogFragmentFormTb, binding_fragmentFormCl);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
