/*
 * Binds the fragment_contact_list layout, whose root is itself the RecyclerView. Because of that,
 * bind does no ID lookup: it casts the root and exposes it twice, once through getRoot and once as
 * recyclerViewContacts. inflate creates the tree and passes its root to bind.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norletix.go_app.R;

public final class FragmentContactListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewContacts;

  private FragmentContactListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewContacts) {
    this.rootView = rootView;
    this.recyclerViewContacts = recyclerViewContacts;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactListBinding bind(@NonNull View rootView) {
    // An explicit null check, needed because there is no lookup here that would fail first. The
    // error message names only the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RecyclerView. Otherwise both fields end up
    // referring to this same object.
    RecyclerView recyclerViewContacts = (RecyclerView) rootView;

    return new FragmentContactListBinding((RecyclerView) rootView, recyclerViewContacts);
  }
}
