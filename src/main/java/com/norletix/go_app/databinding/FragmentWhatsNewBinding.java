/*
 * Binds the fragment_whats_new layout, whose root is a ScrollView rather than a ConstraintLayout,
 * to thirteen typed child views. These are a dismiss MaterialButton, a divider kept as a plain
 * View, an ImageView, a title and subtitle, and four emoji/text TextView pairs named contact us,
 * home, offline and photos. inflate creates the tree and bind walks the ids in a fixed order. bind
 * returns a binding only if every view is found, and otherwise throws with the first missing id's
 * resource name.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentWhatsNewBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton fragmentWhatsNewBtnDismiss;

  /**
   * Declared as View, so bind's lookup accepts any view class for this id, and no widget-specific
   * methods are reachable through this field.
   */
  @NonNull
  public final View fragmentWhatsNewDivider;

  @NonNull
  public final ImageView fragmentWhatsNewIvGraphic;

  @NonNull
  public final TextView fragmentWhatsNewTvContactUsEmoji;

  @NonNull
  public final TextView fragmentWhatsNewTvContactUsText;

  @NonNull
  public final TextView fragmentWhatsNewTvHomeEmoji;

  @NonNull
  public final TextView fragmentWhatsNewTvHomeText;

  @NonNull
  public final TextView fragmentWhatsNewTvOfflineEmoji;

  @NonNull
  public final TextView fragmentWhatsNewTvOfflineText;

  @NonNull
  public final TextView fragmentWhatsNewTvPhotosEmoji;

  @NonNull
  public final TextView fragmentWhatsNewTvPhotosText;

  @NonNull
  public final TextView fragmentWhatsNewTvTitle;

  /**
   * Its id, whats_new_tv_subtitle, lacks the fragment_ prefix the other ids share; code referring
   * to it through R.id must use that exact name.
   */
  @NonNull
  public final TextView whatsNewTvSubtitle;

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not turned into layout params, so
    // the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, supplies layout params during inflation, but the view is added only by the
    // addView below. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.fragment_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Typed as ScrollView, the root's actual class, since the ViewBinding contract only needs a
    // View.
    return rootView;
  }

  /**
   * Private, so the only way to obtain a binding is through bind, which ensures every argument was
   * found.
   */
  private FragmentWhatsNewBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton fragmentWhatsNewBtnDismiss, @NonNull View fragmentWhatsNewDivider,
      @NonNull ImageView fragmentWhatsNewIvGraphic,
      @NonNull TextView fragmentWhatsNewTvContactUsEmoji,
      @NonNull TextView fragmentWhatsNewTvContactUsText,
      @NonNull TextView fragmentWhatsNewTvHomeEmoji, @NonNull TextView fragmentWhatsNewTvHomeText,
      @NonNull TextView fragmentWhatsNewTvOfflineEmoji,
      @NonNull TextView fragmentWhatsNewTvOfflineText,
      @NonNull TextView fragmentWhatsNewTvPhotosEmoji,
      @NonNull TextView fragmentWhatsNewTvPhotosText, @NonNull TextView fragmentWhatsNewTvTitle,
      @NonNull TextView whatsNewTvSubtitle) {
    this.rootView = rootView;
    this.fragmentWhatsNewBtnDismiss = fragmentWhatsNewBtnDismiss;
    this.fragmentWhatsNewDivider = fragmentWhatsNewDivider;
    this.fragmentWhatsNewIvGraphic = fragmentWhatsNewIvGraphic;
    this.fragmentWhatsNewTvContactUsEmoji = fragmentWhatsNewTvContactUsEmoji;
    this.fragmentWhatsNewTvContactUsText = fragmentWhatsNewTvContactUsText;
    this.fragmentWhatsNewTvHomeEmoji = fragmentWhatsNewTvHomeEmoji;
    this.fragmentWhatsNewTvHomeText = fragmentWhatsNewTvHomeText;
    this.fragmentWhatsNewTvOfflineEmoji = fragmentWhatsNewTvOfflineEmoji;
    this.fragmentWhatsNewTvOfflineText = fragmentWhatsNewTvOfflineText;
    this.fragmentWhatsNewTvPhotosEmoji = fragmentWhatsNewTvPhotosEmoji;
    this.fragmentWhatsNewTvPhotosText = fragmentWhatsNewTvPhotosText;
    this.fragmentWhatsNewTvTitle = fragmentWhatsNewTvTitle;
    this.whatsNewTvSubtitle = whatsNewTvSubtitle;
  }

  @NonNull
  public static FragmentWhatsNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow this order: button, divider, image, the four emoji/text pairs, title,
    // subtitle. The first null wins. For a layout missing both the divider and the title, id is
    // R.id.fragment_whats_new_divider at the break, and the title is never searched.
    missingId: {
      id = R.id.fragment_whats_new_btn_dismiss;
      // The generic result of findChildViewById is cast at this assignment, so a view of another
      // class under this id throws ClassCastException here rather than reaching the null check.
      MaterialButton fragmentWhatsNewBtnDismiss = ViewBindings.findChildViewById(rootView, R.id.fragment_whats_new_btn_dismiss);
      if (fragmentWhatsNewBtnDismiss == null) {
        break missingId;
      }

      id = R.id.fragment_whats_new_divider;
      View fragmentWhatsNewDivider = ViewBindings.findChildViewById(rootView, R.id.fragment_whats_new_divider);
      if (fragmentWhatsNewDivider == null) {
        break missingId;
      }

      id = R.id.fragment_whats_new_iv_graphic;
      ImageView fragmentWhatsNewIvGraphic = ViewBindings.findChildViewById(rootView, R.id.fragment_whats_new_iv_graphic);
      if (fragmentWhatsNewIvGraphic == null) {
        break missingId;
      }

      id = R.id.fragment_whats_new_tv_contact_us_emoji;
      TextView fragmentWhatsNewTvContactUsEmoji = ViewBindings.findChildViewById(rootView, R.id.fragment_whats_new_tv_contact_us_emoji);
      if (fragmentWhatsNewTvContactUsEmoji == null) {
        break missingId;
      }

      id = R.id.fragment_whats_new_tv_contact_us_text;
      TextView fragmentWhatsNewTvContactUsText = ViewBindings.findChildViewById(rootView, R.id.fragment_whats_new_tv_contact_us_text);
      if (fragmentWhatsNewTvContactUsText == null) {
        break missingId;
      }

      id = R.id.fragment_whats_new_tv_home_emoji;
      TextView fragmentWhatsNewTvHomeEmoji = ViewBindings.findChildViewById(rootView, R.id.fragment_whats_new_tv_home_emoji);
      if (fragmentWhatsNewTvHomeEmoji == null) {
        break missingId;
      }

      id = R.id.fragment_whats_new_tv_home_text;
      TextView fragmentWhatsNewTvHomeText = ViewBindings.findChildViewById(rootView, R.id.fragment_whats_new_tv_home_text);
      if (fragmentWhatsNewTvHomeText == null) {
        break missingId;
      }

      id = R.id.fragment_whats_new_tv_offline_emoji;
      TextView fragmentWhatsNewTvOfflineEmoji = ViewBindings.findChildViewById(rootView, R.id.fragment_whats_new_tv_offline_emoji);
      if (fragmentWhatsNewTvOfflineEmoji == null) {
        break missingId;
      }

      id = R.id.fragment_whats_new_tv_offline_text;
      TextView fragmentWhatsNewTvOfflineText = ViewBindings.findChildViewById(rootView, R.id.fragment_whats_new_tv_offline_text);
      if (fragmentWhatsNewTvOfflineText == null) {
        break missingId;
      }

      id = R.id.fragment_whats_new_tv_photos_emoji;
      TextView fragmentWhatsNewTvPhotosEmoji = ViewBindings.findChildViewById(rootView, R.id.fragment_whats_new_tv_photos_emoji);
      if (fragmentWhatsNewTvPhotosEmoji == null) {
        break missingId;
      }

      id = R.id.fragment_whats_new_tv_photos_text;
      TextView fragmentWhatsNewTvPhotosText = ViewBindings.findChildViewById(rootView, R.id.fragment_whats_new_tv_photos_text);
      if (fragmentWhatsNewTvPhotosText == null) {
        break missingId;
      }

      id = R.id.fragment_whats_new_tv_title;
      TextView fragmentWhatsNewTvTitle = ViewBindings.findChildViewById(rootView, R.id.fragment_whats_new_tv_title);
      if (fragmentWhatsNewTvTitle == null) {
        break missingId;
      }

      id = R.id.whats_new_tv_subtitle;
      TextView whatsNewTvSubtitle = ViewBindings.findChildViewById(rootView, R.id.whats_new_tv_subtitle);
      if (whatsNewTvSubtitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a ScrollView or this
      // cast throws ClassCastException.
      return new FragmentWhatsNewBinding((ScrollView) rootView, fragmentWhatsNewBtnDismiss,
          fragmentWhatsNewDivider, fragmentWhatsNewIvGraphic, fragmentWhatsNewTvContactUsEmoji,
          fragmentWhatsNewTvContactUsText, fragmentWhatsNewTvHomeEmoji, fragmentWhatsNewTvHomeText,
          fragmentWhatsNewTvOfflineEmoji, fragmentWhatsNewTvOfflineText, fragmentWhatsNewTvPhotosEmoji,
          fragmentWhatsNewTvPhotosText, fragmentWhatsNewTvTitle, whatsNewTvSubtitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
