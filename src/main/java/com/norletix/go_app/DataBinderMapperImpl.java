/*
 * Maps this app's layout resource ids to the data-binding classes that wrap their inflated views,
 * and maps layout tags and binding property ids back to ids and names. A layout id first becomes a
 * small local code through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then picks the
 * binding class for that code, and the root view's tag must equal the expected "layout/<name>_0"
 * string before the binding is built. getLayoutId runs the other way, from such a tag to the
 * layout id, through InnerLayoutIdLookup, while convertBrIdToString reads property names from
 * InnerBrLookup. All three tables are filled once at class initialization and only read
 * afterwards.
 */
package com.norletix.go_app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletix.go_app.databinding.DialogBottomSheetIssuesActionsBindingImpl;
import com.norletix.go_app.databinding.DialogBottomSheetPartBarcodeBindingImpl;
import com.norletix.go_app.databinding.DialogBottomSheetUpdateRequiredBindingImpl;
import com.norletix.go_app.databinding.FragmentNotificationsBindingImpl;
import com.norletix.go_app.databinding.ItemHomePendingServiceEntryBindingImpl;
import com.norletix.go_app.databinding.ItemPartBindingImpl;
import com.norletix.go_app.databinding.ItemPartDetailHeaderBindingImpl;
import com.norletix.go_app.databinding.ItemPartLocationBindingImpl;
import com.norletix.go_app.databinding.ItemPartSetQuantityBindingImpl;
import com.norletix.go_app.databinding.OfflineConstraintLayoutBindableBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 12 and are all positive, because getDataBinder treats 0 as an
   * unknown layout.
   */
  private static final int LAYOUT_DIALOGBOTTOMSHEETISSUESACTIONS = 1;

  private static final int LAYOUT_DIALOGBOTTOMSHEETPARTBARCODE = 2;

  // dialog_bottom_sheet_service_reminder_more and _resolve have no binding: nothing in the app
  // inflates them, so they have no entries here.
  private static final int LAYOUT_DIALOGBOTTOMSHEETSERVICEREMINDERMORE = 3;

  private static final int LAYOUT_DIALOGBOTTOMSHEETSERVICEREMINDERRESOLVE = 4;

  private static final int LAYOUT_DIALOGBOTTOMSHEETUPDATEREQUIRED = 5;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 6;

  private static final int LAYOUT_ITEMHOMEPENDINGSERVICEENTRY = 7;

  private static final int LAYOUT_ITEMPART = 8;

  private static final int LAYOUT_ITEMPARTDETAILHEADER = 9;

  private static final int LAYOUT_ITEMPARTLOCATION = 10;

  private static final int LAYOUT_ITEMPARTSETQUANTITY = 11;

  private static final int LAYOUT_OFFLINECONSTRAINTLAYOUTBINDABLE = 12;

  /**
   * Initial capacity 10 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each R.layout id put here gets exactly one local code; a layout id left out reads back as 0,
    // so both getDataBinder overloads return null without touching the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_issues_actions, LAYOUT_DIALOGBOTTOMSHEETISSUESACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_part_barcode, LAYOUT_DIALOGBOTTOMSHEETPARTBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_update_required, LAYOUT_DIALOGBOTTOMSHEETUPDATEREQUIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_pending_service_entry, LAYOUT_ITEMHOMEPENDINGSERVICEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_part, LAYOUT_ITEMPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_part_detail_header, LAYOUT_ITEMPARTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_part_location, LAYOUT_ITEMPARTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_part_set_quantity, LAYOUT_ITEMPARTSETQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_constraint_layout_bindable, LAYOUT_OFFLINECONSTRAINTLAYOUTBINDABLE);
  }

  /**
   * Returns a new binding for a single-root layout, or null when layoutId is not one of the ten
   * ids put above. For example, R.layout.item_part maps to 8, and the case for 8 requires the root
   * tag "layout/item_part_0" before ItemPartBindingImpl is built over the view. A null tag throws
   * RuntimeException, and any other tag throws IllegalArgumentException naming the layout and the
   * tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which the > 0 test below treats as "not
    // handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unlisted layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBOTTOMSHEETISSUESACTIONS: {
          // equals is called on the string literal, so a tag that is not a String fails the match
          // and falls through to the throw instead of causing a cast error.
          if ("layout/dialog_bottom_sheet_issues_actions_0".equals(tag)) {
            return new DialogBottomSheetIssuesActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_issues_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETPARTBARCODE: {
          if ("layout/dialog_bottom_sheet_part_barcode_0".equals(tag)) {
            return new DialogBottomSheetPartBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_part_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETUPDATEREQUIRED: {
          if ("layout/dialog_bottom_sheet_update_required_0".equals(tag)) {
            return new DialogBottomSheetUpdateRequiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_update_required is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPENDINGSERVICEENTRY: {
          if ("layout/item_home_pending_service_entry_0".equals(tag)) {
            return new ItemHomePendingServiceEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_pending_service_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPART: {
          if ("layout/item_part_0".equals(tag)) {
            return new ItemPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_part is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTDETAILHEADER: {
          if ("layout/item_part_detail_header_0".equals(tag)) {
            return new ItemPartDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_part_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTLOCATION: {
          if ("layout/item_part_location_0".equals(tag)) {
            return new ItemPartLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_part_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTSETQUANTITY: {
          if ("layout/item_part_set_quantity_0".equals(tag)) {
            return new ItemPartSetQuantityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_part_set_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFLINECONSTRAINTLAYOUTBINDABLE: {
          if ("layout/offline_constraint_layout_bindable_0".equals(tag)) {
            return new OfflineConstraintLayoutBindableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offline_constraint_layout_bindable is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the lookup gave 0, since every code the lookup can return has
    // a case that either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: null or empty views returns null at once, and for a listed layout a
   * missing tag on views[0] throws. No branch builds a binding, so every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag back into its R.layout id; for example, "layout/item_part_0" gives
   * R.layout.item_part. A null tag, or one absent from InnerLayoutIdLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding property name by its numeric id; for example, 13 gives "part" and 0 gives
   * "_all". Any id outside 0 to 22 gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding two fresh mapper instances on every call; the capacity of 2 equals
   * the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so it is built on the first access to sKeys, once and
   * thread-safely under the JVM's class initialization rules. Ids run from 0 to 22 in the
   * alphabetical order of the names, and the capacity of 23 equals the entry count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "amount");
      sKeys.put(2, "barcode");
      sKeys.put(3, "canEditIssues");
      sKeys.put(4, "datetime");
      sKeys.put(5, "elapsedTime");
      sKeys.put(6, "entry");
      sKeys.put(7, "isEscalated");
      sKeys.put(8, "isVisible");
      sKeys.put(9, "isWatching");
      sKeys.put(10, "listener");
      sKeys.put(11, "onClickListener");
      sKeys.put(12, "onTryAgain");
      sKeys.put(13, "part");
      sKeys.put(14, "partListener");
      sKeys.put(15, "partLocation");
      sKeys.put(16, "quantity");
      sKeys.put(17, "showAddTo");
      sKeys.put(18, "showAddToWorkOrder");
      sKeys.put(19, "showCreateNew");
      sKeys.put(20, "showEnterService");
      sKeys.put(21, "showWatching");
      sKeys.put(22, "viewModel");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: the same ten tag strings, each keyed to its layout
   * id, built lazily on first use like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/dialog_bottom_sheet_issues_actions_0", com.norletix.go_app.R.layout.dialog_bottom_sheet_issues_actions);
      sKeys.put("layout/dialog_bottom_sheet_part_barcode_0", com.norletix.go_app.R.layout.dialog_bottom_sheet_part_barcode);
      sKeys.put("layout/dialog_bottom_sheet_update_required_0", com.norletix.go_app.R.layout.dialog_bottom_sheet_update_required);
      sKeys.put("layout/fragment_notifications_0", com.norletix.go_app.R.layout.fragment_notifications);
      sKeys.put("layout/item_home_pending_service_entry_0", com.norletix.go_app.R.layout.item_home_pending_service_entry);
      sKeys.put("layout/item_part_0", com.norletix.go_app.R.layout.item_part);
      sKeys.put("layout/item_part_detail_header_0", com.norletix.go_app.R.layout.item_part_detail_header);
      sKeys.put("layout/item_part_location_0", com.norletix.go_app.R.layout.item_part_location);
      sKeys.put("layout/item_part_set_quantity_0", com.norletix.go_app.R.layout.item_part_set_quantity);
      sKeys.put("layout/offline_constraint_layout_bindable_0", com.norletix.go_app.R.layout.offline_constraint_layout_bindable);
    }
  }
}
