/*
 * Holds typed references to the views with IDs in the item_line_item layout, so callers use fields
 * instead of searching the tree each time. Both inflate methods build the layout and hand its root
 * to bind, and callers holding an already inflated root call bind directly. bind looks each child
 * up once, in a fixed order, and either fails on the first absent view or passes everything to the
 * private constructor. A returned binding therefore has every field set, and the fields point at
 * the live views inside the root.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.chip.Chip;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. Instances only hold references; they neither inflate nor update views themselves.
 */
public final class ItemLineItemBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it, and itemLineItemRoot
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so a binding always points at
   * the views it was built with, even if the tree is later changed.
   */
  @NonNull
  public final TextView assemblyContent;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Chip categorizationChip;

  @NonNull
  public final TextView categoryContent;

  @NonNull
  public final FrameLayout collapseBtn;

  @NonNull
  public final ImageView collapseBtnImage;

  @NonNull
  public final FrameLayout collapseBtnTap;

  @NonNull
  public final TextView componentContent;

  @NonNull
  public final ImageView iconServiceTaskGroup;

  @NonNull
  public final LinearLayoutCompat itemFormErrorLl;

  @NonNull
  public final TextView itemFormTxtError;

  @NonNull
  public final ComposeView itemLineItemComposeContainer;

  @NonNull
  public final View itemLineItemDivider;

  /**
   * Same object as rootView, not a separate child: bind assigns the cast root here instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout itemLineItemRoot;

  @NonNull
  public final TextView itemLineItemTxtCost;

  @NonNull
  public final TextView itemLineItemTxtNotes;

  @NonNull
  public final TextView itemLineItemTxtSubtitle;

  @NonNull
  public final TextView itemLineItemTxtTitle;

  @NonNull
  public final LinearLayoutCompat itemSubLineItemCategorizationAssembly;

  @NonNull
  public final LinearLayoutCompat itemSubLineItemCategorizationCategory;

  @NonNull
  public final LinearLayoutCompat itemSubLineItemCategorizationComponent;

  @NonNull
  public final LinearLayoutCompat itemSubLineItemCategorizationLl;

  @NonNull
  public final LinearLayoutCompat itemSubLineItemCategorizationReasonForRepair;

  @NonNull
  public final LinearLayoutCompat itemSubLineItemCategorizationSystem;

  @NonNull
  public final Chip reasonForRepairChip;

  @NonNull
  public final TextView reasonForRepairContent;

  @NonNull
  public final TextView systemContent;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument as given and
   * checks nothing, relying on bind to pass only views it actually found.
   */
  private ItemLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView assemblyContent,
      @NonNull Barrier barrier, @NonNull Chip categorizationChip, @NonNull TextView categoryContent,
      @NonNull FrameLayout collapseBtn, @NonNull ImageView collapseBtnImage,
      @NonNull FrameLayout collapseBtnTap, @NonNull TextView componentContent,
      @NonNull ImageView iconServiceTaskGroup, @NonNull LinearLayoutCompat itemFormErrorLl,
      @NonNull TextView itemFormTxtError, @NonNull ComposeView itemLineItemComposeContainer,
      @NonNull View itemLineItemDivider, @NonNull ConstraintLayout itemLineItemRoot,
      @NonNull TextView itemLineItemTxtCost, @NonNull TextView itemLineItemTxtNotes,
      @NonNull TextView itemLineItemTxtSubtitle, @NonNull TextView itemLineItemTxtTitle,
      @NonNull LinearLayoutCompat itemSubLineItemCategorizationAssembly,
      @NonNull LinearLayoutCompat itemSubLineItemCategorizationCategory,
      @NonNull LinearLayoutCompat itemSubLineItemCategorizationComponent,
      @NonNull LinearLayoutCompat itemSubLineItemCategorizationLl,
      @NonNull LinearLayoutCompat itemSubLineItemCategorizationReasonForRepair,
      @NonNull LinearLayoutCompat itemSubLineItemCategorizationSystem,
      @NonNull Chip reasonForRepairChip, @NonNull TextView reasonForRepairContent,
      @NonNull TextView systemContent) {
    this.rootView = rootView;
    this.assemblyContent = assemblyContent;
    this.barrier = barrier;
    this.categorizationChip = categorizationChip;
    this.categoryContent = categoryContent;
    this.collapseBtn = collapseBtn;
    this.collapseBtnImage = collapseBtnImage;
    this.collapseBtnTap = collapseBtnTap;
    this.componentContent = componentContent;
    this.iconServiceTaskGroup = iconServiceTaskGroup;
    this.itemFormErrorLl = itemFormErrorLl;
    this.itemFormTxtError = itemFormTxtError;
    this.itemLineItemComposeContainer = itemLineItemComposeContainer;
    this.itemLineItemDivider = itemLineItemDivider;
    this.itemLineItemRoot = itemLineItemRoot;
    this.itemLineItemTxtCost = itemLineItemTxtCost;
    this.itemLineItemTxtNotes = itemLineItemTxtNotes;
    this.itemLineItemTxtSubtitle = itemLineItemTxtSubtitle;
    this.itemLineItemTxtTitle = itemLineItemTxtTitle;
    this.itemSubLineItemCategorizationAssembly = itemSubLineItemCategorizationAssembly;
    this.itemSubLineItemCategorizationCategory = itemSubLineItemCategorizationCategory;
    this.itemSubLineItemCategorizationComponent = itemSubLineItemCategorizationComponent;
    this.itemSubLineItemCategorizationLl = itemSubLineItemCategorizationLl;
    this.itemSubLineItemCategorizationReasonForRepair = itemSubLineItemCategorizationReasonForRepair;
    this.itemSubLineItemCategorizationSystem = itemSubLineItemCategorizationSystem;
    this.reasonForRepairChip = reasonForRepairChip;
    this.reasonForRepairContent = reasonForRepairContent;
    this.systemContent = systemContent;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent. With a null parent LayoutInflater builds no layout parameters for the root
   * from its XML layout attributes, so whoever adds the view later must supply them.
   */
  @NonNull
  public static ItemLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving a parent lets the inflater build layout parameters for the root that suit the parent's
   * type, whether or not the view gets attached. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent rather than
    // the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_line_item, parent, false);
    // Attaching by hand after inflation gives the same tree as attachToRoot true, while keeping a
    // reference to the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated roots go through the same lookups as roots passed in from outside, so an ID
    // missing from the layout fails here, by name.
    return bind(root);
  }

  /**
   * Looks up the 26 children by ID in a fixed order and builds the binding, or throws
   * NullPointerException naming the first ID not found. rootView must be a ConstraintLayout. The
   * cast taken partway through the lookups throws ClassCastException for any other root type, but
   * only if every lookup before it succeeded.
   */
  @NonNull
  public static ItemLineItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // A labeled block lets every failed check jump to the shared error code below with id still
    // holding the searched ID. Example: if both barrier and categorization_chip are absent, the
    // break at the barrier check leaves id as R.id.barrier, so only barrier is reported.
    missingId: {
      // id is set before each lookup, never after, so whichever break fires, id matches the view
      // that was missing. Assigning it afterwards would report the previous view's ID instead.
      id = R.id.assembly_content;
      TextView assemblyContent = ViewBindings.findChildViewById(rootView, id);
      if (assemblyContent == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.categorization_chip;
      Chip categorizationChip = ViewBindings.findChildViewById(rootView, id);
      if (categorizationChip == null) {
        break missingId;
      }

      id = R.id.category_content;
      TextView categoryContent = ViewBindings.findChildViewById(rootView, id);
      if (categoryContent == null) {
        break missingId;
      }

      id = R.id.collapse_btn;
      FrameLayout collapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (collapseBtn == null) {
        break missingId;
      }

      id = R.id.collapse_btn_image;
      ImageView collapseBtnImage = ViewBindings.findChildViewById(rootView, id);
      if (collapseBtnImage == null) {
        break missingId;
      }

      id = R.id.collapse_btn_tap;
      FrameLayout collapseBtnTap = ViewBindings.findChildViewById(rootView, id);
      if (collapseBtnTap == null) {
        break missingId;
      }

      id = R.id.component_content;
      TextView componentContent = ViewBindings.findChildViewById(rootView, id);
      if (componentContent == null) {
        break missingId;
      }

      id = R.id.icon_service_task_group;
      ImageView iconServiceTaskGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconServiceTaskGroup == null) {
        break missingId;
      }

      id = R.id.item_form_error_ll;
      LinearLayoutCompat itemFormErrorLl = ViewBindings.findChildViewById(rootView, id);
      if (itemFormErrorLl == null) {
        break missingId;
      }

      id = R.id.item_form_txt_error;
      TextView itemFormTxtError = ViewBindings.findChildViewById(rootView, id);
      if (itemFormTxtError == null) {
        break missingId;
      }

      id = R.id.item_line_item_compose_container;
      ComposeView itemLineItemComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemLineItemComposeContainer == null) {
        break missingId;
      }

      id = R.id.item_line_item_divider;
      View itemLineItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemLineItemDivider == null) {
        break missingId;
      }

      // The root is not searched for; ViewBindings.findChildViewById looks only among the root's
      // descendants, so the root itself is cast and reused.
      ConstraintLayout itemLineItemRoot = (ConstraintLayout) rootView;

      id = R.id.item_line_item_txt_cost;
      TextView itemLineItemTxtCost = ViewBindings.findChildViewById(rootView, id);
      if (itemLineItemTxtCost == null) {
        break missingId;
      }

      id = R.id.item_line_item_txt_notes;
      TextView itemLineItemTxtNotes = ViewBindings.findChildViewById(rootView, id);
      if (itemLineItemTxtNotes == null) {
        break missingId;
      }

      id = R.id.item_line_item_txt_subtitle;
      TextView itemLineItemTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLineItemTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.item_line_item_txt_title;
      TextView itemLineItemTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLineItemTxtTitle == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_categorization_assembly;
      LinearLayoutCompat itemSubLineItemCategorizationAssembly = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemCategorizationAssembly == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_categorization_category;
      LinearLayoutCompat itemSubLineItemCategorizationCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemCategorizationCategory == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_categorization_component;
      LinearLayoutCompat itemSubLineItemCategorizationComponent = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemCategorizationComponent == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_categorization_ll;
      LinearLayoutCompat itemSubLineItemCategorizationLl = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemCategorizationLl == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_categorization_reasonForRepair;
      LinearLayoutCompat itemSubLineItemCategorizationReasonForRepair = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemCategorizationReasonForRepair == null) {
        break missingId;
      }

      id = R.id.item_sub_line_item_categorization_system;
      LinearLayoutCompat itemSubLineItemCategorizationSystem = ViewBindings.findChildViewById(rootView, id);
      if (itemSubLineItemCategorizationSystem == null) {
        break missingId;
      }

      id = R.id.reason_for_repair_chip;
      Chip reasonForRepairChip = ViewBindings.findChildViewById(rootView, id);
      if (reasonForRepairChip == null) {
        break missingId;
      }

      id = R.id.reason_for_repair_content;
      TextView reasonForRepairContent = ViewBindings.findChildViewById(rootView, id);
      if (reasonForRepairContent == null) {
        break missingId;
      }

      id = R.id.system_content;
      TextView systemContent = ViewBindings.findChildViewById(rootView, id);
      if (systemContent == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. rootView is cast again here, which
      // yields the same object already stored in itemLineItemRoot.
      return new ItemLineItemBinding((ConstraintLayout) rootView, assemblyContent, barrier,
          categorizationChip, categoryContent, collapseBtn, collapseBtnImage, collapseBtnTap,
          componentContent, iconServiceTaskGroup, itemFormErrorLl, itemFormTxtError,
          itemLineItemComposeContainer, itemLineItemDivider, itemLineItemRoot, itemLineItemTxtCost,
          itemLineItemTxtNotes, itemLineItemTxtSubtitle, itemLineItemTxtTitle,
          itemSubLineItemCategorizationAssembly, itemSubLineItemCategorizationCategory,
          itemSubLineItemCategorizationComponent, itemSubLineItemCategorizationLl,
          itemSubLineItemCategorizationReasonForRepair, itemSubLineItemCategorizationSystem,
          reasonForRepairChip, reasonForRepairContent, systemContent);
    }
    // getResourceName turns the int ID into its full package:type/name form, for example one
    // ending in id/barrier, so the crash message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null or a partly filled binding, keeps the @NonNull
    // return promise for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
