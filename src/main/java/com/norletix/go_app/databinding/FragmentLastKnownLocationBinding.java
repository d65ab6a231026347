/*
 * Binds the last-known-location layout: a ConstraintLayout root holding a RecyclerView, a
 * learn-more button, and a no-entries container with its text view. The inflate overloads inflate
 * the layout and pass the root to bind. bind finds the four children by id in order and, rather
 * than return a partly filled binding, throws naming the first absent id.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentLastKnownLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentLastKnownLocationRv;

  @NonNull
  public final AppCompatButton learnMoreBtn;

  /**
   * Found by its own id search, separately from noEntriesTxtView; bind requires both to be
   * present.
   */
  @NonNull
  public final LinearLayoutCompat noEntriesContainer;

  @NonNull
  public final TextView noEntriesTxtView;

  private FragmentLastKnownLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentLastKnownLocationRv, @NonNull AppCompatButton learnMoreBtn,
      @NonNull LinearLayoutCompat noEntriesContainer, @NonNull TextView noEntriesTxtView) {
    this.rootView = rootView;
    this.fragmentLastKnownLocationRv = fragmentLastKnownLocationRv;
    this.learnMoreBtn = learnMoreBtn;
    this.noEntriesContainer = noEntriesContainer;
    this.noEntriesTxtView = noEntriesTxtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastKnownLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attachment happens afterward through
   * addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentLastKnownLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_last_known_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastKnownLocationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      // First lookup; if the list is absent, id already points at it and the break reports this id
      // without trying the others.
      id = R.id.fragment_last_known_location_rv;
      RecyclerView fragmentLastKnownLocationRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLastKnownLocationRv == null) {
        break missingId;
      }

      id = R.id.learnMoreBtn;
      AppCompatButton learnMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreBtn == null) {
        break missingId;
      }

      id = R.id.noEntriesContainer;
      LinearLayoutCompat noEntriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (noEntriesContainer == null) {
        break missingId;
      }

      id = R.id.noEntriesTxtView;
      TextView noEntriesTxtView = ViewBindings.findChildViewById(rootView, id);
      if (noEntriesTxtView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast happens here, so a root
      // of the wrong type fails only after every child was found.
      return new FragmentLastKnownLocationBinding((ConstraintLayout) rootView,
          fragmentLastKnownLocationRv, learnMoreBtn, noEntriesContainer, noEntriesTxtView);
    }
    // Converts the failing id to its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
