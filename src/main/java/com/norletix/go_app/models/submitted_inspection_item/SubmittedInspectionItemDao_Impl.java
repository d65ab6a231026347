/*
 * Stores and reads SubmittedInspectionItem rows in a Room-managed SQLite table. The constructor
 * prepares three reusable statements: an INSERT OR REPLACE over 22 columns, a DELETE by id, and a
 * DELETE of every row. Each write method runs one of these statements inside a database
 * transaction. Before binding, the converter fields turn the comments, images, inspection item,
 * both meter entries and the result into strings, and turn them back after reading, so each column
 * must use the same converter pair on both sides. The blocking methods first assert that they are
 * not inside a suspending transaction, while the Suspending variants pass the same work to
 * CoroutinesRoom.execute and finish through the Continuation. fetchAll and fetch share one
 * column-to-setter mapping: the first builds a list of every row, the second returns at most one
 * entity.
 */
package com.norletix.go_app.models.submitted_inspection_item;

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

import com.norletix.go_app.models.comment.CommentConverter;
import com.norletix.go_app.models.image.ImageConverter;
import com.norletix.go_app.models.inspection_item.InspectionItemConverter;
import com.norletix.go_app.models.meter_entry.MeterEntryConverter;
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResultConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Unchecked warnings are silenced for the whole class; every method works through the single
 * RoomDatabase given to the constructor and the adapters built there.
 */
@SuppressWarnings("unchecked")
public final class SubmittedInspectionItemDao_Impl implements SubmittedInspectionItemDao {
  /**
   * Database handle used for every transaction, assertion and query in this class; it is set once
   * in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert overload. Because its SQL is INSERT
   * OR REPLACE, inserting an item whose key matches an existing row replaces that row instead of
   * failing.
   */
  private final EntityInsertionAdapter<SubmittedInspectionItem> __insertionAdapterOfSubmittedInspectionItem;

  /**
   * Delete adapter keyed only on the id column, so the other fields of the item passed in play no
   * part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<SubmittedInspectionItem> __deletionAdapterOfSubmittedInspectionItem;

  /**
   * Shared statement for deleteAll. acquire and release let repeated calls reuse one compiled
   * statement instead of recompiling the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Each converter maps between an object-typed field and the TEXT stored in its column. The
   * comment converter serves both comments and commentsAttributes, and the image converter serves
   * both images and imagesAttributes.
   */
  private final CommentConverter __commentConverter = new CommentConverter();

  private final ImageConverter __imageConverter = new ImageConverter();

  private final InspectionItemConverter __inspectionItemConverter = new InspectionItemConverter();

  /**
   * Serves both meterEntryAttributes and secondaryMeterEntryAttributes, so a change to its string
   * format affects both columns at once.
   */
  private final MeterEntryConverter __meterEntryConverter = new MeterEntryConverter();

  private final SubmittedInspectionItemResultConverter __submittedInspectionItemResultConverter = new SubmittedInspectionItemResultConverter();

  /**
   * Builds the three statement holders that capture __db. The converter fields are assigned by
   * their initializers before this body runs, so the adapters can use them.
   */
  public SubmittedInspectionItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubmittedInspectionItem = new EntityInsertionAdapter<SubmittedInspectionItem>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes placeholder positions 1 to 22, and bind below uses exactly those
        // positions, for example id is 4 and fixedIssue is 22. Adding, removing or reordering a
        // column means changing this list, every bind index, and the name lookups in fetchAll and
        // fetch together.
        return "INSERT OR REPLACE INTO `SubmittedInspectionItem` (`comments`,`commentsAttributes`,`commentsCount`,`id`,`images`,`imagesAttributes`,`imagesCount`,`inspectionFormId`,`inspectionItem`,`inspectionItemId`,`latitude`,`longitude`,`meterEntryAttributes`,`meterEntryValue`,`result`,`secondaryMeterEntryAttributes`,`secondaryMeterEntryValue`,`sectionTitle`,`submittedAt`,`submittedInspectionFormId`,`vehicleId`,`fixedIssue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubmittedInspectionItem value) {
        // The list is serialized first, and a null result from the converter is stored as SQL NULL
        // rather than as a string. Every object-typed column below follows the same pattern.
        final String _tmp = __commentConverter.fromCommentsList(value.getComments());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __commentConverter.fromCommentsList(value.getCommentsAttributes());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // The getter is checked for null before bindLong, because unboxing a null Integer inside
        // bindLong would throw a NullPointerException.
        if (value.getCommentsCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCommentsCount());
        }
        // A null id is bound as SQL NULL at position 4, and the item is still inserted with the
        // other 21 values.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        // Images go through the image converter into position 5. imagesAttributes below uses the
        // same converter for position 6.
        final String _tmp_2 = __imageConverter.fromImagesList(value.getImages());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __imageConverter.fromImagesList(value.getImagesAttributes());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        if (value.getImagesCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getImagesCount());
        }
        if (value.getInspectionFormId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getInspectionFormId());
        }
        // The whole inspection item object is stored as a single string in column 9, next to its
        // separate numeric inspectionItemId in column 10.
        final String _tmp_4 = __inspectionItemConverter.fromInspectionItem(value.getInspectionItem());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        if (value.getInspectionItemId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getInspectionItemId());
        }
        // Coordinates are written as REAL values with bindDouble. A null latitude or longitude
        // becomes SQL NULL, not zero.
        if (value.getLatitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLongitude());
        }
        final String _tmp_5 = __meterEntryConverter.fromMeterEntry(value.getMeterEntryAttributes());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        // The meter value is stored as the raw string with no converter, unlike
        // meterEntryAttributes just above it.
        if (value.getMeterEntryValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMeterEntryValue());
        }
        // The result object gets its own converter. A null from fromResult leaves column 15 as SQL
        // NULL.
        final String _tmp_6 = __submittedInspectionItemResultConverter.fromResult(value.getResult());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        // The secondary meter entry reuses the primary meter converter, so both columns share one
        // text format.
        final String _tmp_7 = __meterEntryConverter.fromMeterEntry(value.getSecondaryMeterEntryAttributes());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        if (value.getSecondaryMeterEntryValue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSecondaryMeterEntryValue());
        }
        if (value.getSectionTitle() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSectionTitle());
        }
        // submittedAt is stored exactly as the string the item holds; it is not parsed or
        // normalized here.
        if (value.getSubmittedAt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubmittedAt());
        }
        if (value.getSubmittedInspectionFormId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getSubmittedInspectionFormId());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getVehicleId());
        }
        // fixedIssue has no null branch and is always stored as an integer, true as 1 and false as
        // 0. The read side treats any non-zero value as true.
        final int _tmp_8 = value.getFixedIssue() ? 1 : 0;
        stmt.bindLong(22, _tmp_8);
      }
    };
    // Deletion adapter reused by delete and deleteSuspending. Its single placeholder is filled
    // from the item's id.
    this.__deletionAdapterOfSubmittedInspectionItem = new EntityDeletionOrUpdateAdapter<SubmittedInspectionItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SubmittedInspectionItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubmittedInspectionItem value) {
        // A null id binds SQL NULL, and `id` = NULL is never true in SQL, so deleting an item that
        // has no id removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Removes every row of the table unconditionally. The SQL takes no arguments, so acquire needs
    // no binding before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubmittedInspectionItem";
        return _query;
      }
    };
  }

  /**
   * Every item in the array is written inside one transaction. If any insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
   * array commits with nothing written.
   */
  @Override
  public void insert(final SubmittedInspectionItem... obj) {
    // Room throws here if a blocking DAO call is made from inside a suspending transaction, and it
    // does so before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubmittedInspectionItem.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List overload with the same all-or-nothing transaction as the array version. The adapter
   * iterates the list in order.
   */
  @Override
  public void insert(final List<? extends SubmittedInspectionItem> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubmittedInspectionItem.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending form of the array insert. CoroutinesRoom.execute runs the Callable off the caller's
   * thread and resumes $completion with Unit, or with the exception if the insert fails.
   */
  @Override
  public Object insertSuspending(final SubmittedInspectionItem[] obj,
      Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the Callable in a transaction context. The begin and end
    // calls inside the Callable then nest within it, and the batch is still committed or rolled
    // back as a whole.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubmittedInspectionItem.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspending(final List<? extends SubmittedInspectionItem> obj,
      Continuation<? super Unit> $completion) {
    // Same flow as the array version above, but over a List.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubmittedInspectionItem.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * handleMultiple runs the id-based delete once per item inside one transaction. Items whose id
   * matches no row simply affect zero rows and do not fail the batch.
   */
  @Override
  public void delete(final SubmittedInspectionItem... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubmittedInspectionItem.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one item through the same id-keyed statement. Like the inserts, it reports completion
   * or failure only through the Continuation.
   */
  @Override
  public Object deleteSuspending(final SubmittedInspectionItem obj,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSubmittedInspectionItem.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Clears the whole table in one transaction. The number of rows removed is not returned to the
   * caller.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it goes back to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of deleted rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every row into a new entity. The cursor and the pooled query are freed in finally
   * whether mapping succeeds or throws.
   */
  @Override
  public List<SubmittedInspectionItem> fetchAll() {
    final String _sql = "SELECT * FROM SubmittedInspectionItem";
    // Pooled query with zero bind arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on __db without a cancellation signal; the false argument asks Room
    // not to copy the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if any of the 22 names is missing from the result, so the names must match the insert
      // column list.
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfCommentsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsAttributes");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfImagesAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesAttributes");
      final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
      final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
      final int _cursorIndexOfInspectionItem = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionItem");
      final int _cursorIndexOfInspectionItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionItemId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMeterEntryAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "meterEntryAttributes");
      final int _cursorIndexOfMeterEntryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "meterEntryValue");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfSecondaryMeterEntryAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryMeterEntryAttributes");
      final int _cursorIndexOfSecondaryMeterEntryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryMeterEntryValue");
      final int _cursorIndexOfSectionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionTitle");
      final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
      final int _cursorIndexOfSubmittedInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionFormId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfFixedIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedIssue");
      // The list is sized to the row count. An empty table yields an empty list, never null.
      final List<SubmittedInspectionItem> _result = new ArrayList<SubmittedInspectionItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubmittedInspectionItem _item;
        _item = new SubmittedInspectionItem();
        final String _tmp;
        // NULL is checked before reading, so the converter gets null for a NULL column instead of
        // a value read from it.
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfComments);
        }
        _item.setComments(__commentConverter.toCommentsList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCommentsAttributes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCommentsAttributes);
        }
        _item.setCommentsAttributes(__commentConverter.toCommentsList(_tmp_1));
        final Integer _tmp_2;
        // Checking isNull first matters for numbers: getInt on a NULL column would give 0, so a
        // missing count would read back as 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCommentsCount);
        }
        _item.setCommentsCount(_tmp_2);
        final Long _tmp_3;
        // id is read with getLong into a Long, matching the bindLong used when it was stored.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(__imageConverter.toImagesList(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImagesAttributes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImagesAttributes);
        }
        _item.setImagesAttributes(__imageConverter.toImagesList(_tmp_5));
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfImagesCount);
        }
        _item.setImagesCount(_tmp_6);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfInspectionFormId);
        }
        _item.setInspectionFormId(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfInspectionItem)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfInspectionItem);
        }
        _item.setInspectionItem(__inspectionItemConverter.toInspectionItem(_tmp_8));
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfInspectionItemId)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfInspectionItemId);
        }
        _item.setInspectionItemId(_tmp_9);
        final Float _tmp_10;
        // Latitude and longitude are read back with getFloat into boxed Float values, and a NULL
        // column stays null.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmp_10);
        final Float _tmp_11;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfMeterEntryAttributes)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfMeterEntryAttributes);
        }
        // Meter attribute text goes back through the same converter used in bind.
        // secondaryMeterEntryAttributes below does the same.
        _item.setMeterEntryAttributes(__meterEntryConverter.toMeterEntry(_tmp_12));
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfMeterEntryValue)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfMeterEntryValue);
        }
        _item.setMeterEntryValue(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfResult);
        }
        _item.setResult(__submittedInspectionItemResultConverter.toResult(_tmp_14));
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryAttributes)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfSecondaryMeterEntryAttributes);
        }
        _item.setSecondaryMeterEntryAttributes(__meterEntryConverter.toMeterEntry(_tmp_15));
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryValue)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfSecondaryMeterEntryValue);
        }
        _item.setSecondaryMeterEntryValue(_tmp_16);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfSectionTitle)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfSectionTitle);
        }
        _item.setSectionTitle(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfSubmittedAt);
        }
        _item.setSubmittedAt(_tmp_18);
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId);
        }
        _item.setSubmittedInspectionFormId(_tmp_19);
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        _item.setVehicleId(_tmp_20);
        final boolean _tmp_21;
        // fixedIssue has no NULL check, so a NULL value would read as 0 and become false. A stored
        // 1 reads as true.
        _tmp_21 = _cursor.getInt(_cursorIndexOfFixedIssue) != 0;
        _item.setFixedIssue(_tmp_21);
        // Rows are appended in cursor order. The SELECT has no ORDER BY, so the list order is
        // whatever SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, so the query is not
      // reused while the cursor still points into it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single row by id using the same column mapping as fetchAll. It returns null when no
   * row matches.
   */
  @Override
  public SubmittedInspectionItem fetch(final int id) {
    final String _sql = "SELECT * FROM SubmittedInspectionItem where id = ?";
    // Pooled query sized for one argument, the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long and bound at position 1, the only placeholder in the SQL.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfCommentsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsAttributes");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfImagesAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesAttributes");
      final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
      final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
      final int _cursorIndexOfInspectionItem = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionItem");
      final int _cursorIndexOfInspectionItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionItemId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMeterEntryAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "meterEntryAttributes");
      final int _cursorIndexOfMeterEntryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "meterEntryValue");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfSecondaryMeterEntryAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryMeterEntryAttributes");
      final int _cursorIndexOfSecondaryMeterEntryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryMeterEntryValue");
      final int _cursorIndexOfSectionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionTitle");
      final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
      final int _cursorIndexOfSubmittedInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionFormId");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfFixedIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedIssue");
      final SubmittedInspectionItem _result;
      // Only the first row is mapped. If several rows matched the id, the rest would be ignored,
      // and an empty cursor skips straight to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new SubmittedInspectionItem();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfComments);
        }
        _result.setComments(__commentConverter.toCommentsList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCommentsAttributes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCommentsAttributes);
        }
        _result.setCommentsAttributes(__commentConverter.toCommentsList(_tmp_1));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCommentsCount);
        }
        _result.setCommentsCount(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImages);
        }
        _result.setImages(__imageConverter.toImagesList(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfImagesAttributes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfImagesAttributes);
        }
        _result.setImagesAttributes(__imageConverter.toImagesList(_tmp_5));
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfImagesCount);
        }
        _result.setImagesCount(_tmp_6);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfInspectionFormId);
        }
        _result.setInspectionFormId(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfInspectionItem)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfInspectionItem);
        }
        _result.setInspectionItem(__inspectionItemConverter.toInspectionItem(_tmp_8));
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfInspectionItemId)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfInspectionItemId);
        }
        _result.setInspectionItemId(_tmp_9);
        final Float _tmp_10;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmp_10);
        final Float _tmp_11;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfMeterEntryAttributes)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfMeterEntryAttributes);
        }
        _result.setMeterEntryAttributes(__meterEntryConverter.toMeterEntry(_tmp_12));
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfMeterEntryValue)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfMeterEntryValue);
        }
        _result.setMeterEntryValue(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfResult);
        }
        _result.setResult(__submittedInspectionItemResultConverter.toResult(_tmp_14));
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryAttributes)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfSecondaryMeterEntryAttributes);
        }
        _result.setSecondaryMeterEntryAttributes(__meterEntryConverter.toMeterEntry(_tmp_15));
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryValue)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfSecondaryMeterEntryValue);
        }
        _result.setSecondaryMeterEntryValue(_tmp_16);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfSectionTitle)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfSectionTitle);
        }
        _result.setSectionTitle(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfSubmittedAt);
        }
        _result.setSubmittedAt(_tmp_18);
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId);
        }
        _result.setSubmittedInspectionFormId(_tmp_19);
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        _result.setVehicleId(_tmp_20);
        final boolean _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfFixedIssue) != 0;
        _result.setFixedIssue(_tmp_21);
      } else {
        // A missing row produces null rather than an exception, so callers must handle a null
        // return.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this class creates all five converters itself as fields, so none
   * has to be supplied when the database is built.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
