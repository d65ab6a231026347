/*
 * Holds typed references to the ConstraintLayout root of the fragment_tab_layout layout and to its
 * TabLayout and ViewPager children. Both inflate overloads inflate that layout and hand the root
 * to bind. bind finds each child by id and either builds the binding or throws, naming the first
 * view it could not find. A caller therefore gets all three fields set or no binding at all.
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
import androidx.viewpager.widget.ViewPager;

import com.norletix.go_app.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout fragmentTabTl;

  @NonNull
  public final ViewPager fragmentTabVp;

  @NonNull
  public static FragmentTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take the root's layout params from parent
    // without adding the view. Attaching happens on the next line, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout fragmentTabTl, @NonNull ViewPager fragmentTabVp) {
    this.rootView = rootView;
    this.fragmentTabTl = fragmentTabTl;
    this.fragmentTabVp = fragmentTabVp;
  }

  @NonNull
  public static FragmentTabLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_tab_tl;
      TabLayout fragmentTabTl = ViewBindings.findChildViewById(rootView, R.id.fragment_tab_tl);
      if (fragmentTabTl == null) {
        break missingId;
      }

      id = R.id.fragment_tab_vp;
      ViewPager fragmentTabVp = ViewBindings.findChildViewById(rootView, R.id.fragment_tab_vp);
      if (fragmentTabVp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new FragmentTabLayoutBinding((ConstraintLayout) rootView, fragmentTabTl,
          fragmentTabVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
