/*
 * Holds the three snooze MaterialButtons of the reminders-snooze bottom sheet and its LinearLayout
 * root, each found once by id. inflate creates the layout without letting the inflater attach it
 * and passes the root to bind. bind either returns a binding with all three buttons set or throws
 * a NullPointerException naming the first missing one.
 */
package com.norletix.go_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletix.go_app.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBottomSheetRemindersSnoozeActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton snooze1Month;

  @NonNull
  public final MaterialButton snooze1Week;

  @NonNull
  public final MaterialButton snooze3Days;

  private DialogBottomSheetRemindersSnoozeActionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton snooze1Month, @NonNull MaterialButton snooze1Week,
      @NonNull MaterialButton snooze3Days) {
    this.rootView = rootView;
    this.snooze1Month = snooze1Month;
    this.snooze1Week = snooze1Week;
    this.snooze3Days = snooze3Days;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetRemindersSnoozeActionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetRemindersSnoozeActionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching is done separately below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_reminders_snooze_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetRemindersSnoozeActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both snooze_1_week and
      // snooze_3_days are missing, the message names snooze_1_week.
      id = R.id.snooze_1_month;
      MaterialButton snooze1Month = ViewBindings.findChildViewById(rootView, id);
      if (snooze1Month == null) {
        break missingId;
      }

      id = R.id.snooze_1_week;
      MaterialButton snooze1Week = ViewBindings.findChildViewById(rootView, id);
      if (snooze1Week == null) {
        break missingId;
      }

      id = R.id.snooze_3_days;
      MaterialButton snooze3Days = ViewBindings.findChildViewById(rootView, id);
      if (snooze3Days == null) {
        break missingId;
      }

      // All three buttons exist at this point; rootView is cast to LinearLayout, which throws if
      // the root has another type.
      return new DialogBottomSheetRemindersSnoozeActionsBinding((LinearLayout) rootView,
          snooze1Month, snooze1Week, snooze3Days);
    }
    // id still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
