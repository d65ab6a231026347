/*
 * Binds the list layout: an app bar, a toolbar, a RecyclerView and an included blank-text view
 * under a ConstraintLayout root. bind looks up the four children in order and wraps the included
 * one in its own BlankTextViewBinding. It throws with the first absent id's name, so the inflate
 * overloads, which both end in bind, either return a full binding or throw.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView fragmentListRv;

  /**
   * Holds a BlankTextViewBinding built from the included view, not the view itself.
   */
  @NonNull
  public final BlankTextViewBinding fragmentListTxtBlank;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentListBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView fragmentListRv, @NonNull BlankTextViewBinding fragmentListTxtBlank,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentListRv = fragmentListRv;
    this.fragmentListTxtBlank = fragmentListTxtBlank;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same attach rule as the other overload: parent feeds layout params only, and attachToParent
   * true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragment_list_rv;
      RecyclerView fragmentListRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListRv == null) {
        break missingId;
      }

      id = R.id.fragment_list_txt_blank;
      // Looked up as a plain View because the included layout is passed to
      // BlankTextViewBinding.bind rather than stored directly.
      View fragmentListTxtBlank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListTxtBlank == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so any exception from this nested bind surfaces before a
      // missing toolbar would be reported.
      BlankTextViewBinding binding_fragmentListTxtBlank = BlankTextViewBinding.bind(fragmentListTxtBlank);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentListBinding((ConstraintLayout) rootView, appBar, fragmentListRv,
          binding_fragmentListTxtBlank, toolbar);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
