/*
 * Stores and reads links between inspection forms and vehicles in a SQLite database managed by
 * Room. Writes use one insertion adapter and one shared delete statement, and each runs inside a
 * database transaction; one insert also runs as a Kotlin coroutine call. Reads join the link table
 * to either InspectionForm or Vehicle and bind the id as the first argument. They walk the cursor
 * and build each object field by field, passing text columns that hold nested values through the
 * converter fields. Two vehicle reads return paging factories whose data sources re-run one bound
 * statement page by page and are invalidated when either table changes.
 */
package com.norletix.go_app.models.inspection_form_vehicle_join;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norletix.go_app.models.comment.CommentConverter;
import com.norletix.go_app.models.contact.ContactConverter;
import com.norletix.go_app.models.custom_field.CustomFieldHashMapConverter;
import com.norletix.go_app.models.document.DocumentConverter;
import com.norletix.go_app.models.image.ImageConverter;
import com.norletix.go_app.models.in_progress_form.InProgressForm;
import com.norletix.go_app.models.in_progress_form.InProgressFormConverter;
import com.norletix.go_app.models.inspection_form.InspectionForm;
import com.norletix.go_app.models.inspection_form.ScheduleConverter;
import com.norletix.go_app.models.inspection_item.InspectionItem;
import com.norletix.go_app.models.inspection_item.InspectionItemsConverter;
import com.norletix.go_app.models.permission_type.PermissionTypesHashMapConverter;
import com.norletix.go_app.models.purchase_detail.PurchaseDetailConverter;
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm;
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionFormConverter;
import com.norletix.go_app.models.vehicle.Vehicle;
import com.norletix.go_app.models.vehicle_specs.VehicleSpecsConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements InspectionFormVehicleJoinDao against one RoomDatabase. All fields are final and set
 * at construction. Each call builds its own query, cursor and result list. The insertion adapter,
 * the delete statement and the converter objects are shared by every call made on this instance.
 */
public final class InspectionFormVehicleJoinDao_Impl implements InspectionFormVehicleJoinDao {
  /**
   * The database that every method uses. It opens and ends transactions and runs the queries, and
   * the insertion adapter, the delete statement and the paging data sources are all built on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor. It asks for the INSERT text when its statement is first
   * acquired and binds the two ids of each InspectionFormVehicleJoin into it, so all three insert
   * methods handle the statement the same way.
   */
  private final EntityInsertionAdapter<InspectionFormVehicleJoin> __insertionAdapterOfInspectionFormVehicleJoin;

  /**
   * Reusable DELETE statement used only by deleteAll. SharedSQLiteStatement lends out its compiled
   * statement one call at a time, so every acquire must be paired with a release, as deleteAll
   * does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Used only while reading InspectionForm rows, where it turns the inProgressForm text column
   * back into an InProgressForm. When the column is NULL it is handed a null string, and the
   * converter decides what the form receives.
   */
  private final InProgressFormConverter __inProgressFormConverter = new InProgressFormConverter();

  /**
   * Turns the inspectionItems text column into a List of InspectionItem. As with the converter
   * above, a NULL column arrives as a null string.
   */
  private final InspectionItemsConverter __inspectionItemsConverter = new InspectionItemsConverter();

  /**
   * Rebuilds lastSubmission from its stored text through toLastSubmission. Only
   * fetchInspectionFormsForVehicle calls it.
   */
  private final SubmittedInspectionFormConverter __submittedInspectionFormConverter = new SubmittedInspectionFormConverter();

  /**
   * Rebuilds the schedule column into the nested InspectionForm.Schedule type through toSchedule.
   */
  private final ScheduleConverter __scheduleConverter = new ScheduleConverter();


  /**
   * Written with its full package name because it sits in a different package from the other
   * converters. This class calls it only when the issueResolutionAndCompliance column is present
   * and non-NULL, so it never receives a null string from here.
   */
  private final com.norletix.go_app.features.inspections.data.local.converters.IssueResolutionAndComplianceConverter __issueResolutionAndComplianceConverter = new com.norletix.go_app.features.inspections.data.local.converters.IssueResolutionAndComplianceConverter();


  /**
   * Also written with its full package name. Its toIssueResolutionAndCompliance method turns the
   * settings column into InspectionForm.Settings. Like the converter above, it is skipped when the
   * column is absent or NULL.
   */
  private final com.norletix.go_app.features.inspections.data.local.converters.SettingsConverter __settingsConverter = new com.norletix.go_app.features.inspections.data.local.converters.SettingsConverter();

  /**
   * The converters from here down serve only the three Vehicle reads. This one turns the comments
   * text into a list through toCommentsList.
   */
  private final CommentConverter __commentConverter = new CommentConverter();

  /**
   * Turns customFields text into the map that the Vehicle setter takes, through
   * toCustomFieldsHashMap.
   */
  private final CustomFieldHashMapConverter __customFieldHashMapConverter = new CustomFieldHashMapConverter();

  private final DocumentConverter __documentConverter = new DocumentConverter();

  /**
   * Decodes the driver column through toContact, so a Vehicle's driver is rebuilt as a contact
   * object.
   */
  private final ContactConverter __contactConverter = new ContactConverter();

  /**
   * Decodes the images column through toImagesList.
   */
  private final ImageConverter __imageConverter = new ImageConverter();

  /**
   * Turns the permissions text into the map that setPermissions takes, through
   * toPermissionsHashMap.
   */
  private final PermissionTypesHashMapConverter __permissionTypesHashMapConverter = new PermissionTypesHashMapConverter();

  /**
   * Decodes purchaseDetail through toPurchaseDetail.
   */
  private final PurchaseDetailConverter __purchaseDetailConverter = new PurchaseDetailConverter();

  /**
   * Decodes the specs column through toVehicleSpecs.
   */
  private final VehicleSpecsConverter __vehicleSpecsConverter = new VehicleSpecsConverter();

  /**
   * Connects the two statement helpers to the given database. No SQL runs here: each helper asks
   * createQuery for its text only when a statement is first acquired, so building the DAO does not
   * touch the database.
   */
  public InspectionFormVehicleJoinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInspectionFormVehicleJoin = new EntityInsertionAdapter<InspectionFormVehicleJoin>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a table constraint instead of aborting,
        // and the rest of the batch continues. For example, if three links are inserted and one
        // pair breaks a uniqueness constraint, the other two are written and no error is raised.
        return "INSERT OR IGNORE INTO `InspectionFormVehicleJoin` (`inspectionFormId`,`vehicleId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InspectionFormVehicleJoin value) {
        // Placeholders are numbered from 1 in the order of the column list, so index 1 holds
        // inspectionFormId and index 2 holds vehicleId. Swapping the two would store every link
        // backwards with no error, because both are plain integers.
        stmt.bindLong(1, value.getInspectionFormId());
        stmt.bindLong(2, value.getVehicleId());
      }
    };
    // Holds the statement that empties the link table. Only deleteAll acquires it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every link row is removed. The InspectionForm and Vehicle
        // rows that the links point to are not part of this statement.
        final String _query = "DELETE FROM InspectionFormVehicleJoin";
        return _query;
      }
    };
  }

  /**
   * Inserts any number of links in one transaction. With an empty array the adapter binds nothing,
   * and the transaction commits with no change.
   */
  @Override
  public void insert(final InspectionFormVehicleJoin... obj) {
    // Fails fast when called from inside the coroutine context of a suspending Room transaction,
    // where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // Putting all rows in one transaction means either every row is committed or, if binding or
    // executing any row throws, none of them are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInspectionFormVehicleJoin.insert(obj);
      // Marks the work as successful. If an exception skips this line, endTransaction rolls back
      // every row inserted so far.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether the insert succeeded or failed, so the transaction is closed on every exit
      // path and the database is not left holding it.
      __db.endTransaction();
    }
  }

  /**
   * Same as the array overload but takes a List. Rows are inserted in list order, so if two
   * entries conflict under OR IGNORE, the earlier one is kept and the later one is dropped.
   */
  @Override
  public void insert(final List<InspectionFormVehicleJoin> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInspectionFormVehicleJoin.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Coroutine version of the array insert. The Continuation parameter and the Object return are
   * how a Kotlin suspending function looks from Java. The result is either Unit or the marker
   * meaning the call has suspended and will resume later.
   */
  @Override
  public Object insertSuspending(final InspectionFormVehicleJoin[] obj,
      final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom to run the Callable as transaction work on Room's own
    // dispatcher, away from the caller's thread. Unlike the blocking overloads, this method does
    // not call assertNotSuspendingTransaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The Callable still opens its own transaction, so all rows of the array commit together
        // or roll back together, exactly as in the blocking insert.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInspectionFormVehicleJoin.insert(obj);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin no-value result that the coroutine resumes with once
          // success has been marked.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes every link row in one transaction, using the shared compiled statement instead of
   * compiling new SQL on each call.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, in
    // the finally block, so it is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the count is discarded, so
      // callers cannot learn how many links existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the compiled statement to the shared holder so the next deleteAll can reuse it. It
      // runs after endTransaction because it sits later in the same finally block.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Lists every InspectionForm linked to one vehicle, sorted by title without regard to ASCII
   * case. Columns are mapped by name into InspectionForm's constructor. If a column looked up
   * before the loop is missing, the call throws before any row is read; the three columns looked
   * up inside the loop may be absent. A vehicle with no links yields an empty list.
   */
  @Override
  public List<InspectionForm> fetchInspectionFormsForVehicle(final int vehicleId) {
    // SELECT * returns the form's columns plus the link table's inspectionFormId and vehicleId.
    // INNER JOIN drops forms with no matching link. COLLATE NOCASE folds ASCII case, so titles
    // Brakes, air filter and Cabin come back as air filter, Brakes, Cabin.
    final String _sql = "\n"
            + "      SELECT * FROM InspectionForm \n"
            + "      INNER JOIN InspectionFormVehicleJoin \n"
            + "      ON InspectionForm.id == InspectionFormVehicleJoin.inspectionFormId\n"
            + "      WHERE InspectionFormVehicleJoin.vehicleId = ?\n"
            + "      ORDER BY title COLLATE NOCASE\n"
            + "    ";
    // Takes a pooled query object with room for one argument. It has to be released after use,
    // which the inner finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int vehicleId is widened to a long for binding. Any int fits, so 0 or a negative id is
    // bound as given and returns only the rows stored with that id.
    _statement.bindLong(_argIndex, vehicleId);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction, so every row comes from one state of the database even
    // if another thread writes while the cursor is being walked.
    __db.beginTransaction();
    try {
      // Runs the bound query with no cancellation signal. The false flag asks for no copied
      // cursor, so rows are read straight from the cursor that SQLite returns.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws
        // IllegalArgumentException for a missing name, so a renamed or dropped column fails the
        // whole call instead of producing forms with gaps.
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfCurrentFormVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentFormVersionId");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfInProgressForm = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgressForm");
        final int _cursorIndexOfInspectionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionItems");
        final int _cursorIndexOfLastSubmission = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSubmission");
        final int _cursorIndexOfRequireLivePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "requireLivePhoto");
        final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        final int _cursorIndexOfWorkflowAssignUserToVehicleEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "workflowAssignUserToVehicleEnabled");
        // getCount sizes the list up front. For a vehicle with 12 links, the list starts with
        // capacity 12 and never has to grow.
        final List<InspectionForm> _result = new ArrayList<InspectionForm>(_cursor.getCount());
        // The cursor starts before the first row, so the body runs once per row and not at all
        // when the join finds nothing.
        while (_cursor.moveToNext()) {
          final InspectionForm _item;
          final String _tmpColor;
          // Each nullable column is checked with isNull before it is read, so SQL NULL becomes
          // Java null instead of a default such as 0 or an empty string.
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
          }
          final Integer _tmpCurrentFormVersionId;
          if (_cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
            _tmpCurrentFormVersionId = null;
          } else {
            // Integer columns are read with getInt and boxed, so a NULL currentFormVersionId stays
            // null rather than turning into 0.
            _tmpCurrentFormVersionId = _cursor.getInt(_cursorIndexOfCurrentFormVersionId);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          // _tmp and the numbered _tmp_ names hold raw text columns before conversion. Each one
          // goes to its converter even when it is null.
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfInProgressForm)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfInProgressForm);
          }
          final InProgressForm _tmpInProgressForm;
          // The converter receives the raw string. What a null string becomes is decided inside
          // InProgressFormConverter, not here.
          _tmpInProgressForm = __inProgressFormConverter.toInProgressForm(_tmp);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfInspectionItems)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfInspectionItems);
          }
          final List<InspectionItem> _tmpInspectionItems;
          // If this converter, or any other in the loop, throws while parsing, the whole read
          // stops. setTransactionSuccessful is then never reached, and no partial list is
          // returned.
          _tmpInspectionItems = __inspectionItemsConverter.toInspectionItemsList(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfLastSubmission)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfLastSubmission);
          }
          final SubmittedInspectionForm _tmpLastSubmission;
          // A form with no stored lastSubmission passes null to toLastSubmission, and the
          // constructor receives whatever that method returns.
          _tmpLastSubmission = __submittedInspectionFormConverter.toLastSubmission(_tmp_2);
          final Boolean _tmpRequireLivePhoto;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfRequireLivePhoto);
          }
          // Nullable booleans are stored as integers and keep three states: NULL gives null, 0
          // gives false, and any other value gives true. A stored 2, for example, reads as true.
          if (_tmp_3 == null) {
            _tmpRequireLivePhoto = null;
          } else {
            _tmpRequireLivePhoto = _tmp_3 != 0;
          }
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfSchedule)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfSchedule);
          }
          final InspectionForm.Schedule _tmpSchedule;
          // The schedule text is decoded into the nested InspectionForm.Schedule type before it
          // reaches the constructor.
          _tmpSchedule = __scheduleConverter.toSchedule(_tmp_4);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Integer _tmpVehicleId;
          if (_cursor.isNull(_cursorIndexOfVehicleId)) {
            _tmpVehicleId = null;
          } else {
            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
          }
          final String _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          }
          final boolean _tmpWorkflowAssignUserToVehicleEnabled;
          final int _tmp_5;
          // This flag is a primitive boolean and is read without an isNull check, so it has no
          // separate no-value state; only a nonzero stored value gives true.
          _tmp_5 = _cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled);
          _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0;
          // The constructor is positional, so the argument order must match InspectionForm's
          // parameter order exactly. Swapping two arguments of the same type, such as color and
          // description or title and version, would still compile and silently mix up the fields.
          // The three newer columns are read by name; a query that leaves one out gives its default.
          final int _cursorIndexOfIssueResolutionAndCompliance = CursorUtil.getColumnIndex(_cursor, "issueResolutionAndCompliance");
          // Unlike getColumnIndexOrThrow, getColumnIndex returns -1 for a name that is not in the
          // result. The guards below test for that -1 before reading.
          final int _cursorIndexOfSettings = CursorUtil.getColumnIndex(_cursor, "settings");
          final int _cursorIndexOfIsFrequentlyUsed = CursorUtil.getColumnIndex(_cursor, "isFrequentlyUsed");
          // A missing column (-1) and a NULL value both give null without calling the converter;
          // otherwise the text goes through toIssueResolutionAndCompliance. The || stops at -1, so
          // isNull is never called with an invalid index.
          final com.norletix.go_app.models.inspection_form.IssueResolutionAndCompliance _tmpIssueResolutionAndCompliance = _cursorIndexOfIssueResolutionAndCompliance == -1 || _cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance) ? null : __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_cursor.getString(_cursorIndexOfIssueResolutionAndCompliance));
          // Same guard for settings. The text is decoded by __settingsConverter's
          // toIssueResolutionAndCompliance, whose result is typed as InspectionForm.Settings.
          final InspectionForm.Settings _tmpSettings = _cursorIndexOfSettings == -1 || _cursor.isNull(_cursorIndexOfSettings) ? null : __settingsConverter.toIssueResolutionAndCompliance(_cursor.getString(_cursorIndexOfSettings));
          // The && stops at -1, so a result without isFrequentlyUsed gives false without touching
          // the cursor. When the column exists, a stored 1 gives true and 0 gives false.
          final boolean _tmpIsFrequentlyUsed = _cursorIndexOfIsFrequentlyUsed != -1 && _cursor.getInt(_cursorIndexOfIsFrequentlyUsed) != 0;
          _item = new InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed);
          // Rows are appended in cursor order, which keeps the title ordering from the query.
          _result.add(_item);
        }
        // Reached only after every row has been mapped. Marking success on a read adds no data,
        // but it lets endTransaction finish with a commit instead of a rollback.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released before the outer finally ends the
        // transaction. Both steps run even when mapping throws.
        _cursor.close();
        // After release, the pooled object may be reused by another query, so nothing here may
        // touch _statement again.
        _statement.release();
      }
    } finally {
      // Ends the transaction opened before the query. It commits if success was marked and rolls
      // back otherwise, then lets any exception from the read propagate.
      __db.endTransaction();
    }
  }

  /**
   * Lists every Vehicle linked to one inspection form, sorted by name without regard to ASCII
   * case. Unlike the form read, Vehicle is built with a no-argument constructor and filled through
   * setters, so argument order is not a concern, but every column looked up must be present in the
   * result.
   */
  @Override
  public List<Vehicle> fetchVehiclesForInspectionForm(final int inspectionFormId) {
    // This mirrors the form query with the roles swapped: the link table's inspectionFormId
    // filters the rows, and its vehicleId joins to Vehicle.id. If a vehicle were linked to the
    // form by two rows, it would appear twice.
    final String _sql = "\n"
            + "      SELECT * FROM Vehicle \n"
            + "      INNER JOIN InspectionFormVehicleJoin \n"
            + "      ON Vehicle.id == InspectionFormVehicleJoin.vehicleId\n"
            + "      WHERE InspectionFormVehicleJoin.inspectionFormId = ?\n"
            + "      ORDER BY name COLLATE NOCASE\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // inspectionFormId fills the single placeholder. A form with no link rows gives an empty list,
    // not null.
    _statement.bindLong(_argIndex, inspectionFormId);
    __db.assertNotSuspendingTransaction();
    // Uses the same transaction wrapping as the form read, so a concurrent write cannot change
    // which rows are walked partway through.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Seventy column positions are resolved here, once per call. If the Vehicle table lacks
        // any of them, such as year, getColumnIndexOrThrow throws before any row is mapped.
        final int _cursorIndexOfAiEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEnabled");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
        final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
        final int _cursorIndexOfCurrentMeterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMeterDate");
        final int _cursorIndexOfCurrentMeterValue = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMeterValue");
        final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
        final int _cursorIndexOfDefaultImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultImageUrl");
        final int _cursorIndexOfDefaultImageUrlMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultImageUrlMedium");
        final int _cursorIndexOfDocuments = CursorUtil.getColumnIndexOrThrow(_cursor, "documents");
        final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
        final int _cursorIndexOfDocumentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "documentsCount");
        final int _cursorIndexOfFuelEntriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelEntriesCount");
        final int _cursorIndexOfFuelTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTypeId");
        final int _cursorIndexOfFuelTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelTypeName");
        final int _cursorIndexOfFuelVolumeUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelVolumeUnits");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
        final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
        final int _cursorIndexOfInspectionSchedulesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionSchedulesCount");
        final int _cursorIndexOfIssuesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "issuesCount");
        final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "licensePlate");
        final int _cursorIndexOfLoanAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loanAccountNumber");
        final int _cursorIndexOfLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "loanAmount");
        final int _cursorIndexOfLoanEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "loanEndedAt");
        final int _cursorIndexOfLoanInterestRate = CursorUtil.getColumnIndexOrThrow(_cursor, "loanInterestRate");
        final int _cursorIndexOfLoanNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "loanNotes");
        final int _cursorIndexOfLoanPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "loanPayment");
        final int _cursorIndexOfLoanStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "loanStartedAt");
        final int _cursorIndexOfLoanVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "loanVendorId");
        final int _cursorIndexOfLoanVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "loanVendorName");
        final int _cursorIndexOfManageVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "manageVehicle");
        final int _cursorIndexOfMaxDailyMeterEntryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDailyMeterEntryValue");
        final int _cursorIndexOfMaxDailySecondaryMeterEntryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDailySecondaryMeterEntryValue");
        final int _cursorIndexOfMaxMeterEntryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMeterEntryValue");
        final int _cursorIndexOfMaxSecondaryMeterValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSecondaryMeterValue");
        final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
        final int _cursorIndexOfMeterName = CursorUtil.getColumnIndexOrThrow(_cursor, "meterName");
        final int _cursorIndexOfMeterUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "meterUnit");
        final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "ownership");
        final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
        final int _cursorIndexOfPurchaseDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseDetail");
        final int _cursorIndexOfRegistrationState = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationState");
        final int _cursorIndexOfResidualValue = CursorUtil.getColumnIndexOrThrow(_cursor, "residualValue");
        final int _cursorIndexOfSecondaryMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryMeter");
        final int _cursorIndexOfSecondaryMeterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryMeterDate");
        final int _cursorIndexOfSecondaryMeterName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryMeterName");
        final int _cursorIndexOfSecondaryMeterUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryMeterUnit");
        final int _cursorIndexOfSecondaryMeterValue = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryMeterValue");
        final int _cursorIndexOfServiceEntriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceEntriesCount");
        final int _cursorIndexOfServiceRemindersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceRemindersCount");
        final int _cursorIndexOfSpecs = CursorUtil.getColumnIndexOrThrow(_cursor, "specs");
        final int _cursorIndexOfSystemOfMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "systemOfMeasurement");
        final int _cursorIndexOfTrim = CursorUtil.getColumnIndexOrThrow(_cursor, "trim");
        final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
        final int _cursorIndexOfVehicleRenewalRemindersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleRenewalRemindersCount");
        final int _cursorIndexOfVehicleStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleStatusId");
        final int _cursorIndexOfVehicleStatusColor = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleStatusColor");
        final int _cursorIndexOfVehicleStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleStatusName");
        final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeId");
        final int _cursorIndexOfVehicleTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeName");
        final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorName");
        final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
        final int _cursorIndexOfWorkOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workOrdersCount");
        final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
        // Pre-sized to the row count, as in the form read.
        final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Vehicle _item;
          // Each row gets a new Vehicle. Every column looked up above is then set on it
          // explicitly, including those that are NULL, which are set to null.
          _item = new Vehicle();
          final Boolean _tmpAiEnabled;
          final Integer _tmp;
          // aiEnabled keeps three states through a boxed Integer: NULL gives null, 0 gives false,
          // and any other stored value gives true.
          if (_cursor.isNull(_cursorIndexOfAiEnabled)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAiEnabled);
          }
          if (_tmp == null) {
            _tmpAiEnabled = null;
          } else {
            _tmpAiEnabled = _tmp != 0;
          }
          _item.setAiEnabled(_tmpAiEnabled);
          final String _tmpColor;
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
          }
          _item.setColor(_tmpColor);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfComments);
          }
          // The comments text is decoded into a list before it is set. A NULL column passes null
          // to toCommentsList, and the converter decides what the vehicle gets.
          _item.setComments(__commentConverter.toCommentsList(_tmp_1));
          final Integer _tmpCommentsCount;
          if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
            _tmpCommentsCount = null;
          } else {
            _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
          }
          _item.setCommentsCount(_tmpCommentsCount);
          final String _tmpCurrentMeterDate;
          if (_cursor.isNull(_cursorIndexOfCurrentMeterDate)) {
            _tmpCurrentMeterDate = null;
          } else {
            _tmpCurrentMeterDate = _cursor.getString(_cursorIndexOfCurrentMeterDate);
          }
          _item.setCurrentMeterDate(_tmpCurrentMeterDate);
          final Double _tmpCurrentMeterValue;
          if (_cursor.isNull(_cursorIndexOfCurrentMeterValue)) {
            _tmpCurrentMeterValue = null;
          } else {
            // Real-valued columns such as currentMeterValue are read with getDouble, so a whole
            // number stored there, say 120500, comes back as 120500.0.
            _tmpCurrentMeterValue = _cursor.getDouble(_cursorIndexOfCurrentMeterValue);
          }
          _item.setCurrentMeterValue(_tmpCurrentMeterValue);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCustomFields)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCustomFields);
          }
          // customFields arrives as text and is turned into a map by the custom field converter
          // before setCustomFields.
          _item.setCustomFields(__customFieldHashMapConverter.toCustomFieldsHashMap(_tmp_2));
          final String _tmpDefaultImageUrl;
          if (_cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
            _tmpDefaultImageUrl = null;
          } else {
            _tmpDefaultImageUrl = _cursor.getString(_cursorIndexOfDefaultImageUrl);
          }
          _item.setDefaultImageUrl(_tmpDefaultImageUrl);
          final String _tmpDefaultImageUrlMedium;
          if (_cursor.isNull(_cursorIndexOfDefaultImageUrlMedium)) {
            _tmpDefaultImageUrlMedium = null;
          } else {
            _tmpDefaultImageUrlMedium = _cursor.getString(_cursorIndexOfDefaultImageUrlMedium);
          }
          _item.setDefaultImageUrlMedium(_tmpDefaultImageUrlMedium);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfDocuments)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfDocuments);
          }
          _item.setDocuments(__documentConverter.toDocumentsList(_tmp_3));
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDriver)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDriver);
          }
          // The driver column is decoded into a contact object, so a change to the contact text
          // format affects this read as well.
          _item.setDriver(__contactConverter.toContact(_tmp_4));
          final Integer _tmpDocumentsCount;
          if (_cursor.isNull(_cursorIndexOfDocumentsCount)) {
            _tmpDocumentsCount = null;
          } else {
            _tmpDocumentsCount = _cursor.getInt(_cursorIndexOfDocumentsCount);
          }
          _item.setDocumentsCount(_tmpDocumentsCount);
          final Integer _tmpFuelEntriesCount;
          if (_cursor.isNull(_cursorIndexOfFuelEntriesCount)) {
            _tmpFuelEntriesCount = null;
          } else {
            _tmpFuelEntriesCount = _cursor.getInt(_cursorIndexOfFuelEntriesCount);
          }
          _item.setFuelEntriesCount(_tmpFuelEntriesCount);
          final Integer _tmpFuelTypeId;
          if (_cursor.isNull(_cursorIndexOfFuelTypeId)) {
            _tmpFuelTypeId = null;
          } else {
            _tmpFuelTypeId = _cursor.getInt(_cursorIndexOfFuelTypeId);
          }
          _item.setFuelTypeId(_tmpFuelTypeId);
          final String _tmpFuelTypeName;
          if (_cursor.isNull(_cursorIndexOfFuelTypeName)) {
            _tmpFuelTypeName = null;
          } else {
            _tmpFuelTypeName = _cursor.getString(_cursorIndexOfFuelTypeName);
          }
          _item.setFuelTypeName(_tmpFuelTypeName);
          final String _tmpFuelVolumeUnits;
          if (_cursor.isNull(_cursorIndexOfFuelVolumeUnits)) {
            _tmpFuelVolumeUnits = null;
          } else {
            _tmpFuelVolumeUnits = _cursor.getString(_cursorIndexOfFuelVolumeUnits);
          }
          _item.setFuelVolumeUnits(_tmpFuelVolumeUnits);
          final Integer _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
          }
          _item.setGroupId(_tmpGroupId);
          final String _tmpGroupName;
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          }
          _item.setGroupName(_tmpGroupName);
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          // id is read as a boxed Integer. Because the join requires Vehicle.id to equal a link's
          // vehicleId, rows returned by this query never carry a NULL id.
          _item.setId(_tmpId);
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfImages)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfImages);
          }
          // The images text becomes a list through the image converter, in the same way as
          // comments and documents.
          _item.setImages(__imageConverter.toImagesList(_tmp_5));
          final Integer _tmpImagesCount;
          if (_cursor.isNull(_cursorIndexOfImagesCount)) {
            _tmpImagesCount = null;
          } else {
            _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
          }
          _item.setImagesCount(_tmpImagesCount);
          final Integer _tmpInspectionSchedulesCount;
          if (_cursor.isNull(_cursorIndexOfInspectionSchedulesCount)) {
            _tmpInspectionSchedulesCount = null;
          } else {
            _tmpInspectionSchedulesCount = _cursor.getInt(_cursorIndexOfInspectionSchedulesCount);
          }
          _item.setInspectionSchedulesCount(_tmpInspectionSchedulesCount);
          final Integer _tmpIssuesCount;
          if (_cursor.isNull(_cursorIndexOfIssuesCount)) {
            _tmpIssuesCount = null;
          } else {
            _tmpIssuesCount = _cursor.getInt(_cursorIndexOfIssuesCount);
          }
          _item.setIssuesCount(_tmpIssuesCount);
          final String _tmpLicensePlate;
          if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
            _tmpLicensePlate = null;
          } else {
            _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate);
          }
          _item.setLicensePlate(_tmpLicensePlate);
          final String _tmpLoanAccountNumber;
          if (_cursor.isNull(_cursorIndexOfLoanAccountNumber)) {
            _tmpLoanAccountNumber = null;
          } else {
            _tmpLoanAccountNumber = _cursor.getString(_cursorIndexOfLoanAccountNumber);
          }
          _item.setLoanAccountNumber(_tmpLoanAccountNumber);
          final Double _tmpLoanAmount;
          if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
            _tmpLoanAmount = null;
          } else {
            _tmpLoanAmount = _cursor.getDouble(_cursorIndexOfLoanAmount);
          }
          _item.setLoanAmount(_tmpLoanAmount);
          final String _tmpLoanEndedAt;
          if (_cursor.isNull(_cursorIndexOfLoanEndedAt)) {
            _tmpLoanEndedAt = null;
          } else {
            _tmpLoanEndedAt = _cursor.getString(_cursorIndexOfLoanEndedAt);
          }
          _item.setLoanEndedAt(_tmpLoanEndedAt);
          final Double _tmpLoanInterestRate;
          if (_cursor.isNull(_cursorIndexOfLoanInterestRate)) {
            _tmpLoanInterestRate = null;
          } else {
            _tmpLoanInterestRate = _cursor.getDouble(_cursorIndexOfLoanInterestRate);
          }
          _item.setLoanInterestRate(_tmpLoanInterestRate);
          final String _tmpLoanNotes;
          if (_cursor.isNull(_cursorIndexOfLoanNotes)) {
            _tmpLoanNotes = null;
          } else {
            _tmpLoanNotes = _cursor.getString(_cursorIndexOfLoanNotes);
          }
          _item.setLoanNotes(_tmpLoanNotes);
          final Double _tmpLoanPayment;
          if (_cursor.isNull(_cursorIndexOfLoanPayment)) {
            _tmpLoanPayment = null;
          } else {
            _tmpLoanPayment = _cursor.getDouble(_cursorIndexOfLoanPayment);
          }
          _item.setLoanPayment(_tmpLoanPayment);
          final String _tmpLoanStartedAt;
          if (_cursor.isNull(_cursorIndexOfLoanStartedAt)) {
            _tmpLoanStartedAt = null;
          } else {
            _tmpLoanStartedAt = _cursor.getString(_cursorIndexOfLoanStartedAt);
          }
          _item.setLoanStartedAt(_tmpLoanStartedAt);
          final Integer _tmpLoanVendorId;
          if (_cursor.isNull(_cursorIndexOfLoanVendorId)) {
            _tmpLoanVendorId = null;
          } else {
            _tmpLoanVendorId = _cursor.getInt(_cursorIndexOfLoanVendorId);
          }
          _item.setLoanVendorId(_tmpLoanVendorId);
          final String _tmpLoanVendorName;
          if (_cursor.isNull(_cursorIndexOfLoanVendorName)) {
            _tmpLoanVendorName = null;
          } else {
            _tmpLoanVendorName = _cursor.getString(_cursorIndexOfLoanVendorName);
          }
          _item.setLoanVendorName(_tmpLoanVendorName);
          final Boolean _tmpManageVehicle;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfManageVehicle)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfManageVehicle);
          }
          if (_tmp_6 == null) {
            _tmpManageVehicle = null;
          } else {
            // manageVehicle follows the same three-state rule as aiEnabled: NULL gives null, 0
            // gives false, and any other value gives true.
            _tmpManageVehicle = _tmp_6 != 0;
          }
          _item.setManageVehicle(_tmpManageVehicle);
          final Double _tmpMaxDailyMeterEntryValue;
          if (_cursor.isNull(_cursorIndexOfMaxDailyMeterEntryValue)) {
            _tmpMaxDailyMeterEntryValue = null;
          } else {
            _tmpMaxDailyMeterEntryValue = _cursor.getDouble(_cursorIndexOfMaxDailyMeterEntryValue);
          }
          _item.setMaxDailyMeterEntryValue(_tmpMaxDailyMeterEntryValue);
          final Double _tmpMaxDailySecondaryMeterEntryValue;
          if (_cursor.isNull(_cursorIndexOfMaxDailySecondaryMeterEntryValue)) {
            _tmpMaxDailySecondaryMeterEntryValue = null;
          } else {
            _tmpMaxDailySecondaryMeterEntryValue = _cursor.getDouble(_cursorIndexOfMaxDailySecondaryMeterEntryValue);
          }
          _item.setMaxDailySecondaryMeterEntryValue(_tmpMaxDailySecondaryMeterEntryValue);
          final Double _tmpMaxMeterEntryValue;
          if (_cursor.isNull(_cursorIndexOfMaxMeterEntryValue)) {
            _tmpMaxMeterEntryValue = null;
          } else {
            _tmpMaxMeterEntryValue = _cursor.getDouble(_cursorIndexOfMaxMeterEntryValue);
          }
          _item.setMaxMeterEntryValue(_tmpMaxMeterEntryValue);
          final Double _tmpMaxSecondaryMeterValue;
          if (_cursor.isNull(_cursorIndexOfMaxSecondaryMeterValue)) {
            _tmpMaxSecondaryMeterValue = null;
          } else {
            _tmpMaxSecondaryMeterValue = _cursor.getDouble(_cursorIndexOfMaxSecondaryMeterValue);
          }
          _item.setMaxSecondaryMeterValue(_tmpMaxSecondaryMeterValue);
          final String _tmpMake;
          if (_cursor.isNull(_cursorIndexOfMake)) {
            _tmpMake = null;
          } else {
            _tmpMake = _cursor.getString(_cursorIndexOfMake);
          }
          _item.setMake(_tmpMake);
          final String _tmpMeterName;
          if (_cursor.isNull(_cursorIndexOfMeterName)) {
            _tmpMeterName = null;
          } else {
            _tmpMeterName = _cursor.getString(_cursorIndexOfMeterName);
          }
          _item.setMeterName(_tmpMeterName);
          final String _tmpMeterUnit;
          if (_cursor.isNull(_cursorIndexOfMeterUnit)) {
            _tmpMeterUnit = null;
          } else {
            _tmpMeterUnit = _cursor.getString(_cursorIndexOfMeterUnit);
          }
          _item.setMeterUnit(_tmpMeterUnit);
          final String _tmpModel;
          if (_cursor.isNull(_cursorIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
          }
          _item.setModel(_tmpModel);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          _item.setNotes(_tmpNotes);
          final String _tmpOwnership;
          if (_cursor.isNull(_cursorIndexOfOwnership)) {
            _tmpOwnership = null;
          } else {
            _tmpOwnership = _cursor.getString(_cursorIndexOfOwnership);
          }
          _item.setOwnership(_tmpOwnership);
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfPermissions)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfPermissions);
          }
          // Permissions are stored as text and decoded into a map through toPermissionsHashMap on
          // every row.
          _item.setPermissions(__permissionTypesHashMapConverter.toPermissionsHashMap(_tmp_7));
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPurchaseDetail)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfPurchaseDetail);
          }
          // purchaseDetail is rebuilt as an object through its converter. A NULL column hands null
          // to toPurchaseDetail.
          _item.setPurchaseDetail(__purchaseDetailConverter.toPurchaseDetail(_tmp_8));
          final String _tmpRegistrationState;
          if (_cursor.isNull(_cursorIndexOfRegistrationState)) {
            _tmpRegistrationState = null;
          } else {
            _tmpRegistrationState = _cursor.getString(_cursorIndexOfRegistrationState);
          }
          _item.setRegistrationState(_tmpRegistrationState);
          final Double _tmpResidualValue;
          if (_cursor.isNull(_cursorIndexOfResidualValue)) {
            _tmpResidualValue = null;
          } else {
            _tmpResidualValue = _cursor.getDouble(_cursorIndexOfResidualValue);
          }
          _item.setResidualValue(_tmpResidualValue);
          final Boolean _tmpSecondaryMeter;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfSecondaryMeter)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfSecondaryMeter);
          }
          if (_tmp_9 == null) {
            _tmpSecondaryMeter = null;
          } else {
            // secondaryMeter is a nullable boolean stored as an integer; a stored 1 gives true and
            // a NULL gives null.
            _tmpSecondaryMeter = _tmp_9 != 0;
          }
          _item.setSecondaryMeter(_tmpSecondaryMeter);
          final String _tmpSecondaryMeterDate;
          if (_cursor.isNull(_cursorIndexOfSecondaryMeterDate)) {
            _tmpSecondaryMeterDate = null;
          } else {
            _tmpSecondaryMeterDate = _cursor.getString(_cursorIndexOfSecondaryMeterDate);
          }
          _item.setSecondaryMeterDate(_tmpSecondaryMeterDate);
          final String _tmpSecondaryMeterName;
          if (_cursor.isNull(_cursorIndexOfSecondaryMeterName)) {
            _tmpSecondaryMeterName = null;
          } else {
            _tmpSecondaryMeterName = _cursor.getString(_cursorIndexOfSecondaryMeterName);
          }
          _item.setSecondaryMeterName(_tmpSecondaryMeterName);
          final String _tmpSecondaryMeterUnit;
          if (_cursor.isNull(_cursorIndexOfSecondaryMeterUnit)) {
            _tmpSecondaryMeterUnit = null;
          } else {
            _tmpSecondaryMeterUnit = _cursor.getString(_cursorIndexOfSecondaryMeterUnit);
          }
          _item.setSecondaryMeterUnit(_tmpSecondaryMeterUnit);
          final Double _tmpSecondaryMeterValue;
          if (_cursor.isNull(_cursorIndexOfSecondaryMeterValue)) {
            _tmpSecondaryMeterValue = null;
          } else {
            _tmpSecondaryMeterValue = _cursor.getDouble(_cursorIndexOfSecondaryMeterValue);
          }
          _item.setSecondaryMeterValue(_tmpSecondaryMeterValue);
          final Integer _tmpServiceEntriesCount;
          if (_cursor.isNull(_cursorIndexOfServiceEntriesCount)) {
            _tmpServiceEntriesCount = null;
          } else {
            _tmpServiceEntriesCount = _cursor.getInt(_cursorIndexOfServiceEntriesCount);
          }
          _item.setServiceEntriesCount(_tmpServiceEntriesCount);
          final Integer _tmpServiceRemindersCount;
          if (_cursor.isNull(_cursorIndexOfServiceRemindersCount)) {
            _tmpServiceRemindersCount = null;
          } else {
            _tmpServiceRemindersCount = _cursor.getInt(_cursorIndexOfServiceRemindersCount);
          }
          _item.setServiceRemindersCount(_tmpServiceRemindersCount);
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfSpecs)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfSpecs);
          }
          // The specs text is decoded into a vehicle specs object, the last converter call for
          // each row.
          _item.setSpecs(__vehicleSpecsConverter.toVehicleSpecs(_tmp_10));
          final String _tmpSystemOfMeasurement;
          if (_cursor.isNull(_cursorIndexOfSystemOfMeasurement)) {
            _tmpSystemOfMeasurement = null;
          } else {
            _tmpSystemOfMeasurement = _cursor.getString(_cursorIndexOfSystemOfMeasurement);
          }
          _item.setSystemOfMeasurement(_tmpSystemOfMeasurement);
          final String _tmpTrim;
          if (_cursor.isNull(_cursorIndexOfTrim)) {
            _tmpTrim = null;
          } else {
            _tmpTrim = _cursor.getString(_cursorIndexOfTrim);
          }
          _item.setTrim(_tmpTrim);
          final String _tmpTypeName;
          if (_cursor.isNull(_cursorIndexOfTypeName)) {
            _tmpTypeName = null;
          } else {
            _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
          }
          _item.setTypeName(_tmpTypeName);
          final Integer _tmpVehicleRenewalRemindersCount;
          if (_cursor.isNull(_cursorIndexOfVehicleRenewalRemindersCount)) {
            _tmpVehicleRenewalRemindersCount = null;
          } else {
            _tmpVehicleRenewalRemindersCount = _cursor.getInt(_cursorIndexOfVehicleRenewalRemindersCount);
          }
          _item.setVehicleRenewalRemindersCount(_tmpVehicleRenewalRemindersCount);
          final Integer _tmpVehicleStatusId;
          if (_cursor.isNull(_cursorIndexOfVehicleStatusId)) {
            _tmpVehicleStatusId = null;
          } else {
            _tmpVehicleStatusId = _cursor.getInt(_cursorIndexOfVehicleStatusId);
          }
          _item.setVehicleStatusId(_tmpVehicleStatusId);
          final String _tmpVehicleStatusColor;
          if (_cursor.isNull(_cursorIndexOfVehicleStatusColor)) {
            _tmpVehicleStatusColor = null;
          } else {
            _tmpVehicleStatusColor = _cursor.getString(_cursorIndexOfVehicleStatusColor);
          }
          _item.setVehicleStatusColor(_tmpVehicleStatusColor);
          final String _tmpVehicleStatusName;
          if (_cursor.isNull(_cursorIndexOfVehicleStatusName)) {
            _tmpVehicleStatusName = null;
          } else {
            _tmpVehicleStatusName = _cursor.getString(_cursorIndexOfVehicleStatusName);
          }
          _item.setVehicleStatusName(_tmpVehicleStatusName);
          final Integer _tmpVehicleTypeId;
          if (_cursor.isNull(_cursorIndexOfVehicleTypeId)) {
            _tmpVehicleTypeId = null;
          } else {
            _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId);
          }
          _item.setVehicleTypeId(_tmpVehicleTypeId);
          final String _tmpVehicleTypeName;
          if (_cursor.isNull(_cursorIndexOfVehicleTypeName)) {
            _tmpVehicleTypeName = null;
          } else {
            _tmpVehicleTypeName = _cursor.getString(_cursorIndexOfVehicleTypeName);
          }
          _item.setVehicleTypeName(_tmpVehicleTypeName);
          final String _tmpVendorName;
          if (_cursor.isNull(_cursorIndexOfVendorName)) {
            _tmpVendorName = null;
          } else {
            _tmpVendorName = _cursor.getString(_cursorIndexOfVendorName);
          }
          _item.setVendorName(_tmpVendorName);
          final String _tmpVin;
          if (_cursor.isNull(_cursorIndexOfVin)) {
            _tmpVin = null;
          } else {
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
          }
          _item.setVin(_tmpVin);
          final Integer _tmpWorkOrdersCount;
          if (_cursor.isNull(_cursorIndexOfWorkOrdersCount)) {
            _tmpWorkOrdersCount = null;
          } else {
            _tmpWorkOrdersCount = _cursor.getInt(_cursorIndexOfWorkOrdersCount);
          }
          _item.setWorkOrdersCount(_tmpWorkOrdersCount);
          final Integer _tmpYear;
          if (_cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null;
          } else {
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
          }
          // year is the last column mapped. The column order in this loop has no effect on the
          // result because each read uses its own resolved index.
          _item.setYear(_tmpYear);
          // Rows are added in the order the query produced, which is name order without regard to
          // ASCII case.
          _result.add(_item);
        }
        // Reached only when every row mapped without throwing, so the transaction can end with a
        // commit.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closed on every exit path, including a converter failure partway through the loop.
        _cursor.close();
        // Returns the pooled query object once the cursor is closed, so later queries can reuse
        // it.
        _statement.release();
      }
    } finally {
      // Commits if success was marked, or rolls back if mapping threw, and then lets any exception
      // propagate to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Returns a paging factory instead of a list; no query runs until the paging library asks the
   * factory for a data source and loads a page. Each call to create builds a new
   * LimitOffsetDataSource over the same bound statement.
   */
  @Override
  public DataSource.Factory<Integer, Vehicle> fetchVehiclesDataSourceForInspectionForm(
      final int inspectionFormId) {
    // Same SQL as fetchVehiclesForInspectionForm, so pages come out in the same name order and
    // each vehicle sits at the same position as in the full list.
    final String _sql = "\n"
            + "      SELECT * FROM Vehicle \n"
            + "      INNER JOIN InspectionFormVehicleJoin \n"
            + "      ON Vehicle.id == InspectionFormVehicleJoin.vehicleId\n"
            + "      WHERE InspectionFormVehicleJoin.inspectionFormId = ?\n"
            + "      ORDER BY name COLLATE NOCASE\n"
            + "    ";
    // The statement is acquired and bound once, outside the factory. Every data source that the
    // factory creates uses this single bound query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The form id is fixed when the factory is made. Showing a different form's vehicles needs a
    // new factory.
    _statement.bindLong(_argIndex, inspectionFormId);
    // Each create call returns a new data source. The paging library calls it again after the
    // previous source is invalidated.
    return new DataSource.Factory<Integer, Vehicle>() {
      @Override
      public LimitOffsetDataSource<Vehicle> create() {
        // The table names Vehicle and InspectionFormVehicleJoin register the data source for
        // invalidation, so a write to either table invalidates it and the pager makes a fresh one
        // through create. The two true flags set LimitOffsetDataSource's in-transaction and
        // register-observer-immediately options.
        return new LimitOffsetDataSource<Vehicle>(__db, _statement, true, true, "Vehicle",
            "InspectionFormVehicleJoin") {
          @Override
          protected List<Vehicle> convertRows(Cursor cursor) {
            // Column positions are resolved again on each call because each page arrives in a new
            // cursor. A missing column throws here and fails that page load.
            final int _cursorIndexOfAiEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "aiEnabled");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
            final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentsCount");
            final int _cursorIndexOfCurrentMeterDate = CursorUtil.getColumnIndexOrThrow(cursor, "currentMeterDate");
            final int _cursorIndexOfCurrentMeterValue = CursorUtil.getColumnIndexOrThrow(cursor, "currentMeterValue");
            final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(cursor, "customFields");
            final int _cursorIndexOfDefaultImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "defaultImageUrl");
            final int _cursorIndexOfDefaultImageUrlMedium = CursorUtil.getColumnIndexOrThrow(cursor, "defaultImageUrlMedium");
            final int _cursorIndexOfDocuments = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
            final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(cursor, "driver");
            final int _cursorIndexOfDocumentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "documentsCount");
            final int _cursorIndexOfFuelEntriesCount = CursorUtil.getColumnIndexOrThrow(cursor, "fuelEntriesCount");
            final int _cursorIndexOfFuelTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "fuelTypeId");
            final int _cursorIndexOfFuelTypeName = CursorUtil.getColumnIndexOrThrow(cursor, "fuelTypeName");
            final int _cursorIndexOfFuelVolumeUnits = CursorUtil.getColumnIndexOrThrow(cursor, "fuelVolumeUnits");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(cursor, "images");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(cursor, "imagesCount");
            final int _cursorIndexOfInspectionSchedulesCount = CursorUtil.getColumnIndexOrThrow(cursor, "inspectionSchedulesCount");
            final int _cursorIndexOfIssuesCount = CursorUtil.getColumnIndexOrThrow(cursor, "issuesCount");
            final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(cursor, "licensePlate");
            final int _cursorIndexOfLoanAccountNumber = CursorUtil.getColumnIndexOrThrow(cursor, "loanAccountNumber");
            final int _cursorIndexOfLoanAmount = CursorUtil.getColumnIndexOrThrow(cursor, "loanAmount");
            final int _cursorIndexOfLoanEndedAt = CursorUtil.getColumnIndexOrThrow(cursor, "loanEndedAt");
            final int _cursorIndexOfLoanInterestRate = CursorUtil.getColumnIndexOrThrow(cursor, "loanInterestRate");
            final int _cursorIndexOfLoanNotes = CursorUtil.getColumnIndexOrThrow(cursor, "loanNotes");
            final int _cursorIndexOfLoanPayment = CursorUtil.getColumnIndexOrThrow(cursor, "loanPayment");
            final int _cursorIndexOfLoanStartedAt = CursorUtil.getColumnIndexOrThrow(cursor, "loanStartedAt");
            final int _cursorIndexOfLoanVendorId = CursorUtil.getColumnIndexOrThrow(cursor, "loanVendorId");
            final int _cursorIndexOfLoanVendorName = CursorUtil.getColumnIndexOrThrow(cursor, "loanVendorName");
            final int _cursorIndexOfManageVehicle = CursorUtil.getColumnIndexOrThrow(cursor, "manageVehicle");
            final int _cursorIndexOfMaxDailyMeterEntryValue = CursorUtil.getColumnIndexOrThrow(cursor, "maxDailyMeterEntryValue");
            final int _cursorIndexOfMaxDailySecondaryMeterEntryValue = CursorUtil.getColumnIndexOrThrow(cursor, "maxDailySecondaryMeterEntryValue");
            final int _cursorIndexOfMaxMeterEntryValue = CursorUtil.getColumnIndexOrThrow(cursor, "maxMeterEntryValue");
            final int _cursorIndexOfMaxSecondaryMeterValue = CursorUtil.getColumnIndexOrThrow(cursor, "maxSecondaryMeterValue");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(cursor, "make");
            final int _cursorIndexOfMeterName = CursorUtil.getColumnIndexOrThrow(cursor, "meterName");
            final int _cursorIndexOfMeterUnit = CursorUtil.getColumnIndexOrThrow(cursor, "meterUnit");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(cursor, "model");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfOwnership = CursorUtil.getColumnIndexOrThrow(cursor, "ownership");
            final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
            final int _cursorIndexOfPurchaseDetail = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseDetail");
            final int _cursorIndexOfRegistrationState = CursorUtil.getColumnIndexOrThrow(cursor, "registrationState");
            final int _cursorIndexOfResidualValue = CursorUtil.getColumnIndexOrThrow(cursor, "residualValue");
            final int _cursorIndexOfSecondaryMeter = CursorUtil.getColumnIndexOrThrow(cursor, "secondaryMeter");
            final int _cursorIndexOfSecondaryMeterDate = CursorUtil.getColumnIndexOrThrow(cursor, "secondaryMeterDate");
            final int _cursorIndexOfSecondaryMeterName = CursorUtil.getColumnIndexOrThrow(cursor, "secondaryMeterName");
            final int _cursorIndexOfSecondaryMeterUnit = CursorUtil.getColumnIndexOrThrow(cursor, "secondaryMeterUnit");
            final int _cursorIndexOfSecondaryMeterValue = CursorUtil.getColumnIndexOrThrow(cursor, "secondaryMeterValue");
            final int _cursorIndexOfServiceEntriesCount = CursorUtil.getColumnIndexOrThrow(cursor, "serviceEntriesCount");
            final int _cursorIndexOfServiceRemindersCount = CursorUtil.getColumnIndexOrThrow(cursor, "serviceRemindersCount");
            final int _cursorIndexOfSpecs = CursorUtil.getColumnIndexOrThrow(cursor, "specs");
            final int _cursorIndexOfSystemOfMeasurement = CursorUtil.getColumnIndexOrThrow(cursor, "systemOfMeasurement");
            final int _cursorIndexOfTrim = CursorUtil.getColumnIndexOrThrow(cursor, "trim");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
            final int _cursorIndexOfVehicleRenewalRemindersCount = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleRenewalRemindersCount");
            final int _cursorIndexOfVehicleStatusId = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleStatusId");
            final int _cursorIndexOfVehicleStatusColor = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleStatusColor");
            final int _cursorIndexOfVehicleStatusName = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleStatusName");
            final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleTypeId");
            final int _cursorIndexOfVehicleTypeName = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleTypeName");
            final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(cursor, "vendorName");
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
            final int _cursorIndexOfWorkOrdersCount = CursorUtil.getColumnIndexOrThrow(cursor, "workOrdersCount");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            // Sized to the rows in this one page, not to the whole result.
            final List<Vehicle> _result = new ArrayList<Vehicle>(cursor.getCount());
            // Visits each row of the page. An empty page, such as an offset past the end, returns
            // an empty list.
            while(cursor.moveToNext()) {
              final Vehicle _item;
              // Rows are mapped the same way as in the list read, setter by setter. A change to
              // one Vehicle column has to be repeated in all three vehicle mappings to keep them
              // in step.
              _item = new Vehicle();
              final Boolean _tmpAiEnabled;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfAiEnabled)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfAiEnabled);
              }
              if (_tmp == null) {
                _tmpAiEnabled = null;
              } else {
                // A stored 0 gives false, and any nonzero value gives true; the earlier null check
                // keeps a NULL column as null.
                _tmpAiEnabled = _tmp != 0;
              }
              _item.setAiEnabled(_tmpAiEnabled);
              final String _tmpColor;
              if (cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = cursor.getString(_cursorIndexOfColor);
              }
              _item.setColor(_tmpColor);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfComments)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfComments);
              }
              // Same comment decoding as the list read, done for each row of each loaded page.
              _item.setComments(__commentConverter.toCommentsList(_tmp_1));
              final Integer _tmpCommentsCount;
              if (cursor.isNull(_cursorIndexOfCommentsCount)) {
                _tmpCommentsCount = null;
              } else {
                _tmpCommentsCount = cursor.getInt(_cursorIndexOfCommentsCount);
              }
              _item.setCommentsCount(_tmpCommentsCount);
              final String _tmpCurrentMeterDate;
              if (cursor.isNull(_cursorIndexOfCurrentMeterDate)) {
                _tmpCurrentMeterDate = null;
              } else {
                _tmpCurrentMeterDate = cursor.getString(_cursorIndexOfCurrentMeterDate);
              }
              _item.setCurrentMeterDate(_tmpCurrentMeterDate);
              final Double _tmpCurrentMeterValue;
              if (cursor.isNull(_cursorIndexOfCurrentMeterValue)) {
                _tmpCurrentMeterValue = null;
              } else {
                _tmpCurrentMeterValue = cursor.getDouble(_cursorIndexOfCurrentMeterValue);
              }
              _item.setCurrentMeterValue(_tmpCurrentMeterValue);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfCustomFields)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfCustomFields);
              }
              // The map built for customFields is created again each time a page is loaded, so the
              // same vehicle on a reloaded page gets a new map object.
              _item.setCustomFields(__customFieldHashMapConverter.toCustomFieldsHashMap(_tmp_2));
              final String _tmpDefaultImageUrl;
              if (cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
                _tmpDefaultImageUrl = null;
              } else {
                _tmpDefaultImageUrl = cursor.getString(_cursorIndexOfDefaultImageUrl);
              }
              _item.setDefaultImageUrl(_tmpDefaultImageUrl);
              final String _tmpDefaultImageUrlMedium;
              if (cursor.isNull(_cursorIndexOfDefaultImageUrlMedium)) {
                _tmpDefaultImageUrlMedium = null;
              } else {
                _tmpDefaultImageUrlMedium = cursor.getString(_cursorIndexOfDefaultImageUrlMedium);
              }
              _item.setDefaultImageUrlMedium(_tmpDefaultImageUrlMedium);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfDocuments)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfDocuments);
              }
              _item.setDocuments(__documentConverter.toDocumentsList(_tmp_3));
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfDriver)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfDriver);
              }
              // The driver contact is decoded per row. A slow converter here slows every page load
              // by the page size.
              _item.setDriver(__contactConverter.toContact(_tmp_4));
              final Integer _tmpDocumentsCount;
              if (cursor.isNull(_cursorIndexOfDocumentsCount)) {
                _tmpDocumentsCount = null;
              } else {
                _tmpDocumentsCount = cursor.getInt(_cursorIndexOfDocumentsCount);
              }
              _item.setDocumentsCount(_tmpDocumentsCount);
              final Integer _tmpFuelEntriesCount;
              if (cursor.isNull(_cursorIndexOfFuelEntriesCount)) {
                _tmpFuelEntriesCount = null;
              } else {
                _tmpFuelEntriesCount = cursor.getInt(_cursorIndexOfFuelEntriesCount);
              }
              _item.setFuelEntriesCount(_tmpFuelEntriesCount);
              final Integer _tmpFuelTypeId;
              if (cursor.isNull(_cursorIndexOfFuelTypeId)) {
                _tmpFuelTypeId = null;
              } else {
                _tmpFuelTypeId = cursor.getInt(_cursorIndexOfFuelTypeId);
              }
              _item.setFuelTypeId(_tmpFuelTypeId);
              final String _tmpFuelTypeName;
              if (cursor.isNull(_cursorIndexOfFuelTypeName)) {
                _tmpFuelTypeName = null;
              } else {
                _tmpFuelTypeName = cursor.getString(_cursorIndexOfFuelTypeName);
              }
              _item.setFuelTypeName(_tmpFuelTypeName);
              final String _tmpFuelVolumeUnits;
              if (cursor.isNull(_cursorIndexOfFuelVolumeUnits)) {
                _tmpFuelVolumeUnits = null;
              } else {
                _tmpFuelVolumeUnits = cursor.getString(_cursorIndexOfFuelVolumeUnits);
              }
              _item.setFuelVolumeUnits(_tmpFuelVolumeUnits);
              final Integer _tmpGroupId;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = cursor.getInt(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmpGroupId);
              final String _tmpGroupName;
              if (cursor.isNull(_cursorIndexOfGroupName)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = cursor.getString(_cursorIndexOfGroupName);
              }
              _item.setGroupName(_tmpGroupName);
              final Integer _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getInt(_cursorIndexOfId);
              }
              // The id is non-null for every row because the inner join matches on Vehicle.id.
              _item.setId(_tmpId);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfImages)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfImages);
              }
              // Images become a list through the same converter used by the list read.
              _item.setImages(__imageConverter.toImagesList(_tmp_5));
              final Integer _tmpImagesCount;
              if (cursor.isNull(_cursorIndexOfImagesCount)) {
                _tmpImagesCount = null;
              } else {
                _tmpImagesCount = cursor.getInt(_cursorIndexOfImagesCount);
              }
              _item.setImagesCount(_tmpImagesCount);
              final Integer _tmpInspectionSchedulesCount;
              if (cursor.isNull(_cursorIndexOfInspectionSchedulesCount)) {
                _tmpInspectionSchedulesCount = null;
              } else {
                _tmpInspectionSchedulesCount = cursor.getInt(_cursorIndexOfInspectionSchedulesCount);
              }
              _item.setInspectionSchedulesCount(_tmpInspectionSchedulesCount);
              final Integer _tmpIssuesCount;
              if (cursor.isNull(_cursorIndexOfIssuesCount)) {
                _tmpIssuesCount = null;
              } else {
                _tmpIssuesCount = cursor.getInt(_cursorIndexOfIssuesCount);
              }
              _item.setIssuesCount(_tmpIssuesCount);
              final String _tmpLicensePlate;
              if (cursor.isNull(_cursorIndexOfLicensePlate)) {
                _tmpLicensePlate = null;
              } else {
                _tmpLicensePlate = cursor.getString(_cursorIndexOfLicensePlate);
              }
              _item.setLicensePlate(_tmpLicensePlate);
              final String _tmpLoanAccountNumber;
              if (cursor.isNull(_cursorIndexOfLoanAccountNumber)) {
                _tmpLoanAccountNumber = null;
              } else {
                _tmpLoanAccountNumber = cursor.getString(_cursorIndexOfLoanAccountNumber);
              }
              _item.setLoanAccountNumber(_tmpLoanAccountNumber);
              final Double _tmpLoanAmount;
              if (cursor.isNull(_cursorIndexOfLoanAmount)) {
                _tmpLoanAmount = null;
              } else {
                _tmpLoanAmount = cursor.getDouble(_cursorIndexOfLoanAmount);
              }
              _item.setLoanAmount(_tmpLoanAmount);
              final String _tmpLoanEndedAt;
              if (cursor.isNull(_cursorIndexOfLoanEndedAt)) {
                _tmpLoanEndedAt = null;
              } else {
                _tmpLoanEndedAt = cursor.getString(_cursorIndexOfLoanEndedAt);
              }
              _item.setLoanEndedAt(_tmpLoanEndedAt);
              final Double _tmpLoanInterestRate;
              if (cursor.isNull(_cursorIndexOfLoanInterestRate)) {
                _tmpLoanInterestRate = null;
              } else {
                _tmpLoanInterestRate = cursor.getDouble(_cursorIndexOfLoanInterestRate);
              }
              _item.setLoanInterestRate(_tmpLoanInterestRate);
              final String _tmpLoanNotes;
              if (cursor.isNull(_cursorIndexOfLoanNotes)) {
                _tmpLoanNotes = null;
              } else {
                _tmpLoanNotes = cursor.getString(_cursorIndexOfLoanNotes);
              }
              _item.setLoanNotes(_tmpLoanNotes);
              final Double _tmpLoanPayment;
              if (cursor.isNull(_cursorIndexOfLoanPayment)) {
                _tmpLoanPayment = null;
              } else {
                _tmpLoanPayment = cursor.getDouble(_cursorIndexOfLoanPayment);
              }
              _item.setLoanPayment(_tmpLoanPayment);
              final String _tmpLoanStartedAt;
              if (cursor.isNull(_cursorIndexOfLoanStartedAt)) {
                _tmpLoanStartedAt = null;
              } else {
                _tmpLoanStartedAt = cursor.getString(_cursorIndexOfLoanStartedAt);
              }
              _item.setLoanStartedAt(_tmpLoanStartedAt);
              final Integer _tmpLoanVendorId;
              if (cursor.isNull(_cursorIndexOfLoanVendorId)) {
                _tmpLoanVendorId = null;
              } else {
                _tmpLoanVendorId = cursor.getInt(_cursorIndexOfLoanVendorId);
              }
              _item.setLoanVendorId(_tmpLoanVendorId);
              final String _tmpLoanVendorName;
              if (cursor.isNull(_cursorIndexOfLoanVendorName)) {
                _tmpLoanVendorName = null;
              } else {
                _tmpLoanVendorName = cursor.getString(_cursorIndexOfLoanVendorName);
              }
              _item.setLoanVendorName(_tmpLoanVendorName);
              final Boolean _tmpManageVehicle;
              final Integer _tmp_6;
              if (cursor.isNull(_cursorIndexOfManageVehicle)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getInt(_cursorIndexOfManageVehicle);
              }
              if (_tmp_6 == null) {
                _tmpManageVehicle = null;
              } else {
                // manageVehicle keeps its three-state mapping in paged rows as well.
                _tmpManageVehicle = _tmp_6 != 0;
              }
              _item.setManageVehicle(_tmpManageVehicle);
              final Double _tmpMaxDailyMeterEntryValue;
              if (cursor.isNull(_cursorIndexOfMaxDailyMeterEntryValue)) {
                _tmpMaxDailyMeterEntryValue = null;
              } else {
                _tmpMaxDailyMeterEntryValue = cursor.getDouble(_cursorIndexOfMaxDailyMeterEntryValue);
              }
              _item.setMaxDailyMeterEntryValue(_tmpMaxDailyMeterEntryValue);
              final Double _tmpMaxDailySecondaryMeterEntryValue;
              if (cursor.isNull(_cursorIndexOfMaxDailySecondaryMeterEntryValue)) {
                _tmpMaxDailySecondaryMeterEntryValue = null;
              } else {
                _tmpMaxDailySecondaryMeterEntryValue = cursor.getDouble(_cursorIndexOfMaxDailySecondaryMeterEntryValue);
              }
              _item.setMaxDailySecondaryMeterEntryValue(_tmpMaxDailySecondaryMeterEntryValue);
              final Double _tmpMaxMeterEntryValue;
              if (cursor.isNull(_cursorIndexOfMaxMeterEntryValue)) {
                _tmpMaxMeterEntryValue = null;
              } else {
                _tmpMaxMeterEntryValue = cursor.getDouble(_cursorIndexOfMaxMeterEntryValue);
              }
              _item.setMaxMeterEntryValue(_tmpMaxMeterEntryValue);
              final Double _tmpMaxSecondaryMeterValue;
              if (cursor.isNull(_cursorIndexOfMaxSecondaryMeterValue)) {
                _tmpMaxSecondaryMeterValue = null;
              } else {
                _tmpMaxSecondaryMeterValue = cursor.getDouble(_cursorIndexOfMaxSecondaryMeterValue);
              }
              _item.setMaxSecondaryMeterValue(_tmpMaxSecondaryMeterValue);
              final String _tmpMake;
              if (cursor.isNull(_cursorIndexOfMake)) {
                _tmpMake = null;
              } else {
                _tmpMake = cursor.getString(_cursorIndexOfMake);
              }
              _item.setMake(_tmpMake);
              final String _tmpMeterName;
              if (cursor.isNull(_cursorIndexOfMeterName)) {
                _tmpMeterName = null;
              } else {
                _tmpMeterName = cursor.getString(_cursorIndexOfMeterName);
              }
              _item.setMeterName(_tmpMeterName);
              final String _tmpMeterUnit;
              if (cursor.isNull(_cursorIndexOfMeterUnit)) {
                _tmpMeterUnit = null;
              } else {
                _tmpMeterUnit = cursor.getString(_cursorIndexOfMeterUnit);
              }
              _item.setMeterUnit(_tmpMeterUnit);
              final String _tmpModel;
              if (cursor.isNull(_cursorIndexOfModel)) {
                _tmpModel = null;
              } else {
                _tmpModel = cursor.getString(_cursorIndexOfModel);
              }
              _item.setModel(_tmpModel);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpNotes;
              if (cursor.isNull(_cursorIndexOfNotes)) {
                _tmpNotes = null;
              } else {
                _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              }
              _item.setNotes(_tmpNotes);
              final String _tmpOwnership;
              if (cursor.isNull(_cursorIndexOfOwnership)) {
                _tmpOwnership = null;
              } else {
                _tmpOwnership = cursor.getString(_cursorIndexOfOwnership);
              }
              _item.setOwnership(_tmpOwnership);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfPermissions)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfPermissions);
              }
              // Permissions are decoded per row into the map that setPermissions takes.
              _item.setPermissions(__permissionTypesHashMapConverter.toPermissionsHashMap(_tmp_7));
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfPurchaseDetail)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfPurchaseDetail);
              }
              // purchaseDetail is rebuilt per row, and a NULL column passes null to the converter.
              _item.setPurchaseDetail(__purchaseDetailConverter.toPurchaseDetail(_tmp_8));
              final String _tmpRegistrationState;
              if (cursor.isNull(_cursorIndexOfRegistrationState)) {
                _tmpRegistrationState = null;
              } else {
                _tmpRegistrationState = cursor.getString(_cursorIndexOfRegistrationState);
              }
              _item.setRegistrationState(_tmpRegistrationState);
              final Double _tmpResidualValue;
              if (cursor.isNull(_cursorIndexOfResidualValue)) {
                _tmpResidualValue = null;
              } else {
                _tmpResidualValue = cursor.getDouble(_cursorIndexOfResidualValue);
              }
              _item.setResidualValue(_tmpResidualValue);
              final Boolean _tmpSecondaryMeter;
              final Integer _tmp_9;
              if (cursor.isNull(_cursorIndexOfSecondaryMeter)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getInt(_cursorIndexOfSecondaryMeter);
              }
              if (_tmp_9 == null) {
                _tmpSecondaryMeter = null;
              } else {
                // secondaryMeter is nonzero for true, 0 for false, and null when the column is
                // NULL.
                _tmpSecondaryMeter = _tmp_9 != 0;
              }
              _item.setSecondaryMeter(_tmpSecondaryMeter);
              final String _tmpSecondaryMeterDate;
              if (cursor.isNull(_cursorIndexOfSecondaryMeterDate)) {
                _tmpSecondaryMeterDate = null;
              } else {
                _tmpSecondaryMeterDate = cursor.getString(_cursorIndexOfSecondaryMeterDate);
              }
              _item.setSecondaryMeterDate(_tmpSecondaryMeterDate);
              final String _tmpSecondaryMeterName;
              if (cursor.isNull(_cursorIndexOfSecondaryMeterName)) {
                _tmpSecondaryMeterName = null;
              } else {
                _tmpSecondaryMeterName = cursor.getString(_cursorIndexOfSecondaryMeterName);
              }
              _item.setSecondaryMeterName(_tmpSecondaryMeterName);
              final String _tmpSecondaryMeterUnit;
              if (cursor.isNull(_cursorIndexOfSecondaryMeterUnit)) {
                _tmpSecondaryMeterUnit = null;
              } else {
                _tmpSecondaryMeterUnit = cursor.getString(_cursorIndexOfSecondaryMeterUnit);
              }
              _item.setSecondaryMeterUnit(_tmpSecondaryMeterUnit);
              final Double _tmpSecondaryMeterValue;
              if (cursor.isNull(_cursorIndexOfSecondaryMeterValue)) {
                _tmpSecondaryMeterValue = null;
              } else {
                _tmpSecondaryMeterValue = cursor.getDouble(_cursorIndexOfSecondaryMeterValue);
              }
              _item.setSecondaryMeterValue(_tmpSecondaryMeterValue);
              final Integer _tmpServiceEntriesCount;
              if (cursor.isNull(_cursorIndexOfServiceEntriesCount)) {
                _tmpServiceEntriesCount = null;
              } else {
                _tmpServiceEntriesCount = cursor.getInt(_cursorIndexOfServiceEntriesCount);
              }
              _item.setServiceEntriesCount(_tmpServiceEntriesCount);
              final Integer _tmpServiceRemindersCount;
              if (cursor.isNull(_cursorIndexOfServiceRemindersCount)) {
                _tmpServiceRemindersCount = null;
              } else {
                _tmpServiceRemindersCount = cursor.getInt(_cursorIndexOfServiceRemindersCount);
              }
              _item.setServiceRemindersCount(_tmpServiceRemindersCount);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfSpecs)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfSpecs);
              }
              // specs is decoded last among the converter calls, matching the list read.
              _item.setSpecs(__vehicleSpecsConverter.toVehicleSpecs(_tmp_10));
              final String _tmpSystemOfMeasurement;
              if (cursor.isNull(_cursorIndexOfSystemOfMeasurement)) {
                _tmpSystemOfMeasurement = null;
              } else {
                _tmpSystemOfMeasurement = cursor.getString(_cursorIndexOfSystemOfMeasurement);
              }
              _item.setSystemOfMeasurement(_tmpSystemOfMeasurement);
              final String _tmpTrim;
              if (cursor.isNull(_cursorIndexOfTrim)) {
                _tmpTrim = null;
              } else {
                _tmpTrim = cursor.getString(_cursorIndexOfTrim);
              }
              _item.setTrim(_tmpTrim);
              final String _tmpTypeName;
              if (cursor.isNull(_cursorIndexOfTypeName)) {
                _tmpTypeName = null;
              } else {
                _tmpTypeName = cursor.getString(_cursorIndexOfTypeName);
              }
              _item.setTypeName(_tmpTypeName);
              final Integer _tmpVehicleRenewalRemindersCount;
              if (cursor.isNull(_cursorIndexOfVehicleRenewalRemindersCount)) {
                _tmpVehicleRenewalRemindersCount = null;
              } else {
                _tmpVehicleRenewalRemindersCount = cursor.getInt(_cursorIndexOfVehicleRenewalRemindersCount);
              }
              _item.setVehicleRenewalRemindersCount(_tmpVehicleRenewalRemindersCount);
              final Integer _tmpVehicleStatusId;
              if (cursor.isNull(_cursorIndexOfVehicleStatusId)) {
                _tmpVehicleStatusId = null;
              } else {
                _tmpVehicleStatusId = cursor.getInt(_cursorIndexOfVehicleStatusId);
              }
              _item.setVehicleStatusId(_tmpVehicleStatusId);
              final String _tmpVehicleStatusColor;
              if (cursor.isNull(_cursorIndexOfVehicleStatusColor)) {
                _tmpVehicleStatusColor = null;
              } else {
                _tmpVehicleStatusColor = cursor.getString(_cursorIndexOfVehicleStatusColor);
              }
              _item.setVehicleStatusColor(_tmpVehicleStatusColor);
              final String _tmpVehicleStatusName;
              if (cursor.isNull(_cursorIndexOfVehicleStatusName)) {
                _tmpVehicleStatusName = null;
              } else {
                _tmpVehicleStatusName = cursor.getString(_cursorIndexOfVehicleStatusName);
              }
              _item.setVehicleStatusName(_tmpVehicleStatusName);
              final Integer _tmpVehicleTypeId;
              if (cursor.isNull(_cursorIndexOfVehicleTypeId)) {
                _tmpVehicleTypeId = null;
              } else {
                _tmpVehicleTypeId = cursor.getInt(_cursorIndexOfVehicleTypeId);
              }
              _item.setVehicleTypeId(_tmpVehicleTypeId);
              final String _tmpVehicleTypeName;
              if (cursor.isNull(_cursorIndexOfVehicleTypeName)) {
                _tmpVehicleTypeName = null;
              } else {
                _tmpVehicleTypeName = cursor.getString(_cursorIndexOfVehicleTypeName);
              }
              _item.setVehicleTypeName(_tmpVehicleTypeName);
              final String _tmpVendorName;
              if (cursor.isNull(_cursorIndexOfVendorName)) {
                _tmpVendorName = null;
              } else {
                _tmpVendorName = cursor.getString(_cursorIndexOfVendorName);
              }
              _item.setVendorName(_tmpVendorName);
              final String _tmpVin;
              if (cursor.isNull(_cursorIndexOfVin)) {
                _tmpVin = null;
              } else {
                _tmpVin = cursor.getString(_cursorIndexOfVin);
              }
              _item.setVin(_tmpVin);
              final Integer _tmpWorkOrdersCount;
              if (cursor.isNull(_cursorIndexOfWorkOrdersCount)) {
                _tmpWorkOrdersCount = null;
              } else {
                _tmpWorkOrdersCount = cursor.getInt(_cursorIndexOfWorkOrdersCount);
              }
              _item.setWorkOrdersCount(_tmpWorkOrdersCount);
              final Integer _tmpYear;
              if (cursor.isNull(_cursorIndexOfYear)) {
                _tmpYear = null;
              } else {
                _tmpYear = cursor.getInt(_cursorIndexOfYear);
              }
              // year is the final column. It is set as a boxed Integer, so a NULL year stays null.
              _item.setYear(_tmpYear);
              _result.add(_item);
            }
            // The returned list becomes this page's contents. Its order is the query's name
            // ordering, cut by the page's LIMIT and OFFSET.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Paging factory for one form's vehicles whose name contains the given text. A null query
   * matches no rows, because concatenating NULL in SQLite gives NULL and LIKE against NULL is
   * never true.
   */
  @Override
  public DataSource.Factory<Integer, Vehicle> fetchVehiclesDataSourceForInspectionForm(
      final int inspectionFormId, final String query) {
    // LIKE with % on both sides matches the text anywhere in the name. SQLite's default LIKE
    // ignores ASCII case, so the text van matches Cargo Van and Vanguard. A % or _ in the text
    // acts as a wildcard, and an empty string matches every non-NULL name.
    final String _sql = "\n"
            + "      SELECT * FROM Vehicle \n"
            + "      INNER JOIN InspectionFormVehicleJoin \n"
            + "      ON Vehicle.id == InspectionFormVehicleJoin.vehicleId\n"
            + "      WHERE InspectionFormVehicleJoin.inspectionFormId = ?\n"
            + "      and name LIKE '%' || ?  || '%'\n"
            + "      ORDER BY name COLLATE NOCASE\n"
            + "    ";
    // Two argument slots: the form id goes in slot 1 and the search text in slot 2, the same order
    // as the placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, inspectionFormId);
    // _argIndex is set to 2 to match the second placeholder. Binding the text at 1 would overwrite
    // the form id.
    _argIndex = 2;
    // A null query is bound as SQL NULL rather than an empty string, which filters out every row
    // instead of returning all of them.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The form id and search text are fixed when the factory is made. Searching for new text needs
    // a new factory.
    return new DataSource.Factory<Integer, Vehicle>() {
      @Override
      public LimitOffsetDataSource<Vehicle> create() {
        // Invalidation covers both tables, so renaming a vehicle invalidates the source and the
        // filter re-runs with the same bound text.
        return new LimitOffsetDataSource<Vehicle>(__db, _statement, true, true, "Vehicle",
            "InspectionFormVehicleJoin") {
          @Override
          protected List<Vehicle> convertRows(Cursor cursor) {
            // The filter changes which rows arrive, not their columns, so the same seventy
            // positions are resolved for each page.
            final int _cursorIndexOfAiEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "aiEnabled");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
            final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentsCount");
            final int _cursorIndexOfCurrentMeterDate = CursorUtil.getColumnIndexOrThrow(cursor, "currentMeterDate");
            final int _cursorIndexOfCurrentMeterValue = CursorUtil.getColumnIndexOrThrow(cursor, "currentMeterValue");
            final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(cursor, "customFields");
            final int _cursorIndexOfDefaultImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "defaultImageUrl");
            final int _cursorIndexOfDefaultImageUrlMedium = CursorUtil.getColumnIndexOrThrow(cursor, "defaultImageUrlMedium");
            final int _cursorIndexOfDocuments = CursorUtil.getColumnIndexOrThrow(cursor, "documents");
            final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(cursor, "driver");
            final int _cursorIndexOfDocumentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "documentsCount");
            final int _cursorIndexOfFuelEntriesCount = CursorUtil.getColumnIndexOrThrow(cursor, "fuelEntriesCount");
            final int _cursorIndexOfFuelTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "fuelTypeId");
            final int _cursorIndexOfFuelTypeName = CursorUtil.getColumnIndexOrThrow(cursor, "fuelTypeName");
            final int _cursorIndexOfFuelVolumeUnits = CursorUtil.getColumnIndexOrThrow(cursor, "fuelVolumeUnits");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(cursor, "images");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(cursor, "imagesCount");
            final int _cursorIndexOfInspectionSchedulesCount = CursorUtil.getColumnIndexOrThrow(cursor, "inspectionSchedulesCount");
            final int _cursorIndexOfIssuesCount = CursorUtil.getColumnIndexOrThrow(cursor, "issuesCount");
            final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(cursor, "licensePlate");
            final int _cursorIndexOfLoanAccountNumber = CursorUtil.getColumnIndexOrThrow(cursor, "loanAccountNumber");
            final int _cursorIndexOfLoanAmount = CursorUtil.getColumnIndexOrThrow(cursor, "loanAmount");
            final int _cursorIndexOfLoanEndedAt = CursorUtil.getColumnIndexOrThrow(cursor, "loanEndedAt");
            final int _cursorIndexOfLoanInterestRate = CursorUtil.getColumnIndexOrThrow(cursor, "loanInterestRate");
            final int _cursorIndexOfLoanNotes = CursorUtil.getColumnIndexOrThrow(cursor, "loanNotes");
            final int _cursorIndexOfLoanPayment = CursorUtil.getColumnIndexOrThrow(cursor, "loanPayment");
            final int _cursorIndexOfLoanStartedAt = CursorUtil.getColumnIndexOrThrow(cursor, "loanStartedAt");
            final int _cursorIndexOfLoanVendorId = CursorUtil.getColumnIndexOrThrow(cursor, "loanVendorId");
            final int _cursorIndexOfLoanVendorName = CursorUtil.getColumnIndexOrThrow(cursor, "loanVendorName");
            final int _cursorIndexOfManageVehicle = CursorUtil.getColumnIndexOrThrow(cursor, "manageVehicle");
            final int _cursorIndexOfMaxDailyMeterEntryValue = CursorUtil.getColumnIndexOrThrow(cursor, "maxDailyMeterEntryValue");
            final int _cursorIndexOfMaxDailySecondaryMeterEntryValue = CursorUtil.getColumnIndexOrThrow(cursor, "maxDailySecondaryMeterEntryValue");
            final int _cursorIndexOfMaxMeterEntryValue = CursorUtil.getColumnIndexOrThrow(cursor, "maxMeterEntryValue");
            final int _cursorIndexOfMaxSecondaryMeterValue = CursorUtil.getColumnIndexOrThrow(cursor, "maxSecondaryMeterValue");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(cursor, "make");
            final int _cursorIndexOfMeterName = CursorUtil.getColumnIndexOrThrow(cursor, "meterName");
            final int _cursorIndexOfMeterUnit = CursorUtil.getColumnIndexOrThrow(cursor, "meterUnit");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(cursor, "model");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            final int _cursorIndexOfOwnership = CursorUtil.getColumnIndexOrThrow(cursor, "ownership");
            final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
            final int _cursorIndexOfPurchaseDetail = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseDetail");
            final int _cursorIndexOfRegistrationState = CursorUtil.getColumnIndexOrThrow(cursor, "registrationState");
            final int _cursorIndexOfResidualValue = CursorUtil.getColumnIndexOrThrow(cursor, "residualValue");
            final int _cursorIndexOfSecondaryMeter = CursorUtil.getColumnIndexOrThrow(cursor, "secondaryMeter");
            final int _cursorIndexOfSecondaryMeterDate = CursorUtil.getColumnIndexOrThrow(cursor, "secondaryMeterDate");
            final int _cursorIndexOfSecondaryMeterName = CursorUtil.getColumnIndexOrThrow(cursor, "secondaryMeterName");
            final int _cursorIndexOfSecondaryMeterUnit = CursorUtil.getColumnIndexOrThrow(cursor, "secondaryMeterUnit");
            final int _cursorIndexOfSecondaryMeterValue = CursorUtil.getColumnIndexOrThrow(cursor, "secondaryMeterValue");
            final int _cursorIndexOfServiceEntriesCount = CursorUtil.getColumnIndexOrThrow(cursor, "serviceEntriesCount");
            final int _cursorIndexOfServiceRemindersCount = CursorUtil.getColumnIndexOrThrow(cursor, "serviceRemindersCount");
            final int _cursorIndexOfSpecs = CursorUtil.getColumnIndexOrThrow(cursor, "specs");
            final int _cursorIndexOfSystemOfMeasurement = CursorUtil.getColumnIndexOrThrow(cursor, "systemOfMeasurement");
            final int _cursorIndexOfTrim = CursorUtil.getColumnIndexOrThrow(cursor, "trim");
            final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
            final int _cursorIndexOfVehicleRenewalRemindersCount = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleRenewalRemindersCount");
            final int _cursorIndexOfVehicleStatusId = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleStatusId");
            final int _cursorIndexOfVehicleStatusColor = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleStatusColor");
            final int _cursorIndexOfVehicleStatusName = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleStatusName");
            final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleTypeId");
            final int _cursorIndexOfVehicleTypeName = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleTypeName");
            final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(cursor, "vendorName");
            final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
            final int _cursorIndexOfWorkOrdersCount = CursorUtil.getColumnIndexOrThrow(cursor, "workOrdersCount");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            // Sized to the rows in this page that matched both the form id and the name filter.
            final List<Vehicle> _result = new ArrayList<Vehicle>(cursor.getCount());
            // An empty page, for example when no name contains the text, returns an empty list.
            while(cursor.moveToNext()) {
              final Vehicle _item;
              // Each matching row becomes a new Vehicle, filled in the same order and with the
              // same conversions as the other two vehicle reads.
              _item = new Vehicle();
              final Boolean _tmpAiEnabled;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfAiEnabled)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfAiEnabled);
              }
              if (_tmp == null) {
                _tmpAiEnabled = null;
              } else {
                _tmpAiEnabled = _tmp != 0;
              }
              // aiEnabled is null, false or true from NULL, 0 or any nonzero value.
              _item.setAiEnabled(_tmpAiEnabled);
              final String _tmpColor;
              if (cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = cursor.getString(_cursorIndexOfColor);
              }
              _item.setColor(_tmpColor);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfComments)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfComments);
              }
              // Comments text is decoded per row through toCommentsList.
              _item.setComments(__commentConverter.toCommentsList(_tmp_1));
              final Integer _tmpCommentsCount;
              if (cursor.isNull(_cursorIndexOfCommentsCount)) {
                _tmpCommentsCount = null;
              } else {
                _tmpCommentsCount = cursor.getInt(_cursorIndexOfCommentsCount);
              }
              _item.setCommentsCount(_tmpCommentsCount);
              final String _tmpCurrentMeterDate;
              if (cursor.isNull(_cursorIndexOfCurrentMeterDate)) {
                _tmpCurrentMeterDate = null;
              } else {
                _tmpCurrentMeterDate = cursor.getString(_cursorIndexOfCurrentMeterDate);
              }
              _item.setCurrentMeterDate(_tmpCurrentMeterDate);
              final Double _tmpCurrentMeterValue;
              if (cursor.isNull(_cursorIndexOfCurrentMeterValue)) {
                _tmpCurrentMeterValue = null;
              } else {
                _tmpCurrentMeterValue = cursor.getDouble(_cursorIndexOfCurrentMeterValue);
              }
              _item.setCurrentMeterValue(_tmpCurrentMeterValue);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfCustomFields)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfCustomFields);
              }
              // customFields becomes a new map for each row on each page load.
              _item.setCustomFields(__customFieldHashMapConverter.toCustomFieldsHashMap(_tmp_2));
              final String _tmpDefaultImageUrl;
              if (cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
                _tmpDefaultImageUrl = null;
              } else {
                _tmpDefaultImageUrl = cursor.getString(_cursorIndexOfDefaultImageUrl);
              }
              _item.setDefaultImageUrl(_tmpDefaultImageUrl);
              final String _tmpDefaultImageUrlMedium;
              if (cursor.isNull(_cursorIndexOfDefaultImageUrlMedium)) {
                _tmpDefaultImageUrlMedium = null;
              } else {
                _tmpDefaultImageUrlMedium = cursor.getString(_cursorIndexOfDefaultImageUrlMedium);
              }
              _item.setDefaultImageUrlMedium(_tmpDefaultImageUrlMedium);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfDocuments)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfDocuments);
              }
              _item.setDocuments(__documentConverter.toDocumentsList(_tmp_3));
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfDriver)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfDriver);
              }
              // The driver text becomes a contact object through toContact.
              _item.setDriver(__contactConverter.toContact(_tmp_4));
              final Integer _tmpDocumentsCount;
              if (cursor.isNull(_cursorIndexOfDocumentsCount)) {
                _tmpDocumentsCount = null;
              } else {
                _tmpDocumentsCount = cursor.getInt(_cursorIndexOfDocumentsCount);
              }
              _item.setDocumentsCount(_tmpDocumentsCount);
              final Integer _tmpFuelEntriesCount;
              if (cursor.isNull(_cursorIndexOfFuelEntriesCount)) {
                _tmpFuelEntriesCount = null;
              } else {
                _tmpFuelEntriesCount = cursor.getInt(_cursorIndexOfFuelEntriesCount);
              }
              _item.setFuelEntriesCount(_tmpFuelEntriesCount);
              final Integer _tmpFuelTypeId;
              if (cursor.isNull(_cursorIndexOfFuelTypeId)) {
                _tmpFuelTypeId = null;
              } else {
                _tmpFuelTypeId = cursor.getInt(_cursorIndexOfFuelTypeId);
              }
              _item.setFuelTypeId(_tmpFuelTypeId);
              final String _tmpFuelTypeName;
              if (cursor.isNull(_cursorIndexOfFuelTypeName)) {
                _tmpFuelTypeName = null;
              } else {
                _tmpFuelTypeName = cursor.getString(_cursorIndexOfFuelTypeName);
              }
              _item.setFuelTypeName(_tmpFuelTypeName);
              final String _tmpFuelVolumeUnits;
              if (cursor.isNull(_cursorIndexOfFuelVolumeUnits)) {
                _tmpFuelVolumeUnits = null;
              } else {
                _tmpFuelVolumeUnits = cursor.getString(_cursorIndexOfFuelVolumeUnits);
              }
              _item.setFuelVolumeUnits(_tmpFuelVolumeUnits);
              final Integer _tmpGroupId;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = cursor.getInt(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmpGroupId);
              final String _tmpGroupName;
              if (cursor.isNull(_cursorIndexOfGroupName)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = cursor.getString(_cursorIndexOfGroupName);
              }
              _item.setGroupName(_tmpGroupName);
              final Integer _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getInt(_cursorIndexOfId);
              }
              // The id is non-null because the join matches on Vehicle.id.
              _item.setId(_tmpId);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfImages)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfImages);
              }
              // The images text becomes a list through toImagesList.
              _item.setImages(__imageConverter.toImagesList(_tmp_5));
              final Integer _tmpImagesCount;
              if (cursor.isNull(_cursorIndexOfImagesCount)) {
                _tmpImagesCount = null;
              } else {
                _tmpImagesCount = cursor.getInt(_cursorIndexOfImagesCount);
              }
              _item.setImagesCount(_tmpImagesCount);
              final Integer _tmpInspectionSchedulesCount;
              if (cursor.isNull(_cursorIndexOfInspectionSchedulesCount)) {
                _tmpInspectionSchedulesCount = null;
              } else {
                _tmpInspectionSchedulesCount = cursor.getInt(_cursorIndexOfInspectionSchedulesCount);
              }
              _item.setInspectionSchedulesCount(_tmpInspectionSchedulesCount);
              final Integer _tmpIssuesCount;
              if (cursor.isNull(_cursorIndexOfIssuesCount)) {
                _tmpIssuesCount = null;
              } else {
                _tmpIssuesCount = cursor.getInt(_cursorIndexOfIssuesCount);
              }
              _item.setIssuesCount(_tmpIssuesCount);
              final String _tmpLicensePlate;
              if (cursor.isNull(_cursorIndexOfLicensePlate)) {
                _tmpLicensePlate = null;
              } else {
                _tmpLicensePlate = cursor.getString(_cursorIndexOfLicensePlate);
              }
              _item.setLicensePlate(_tmpLicensePlate);
              final String _tmpLoanAccountNumber;
              if (cursor.isNull(_cursorIndexOfLoanAccountNumber)) {
                _tmpLoanAccountNumber = null;
              } else {
                _tmpLoanAccountNumber = cursor.getString(_cursorIndexOfLoanAccountNumber);
              }
              _item.setLoanAccountNumber(_tmpLoanAccountNumber);
              final Double _tmpLoanAmount;
              if (cursor.isNull(_cursorIndexOfLoanAmount)) {
                _tmpLoanAmount = null;
              } else {
                _tmpLoanAmount = cursor.getDouble(_cursorIndexOfLoanAmount);
              }
              _item.setLoanAmount(_tmpLoanAmount);
              final String _tmpLoanEndedAt;
              if (cursor.isNull(_cursorIndexOfLoanEndedAt)) {
                _tmpLoanEndedAt = null;
              } else {
                _tmpLoanEndedAt = cursor.getString(_cursorIndexOfLoanEndedAt);
              }
              _item.setLoanEndedAt(_tmpLoanEndedAt);
              final Double _tmpLoanInterestRate;
              if (cursor.isNull(_cursorIndexOfLoanInterestRate)) {
                _tmpLoanInterestRate = null;
              } else {
                _tmpLoanInterestRate = cursor.getDouble(_cursorIndexOfLoanInterestRate);
              }
              _item.setLoanInterestRate(_tmpLoanInterestRate);
              final String _tmpLoanNotes;
              if (cursor.isNull(_cursorIndexOfLoanNotes)) {
                _tmpLoanNotes = null;
              } else {
                _tmpLoanNotes = cursor.getString(_cursorIndexOfLoanNotes);
              }
              _item.setLoanNotes(_tmpLoanNotes);
              final Double _tmpLoanPayment;
              if (cursor.isNull(_cursorIndexOfLoanPayment)) {
                _tmpLoanPayment = null;
              } else {
                _tmpLoanPayment = cursor.getDouble(_cursorIndexOfLoanPayment);
              }
              _item.setLoanPayment(_tmpLoanPayment);
              final String _tmpLoanStartedAt;
              if (cursor.isNull(_cursorIndexOfLoanStartedAt)) {
                _tmpLoanStartedAt = null;
              } else {
                _tmpLoanStartedAt = cursor.getString(_cursorIndexOfLoanStartedAt);
              }
              _item.setLoanStartedAt(_tmpLoanStartedAt);
              final Integer _tmpLoanVendorId;
              if (cursor.isNull(_cursorIndexOfLoanVendorId)) {
                _tmpLoanVendorId = null;
              } else {
                _tmpLoanVendorId = cursor.getInt(_cursorIndexOfLoanVendorId);
              }
              _item.setLoanVendorId(_tmpLoanVendorId);
              final String _tmpLoanVendorName;
              if (cursor.isNull(_cursorIndexOfLoanVendorName)) {
                _tmpLoanVendorName = null;
              } else {
                _tmpLoanVendorName = cursor.getString(_cursorIndexOfLoanVendorName);
              }
              _item.setLoanVendorName(_tmpLoanVendorName);
              final Boolean _tmpManageVehicle;
              final Integer _tmp_6;
              if (cursor.isNull(_cursorIndexOfManageVehicle)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getInt(_cursorIndexOfManageVehicle);
              }
              if (_tmp_6 == null) {
                _tmpManageVehicle = null;
              } else {
                // manageVehicle keeps its three-state mapping in filtered pages.
                _tmpManageVehicle = _tmp_6 != 0;
              }
              _item.setManageVehicle(_tmpManageVehicle);
              final Double _tmpMaxDailyMeterEntryValue;
              if (cursor.isNull(_cursorIndexOfMaxDailyMeterEntryValue)) {
                _tmpMaxDailyMeterEntryValue = null;
              } else {
                _tmpMaxDailyMeterEntryValue = cursor.getDouble(_cursorIndexOfMaxDailyMeterEntryValue);
              }
              _item.setMaxDailyMeterEntryValue(_tmpMaxDailyMeterEntryValue);
              final Double _tmpMaxDailySecondaryMeterEntryValue;
              if (cursor.isNull(_cursorIndexOfMaxDailySecondaryMeterEntryValue)) {
                _tmpMaxDailySecondaryMeterEntryValue = null;
              } else {
                _tmpMaxDailySecondaryMeterEntryValue = cursor.getDouble(_cursorIndexOfMaxDailySecondaryMeterEntryValue);
              }
              _item.setMaxDailySecondaryMeterEntryValue(_tmpMaxDailySecondaryMeterEntryValue);
              final Double _tmpMaxMeterEntryValue;
              if (cursor.isNull(_cursorIndexOfMaxMeterEntryValue)) {
                _tmpMaxMeterEntryValue = null;
              } else {
                _tmpMaxMeterEntryValue = cursor.getDouble(_cursorIndexOfMaxMeterEntryValue);
              }
              _item.setMaxMeterEntryValue(_tmpMaxMeterEntryValue);
              final Double _tmpMaxSecondaryMeterValue;
              if (cursor.isNull(_cursorIndexOfMaxSecondaryMeterValue)) {
                _tmpMaxSecondaryMeterValue = null;
              } else {
                _tmpMaxSecondaryMeterValue = cursor.getDouble(_cursorIndexOfMaxSecondaryMeterValue);
              }
              _item.setMaxSecondaryMeterValue(_tmpMaxSecondaryMeterValue);
              final String _tmpMake;
              if (cursor.isNull(_cursorIndexOfMake)) {
                _tmpMake = null;
              } else {
                _tmpMake = cursor.getString(_cursorIndexOfMake);
              }
              _item.setMake(_tmpMake);
              final String _tmpMeterName;
              if (cursor.isNull(_cursorIndexOfMeterName)) {
                _tmpMeterName = null;
              } else {
                _tmpMeterName = cursor.getString(_cursorIndexOfMeterName);
              }
              _item.setMeterName(_tmpMeterName);
              final String _tmpMeterUnit;
              if (cursor.isNull(_cursorIndexOfMeterUnit)) {
                _tmpMeterUnit = null;
              } else {
                _tmpMeterUnit = cursor.getString(_cursorIndexOfMeterUnit);
              }
              _item.setMeterUnit(_tmpMeterUnit);
              final String _tmpModel;
              if (cursor.isNull(_cursorIndexOfModel)) {
                _tmpModel = null;
              } else {
                _tmpModel = cursor.getString(_cursorIndexOfModel);
              }
              _item.setModel(_tmpModel);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              // name is the column the LIKE filter tested, so every vehicle in this list has a
              // non-NULL name that contains the search text.
              _item.setName(_tmpName);
              final String _tmpNotes;
              if (cursor.isNull(_cursorIndexOfNotes)) {
                _tmpNotes = null;
              } else {
                _tmpNotes = cursor.getString(_cursorIndexOfNotes);
              }
              _item.setNotes(_tmpNotes);
              final String _tmpOwnership;
              if (cursor.isNull(_cursorIndexOfOwnership)) {
                _tmpOwnership = null;
              } else {
                _tmpOwnership = cursor.getString(_cursorIndexOfOwnership);
              }
              _item.setOwnership(_tmpOwnership);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfPermissions)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfPermissions);
              }
              // Permissions are decoded into the map that setPermissions takes.
              _item.setPermissions(__permissionTypesHashMapConverter.toPermissionsHashMap(_tmp_7));
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfPurchaseDetail)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfPurchaseDetail);
              }
              // purchaseDetail is rebuilt per row through its converter.
              _item.setPurchaseDetail(__purchaseDetailConverter.toPurchaseDetail(_tmp_8));
              final String _tmpRegistrationState;
              if (cursor.isNull(_cursorIndexOfRegistrationState)) {
                _tmpRegistrationState = null;
              } else {
                _tmpRegistrationState = cursor.getString(_cursorIndexOfRegistrationState);
              }
              _item.setRegistrationState(_tmpRegistrationState);
              final Double _tmpResidualValue;
              if (cursor.isNull(_cursorIndexOfResidualValue)) {
                _tmpResidualValue = null;
              } else {
                _tmpResidualValue = cursor.getDouble(_cursorIndexOfResidualValue);
              }
              _item.setResidualValue(_tmpResidualValue);
              final Boolean _tmpSecondaryMeter;
              final Integer _tmp_9;
              if (cursor.isNull(_cursorIndexOfSecondaryMeter)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getInt(_cursorIndexOfSecondaryMeter);
              }
              if (_tmp_9 == null) {
                _tmpSecondaryMeter = null;
              } else {
                _tmpSecondaryMeter = _tmp_9 != 0;
              }
              _item.setSecondaryMeter(_tmpSecondaryMeter);
              final String _tmpSecondaryMeterDate;
              if (cursor.isNull(_cursorIndexOfSecondaryMeterDate)) {
                _tmpSecondaryMeterDate = null;
              } else {
                _tmpSecondaryMeterDate = cursor.getString(_cursorIndexOfSecondaryMeterDate);
              }
              _item.setSecondaryMeterDate(_tmpSecondaryMeterDate);
              final String _tmpSecondaryMeterName;
              if (cursor.isNull(_cursorIndexOfSecondaryMeterName)) {
                _tmpSecondaryMeterName = null;
              } else {
                _tmpSecondaryMeterName = cursor.getString(_cursorIndexOfSecondaryMeterName);
              }
              _item.setSecondaryMeterName(_tmpSecondaryMeterName);
              final String _tmpSecondaryMeterUnit;
              if (cursor.isNull(_cursorIndexOfSecondaryMeterUnit)) {
                _tmpSecondaryMeterUnit = null;
              } else {
                _tmpSecondaryMeterUnit = cursor.getString(_cursorIndexOfSecondaryMeterUnit);
              }
              _item.setSecondaryMeterUnit(_tmpSecondaryMeterUnit);
              final Double _tmpSecondaryMeterValue;
              if (cursor.isNull(_cursorIndexOfSecondaryMeterValue)) {
                _tmpSecondaryMeterValue = null;
              } else {
                _tmpSecondaryMeterValue = cursor.getDouble(_cursorIndexOfSecondaryMeterValue);
              }
              _item.setSecondaryMeterValue(_tmpSecondaryMeterValue);
              final Integer _tmpServiceEntriesCount;
              if (cursor.isNull(_cursorIndexOfServiceEntriesCount)) {
                _tmpServiceEntriesCount = null;
              } else {
                _tmpServiceEntriesCount = cursor.getInt(_cursorIndexOfServiceEntriesCount);
              }
              _item.setServiceEntriesCount(_tmpServiceEntriesCount);
              final Integer _tmpServiceRemindersCount;
              if (cursor.isNull(_cursorIndexOfServiceRemindersCount)) {
                _tmpServiceRemindersCount = null;
              } else {
                _tmpServiceRemindersCount = cursor.getInt(_cursorIndexOfServiceRemindersCount);
              }
              _item.setServiceRemindersCount(_tmpServiceRemindersCount);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfSpecs)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfSpecs);
              }
              // specs is decoded last among the converter calls, matching the other two reads.
              _item.setSpecs(__vehicleSpecsConverter.toVehicleSpecs(_tmp_10));
              final String _tmpSystemOfMeasurement;
              if (cursor.isNull(_cursorIndexOfSystemOfMeasurement)) {
                _tmpSystemOfMeasurement = null;
              } else {
                _tmpSystemOfMeasurement = cursor.getString(_cursorIndexOfSystemOfMeasurement);
              }
              _item.setSystemOfMeasurement(_tmpSystemOfMeasurement);
              final String _tmpTrim;
              if (cursor.isNull(_cursorIndexOfTrim)) {
                _tmpTrim = null;
              } else {
                _tmpTrim = cursor.getString(_cursorIndexOfTrim);
              }
              _item.setTrim(_tmpTrim);
              final String _tmpTypeName;
              if (cursor.isNull(_cursorIndexOfTypeName)) {
                _tmpTypeName = null;
              } else {
                _tmpTypeName = cursor.getString(_cursorIndexOfTypeName);
              }
              _item.setTypeName(_tmpTypeName);
              final Integer _tmpVehicleRenewalRemindersCount;
              if (cursor.isNull(_cursorIndexOfVehicleRenewalRemindersCount)) {
                _tmpVehicleRenewalRemindersCount = null;
              } else {
                _tmpVehicleRenewalRemindersCount = cursor.getInt(_cursorIndexOfVehicleRenewalRemindersCount);
              }
              _item.setVehicleRenewalRemindersCount(_tmpVehicleRenewalRemindersCount);
              final Integer _tmpVehicleStatusId;
              if (cursor.isNull(_cursorIndexOfVehicleStatusId)) {
                _tmpVehicleStatusId = null;
              } else {
                _tmpVehicleStatusId = cursor.getInt(_cursorIndexOfVehicleStatusId);
              }
              _item.setVehicleStatusId(_tmpVehicleStatusId);
              final String _tmpVehicleStatusColor;
              if (cursor.isNull(_cursorIndexOfVehicleStatusColor)) {
                _tmpVehicleStatusColor = null;
              } else {
                _tmpVehicleStatusColor = cursor.getString(_cursorIndexOfVehicleStatusColor);
              }
              _item.setVehicleStatusColor(_tmpVehicleStatusColor);
              final String _tmpVehicleStatusName;
              if (cursor.isNull(_cursorIndexOfVehicleStatusName)) {
                _tmpVehicleStatusName = null;
              } else {
                _tmpVehicleStatusName = cursor.getString(_cursorIndexOfVehicleStatusName);
              }
              _item.setVehicleStatusName(_tmpVehicleStatusName);
              final Integer _tmpVehicleTypeId;
              if (cursor.isNull(_cursorIndexOfVehicleTypeId)) {
                _tmpVehicleTypeId = null;
              } else {
                _tmpVehicleTypeId = cursor.getInt(_cursorIndexOfVehicleTypeId);
              }
              _item.setVehicleTypeId(_tmpVehicleTypeId);
              final String _tmpVehicleTypeName;
              if (cursor.isNull(_cursorIndexOfVehicleTypeName)) {
                _tmpVehicleTypeName = null;
              } else {
                _tmpVehicleTypeName = cursor.getString(_cursorIndexOfVehicleTypeName);
              }
              _item.setVehicleTypeName(_tmpVehicleTypeName);
              final String _tmpVendorName;
              if (cursor.isNull(_cursorIndexOfVendorName)) {
                _tmpVendorName = null;
              } else {
                _tmpVendorName = cursor.getString(_cursorIndexOfVendorName);
              }
              _item.setVendorName(_tmpVendorName);
              final String _tmpVin;
              if (cursor.isNull(_cursorIndexOfVin)) {
                _tmpVin = null;
              } else {
                _tmpVin = cursor.getString(_cursorIndexOfVin);
              }
              _item.setVin(_tmpVin);
              final Integer _tmpWorkOrdersCount;
              if (cursor.isNull(_cursorIndexOfWorkOrdersCount)) {
                _tmpWorkOrdersCount = null;
              } else {
                _tmpWorkOrdersCount = cursor.getInt(_cursorIndexOfWorkOrdersCount);
              }
              _item.setWorkOrdersCount(_tmpWorkOrdersCount);
              final Integer _tmpYear;
              if (cursor.isNull(_cursorIndexOfYear)) {
                _tmpYear = null;
              } else {
                _tmpYear = cursor.getInt(_cursorIndexOfYear);
              }
              // year is set as a boxed Integer, so a NULL year stays null.
              _item.setYear(_tmpYear);
              _result.add(_item);
            }
            // Returns this page's filtered vehicles in name order. The data source closes the
            // cursor after this method returns.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns an empty list, so the database does not have to supply any converter instances to this
   * DAO. Every converter it uses is created in its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
