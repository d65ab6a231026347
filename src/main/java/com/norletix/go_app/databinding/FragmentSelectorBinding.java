/*
 * Binds the layout R.layout.fragment_selector to typed fields. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id and either returns a binding holding
 * the root and four children or throws naming the first id it could not find. Callers use getRoot
 * as the screen's content and reach the cancel and done texts, the list and the toolbar through
 * the public fields, which the private constructor sets once.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentSelectorBtnCancel;

  @NonNull
  public final TextView fragmentSelectorBtnDone;

  @NonNull
  public final RecyclerView fragmentSelectorRv;

  @NonNull
  public final Toolbar fragmentSelectorTb;

  private FragmentSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentSelectorBtnCancel, @NonNull TextView fragmentSelectorBtnDone,
      @NonNull RecyclerView fragmentSelectorRv, @NonNull Toolbar fragmentSelectorTb) {
    this.rootView = rootView;
    this.fragmentSelectorBtnCancel = fragmentSelectorBtnCancel;
    this.fragmentSelectorBtnDone = fragmentSelectorBtnDone;
    this.fragmentSelectorRv = fragmentSelectorRv;
    this.fragmentSelectorTb = fragmentSelectorTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only supplies layout params here. The
    // addView below does the attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that view's
    // id. For example, if only the done text is absent, the cancel lookup passes, id becomes
    // R.id.fragment_selector_btn_done, the break skips the return, and the message names that id.
    missingId: {
      id = R.id.fragment_selector_btn_cancel;
      TextView fragmentSelectorBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectorBtnCancel == null) {
        break missingId;
      }

      id = R.id.fragment_selector_btn_done;
      TextView fragmentSelectorBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectorBtnDone == null) {
        break missingId;
      }

      id = R.id.fragment_selector_rv;
      RecyclerView fragmentSelectorRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectorRv == null) {
        break missingId;
      }

      id = R.id.fragment_selector_tb;
      Toolbar fragmentSelectorTb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectorTb == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentSelectorBinding((LinearLayout) rootView, fragmentSelectorBtnCancel,
          fragmentSelectorBtnDone, fragmentSelectorRv, fragmentSelectorTb);
    }
    // Turns the numeric id into a readable name, e.g.
    // "com.norletix.go_app:id/fragment_selector_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
