/*
 * Wraps a searchable list layout rooted in a LinearLayout, with a toolbar, a search view, cancel
 * and done text views, a progress bar, a scroll view and two recycler views. inflate builds the
 * tree from fragment_searchable_list and passes it to bind. bind resolves all eight children by ID
 * and casts them, and the private constructor then stores them in final fields that getRoot's
 * LinearLayout contains.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norletix.go_app.R;

public final class FragmentSearchableListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, not Button, because bind casts the lookup to TextView; any view that
     * extends TextView in the layout satisfies that cast.
     */
    @NonNull
    public final TextView fragmentSearchableListBtnCancel;

    @NonNull
    public final TextView fragmentSearchableListBtnDone;

    @NonNull
    public final NestedScrollView fragmentSearchableListNsv;

    @NonNull
    public final ProgressBar fragmentSearchableListPb;

    /**
     * The two RecyclerView fields come from separate lookups by different IDs, rv_default and
     * rv_most_used; this class sets no adapter or layout manager on either.
     */
    @NonNull
    public final RecyclerView fragmentSearchableListRvDefault;

    @NonNull
    public final RecyclerView fragmentSearchableListRvMostUsed;

    /**
     * This is the androidx.appcompat SearchView, not android.widget.SearchView; a layout using the
     * framework class would fail the cast in bind with ClassCastException.
     */
    @NonNull
    public final SearchView fragmentSearchableListSv;

    /**
     * Likewise the androidx.appcompat Toolbar, so the layout's toolbar must be that class or a
     * subclass of it.
     */
    @NonNull
    public final Toolbar fragmentSearchableListTb;

    private FragmentSearchableListBinding(@NonNull LinearLayout rootView, @NonNull TextView fragmentSearchableListBtnCancel, @NonNull TextView fragmentSearchableListBtnDone, @NonNull NestedScrollView fragmentSearchableListNsv, @NonNull ProgressBar fragmentSearchableListPb, @NonNull RecyclerView fragmentSearchableListRvDefault, @NonNull RecyclerView fragmentSearchableListRvMostUsed, @NonNull SearchView fragmentSearchableListSv, @NonNull Toolbar fragmentSearchableListTb) {
        this.rootView = rootView;
        this.fragmentSearchableListBtnCancel = fragmentSearchableListBtnCancel;
        this.fragmentSearchableListBtnDone = fragmentSearchableListBtnDone;
        this.fragmentSearchableListNsv = fragmentSearchableListNsv;
        this.fragmentSearchableListPb = fragmentSearchableListPb;
        this.fragmentSearchableListRvDefault = fragmentSearchableListRvDefault;
        this.fragmentSearchableListRvMostUsed = fragmentSearchableListRvMostUsed;
        this.fragmentSearchableListSv = fragmentSearchableListSv;
        this.fragmentSearchableListTb = fragmentSearchableListTb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchableListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static FragmentSearchableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps root as the LinearLayout that bind casts, while parent, if
        // given, still shapes its layout parameters.
        View root = inflater.inflate(R.layout.fragment_searchable_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchableListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its field name.
        String missingId;
        // A break leaves the block and lands on the throw, skipping the constructor; when no break
        // happens, the return exits first.
        missingId: {
            missingId = "fragmentSearchableListBtnCancel";
            TextView fragmentSearchableListBtnCancel = (TextView) rootView.findViewById(R.id.fragment_searchable_list_btn_cancel);
            if (fragmentSearchableListBtnCancel == null) {
                break missingId;
            }

            missingId = "fragmentSearchableListBtnDone";
            TextView fragmentSearchableListBtnDone = (TextView) rootView.findViewById(R.id.fragment_searchable_list_btn_done);
            if (fragmentSearchableListBtnDone == null) {
                break missingId;
            }

            missingId = "fragmentSearchableListNsv";
            NestedScrollView fragmentSearchableListNsv = (NestedScrollView) rootView.findViewById(R.id.fragment_searchable_list_nsv);
            if (fragmentSearchableListNsv == null) {
                break missingId;
            }

            missingId = "fragmentSearchableListPb";
            ProgressBar fragmentSearchableListPb = (ProgressBar) rootView.findViewById(R.id.fragment_searchable_list_pb);
            if (fragmentSearchableListPb == null) {
                break missingId;
            }

            missingId = "fragmentSearchableListRvDefault";
            RecyclerView fragmentSearchableListRvDefault = (RecyclerView) rootView.findViewById(R.id.fragment_searchable_list_rv_default);
            if (fragmentSearchableListRvDefault == null) {
                break missingId;
            }

            missingId = "fragmentSearchableListRvMostUsed";
            RecyclerView fragmentSearchableListRvMostUsed = (RecyclerView) rootView.findViewById(R.id.fragment_searchable_list_rv_most_used);
            if (fragmentSearchableListRvMostUsed == null) {
                break missingId;
            }

            missingId = "fragmentSearchableListSv";
            SearchView fragmentSearchableListSv = (SearchView) rootView.findViewById(R.id.fragment_searchable_list_sv);
            if (fragmentSearchableListSv == null) {
                break missingId;
            }

            missingId = "fragmentSearchableListTb";
            Toolbar fragmentSearchableListTb = (Toolbar) rootView.findViewById(R.id.fragment_searchable_list_tb);
            if (fragmentSearchableListTb == null) {
                break missingId;
            }

            // All eight views are non-null here; the cast of rootView to LinearLayout is the last
            // check that can fail.
            return new FragmentSearchableListBinding((LinearLayout) rootView, fragmentSearchableListBtnCancel,
                    fragmentSearchableListBtnDone, fragmentSearchableListNsv, fragmentSearchableListPb,
                    fragmentSearchableListRvDefault, fragmentSearchableListRvMostUsed, fragmentSearchableListSv,
                    fragmentSearchableListTb);
        }
        // The message uses the field name, for example fragmentSearchableListSv rather than
        // fragment_searchable_list_sv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
