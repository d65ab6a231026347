/*
 * Stores and loads InspectionForm records in the `InspectionForm` SQLite table through Room,
 * turning each record into one row and back again. Writes go through a shared insertion adapter
 * (INSERT OR REPLACE), a delete-by-id adapter, or two reusable delete statements, each inside a
 * transaction. Reads run a SELECT, look up column positions by name, and rebuild every row field
 * by field. Nested values pass through the converter fields, and the same converter instance is
 * used to write a value and to read it back. Blocking methods must run off any coroutine
 * transaction, suspending ones go through CoroutinesRoom, and the paged lists come from
 * LimitOffsetDataSource factories.
 */
package com.norletix.go_app.models.inspection_form;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norletix.go_app.models.in_progress_form.InProgressForm;
import com.norletix.go_app.models.in_progress_form.InProgressFormConverter;
import com.norletix.go_app.models.inspection_item.InspectionItem;
import com.norletix.go_app.models.inspection_item.InspectionItemsConverter;
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm;
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionFormConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Builds its statements once in the constructor and reuses them for every call. Each read method
 * has its own copy of the row-to-object code, so a change to a column has to be made in the insert
 * binding and in all six readers.
 */
public final class InspectionFormDao_Impl implements InspectionFormDao {
  /**
   * The database that every transaction, query and statement in this class runs against. It is
   * supplied by the caller and is never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binder. When a new row conflicts with an
   * existing one, the existing row is replaced instead of the insert failing.
   */
  private final EntityInsertionAdapter<InspectionForm> __insertionAdapterOfInspectionForm;

  /**
   * Deletes one row per entity by matching its `id`. No other field of the entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<InspectionForm> __deletionAdapterOfInspectionForm;

  /**
   * Reusable statement with no parameters that clears the whole table. deleteAll acquires it and
   * must release it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement with one parameter, the vehicle id. deleteByVehicle binds that parameter to
   * the acquired statement before executing it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVehicle;

  /**
   * Turns the in-progress form into a string for the `inProgressForm` column and back again. One
   * instance serves both directions, so both directions must agree on the same format.
   */
  private final InProgressFormConverter __inProgressFormConverter = new InProgressFormConverter();

  /**
   * Turns the list of inspection items into the single string stored in `inspectionItems`, and
   * parses that string back on read.
   */
  private final InspectionItemsConverter __inspectionItemsConverter = new InspectionItemsConverter();

  /**
   * Turns the last submission into the string stored in `lastSubmission`, and parses it back on
   * read.
   */
  private final SubmittedInspectionFormConverter __submittedInspectionFormConverter = new SubmittedInspectionFormConverter();

  /**
   * Turns the schedule into the string stored in `schedule`. On read it produces an
   * InspectionForm.Schedule.
   */
  private final ScheduleConverter __scheduleConverter = new ScheduleConverter();


  /**
   * Used for the `issueResolutionAndCompliance` column. On read it is only called when the column
   * is present and not NULL.
   */
  private final com.norletix.go_app.features.inspections.data.local.converters.IssueResolutionAndComplianceConverter __issueResolutionAndComplianceConverter = new com.norletix.go_app.features.inspections.data.local.converters.IssueResolutionAndComplianceConverter();


  /**
   * Used for the `settings` column, through methods named fromIssueResolutionAndCompliance and
   * toIssueResolutionAndCompliance. On read it is only called when the column is present and not
   * NULL.
   */
  private final com.norletix.go_app.features.inspections.data.local.converters.SettingsConverter __settingsConverter = new com.norletix.go_app.features.inspections.data.local.converters.SettingsConverter();

  /**
   * Creates the two entity adapters and the two shared statements against the given database. No
   * SQL runs here; each statement is compiled the first time it is acquired or used.
   */
  public InspectionFormDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInspectionForm = new EntityInsertionAdapter<InspectionForm>(__db) {
      @Override
      public String createQuery() {
        // The sixteen `?` placeholders map one to one onto the column list, in order. bind below
        // fills them by position 1 to 16, so adding or moving a column means changing both this
        // string and every index in bind.
        return "INSERT OR REPLACE INTO `InspectionForm` (`color`,`currentFormVersionId`,`description`,`id`,`inProgressForm`,`inspectionItems`,`lastSubmission`,`requireLivePhoto`,`schedule`,`title`,`vehicleId`,`version`,`workflowAssignUserToVehicleEnabled`,`issueResolutionAndCompliance`,`settings`,`isFrequentlyUsed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InspectionForm value) {
        // A nullable field is bound as SQL NULL when missing, rather than as an empty string or
        // zero. Readers check isNull, so a missing value comes back as null.
        if (value.getColor() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getColor());
        }
        if (value.getCurrentFormVersionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCurrentFormVersionId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        // The converter runs before the null check, so a null result from the converter is stored
        // as NULL whatever the input was. What the converter returns for a null form is decided in
        // the converter, not here.
        final String _tmp = __inProgressFormConverter.fromInProgressForm(value.getInProgressForm());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __inspectionItemsConverter.fromInspectionItemsList(value.getInspectionItems());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __submittedInspectionFormConverter.fromLastSubmission(value.getLastSubmission());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // requireLivePhoto has three states. Null is stored as NULL, true as 1 and false as 0, and
        // readers map NULL back to null, so the unset state survives a round trip.
        final Integer _tmp_3;
        if (value.getRequireLivePhoto() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getRequireLivePhoto() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        final String _tmp_4 = __scheduleConverter.fromSchedule(value.getSchedule());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVehicleId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVersion());
        }
        // This flag is a primitive boolean, so it is always stored as 1 or 0 and never as NULL.
        final int _tmp_5 = value.getWorkflowAssignUserToVehicleEnabled() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final String _tmp_6 = __issueResolutionAndComplianceConverter.fromIssueResolutionAndCompliance(value.getIssueResolutionAndCompliance());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        // The settings value is written through the converter method named
        // fromIssueResolutionAndCompliance, which is the name that converter uses.
        final String _tmp_7 = __settingsConverter.fromIssueResolutionAndCompliance(value.getSettings());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        // isFrequentlyUsed is a primitive and is always bound as 1 or 0. Readers treat a missing
        // column as false.
        final int _tmp_8 = value.isFrequentlyUsed() ? 1 : 0;
        stmt.bindLong(16, _tmp_8);
      }
    };
    this.__deletionAdapterOfInspectionForm = new EntityDeletionOrUpdateAdapter<InspectionForm>(__db) {
      @Override
      public String createQuery() {
        // The match uses only the `id` column, so two entities with the same id delete the same
        // row.
        return "DELETE FROM `InspectionForm` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InspectionForm value) {
        // A null id is bound as NULL. By SQL comparison rules `id = NULL` is never true, so that
        // entity deletes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row goes, including rows with and without a vehicle.
        final String _query = "DELETE FROM InspectionForm";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByVehicle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses `=`, so rows whose vehicleId is NULL are not matched by any bound value.
        // fetchDataSource() without arguments uses `IS NULL` to select those rows.
        final String _query = "DELETE FROM InspectionForm where vehicleId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces every item in one transaction. Room throws from
   * assertNotSuspendingTransaction if this blocking call is made inside a coroutine transaction
   * block. If any item fails, endTransaction runs without the success mark and the whole batch is
   * rolled back, so nothing is half-written.
   */
  @Override
  public void insert(final InspectionForm... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each item in turn with the same compiled statement. An
      // empty array runs no statements and commits an empty transaction.
      __insertionAdapterOfInspectionForm.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch as the array form, but takes a List, so callers can pass a list of
   * any InspectionForm subtype.
   */
  @Override
  public void insert(final List<? extends InspectionForm> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInspectionForm.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending form of the batch insert. The Object return and the Continuation parameter are how
   * a Kotlin suspend function looks from Java. The caller receives Unit when the transaction
   * commits.
   */
  @Override
  public Object insertSuspending(final InspectionForm[] items,
      final Continuation<? super Unit> continuation) {
    // The `true` argument asks CoroutinesRoom to run the callable as transactional work. The body
    // still begins and ends its own transaction, so a failure in the adapter rolls back the batch
    // as in the blocking form.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInspectionForm.insert(items);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspended caller gets back. It is only returned after
          // setTransactionSuccessful, and endTransaction in the finally block commits it.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * List version of insertSuspending. Apart from the argument type it matches the array version,
   * including the rollback when any insert fails.
   */
  @Override
  public Object insertSuspending(final List<? extends InspectionForm> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInspectionForm.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes each given entity by id in one transaction. An entity whose id matches no row just
   * affects zero rows and is not an error.
   */
  @Override
  public void delete(final InspectionForm... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per item. It returns the total number of rows
      // affected, which this method ignores.
      __deletionAdapterOfInspectionForm.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending delete of a single entity, matched by its id. It runs inside its own transaction,
   * the same way insertSuspending does.
   */
  @Override
  public Object deleteSuspending(final InspectionForm inspectionForm,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfInspectionForm.handle(inspectionForm);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties the table through the shared statement. The statement is acquired before the
   * transaction starts and released in the finally block, so it goes back to the pool even if the
   * delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release is called after endTransaction so the statement is free for the next caller. Using
      // _stmt after this point would share it with another call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes every row belonging to one vehicle. The id is bound to the acquired statement before
   * the transaction begins, and the statement is released in the finally block.
   */
  @Override
  public void deleteByVehicle(final Integer vehicleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVehicle.acquire();
    int _argIndex = 1;
    // Passing null binds NULL, and the `=` comparison then matches nothing, so no row is deleted.
    // Rows with no vehicle can still be removed by deleteAll.
    if (vehicleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, vehicleId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByVehicle.release(_stmt);
    }
  }

  /**
   * Returns every row as an InspectionForm, in the order SQLite gives them, because the query has
   * no ORDER BY. It returns an empty list when the table is empty, never null. It is blocking, so
   * it must not be called from inside a coroutine transaction.
   */
  @Override
  public List<InspectionForm> fetchAll() {
    final String _sql = "SELECT * FROM InspectionForm";
    // The second argument is the number of bind parameters, zero here. The pooled query object is
    // handed back through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The thirteen core columns are looked up once, before the loop, and getColumnIndexOrThrow
      // throws if one is missing. This is unlike the three later columns, which tolerate absence.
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
      // The list is sized to the row count up front, so adding rows never forces it to grow.
      final List<InspectionForm> _result = new ArrayList<InspectionForm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InspectionForm _item;
        final String _tmpColor;
        // Every nullable column is checked with isNull before it is read. Otherwise getString or
        // getInt could not tell NULL apart from a real value such as 0.
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final Integer _tmpCurrentFormVersionId;
        if (_cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
          _tmpCurrentFormVersionId = null;
        } else {
          // Integer columns are read with getInt into a boxed Integer, so a NULL id or version id
          // stays null instead of becoming 0.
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfInProgressForm)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInProgressForm);
        }
        final InProgressForm _tmpInProgressForm;
        // The stored string, or null when the column is NULL, goes to the converter unchanged. The
        // converter alone decides what a null string becomes.
        _tmpInProgressForm = __inProgressFormConverter.toInProgressForm(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInspectionItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInspectionItems);
        }
        final List<InspectionItem> _tmpInspectionItems;
        _tmpInspectionItems = __inspectionItemsConverter.toInspectionItemsList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastSubmission)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastSubmission);
        }
        final SubmittedInspectionForm _tmpLastSubmission;
        _tmpLastSubmission = __submittedInspectionFormConverter.toLastSubmission(_tmp_2);
        final Boolean _tmpRequireLivePhoto;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfRequireLivePhoto);
        }
        if (_tmp_3 == null) {
          _tmpRequireLivePhoto = null;
        } else {
          // Any nonzero value reads as true, so 1 gives true, 2 gives true and 0 gives false. A
          // NULL column gives null, not false.
          _tmpRequireLivePhoto = _tmp_3 != 0;
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSchedule)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSchedule);
        }
        final InspectionForm.Schedule _tmpSchedule;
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
        _tmp_5 = _cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled);
        // Read without an isNull check. Any nonzero integer makes the flag true.
        _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0;
        // Arguments are passed by position in the same order as the columns. Reordering the
        // constructor's parameters without reordering this call swaps fields that share a type.
        // The three newer columns are read by name; a query that leaves one out gives its default.
        final int _cursorIndexOfIssueResolutionAndCompliance = CursorUtil.getColumnIndex(_cursor, "issueResolutionAndCompliance");
        final int _cursorIndexOfSettings = CursorUtil.getColumnIndex(_cursor, "settings");
        final int _cursorIndexOfIsFrequentlyUsed = CursorUtil.getColumnIndex(_cursor, "isFrequentlyUsed");
        // A column index of -1 means the column is absent, and the short-circuit `||` skips isNull
        // and the converter in that case. A present but NULL column also yields null, without
        // calling the converter.
        final com.norletix.go_app.models.inspection_form.IssueResolutionAndCompliance _tmpIssueResolutionAndCompliance = _cursorIndexOfIssueResolutionAndCompliance == -1 || _cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance) ? null : __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_cursor.getString(_cursorIndexOfIssueResolutionAndCompliance));
        final InspectionForm.Settings _tmpSettings = _cursorIndexOfSettings == -1 || _cursor.isNull(_cursorIndexOfSettings) ? null : __settingsConverter.toIssueResolutionAndCompliance(_cursor.getString(_cursorIndexOfSettings));
        // `&&` stops at -1, so getInt is never called on a missing column and the flag is false.
        // When the column is present, 0 gives false and, for example, 1 gives true.
        final boolean _tmpIsFrequentlyUsed = _cursorIndexOfIsFrequentlyUsed != -1 && _cursor.getInt(_cursorIndexOfIsFrequentlyUsed) != 0;
        _item = new InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed);
        _result.add(_item);
      }
      // The rows are complete once the loop ends. The finally block still runs before the caller
      // gets the list.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a converter or a column
      // lookup throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one form by its id. It returns null when no row has that id. If more than one row
   * matched, only the first would be used.
   */
  @Override
  public InspectionForm fetch(final int id) {
    final String _sql = "SELECT * FROM InspectionForm where id = ?";
    // One bind parameter. The primitive int id can never be null, so it is always bound with
    // bindLong.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final InspectionForm _result;
      // moveToFirst returns false on an empty result, which takes the else branch and yields null
      // instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final Integer _tmpCurrentFormVersionId;
        if (_cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
          _tmpCurrentFormVersionId = null;
        } else {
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfInProgressForm)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInProgressForm);
        }
        final InProgressForm _tmpInProgressForm;
        _tmpInProgressForm = __inProgressFormConverter.toInProgressForm(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInspectionItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInspectionItems);
        }
        final List<InspectionItem> _tmpInspectionItems;
        _tmpInspectionItems = __inspectionItemsConverter.toInspectionItemsList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastSubmission)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastSubmission);
        }
        final SubmittedInspectionForm _tmpLastSubmission;
        _tmpLastSubmission = __submittedInspectionFormConverter.toLastSubmission(_tmp_2);
        final Boolean _tmpRequireLivePhoto;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfRequireLivePhoto);
        }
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
        _tmp_5 = _cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled);
        _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0;
        // The three newer columns are read by name; a query that leaves one out gives its default.
        final int _cursorIndexOfIssueResolutionAndCompliance = CursorUtil.getColumnIndex(_cursor, "issueResolutionAndCompliance");
        final int _cursorIndexOfSettings = CursorUtil.getColumnIndex(_cursor, "settings");
        final int _cursorIndexOfIsFrequentlyUsed = CursorUtil.getColumnIndex(_cursor, "isFrequentlyUsed");
        final com.norletix.go_app.models.inspection_form.IssueResolutionAndCompliance _tmpIssueResolutionAndCompliance = _cursorIndexOfIssueResolutionAndCompliance == -1 || _cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance) ? null : __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_cursor.getString(_cursorIndexOfIssueResolutionAndCompliance));
        final InspectionForm.Settings _tmpSettings = _cursorIndexOfSettings == -1 || _cursor.isNull(_cursorIndexOfSettings) ? null : __settingsConverter.toIssueResolutionAndCompliance(_cursor.getString(_cursorIndexOfSettings));
        final boolean _tmpIsFrequentlyUsed = _cursorIndexOfIsFrequentlyUsed != -1 && _cursor.getInt(_cursorIndexOfIsFrequentlyUsed) != 0;
        _result = new InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed);
      } else {
        // The caller must handle null, because a missing id is reported this way rather than as an
        // exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending version of fetchAll, with the same row mapping. It returns an empty list for an
   * empty table.
   */
  @Override
  public Object fetchAllSuspending(final Continuation<? super List<InspectionForm>> continuation) {
    final String _sql = "SELECT * FROM InspectionForm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom, which ties the query's life to the
    // calling coroutine so a cancelled coroutine can stop it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` means this read is not wrapped in a transaction. A single SELECT reads one
    // consistent snapshot anyway.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InspectionForm>>() {
      @Override
      public List<InspectionForm> call() throws Exception {
        // The query is built outside the callable but only run inside it, on the thread
        // CoroutinesRoom picks, so no cursor is opened on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final List<InspectionForm> _result = new ArrayList<InspectionForm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InspectionForm _item;
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Integer _tmpCurrentFormVersionId;
            if (_cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
              _tmpCurrentFormVersionId = null;
            } else {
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInProgressForm)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInProgressForm);
            }
            final InProgressForm _tmpInProgressForm;
            _tmpInProgressForm = __inProgressFormConverter.toInProgressForm(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInspectionItems)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInspectionItems);
            }
            final List<InspectionItem> _tmpInspectionItems;
            _tmpInspectionItems = __inspectionItemsConverter.toInspectionItemsList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastSubmission)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLastSubmission);
            }
            final SubmittedInspectionForm _tmpLastSubmission;
            _tmpLastSubmission = __submittedInspectionFormConverter.toLastSubmission(_tmp_2);
            final Boolean _tmpRequireLivePhoto;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRequireLivePhoto);
            }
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
            _tmp_5 = _cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled);
            _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0;
            // The three newer columns are read by name; a query that leaves one out gives its default.
            final int _cursorIndexOfIssueResolutionAndCompliance = CursorUtil.getColumnIndex(_cursor, "issueResolutionAndCompliance");
            final int _cursorIndexOfSettings = CursorUtil.getColumnIndex(_cursor, "settings");
            final int _cursorIndexOfIsFrequentlyUsed = CursorUtil.getColumnIndex(_cursor, "isFrequentlyUsed");
            final com.norletix.go_app.models.inspection_form.IssueResolutionAndCompliance _tmpIssueResolutionAndCompliance = _cursorIndexOfIssueResolutionAndCompliance == -1 || _cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance) ? null : __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_cursor.getString(_cursorIndexOfIssueResolutionAndCompliance));
            final InspectionForm.Settings _tmpSettings = _cursorIndexOfSettings == -1 || _cursor.isNull(_cursorIndexOfSettings) ? null : __settingsConverter.toIssueResolutionAndCompliance(_cursor.getString(_cursorIndexOfSettings));
            final boolean _tmpIsFrequentlyUsed = _cursorIndexOfIsFrequentlyUsed != -1 && _cursor.getInt(_cursorIndexOfIsFrequentlyUsed) != 0;
            _item = new InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released here, inside the callable, rather than after execute
          // returns. It stays valid for as long as the query can still run.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Builds a paging factory for one vehicle's forms, sorted by title without regard to case. The
   * query is bound once here, and every data source the factory creates shares that bound query.
   */
  @Override
  public DataSource.Factory<Integer, InspectionForm> fetchDataSource(final int vehicleId) {
    // COLLATE NOCASE compares titles with ASCII letter case folded, so "apple" sorts before
    // "Brake". With plain binary ordering, "Brake" would come first because upper-case letters
    // sort before lower-case ones.
    final String _sql = "SELECT * FROM InspectionForm where vehicleId = ? ORDER BY title COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    // Paging calls create each time the data needs reloading. Each call returns a new
    // LimitOffsetDataSource, so an invalidated source is never reused.
    return new DataSource.Factory<Integer, InspectionForm>() {
      @Override
      public LimitOffsetDataSource<InspectionForm> create() {
        // LimitOffsetDataSource loads the query a page at a time, and the Integer key is the row
        // position. The table name lets it invalidate itself and trigger a reload when
        // `InspectionForm` changes.
        return new LimitOffsetDataSource<InspectionForm>(__db, _statement, false, true, "InspectionForm") {
          @Override
          protected List<InspectionForm> convertRows(Cursor cursor) {
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            final int _cursorIndexOfCurrentFormVersionId = CursorUtil.getColumnIndexOrThrow(cursor, "currentFormVersionId");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfInProgressForm = CursorUtil.getColumnIndexOrThrow(cursor, "inProgressForm");
            final int _cursorIndexOfInspectionItems = CursorUtil.getColumnIndexOrThrow(cursor, "inspectionItems");
            final int _cursorIndexOfLastSubmission = CursorUtil.getColumnIndexOrThrow(cursor, "lastSubmission");
            final int _cursorIndexOfRequireLivePhoto = CursorUtil.getColumnIndexOrThrow(cursor, "requireLivePhoto");
            final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleId");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            final int _cursorIndexOfWorkflowAssignUserToVehicleEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "workflowAssignUserToVehicleEnabled");
            final List<InspectionForm> _result = new ArrayList<InspectionForm>(cursor.getCount());
            while(cursor.moveToNext()) {
              final InspectionForm _item;
              final String _tmpColor;
              if (cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = cursor.getString(_cursorIndexOfColor);
              }
              final Integer _tmpCurrentFormVersionId;
              if (cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
                _tmpCurrentFormVersionId = null;
              } else {
                _tmpCurrentFormVersionId = cursor.getInt(_cursorIndexOfCurrentFormVersionId);
              }
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              final Integer _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getInt(_cursorIndexOfId);
              }
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfInProgressForm)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfInProgressForm);
              }
              final InProgressForm _tmpInProgressForm;
              _tmpInProgressForm = __inProgressFormConverter.toInProgressForm(_tmp);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfInspectionItems)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfInspectionItems);
              }
              final List<InspectionItem> _tmpInspectionItems;
              _tmpInspectionItems = __inspectionItemsConverter.toInspectionItemsList(_tmp_1);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfLastSubmission)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfLastSubmission);
              }
              final SubmittedInspectionForm _tmpLastSubmission;
              _tmpLastSubmission = __submittedInspectionFormConverter.toLastSubmission(_tmp_2);
              final Boolean _tmpRequireLivePhoto;
              final Integer _tmp_3;
              if (cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfRequireLivePhoto);
              }
              if (_tmp_3 == null) {
                _tmpRequireLivePhoto = null;
              } else {
                _tmpRequireLivePhoto = _tmp_3 != 0;
              }
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfSchedule)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfSchedule);
              }
              final InspectionForm.Schedule _tmpSchedule;
              _tmpSchedule = __scheduleConverter.toSchedule(_tmp_4);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final Integer _tmpVehicleId;
              if (cursor.isNull(_cursorIndexOfVehicleId)) {
                _tmpVehicleId = null;
              } else {
                _tmpVehicleId = cursor.getInt(_cursorIndexOfVehicleId);
              }
              final String _tmpVersion;
              if (cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = cursor.getString(_cursorIndexOfVersion);
              }
              final boolean _tmpWorkflowAssignUserToVehicleEnabled;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled);
              _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0;
              // The three newer columns are read by name; a query that leaves one out gives its default.
              final int _cursorIndexOfIssueResolutionAndCompliance = CursorUtil.getColumnIndex(cursor, "issueResolutionAndCompliance");
              final int _cursorIndexOfSettings = CursorUtil.getColumnIndex(cursor, "settings");
              final int _cursorIndexOfIsFrequentlyUsed = CursorUtil.getColumnIndex(cursor, "isFrequentlyUsed");
              final com.norletix.go_app.models.inspection_form.IssueResolutionAndCompliance _tmpIssueResolutionAndCompliance = _cursorIndexOfIssueResolutionAndCompliance == -1 || cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance) ? null : __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(cursor.getString(_cursorIndexOfIssueResolutionAndCompliance));
              final InspectionForm.Settings _tmpSettings = _cursorIndexOfSettings == -1 || cursor.isNull(_cursorIndexOfSettings) ? null : __settingsConverter.toIssueResolutionAndCompliance(cursor.getString(_cursorIndexOfSettings));
              final boolean _tmpIsFrequentlyUsed = _cursorIndexOfIsFrequentlyUsed != -1 && cursor.getInt(_cursorIndexOfIsFrequentlyUsed) != 0;
              _item = new InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Paging factory for forms with no vehicle, sorted case-insensitively by title. `vehicleId is
   * NULL` is needed here, because `= NULL` would match no row.
   */
  @Override
  public DataSource.Factory<Integer, InspectionForm> fetchDataSource() {
    // No parameters, so the query is acquired with zero arguments and needs no binding before the
    // factory is returned.
    final String _sql = "SELECT * FROM InspectionForm where vehicleId is NULL ORDER BY title COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, InspectionForm>() {
      @Override
      public LimitOffsetDataSource<InspectionForm> create() {
        // Watches the same table as the per-vehicle factory, so any write to `InspectionForm`
        // invalidates both kinds of list.
        return new LimitOffsetDataSource<InspectionForm>(__db, _statement, false, true, "InspectionForm") {
          @Override
          protected List<InspectionForm> convertRows(Cursor cursor) {
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            final int _cursorIndexOfCurrentFormVersionId = CursorUtil.getColumnIndexOrThrow(cursor, "currentFormVersionId");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfInProgressForm = CursorUtil.getColumnIndexOrThrow(cursor, "inProgressForm");
            final int _cursorIndexOfInspectionItems = CursorUtil.getColumnIndexOrThrow(cursor, "inspectionItems");
            final int _cursorIndexOfLastSubmission = CursorUtil.getColumnIndexOrThrow(cursor, "lastSubmission");
            final int _cursorIndexOfRequireLivePhoto = CursorUtil.getColumnIndexOrThrow(cursor, "requireLivePhoto");
            final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleId");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            final int _cursorIndexOfWorkflowAssignUserToVehicleEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "workflowAssignUserToVehicleEnabled");
            final List<InspectionForm> _result = new ArrayList<InspectionForm>(cursor.getCount());
            while(cursor.moveToNext()) {
              final InspectionForm _item;
              final String _tmpColor;
              if (cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = cursor.getString(_cursorIndexOfColor);
              }
              final Integer _tmpCurrentFormVersionId;
              if (cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
                _tmpCurrentFormVersionId = null;
              } else {
                _tmpCurrentFormVersionId = cursor.getInt(_cursorIndexOfCurrentFormVersionId);
              }
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              final Integer _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getInt(_cursorIndexOfId);
              }
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfInProgressForm)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfInProgressForm);
              }
              final InProgressForm _tmpInProgressForm;
              _tmpInProgressForm = __inProgressFormConverter.toInProgressForm(_tmp);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfInspectionItems)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfInspectionItems);
              }
              final List<InspectionItem> _tmpInspectionItems;
              _tmpInspectionItems = __inspectionItemsConverter.toInspectionItemsList(_tmp_1);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfLastSubmission)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfLastSubmission);
              }
              final SubmittedInspectionForm _tmpLastSubmission;
              _tmpLastSubmission = __submittedInspectionFormConverter.toLastSubmission(_tmp_2);
              final Boolean _tmpRequireLivePhoto;
              final Integer _tmp_3;
              if (cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getInt(_cursorIndexOfRequireLivePhoto);
              }
              if (_tmp_3 == null) {
                _tmpRequireLivePhoto = null;
              } else {
                _tmpRequireLivePhoto = _tmp_3 != 0;
              }
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfSchedule)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfSchedule);
              }
              final InspectionForm.Schedule _tmpSchedule;
              _tmpSchedule = __scheduleConverter.toSchedule(_tmp_4);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              final Integer _tmpVehicleId;
              if (cursor.isNull(_cursorIndexOfVehicleId)) {
                _tmpVehicleId = null;
              } else {
                _tmpVehicleId = cursor.getInt(_cursorIndexOfVehicleId);
              }
              final String _tmpVersion;
              if (cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = cursor.getString(_cursorIndexOfVersion);
              }
              final boolean _tmpWorkflowAssignUserToVehicleEnabled;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled);
              _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0;
              // The three newer columns are read by name; a query that leaves one out gives its default.
              final int _cursorIndexOfIssueResolutionAndCompliance = CursorUtil.getColumnIndex(cursor, "issueResolutionAndCompliance");
              final int _cursorIndexOfSettings = CursorUtil.getColumnIndex(cursor, "settings");
              final int _cursorIndexOfIsFrequentlyUsed = CursorUtil.getColumnIndex(cursor, "isFrequentlyUsed");
              final com.norletix.go_app.models.inspection_form.IssueResolutionAndCompliance _tmpIssueResolutionAndCompliance = _cursorIndexOfIssueResolutionAndCompliance == -1 || cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance) ? null : __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(cursor.getString(_cursorIndexOfIssueResolutionAndCompliance));
              final InspectionForm.Settings _tmpSettings = _cursorIndexOfSettings == -1 || cursor.isNull(_cursorIndexOfSettings) ? null : __settingsConverter.toIssueResolutionAndCompliance(cursor.getString(_cursorIndexOfSettings));
              final boolean _tmpIsFrequentlyUsed = _cursorIndexOfIsFrequentlyUsed != -1 && cursor.getInt(_cursorIndexOfIsFrequentlyUsed) != 0;
              _item = new InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns only the forms whose `inProgressForm` column holds a value. The result is unordered,
   * and it is an empty list when there are none.
   */
  @Override
  public List<InspectionForm> fetchInProgressForms() {
    // The filter tests the stored column, so a row is included whenever the converter wrote a
    // non-NULL string. That does not depend on what the string decodes to.
    final String _sql = "SELECT * FROM InspectionForm where inProgressForm is not NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final List<InspectionForm> _result = new ArrayList<InspectionForm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InspectionForm _item;
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final Integer _tmpCurrentFormVersionId;
        if (_cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
          _tmpCurrentFormVersionId = null;
        } else {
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfInProgressForm)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInProgressForm);
        }
        final InProgressForm _tmpInProgressForm;
        // This column is never NULL under this query's WHERE clause, so the converter always
        // receives a string here.
        _tmpInProgressForm = __inProgressFormConverter.toInProgressForm(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInspectionItems)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInspectionItems);
        }
        final List<InspectionItem> _tmpInspectionItems;
        _tmpInspectionItems = __inspectionItemsConverter.toInspectionItemsList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastSubmission)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLastSubmission);
        }
        final SubmittedInspectionForm _tmpLastSubmission;
        _tmpLastSubmission = __submittedInspectionFormConverter.toLastSubmission(_tmp_2);
        final Boolean _tmpRequireLivePhoto;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfRequireLivePhoto);
        }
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
        _tmp_5 = _cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled);
        _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0;
        // The three newer columns are read by name; a query that leaves one out gives its default.
        final int _cursorIndexOfIssueResolutionAndCompliance = CursorUtil.getColumnIndex(_cursor, "issueResolutionAndCompliance");
        final int _cursorIndexOfSettings = CursorUtil.getColumnIndex(_cursor, "settings");
        final int _cursorIndexOfIsFrequentlyUsed = CursorUtil.getColumnIndex(_cursor, "isFrequentlyUsed");
        final com.norletix.go_app.models.inspection_form.IssueResolutionAndCompliance _tmpIssueResolutionAndCompliance = _cursorIndexOfIssueResolutionAndCompliance == -1 || _cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance) ? null : __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_cursor.getString(_cursorIndexOfIssueResolutionAndCompliance));
        final InspectionForm.Settings _tmpSettings = _cursorIndexOfSettings == -1 || _cursor.isNull(_cursorIndexOfSettings) ? null : __settingsConverter.toIssueResolutionAndCompliance(_cursor.getString(_cursorIndexOfSettings));
        final boolean _tmpIsFrequentlyUsed = _cursorIndexOfIsFrequentlyUsed != -1 && _cursor.getInt(_cursorIndexOfIsFrequentlyUsed) != 0;
        _item = new InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this DAO needs no converters passed in from outside, because the
   * converters it uses are built in the field initialisers above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
