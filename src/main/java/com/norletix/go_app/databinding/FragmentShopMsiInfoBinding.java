/*
 * Binds R.layout.fragment_shop_msi_info, a ScrollView root with seven required TextViews. inflate
 * creates the tree and passes it to bind, which looks up each id in a fixed order. bind either
 * returns the binding or throws a NullPointerException naming the first id not found. The fields
 * are final, set once in the private constructor, and give callers direct access to each text
 * view.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;

public final class FragmentShopMsiInfoBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView, and bind's cast requires the inflated root to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dropdownPromptTxt;

  @NonNull
  public final TextView norletixWebsiteTxt;

  @NonNull
  public final TextView infoPart1Txt;

  @NonNull
  public final TextView infoPart2Txt;

  @NonNull
  public final TextView needHelpTxt;

  @NonNull
  public final TextView shopHotlinePromptTxt;

  @NonNull
  public final TextView shopHotlineTxt;

  private FragmentShopMsiInfoBinding(@NonNull ScrollView rootView,
      @NonNull TextView dropdownPromptTxt, @NonNull TextView norletixWebsiteTxt,
      @NonNull TextView infoPart1Txt, @NonNull TextView infoPart2Txt, @NonNull TextView needHelpTxt,
      @NonNull TextView shopHotlinePromptTxt, @NonNull TextView shopHotlineTxt) {
    this.rootView = rootView;
    this.dropdownPromptTxt = dropdownPromptTxt;
    this.norletixWebsiteTxt = norletixWebsiteTxt;
    this.infoPart1Txt = infoPart1Txt;
    this.infoPart2Txt = infoPart2Txt;
    this.needHelpTxt = needHelpTxt;
    this.shopHotlinePromptTxt = shopHotlinePromptTxt;
    this.shopHotlineTxt = shopHotlineTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopMsiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopMsiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_msi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopMsiInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id to report.
    int id;
    // Example: if only info_part_2_txt is absent, the first three lookups pass and id becomes
    // R.id.info_part_2_txt. The break skips the return, and need_help_txt and both hotline ids are
    // never looked up.
    missingId: {
      id = R.id.dropdown_prompt_txt;
      TextView dropdownPromptTxt = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPromptTxt == null) {
        break missingId;
      }

      id = R.id.norletix_website_txt;
      TextView norletixWebsiteTxt = ViewBindings.findChildViewById(rootView, id);
      if (norletixWebsiteTxt == null) {
        break missingId;
      }

      id = R.id.info_part_1_txt;
      TextView infoPart1Txt = ViewBindings.findChildViewById(rootView, id);
      if (infoPart1Txt == null) {
        break missingId;
      }

      id = R.id.info_part_2_txt;
      TextView infoPart2Txt = ViewBindings.findChildViewById(rootView, id);
      if (infoPart2Txt == null) {
        break missingId;
      }

      id = R.id.need_help_txt;
      TextView needHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTxt == null) {
        break missingId;
      }

      id = R.id.shop_hotline_prompt_txt;
      TextView shopHotlinePromptTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopHotlinePromptTxt == null) {
        break missingId;
      }

      id = R.id.shop_hotline_txt;
      TextView shopHotlineTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopHotlineTxt == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root that is not a ScrollView throws
      // ClassCastException instead of the missing-view error.
      return new FragmentShopMsiInfoBinding((ScrollView) rootView, dropdownPromptTxt,
          norletixWebsiteTxt, infoPart1Txt, infoPart2Txt, needHelpTxt, shopHotlinePromptTxt,
          shopHotlineTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, e.g. "com.norletix.go_app:id/shop_hotline_txt", not
    // the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
