/*
 * Wraps an inflated labor-record row and exposes eight of its child views as typed fields: two
 * buttons, two nested constraint containers, an image and three text views. Callers get an
 * instance from either inflate overload, which inflates the layout and passes it to bind, or by
 * calling bind on a view they already have. bind finds every required child before the private
 * constructor runs, so a returned binding never holds a null view. A missing child or a root of
 * the wrong type ends in an exception instead of a partly filled binding.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

/**
 * All references are final and set once at construction, so a binding stays tied to the one view
 * tree it was built from; a different tree needs its own call to bind.
 */
public final class ItemWorkOrderRecordLaborBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemWorkOrderRecordLaborBtnStart;

  @NonNull
  public final MaterialButton itemWorkOrderRecordLaborBtnStop;

  @NonNull
  public final ConstraintLayout itemWorkOrderRecordLaborClServiceTask;

  @NonNull
  public final ConstraintLayout itemWorkOrderRecordLaborClStop;

  @NonNull
  public final ImageView itemWorkOrderRecordLaborImgServiceTask;

  @NonNull
  public final TextView itemWorkOrderRecordLaborTxtServiceTask;

  @NonNull
  public final TextView itemWorkOrderRecordLaborTxtTime;

  @NonNull
  public final TextView itemWorkOrderRecordLaborTxtTitle;

  private ItemWorkOrderRecordLaborBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemWorkOrderRecordLaborBtnStart,
      @NonNull MaterialButton itemWorkOrderRecordLaborBtnStop,
      @NonNull ConstraintLayout itemWorkOrderRecordLaborClServiceTask,
      @NonNull ConstraintLayout itemWorkOrderRecordLaborClStop,
      @NonNull ImageView itemWorkOrderRecordLaborImgServiceTask,
      @NonNull TextView itemWorkOrderRecordLaborTxtServiceTask,
      @NonNull TextView itemWorkOrderRecordLaborTxtTime,
      @NonNull TextView itemWorkOrderRecordLaborTxtTitle) {
    this.rootView = rootView;
    this.itemWorkOrderRecordLaborBtnStart = itemWorkOrderRecordLaborBtnStart;
    this.itemWorkOrderRecordLaborBtnStop = itemWorkOrderRecordLaborBtnStop;
    this.itemWorkOrderRecordLaborClServiceTask = itemWorkOrderRecordLaborClServiceTask;
    this.itemWorkOrderRecordLaborClStop = itemWorkOrderRecordLaborClStop;
    this.itemWorkOrderRecordLaborImgServiceTask = itemWorkOrderRecordLaborImgServiceTask;
    this.itemWorkOrderRecordLaborTxtServiceTask = itemWorkOrderRecordLaborTxtServiceTask;
    this.itemWorkOrderRecordLaborTxtTime = itemWorkOrderRecordLaborTxtTime;
    this.itemWorkOrderRecordLaborTxtTitle = itemWorkOrderRecordLaborTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderRecordLaborBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderRecordLaborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater can build LayoutParams that match
    // the parent's type while the attach is done here, and only on request. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_work_order_record_labor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if binding fails, the inflated root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderRecordLaborBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a failure can name the missing view.
    int id;
    // The first failed lookup breaks out of this block to the throw below, with id still holding
    // that view's ID, and the remaining views are not looked up. For example, if the start button
    // is found but the stop button is not, id holds the stop button's ID and the message names
    // that entry.
    missingId: {
      id = R.id.item_work_order_record_labor_btn_start;
      // findChildViewById searches the views inside rootView, so each required child must be a
      // descendant of this root.
      MaterialButton itemWorkOrderRecordLaborBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderRecordLaborBtnStart == null) {
        break missingId;
      }

      id = R.id.item_work_order_record_labor_btn_stop;
      MaterialButton itemWorkOrderRecordLaborBtnStop = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderRecordLaborBtnStop == null) {
        break missingId;
      }

      id = R.id.item_work_order_record_labor_cl_service_task;
      ConstraintLayout itemWorkOrderRecordLaborClServiceTask = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderRecordLaborClServiceTask == null) {
        break missingId;
      }

      id = R.id.item_work_order_record_labor_cl_stop;
      ConstraintLayout itemWorkOrderRecordLaborClStop = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderRecordLaborClStop == null) {
        break missingId;
      }

      id = R.id.item_work_order_record_labor_img_service_task;
      ImageView itemWorkOrderRecordLaborImgServiceTask = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderRecordLaborImgServiceTask == null) {
        break missingId;
      }

      id = R.id.item_work_order_record_labor_txt_service_task;
      TextView itemWorkOrderRecordLaborTxtServiceTask = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderRecordLaborTxtServiceTask == null) {
        break missingId;
      }

      id = R.id.item_work_order_record_labor_txt_time;
      TextView itemWorkOrderRecordLaborTxtTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderRecordLaborTxtTime == null) {
        break missingId;
      }

      id = R.id.item_work_order_record_labor_txt_title;
      TextView itemWorkOrderRecordLaborTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkOrderRecordLaborTxtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A view from a layout with
      // another root type fails here with ClassCastException, even if every ID was found.
      return new ItemWorkOrderRecordLaborBinding((ConstraintLayout) rootView,
          itemWorkOrderRecordLaborBtnStart, itemWorkOrderRecordLaborBtnStop,
          itemWorkOrderRecordLaborClServiceTask, itemWorkOrderRecordLaborClStop,
          itemWorkOrderRecordLaborImgServiceTask, itemWorkOrderRecordLaborTxtServiceTask,
          itemWorkOrderRecordLaborTxtTime, itemWorkOrderRecordLaborTxtTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
