/*
 * Stores SubmittedInspectionItemResult rows in a single Room table and reads them back. The
 * constructor builds three reusable statements: an insert-or-replace adapter that binds all twelve
 * columns, a delete-by-id adapter and a shared delete-all statement. Blocking writes check that
 * they are not inside a suspending transaction, then wrap the work in begin, mark-successful and
 * end. The suspending variants run the same body through CoroutinesRoom.execute. Reads map columns
 * by name onto setters, and the value column passes through valueConverter in both directions.
 */
package com.norletix.go_app.models.submitted_inspection_item_result;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SubmittedInspectionItemResultDao_Impl implements SubmittedInspectionItemResultDao {
  /**
   * The single database that every statement, transaction and query in this class runs against.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SubmittedInspectionItemResult> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<SubmittedInspectionItemResult> deletionAdapter;

  /**
   * Shared no-argument statement, acquired and released around each deleteAll call.
   */
  private final SharedSQLiteStatement preparedStmtDeleteAll;

  /**
   * Turns the entity's Value into the string stored in the value column and back again. The insert
   * binder and both readers use this one instance.
   */
  private final com.norletix.go_app.features.submitted_inspection_forms.data.local.converters.SubmittedInspectionItemResultValueConverter valueConverter = new com.norletix.go_app.features.submitted_inspection_forms.data.local.converters.SubmittedInspectionItemResultValueConverter();

  public SubmittedInspectionItemResultDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // INSERT OR REPLACE means that an item whose id already exists overwrites the stored row
    // instead of failing the batch.
    this.insertionAdapter = new EntityInsertionAdapter<SubmittedInspectionItemResult>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes bind indices 1 to 12, in the column order listed here. A new
        // column needs a new placeholder, a new bind index and matching reads in fetchAll and
        // fetch.
        return "INSERT OR REPLACE INTO `SubmittedInspectionItemResult` (`fileUrl`,`id`,`inspectionFormId`,`label`,`meterEntryFileUrl`,`secondaryMeterEntryFileUrl`,`signatureFileSize`,`signatureFileMimeType`,`signatureFileUrl`,`text`,`value`,`vehicleId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubmittedInspectionItemResult entity) {
        // Each nullable property is checked first. An absent property is bound as SQL NULL;
        // otherwise its typed binder is used. The same pattern repeats for all twelve indices.
        if (entity.getFileUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFileUrl());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          // bindLong takes a long, so Integer properties widen. For example, an inspectionFormId
          // of 7 is bound as 7L.
          statement.bindLong(2, entity.getId());
        }
        if (entity.getInspectionFormId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getInspectionFormId());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLabel());
        }
        if (entity.getMeterEntryFileUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMeterEntryFileUrl());
        }
        if (entity.getSecondaryMeterEntryFileUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSecondaryMeterEntryFileUrl());
        }
        if (entity.getSignatureFileSize() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSignatureFileSize());
        }
        if (entity.getSignatureFileMimeType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSignatureFileMimeType());
        }
        if (entity.getSignatureFileUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSignatureFileUrl());
        }
        if (entity.getText() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getText());
        }
        // The null check applies to the converter's output, not to the entity's value, so the
        // column is NULL only when the converter returns null.
        final String _tmpValue = valueConverter.fromTireReadingInspectionResult(entity.getValue());
        if (_tmpValue == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmpValue);
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getVehicleId());
        }
      }
    };
    // The delete matches on id alone, and the other columns are ignored. An entity with a null id
    // binds NULL, and `id = NULL` matches no row in SQL, so nothing is deleted.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SubmittedInspectionItemResult>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SubmittedInspectionItemResult` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubmittedInspectionItemResult entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // No placeholders, so this statement removes every row in the table.
    this.preparedStmtDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubmittedInspectionItemResult";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SubmittedInspectionItemResult... items) {
    // Rejects a call made from within a suspending transaction, which this blocking method must
    // not join.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(items);
      // Marked successful only after every item is inserted. If any bind or insert throws, this
      // step is skipped and endTransaction rolls the whole batch back. An empty array commits with
      // no rows written.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends SubmittedInspectionItemResult> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object insertSuspending(final SubmittedInspectionItemResult[] entities,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable in a transaction on Room's executor, and the returned Object
    // is the suspend call's result for the given continuation.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction keeps the batch all-or-nothing, as in the blocking insert.
        db.beginTransaction();
        try {
          insertionAdapter.insert(entities);
          db.setTransactionSuccessful();
          // Kotlin's Unit is returned because the Callable must produce a value.
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspending(final List<? extends SubmittedInspectionItemResult> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final SubmittedInspectionItemResult... items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple runs the delete-by-id statement once per item. Items with no matching row
      // are passed over, and the affected-row count is discarded.
      deletionAdapter.handleMultiple(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object deleteSuspending(final SubmittedInspectionItemResult entity,
      final Continuation<? super Unit> continuation) {
    // Deletes one entity by id inside a transaction, using the same adapter as delete.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapter.handle(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SubmittedInspectionItemResult> fetchAll() {
    final String _sql = "SELECT * FROM SubmittedInspectionItemResult";
    // The 0 is the number of bound arguments. The query object is pooled and must be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor without copying it, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indices are resolved by name once, before any row is read. A missing column throws
      // here, so a schema mismatch fails fast.
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfMeterEntryFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "meterEntryFileUrl");
      final int _cursorIndexOfSecondaryMeterEntryFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryMeterEntryFileUrl");
      final int _cursorIndexOfSignatureFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureFileSize");
      final int _cursorIndexOfSignatureFileMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureFileMimeType");
      final int _cursorIndexOfSignatureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureFileUrl");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<SubmittedInspectionItemResult> _result = new ArrayList<SubmittedInspectionItemResult>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubmittedInspectionItemResult _item;
        // Each row becomes a fresh entity built with the no-argument constructor and filled
        // through setters.
        _item = new SubmittedInspectionItemResult();
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The id is read as a long. The two other ids and signatureFileSize are read as Integer,
          // matching the binder's types.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpInspectionFormId;
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmpInspectionFormId = null;
        } else {
          _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId);
        }
        _item.setInspectionFormId(_tmpInspectionFormId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpMeterEntryFileUrl;
        if (_cursor.isNull(_cursorIndexOfMeterEntryFileUrl)) {
          _tmpMeterEntryFileUrl = null;
        } else {
          _tmpMeterEntryFileUrl = _cursor.getString(_cursorIndexOfMeterEntryFileUrl);
        }
        _item.setMeterEntryFileUrl(_tmpMeterEntryFileUrl);
        final String _tmpSecondaryMeterEntryFileUrl;
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryFileUrl)) {
          _tmpSecondaryMeterEntryFileUrl = null;
        } else {
          _tmpSecondaryMeterEntryFileUrl = _cursor.getString(_cursorIndexOfSecondaryMeterEntryFileUrl);
        }
        _item.setSecondaryMeterEntryFileUrl(_tmpSecondaryMeterEntryFileUrl);
        final Integer _tmpSignatureFileSize;
        if (_cursor.isNull(_cursorIndexOfSignatureFileSize)) {
          _tmpSignatureFileSize = null;
        } else {
          _tmpSignatureFileSize = _cursor.getInt(_cursorIndexOfSignatureFileSize);
        }
        _item.setSignatureFileSize(_tmpSignatureFileSize);
        final String _tmpSignatureFileMimeType;
        if (_cursor.isNull(_cursorIndexOfSignatureFileMimeType)) {
          _tmpSignatureFileMimeType = null;
        } else {
          _tmpSignatureFileMimeType = _cursor.getString(_cursorIndexOfSignatureFileMimeType);
        }
        _item.setSignatureFileMimeType(_tmpSignatureFileMimeType);
        final String _tmpSignatureFileUrl;
        if (_cursor.isNull(_cursorIndexOfSignatureFileUrl)) {
          _tmpSignatureFileUrl = null;
        } else {
          _tmpSignatureFileUrl = _cursor.getString(_cursorIndexOfSignatureFileUrl);
        }
        _item.setSignatureFileUrl(_tmpSignatureFileUrl);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final SubmittedInspectionItemResult.Value _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          // A stored string is handed back to the converter. A NULL column skips the converter and
          // sets a null value.
          _tmpValue = valueConverter.toTireReadingInspectionResult(_cursor.getString(_cursorIndexOfValue));
        }
        _item.setValue(_tmpValue);
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        _item.setVehicleId(_tmpVehicleId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SubmittedInspectionItemResult fetch(final int id) {
    final String _sql = "SELECT * FROM SubmittedInspectionItemResult where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound to the single placeholder, index 1, as a long.
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfMeterEntryFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "meterEntryFileUrl");
      final int _cursorIndexOfSecondaryMeterEntryFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryMeterEntryFileUrl");
      final int _cursorIndexOfSignatureFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureFileSize");
      final int _cursorIndexOfSignatureFileMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureFileMimeType");
      final int _cursorIndexOfSignatureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureFileUrl");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final SubmittedInspectionItemResult _result;
      // Only the first matching row is mapped. If no row has that id, the method returns null
      // instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = new SubmittedInspectionItemResult();
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _result.setFileUrl(_tmpFileUrl);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpInspectionFormId;
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmpInspectionFormId = null;
        } else {
          _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId);
        }
        _result.setInspectionFormId(_tmpInspectionFormId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmpLabel);
        final String _tmpMeterEntryFileUrl;
        if (_cursor.isNull(_cursorIndexOfMeterEntryFileUrl)) {
          _tmpMeterEntryFileUrl = null;
        } else {
          _tmpMeterEntryFileUrl = _cursor.getString(_cursorIndexOfMeterEntryFileUrl);
        }
        _result.setMeterEntryFileUrl(_tmpMeterEntryFileUrl);
        final String _tmpSecondaryMeterEntryFileUrl;
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryFileUrl)) {
          _tmpSecondaryMeterEntryFileUrl = null;
        } else {
          _tmpSecondaryMeterEntryFileUrl = _cursor.getString(_cursorIndexOfSecondaryMeterEntryFileUrl);
        }
        _result.setSecondaryMeterEntryFileUrl(_tmpSecondaryMeterEntryFileUrl);
        final Integer _tmpSignatureFileSize;
        if (_cursor.isNull(_cursorIndexOfSignatureFileSize)) {
          _tmpSignatureFileSize = null;
        } else {
          _tmpSignatureFileSize = _cursor.getInt(_cursorIndexOfSignatureFileSize);
        }
        _result.setSignatureFileSize(_tmpSignatureFileSize);
        final String _tmpSignatureFileMimeType;
        if (_cursor.isNull(_cursorIndexOfSignatureFileMimeType)) {
          _tmpSignatureFileMimeType = null;
        } else {
          _tmpSignatureFileMimeType = _cursor.getString(_cursorIndexOfSignatureFileMimeType);
        }
        _result.setSignatureFileMimeType(_tmpSignatureFileMimeType);
        final String _tmpSignatureFileUrl;
        if (_cursor.isNull(_cursorIndexOfSignatureFileUrl)) {
          _tmpSignatureFileUrl = null;
        } else {
          _tmpSignatureFileUrl = _cursor.getString(_cursorIndexOfSignatureFileUrl);
        }
        _result.setSignatureFileUrl(_tmpSignatureFileUrl);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmpText);
        final SubmittedInspectionItemResult.Value _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = valueConverter.toTireReadingInspectionResult(_cursor.getString(_cursorIndexOfValue));
        }
        _result.setValue(_tmpValue);
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        _result.setVehicleId(_tmpVehicleId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: no converter has to be supplied from outside, because valueConverter is
   * created directly in its field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
