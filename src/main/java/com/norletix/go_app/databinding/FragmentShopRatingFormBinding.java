/*
 * Wraps the shop rating form layout so callers reach its seventeen child views through typed final
 * fields instead of repeated lookups. Either inflate overload turns the layout into a view tree
 * and hands its root to bind. bind looks up every required child by id in a fixed order and builds
 * the instance only when all are found. The first absent id stops bind with a NullPointerException
 * that names it, so a returned binding never holds a null field.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.norletix.go_app.views.StarEditor;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentShopRatingFormBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out only through getRoot; bind casts it to
   * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below points straight at a child view that bind found; none is ever null,
   * since bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText commentTxt;

  @NonNull
  public final TextView errorMessageTxt;

  @NonNull
  public final TextView errorTitleTxt;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final MaterialButton greatBtn;

  @NonNull
  public final ConstraintLayout howDidItGoCl;

  @NonNull
  public final TextView howDidItGoTxt;

  @NonNull
  public final TextView msiPromptTxt;

  @NonNull
  public final MaterialButton noBtn;

  @NonNull
  public final MaterialButton notGreatBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rateYourExperienceTxt;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StarEditor starEditor;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton yesBtn;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores references and does no checking of its own.
   */
  private FragmentShopRatingFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull EditText commentTxt,
      @NonNull TextView errorMessageTxt, @NonNull TextView errorTitleTxt,
      @NonNull LinearLayout errorView, @NonNull MaterialButton greatBtn,
      @NonNull ConstraintLayout howDidItGoCl, @NonNull TextView howDidItGoTxt,
      @NonNull TextView msiPromptTxt, @NonNull MaterialButton noBtn,
      @NonNull MaterialButton notGreatBtn, @NonNull ProgressBar progressBar,
      @NonNull TextView rateYourExperienceTxt, @NonNull ScrollView scrollView,
      @NonNull StarEditor starEditor, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton yesBtn) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.commentTxt = commentTxt;
    this.errorMessageTxt = errorMessageTxt;
    this.errorTitleTxt = errorTitleTxt;
    this.errorView = errorView;
    this.greatBtn = greatBtn;
    this.howDidItGoCl = howDidItGoCl;
    this.howDidItGoTxt = howDidItGoTxt;
    this.msiPromptTxt = msiPromptTxt;
    this.noBtn = noBtn;
    this.notGreatBtn = notGreatBtn;
    this.progressBar = progressBar;
    this.rateYourExperienceTxt = rateYourExperienceTxt;
    this.scrollView = scrollView;
    this.starEditor = starEditor;
    this.toolbar = toolbar;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view bind received, which is the whole inflated tree and not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentShopRatingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere,
    // so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopRatingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attachment off, so here the parent only supplies layout
    // parameters, and the explicit addView below does any attaching before bind runs. With
    // attachToParent true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop_rating_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the same root whether or not it was attached, so the lookups do not depend on
    // attachment.
    return bind(root);
  }

  @NonNull
  public static FragmentShopRatingFormBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Labeled block: a failed lookup jumps past the return to the error path below, and id still
    // holds the id that failed.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The result is assigned to the declared type, so a view of another class under this id
      // fails with a ClassCastException rather than a null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The order matters only for reporting: if both comment_txt and toolbar were absent, the
      // message would name comment_txt because its check runs first.
      id = R.id.comment_txt;
      EditText commentTxt = ViewBindings.findChildViewById(rootView, id);
      if (commentTxt == null) {
        break missingId;
      }

      id = R.id.error_message_txt;
      TextView errorMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTxt == null) {
        break missingId;
      }

      id = R.id.error_title_txt;
      TextView errorTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTxt == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.great_btn;
      MaterialButton greatBtn = ViewBindings.findChildViewById(rootView, id);
      if (greatBtn == null) {
        break missingId;
      }

      id = R.id.how_did_it_go_cl;
      ConstraintLayout howDidItGoCl = ViewBindings.findChildViewById(rootView, id);
      if (howDidItGoCl == null) {
        break missingId;
      }

      id = R.id.how_did_it_go_txt;
      TextView howDidItGoTxt = ViewBindings.findChildViewById(rootView, id);
      if (howDidItGoTxt == null) {
        break missingId;
      }

      id = R.id.msi_prompt_txt;
      TextView msiPromptTxt = ViewBindings.findChildViewById(rootView, id);
      if (msiPromptTxt == null) {
        break missingId;
      }

      id = R.id.no_btn;
      MaterialButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.not_great_btn;
      MaterialButton notGreatBtn = ViewBindings.findChildViewById(rootView, id);
      if (notGreatBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate_your_experience_txt;
      TextView rateYourExperienceTxt = ViewBindings.findChildViewById(rootView, id);
      if (rateYourExperienceTxt == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.star_editor;
      StarEditor starEditor = ViewBindings.findChildViewById(rootView, id);
      if (starEditor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      MaterialButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast happens here, after the
      // children were checked.
      return new FragmentShopRatingFormBinding((ConstraintLayout) rootView, appBar, commentTxt,
          errorMessageTxt, errorTitleTxt, errorView, greatBtn, howDidItGoCl, howDidItGoTxt,
          msiPromptTxt, noBtn, notGreatBtn, progressBar, rateYourExperienceTxt, scrollView,
          starEditor, toolbar, yesBtn);
    }
    // getResourceName turns the numeric id into its full resource name, so if only yes_btn is
    // absent the message ends in id/yes_btn instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
