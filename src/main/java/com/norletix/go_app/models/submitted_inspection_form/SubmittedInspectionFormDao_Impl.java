/*
 * Maps SubmittedInspectionForm objects to and from one SQLite table through Room. Writes bind 28
 * entity properties to statement parameters, and each read walks a cursor back into fresh entity
 * objects. Four converter fields turn the nested form and the three lists into text and back. Each
 * write runs in its own transaction, either blocking on the caller's thread or as a suspending
 * call through CoroutinesRoom, while reads come in blocking, suspending and LiveData forms. The
 * same table also holds a queue: the queued flag and queueId mark waiting rows, fetchQueued
 * returns them in queueId order, and dequeue clears both so the row moves to the queued = 0
 * queries.
 */
package com.norletix.go_app.models.submitted_inspection_form;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norletix.go_app.models.inspection_form.InspectionFormConverter;
import com.norletix.go_app.models.issue_resolution.IssueResolutionsAttributesConverter;
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem;
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItemAttributesConverter;
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItemConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the database handle, one reusable write statement per custom write query, the two entity
 * adapters and one instance of each converter. Methods acquire their own statement or pooled query
 * for each call and release it afterwards, so one instance of this class can serve many calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubmittedInspectionFormDao_Impl implements SubmittedInspectionFormDao {
  // Every method runs against this database. Android SQLite transactions belong to the thread that
  // begins them, so begin, setTransactionSuccessful and end happen on one thread in each blocking
  // method and inside each suspending callable.
  private final RoomDatabase __db;

  // Writes whole entities with the INSERT OR REPLACE statement defined below. For one insert call
  // the adapter acquires a single prepared statement and binds each entity to it in turn, so
  // inserting a list prepares the statement once rather than once per item.
  private final EntityInsertionAdapter<SubmittedInspectionForm> __insertionAdapterOfSubmittedInspectionForm;

  // Deletes entities by id alone. Every other property of the passed object is ignored, so any
  // object that carries the stored id is enough to remove that row.
  private final EntityDeletionOrUpdateAdapter<SubmittedInspectionForm> __deletionAdapterOfSubmittedInspectionForm;

  // Reusable DELETE by id, used by delete(Integer). It runs the same SQL as the deletion adapter
  // but takes a bare id instead of an entity.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable DELETE that matches both inspectionFormId and vehicleId, used by the two-argument
  // delete overload; the suffix only tells it apart from the single-id statement above.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  // Unfiltered DELETE used by deleteAll. It empties the table, and that includes rows still in the
  // queue.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable UPDATE that takes one row out of the queue by resetting queued and queueId in the
  // same statement, so the row leaves the queue with both columns cleared together.
  private final SharedSQLiteStatement __preparedStmtOfDequeue;

  // Reusable UPDATE that overwrites only the errorJson column of one row and leaves the rest of
  // the stored form as it was.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInspectionFormErrorJson;

  // Flattens the nested inspection form into text when binding and rebuilds it on each read. The
  // write side calls fromInspectionForm and the read side toSchedule, so the two must stay inverse
  // for a stored form to come back equal.
  private final InspectionFormConverter __inspectionFormConverter = new InspectionFormConverter();

  // Turns the issue resolution attribute list into one text column and parses it back. The list
  // lives inside the row itself, so no second table or join is involved.
  private final IssueResolutionsAttributesConverter __issueResolutionsAttributesConverter = new IssueResolutionsAttributesConverter();

  // Turns the submitted item list into the text stored in submittedInspectionItems and back.
  // Because the whole list is one column, changing any single item means writing the whole text
  // again.
  private final SubmittedInspectionItemConverter __submittedInspectionItemConverter = new SubmittedInspectionItemConverter();

  // Handles the item attribute list stored in submittedInspectionItemsAttributes. All four
  // converters are built here with new, and getRequiredConverters at the end lists none for the
  // database to supply.
  private final SubmittedInspectionItemAttributesConverter __submittedInspectionItemAttributesConverter = new SubmittedInspectionItemAttributesConverter();

  // Only wires the adapters and statements to the database. Each supplies its SQL through
  // createQuery, and the prepared statement is created when a method first acquires it, so
  // building this object does no database work.
  public SubmittedInspectionFormDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds one entity to the 28 placeholders of the INSERT below. Parameter numbers follow the
    // column order in createQuery, so adding, removing or reordering a column means renumbering
    // every bind that comes after it.
    this.__insertionAdapterOfSubmittedInspectionForm = new EntityInsertionAdapter<SubmittedInspectionForm>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SubmittedInspectionForm entity) {
        // queued is a primitive boolean, so it is stored as 1 or 0 and never as NULL. The queue
        // queries compare against exactly these two values.
        final int _tmp;
        _tmp = entity.getQueued() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // Each nullable property follows the same pattern: null becomes SQL NULL rather than a
        // default value. A missing queueId therefore stays distinguishable from 0 when the read
        // methods check isNull.
        if (entity.getQueueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getQueueId());
        }
        if (entity.getCommentsCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getCommentsCount());
        }
        if (entity.getContactId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, entity.getContactId());
        }
        // Text properties such as duration are stored exactly as given; this class never parses or
        // formats them.
        if (entity.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getDuration());
        }
        // errorJson written here can later be replaced on its own by
        // updateInspectionFormErrorJson, which touches only this column.
        if (entity.getErrorJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getErrorJson());
        }
        if (entity.getFailedItems() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getFailedItems());
        }
        // id is what the deletion adapter and each WHERE id = ? statement match. A null id is
        // bound as SQL NULL; the insert returns no generated key, so the passed entity keeps
        // whatever id it had.
        if (entity.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.getId());
        }
        if (entity.getImagesCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getImagesCount());
        }
        // The nested form is flattened to text first. The converter's result, not the property
        // itself, then decides whether NULL or text is written.
        final String _tmp_1;
        _tmp_1 = __inspectionFormConverter.fromInspectionForm(entity.getInspectionForm());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        // inspectionFormId and vehicleId together are the lookup pair used by the two-argument
        // fetch, fetchObservable and delete overloads.
        if (entity.getInspectionFormId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, entity.getInspectionFormId());
        }
        if (entity.getInspectionFormVersionId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, entity.getInspectionFormVersionId());
        }
        final String _tmp_2;
        // Issue resolutions go through their own converter in the same way and end up in column
        // 13.
        _tmp_2 = __issueResolutionsAttributesConverter.fromIssueResolutionAttributesList(entity.getIssueResolutionsAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        // startedAt and submittedAt are stored as strings. Nothing in this DAO parses, compares or
        // sorts them.
        if (entity.getStartedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getStartedAt());
        }
        // Coordinates are bound with bindDouble. The read methods fetch them with getFloat and
        // give the entity a Float, which holds about seven significant digits.
        if (entity.getStartingLatitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, entity.getStartingLatitude());
        }
        if (entity.getStartingLongitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, entity.getStartingLongitude());
        }
        if (entity.getSubmittedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getSubmittedAt());
        }
        if (entity.getSubmittedFromVersion() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getSubmittedFromVersion());
        }
        final String _tmp_3;
        // The item list is turned into text as a whole and lands in column 19. Its attribute list
        // follows in column 20 through a separate converter.
        _tmp_3 = __submittedInspectionItemConverter.fromSubmittedInspectionItemsList(entity.getSubmittedInspectionItems());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __submittedInspectionItemAttributesConverter.fromSubmittedInspectionItemsAttributesList(entity.getSubmittedInspectionItemsAttributes());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        if (entity.getSubmittedLatitude() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, entity.getSubmittedLatitude());
        }
        if (entity.getSubmittedLongitude() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, entity.getSubmittedLongitude());
        }
        // submittedOffline is a nullable Boolean with three stored states: null becomes NULL,
        // false becomes 0 and true becomes 1. The Integer step keeps a null from being unboxed.
        final Integer _tmp_5;
        if (entity.getSubmittedOffline() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getSubmittedOffline() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_5);
        }
        // User and vehicle display fields are plain text. userImage and vehicleImageUrl are stored
        // as strings and are neither fetched nor checked here.
        if (entity.getUser() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getUser());
        }
        if (entity.getUserImage() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getUserImage());
        }
        // vehicleId is also the filter used by fetchAllUnqueuedForVehicle.
        if (entity.getVehicleId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, entity.getVehicleId());
        }
        if (entity.getVehicleName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getVehicleName());
        }
        if (entity.getVehicleImageUrl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getVehicleImageUrl());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the placeholder numbers that bind uses above. With OR REPLACE, a
        // new row that conflicts with an existing one on a unique constraint replaces the old row
        // instead of raising an error.
        return "INSERT OR REPLACE INTO `SubmittedInspectionForm` (`queued`,`queueId`,`commentsCount`,`contactId`,`duration`,`errorJson`,`failedItems`,`id`,`imagesCount`,`inspectionForm`,`inspectionFormId`,`inspectionFormVersionId`,`issueResolutionsAttributes`,`startedAt`,`startingLatitude`,`startingLongitude`,`submittedAt`,`submittedFromVersion`,`submittedInspectionItems`,`submittedInspectionItemsAttributes`,`submittedLatitude`,`submittedLongitude`,`submittedOffline`,`user`,`userImage`,`vehicleId`,`vehicleName`,`vehicleImageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Builds the DELETE behind delete(varargs) and deleteSuspending; only the id of each entity is
    // bound.
    this.__deletionAdapterOfSubmittedInspectionForm = new EntityDeletionOrUpdateAdapter<SubmittedInspectionForm>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final SubmittedInspectionForm entity) {
        // A null id binds NULL, and in SQL id = NULL is never true, so deleting an entity without
        // an id removes nothing and raises no error.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `SubmittedInspectionForm` WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same SQL as the deletion adapter, driven by a raw id from delete(Integer).
        final String _query = "DELETE FROM SubmittedInspectionForm where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Two placeholders: inspectionFormId first and vehicleId second. delete(Integer, Integer)
        // binds them in that order.
        final String _query = "\n"
                + "    DELETE FROM SubmittedInspectionForm \n"
                + "    where inspectionFormId = ?\n"
                + "    and vehicleId = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This statement has no placeholders, so deleteAll binds nothing before running it.
        final String _query = "DELETE FROM SubmittedInspectionForm";
        return _query;
      }
    };
    this.__preparedStmtOfDequeue = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both columns are reset in one statement. Afterwards fetchQueued and
        // fetchQueuedObservable stop returning the row, and the queued = 0 queries start returning
        // it.
        final String _query = "\n"
                + "    UPDATE SubmittedInspectionForm SET queued = 0, queueId = null \n"
                + "    WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInspectionFormErrorJson = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the new JSON text and parameter 2 the row id, which is the reverse of the
        // method's argument order.
        final String _query = "\n"
                + "      UPDATE SubmittedInspectionForm SET errorJson = ?\n"
                + "      WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  // Inserts any number of forms in one transaction. If binding or running any of them throws, the
  // transaction ends without the success mark and none of the rows are kept. Calling it with no
  // arguments opens and commits an empty transaction.
  @Override
  public void insert(@NonNull final SubmittedInspectionForm... obj) {
    // Blocking DAO calls first check that they are not running inside a suspending Room
    // transaction, and throw if they are.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubmittedInspectionForm.insert(obj);
      // Reached only after every element was written. Setting the success mark here is what makes
      // endTransaction commit rather than roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is closed even while an exception
      // travels up to the caller.
      __db.endTransaction();
    }
  }

  // List overload with the same all-or-nothing behaviour. The adapter walks the list and binds
  // each element to the one statement.
  @Override
  public void insert(@NonNull final List<? extends SubmittedInspectionForm> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubmittedInspectionForm.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending insert. The Object return follows the Kotlin convention for suspend functions: it
  // carries either the suspension marker or Unit, and the continuation resumes once the
  // transaction has finished.
  @Override
  public Object insertSuspending(final SubmittedInspectionForm[] obj,
      final Continuation<? super Unit> continuation) {
    // Passing true makes CoroutinesRoom run the callable on Room's transaction executor, the
    // thread that then begins, commits and ends the transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Inside the callable the transaction steps mirror the blocking insert, so a failure on
        // any element rolls back the whole array.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubmittedInspectionForm.insert(obj);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspending caller receives on success.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // List form of insertSuspending, with the same transaction and executor handling as the array
  // form.
  @Override
  public Object insertSuspending(final List<? extends SubmittedInspectionForm> obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubmittedInspectionForm.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each passed entity by id in one transaction. An entity whose id matches no row is
  // skipped without error, and a failure part-way rolls back the deletions already made in this
  // call.
  @Override
  public void delete(@NonNull final SubmittedInspectionForm... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds the id and runs the DELETE once for each element.
      __deletionAdapterOfSubmittedInspectionForm.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete of one entity on the transaction executor. handle returns the number of
  // affected rows, and that count is dropped here.
  @Override
  public Object deleteSuspending(final SubmittedInspectionForm obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSubmittedInspectionForm.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the interface's own default body for updateInspectionItem inside a suspending
  // transaction. This instance is passed in, so DAO calls made by that body come back to the
  // methods of this class.
  @Override
  public Object updateInspectionItem(final SubmittedInspectionItem submittedInspectionItem,
      final Continuation<? super Unit> continuation) {
    // __cont is the continuation handed to the default body. withTransaction resumes the outer
    // continuation when the body completes, or rolls back and passes the body's exception on.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SubmittedInspectionFormDao.DefaultImpls.updateInspectionItem(SubmittedInspectionFormDao_Impl.this, submittedInspectionItem, __cont), continuation);
  }

  // Deletes the row whose id matches. A null id binds NULL, and since NULL equals nothing in SQL,
  // nothing is deleted; an id with no row also changes nothing and raises no error.
  @Override
  public void delete(final Integer id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared prepared statement, or a new one if the shared one is already
    // in use. The matching release happens in the finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    // Parameters are bound before the transaction starts; only running the statement needs to
    // happen inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, whether the statement ran or threw, so the next caller can
      // reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Removes every row whose inspectionFormId and vehicleId both match. For example, (5, 9) deletes
  // all stored forms for form 5 on vehicle 9, queued or not. A null for either argument binds NULL
  // and matches no row.
  @Override
  public void delete(final Integer inspectionFormId, final Integer vehicleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    if (inspectionFormId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, inspectionFormId);
    }
    // The index moves on to the second placeholder, vehicleId.
    _argIndex = 2;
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
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  // Empties the table in one transaction, including rows still in the queue. With no parameters,
  // the statement is acquired and run directly.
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Takes a row out of the queue without deleting it: queued becomes 0 and queueId NULL. The
  // primitive int leaves no null case, and an id with no row updates nothing.
  @Override
  public void dequeue(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDequeue.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDequeue.release(_stmt);
    }
  }

  // Suspending replacement of one row's errorJson; a null json sets the column to NULL. Acquire,
  // bind, run and release all happen inside the callable on the transaction executor, so the
  // shared statement is used on one thread.
  @Override
  public Object updateInspectionFormErrorJson(final int id, final String json,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInspectionFormErrorJson.acquire();
        int _argIndex = 1;
        // Only json can be null here. It is bound as NULL, which clears the column rather than
        // skipping the update.
        if (json == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, json);
        }
        _argIndex = 2;
        // id is a primitive int and is bound without a null check.
        _stmt.bindLong(_argIndex, id);
        // The transaction wraps a single UPDATE. An unknown id updates zero rows and the
        // transaction still commits.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // The success mark is set before returning. The finally blocks then commit and release
          // the statement.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateInspectionFormErrorJson.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns every stored form, queued or not, with no ORDER BY, so the order is whatever SQLite
  // yields. An empty table gives an empty list, not null. Runs on the caller's thread without a
  // transaction.
  @Override
  public List<SubmittedInspectionForm> fetchAll() {
    final String _sql = "SELECT * FROM SubmittedInspectionForm";
    // Zero arguments. The pooled query is released in the finally block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor uncopied, and no cancellation signal is passed, so this
    // blocking read cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. A missing column makes
      // getColumnIndexOrThrow throw, so a schema change shows up on the first read instead of
      // filling the wrong fields.
      final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "queued");
      final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfErrorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "errorJson");
      final int _cursorIndexOfFailedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failedItems");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
      final int _cursorIndexOfInspectionForm = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionForm");
      final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
      final int _cursorIndexOfInspectionFormVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormVersionId");
      final int _cursorIndexOfIssueResolutionsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueResolutionsAttributes");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
      final int _cursorIndexOfStartingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLatitude");
      final int _cursorIndexOfStartingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLongitude");
      final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
      final int _cursorIndexOfSubmittedFromVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedFromVersion");
      final int _cursorIndexOfSubmittedInspectionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItems");
      final int _cursorIndexOfSubmittedInspectionItemsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes");
      final int _cursorIndexOfSubmittedLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLatitude");
      final int _cursorIndexOfSubmittedLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLongitude");
      final int _cursorIndexOfSubmittedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedOffline");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfVehicleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleImageUrl");
      // The list capacity is set from the row count, so the list does not grow while it fills.
      final List<SubmittedInspectionForm> _result = new ArrayList<SubmittedInspectionForm>(_cursor.getCount());
      // Each row becomes a new entity; nothing is cached or shared between rows or between calls.
      while (_cursor.moveToNext()) {
        final SubmittedInspectionForm _item;
        _item = new SubmittedInspectionForm();
        final boolean _tmpQueued;
        final int _tmp;
        // queued is read without an isNull check because the entity field is a primitive boolean.
        // Any non-zero value counts as true: 1 or 2 give true, 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfQueued);
        _tmpQueued = _tmp != 0;
        _item.setQueued(_tmpQueued);
        final Long _tmpQueueId;
        // The primitive cursor getters cannot report NULL, so each nullable column is tested with
        // isNull first. This keeps a missing queueId as null instead of turning it into 0.
        if (_cursor.isNull(_cursorIndexOfQueueId)) {
          _tmpQueueId = null;
        } else {
          _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
        }
        _item.setQueueId(_tmpQueueId);
        final Integer _tmpCommentsCount;
        // Counts such as commentsCount keep null apart from zero in the same way, so a caller can
        // tell a missing count from a count of 0.
        if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
          _tmpCommentsCount = null;
        } else {
          _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
        }
        _item.setCommentsCount(_tmpCommentsCount);
        final Integer _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        final String _tmpDuration;
        // duration comes back as the stored text, with no conversion.
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpErrorJson;
        if (_cursor.isNull(_cursorIndexOfErrorJson)) {
          _tmpErrorJson = null;
        } else {
          _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson);
        }
        _item.setErrorJson(_tmpErrorJson);
        final Integer _tmpFailedItems;
        if (_cursor.isNull(_cursorIndexOfFailedItems)) {
          _tmpFailedItems = null;
        } else {
          _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems);
        }
        _item.setFailedItems(_tmpFailedItems);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpImagesCount;
        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
          _tmpImagesCount = null;
        } else {
          _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
        }
        _item.setImagesCount(_tmpImagesCount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm);
        }
        // toSchedule receives null when the column is NULL; what it returns in that case is up to
        // the converter.
        _item.setInspectionForm(__inspectionFormConverter.toSchedule(_tmp_1));
        final Integer _tmpInspectionFormId;
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmpInspectionFormId = null;
        } else {
          _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId);
        }
        _item.setInspectionFormId(_tmpInspectionFormId);
        final Integer _tmpInspectionFormVersionId;
        if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
          _tmpInspectionFormVersionId = null;
        } else {
          _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId);
        }
        _item.setInspectionFormVersionId(_tmpInspectionFormVersionId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes);
        }
        _item.setIssueResolutionsAttributes(__issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2));
        final String _tmpStartedAt;
        if (_cursor.isNull(_cursorIndexOfStartedAt)) {
          _tmpStartedAt = null;
        } else {
          _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
        }
        _item.setStartedAt(_tmpStartedAt);
        final Float _tmpStartingLatitude;
        if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
          _tmpStartingLatitude = null;
        } else {
          _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude);
        }
        _item.setStartingLatitude(_tmpStartingLatitude);
        final Float _tmpStartingLongitude;
        if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
          _tmpStartingLongitude = null;
        } else {
          _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude);
        }
        _item.setStartingLongitude(_tmpStartingLongitude);
        final String _tmpSubmittedAt;
        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
          _tmpSubmittedAt = null;
        } else {
          _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt);
        }
        _item.setSubmittedAt(_tmpSubmittedAt);
        final String _tmpSubmittedFromVersion;
        if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
          _tmpSubmittedFromVersion = null;
        } else {
          _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion);
        }
        _item.setSubmittedFromVersion(_tmpSubmittedFromVersion);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems);
        }
        _item.setSubmittedInspectionItems(__submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes);
        }
        _item.setSubmittedInspectionItemsAttributes(__submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4));
        final Float _tmpSubmittedLatitude;
        if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
          _tmpSubmittedLatitude = null;
        } else {
          _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude);
        }
        _item.setSubmittedLatitude(_tmpSubmittedLatitude);
        final Float _tmpSubmittedLongitude;
        if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
          _tmpSubmittedLongitude = null;
        } else {
          _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude);
        }
        _item.setSubmittedLongitude(_tmpSubmittedLongitude);
        final Boolean _tmpSubmittedOffline;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline);
        }
        if (_tmp_5 == null) {
          _tmpSubmittedOffline = null;
        } else {
          _tmpSubmittedOffline = _tmp_5 != 0;
        }
        _item.setSubmittedOffline(_tmpSubmittedOffline);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        _item.setUser(_tmpUser);
        final String _tmpUserImage;
        if (_cursor.isNull(_cursorIndexOfUserImage)) {
          _tmpUserImage = null;
        } else {
          _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        }
        _item.setUserImage(_tmpUserImage);
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        _item.setVehicleId(_tmpVehicleId);
        final String _tmpVehicleName;
        if (_cursor.isNull(_cursorIndexOfVehicleName)) {
          _tmpVehicleName = null;
        } else {
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        }
        _item.setVehicleName(_tmpVehicleName);
        final String _tmpVehicleImageUrl;
        if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
          _tmpVehicleImageUrl = null;
        } else {
          _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl);
        }
        _item.setVehicleImageUrl(_tmpVehicleImageUrl);
        _result.add(_item);
      }
      // The list holds one entity per row, in cursor order.
      return _result;
    } finally {
      // Cursor and pooled query are both released whether the mapping returned or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one form by id inside a transaction and returns null when no row matches. Only the
  // first row of the cursor is mapped.
  @Override
  public SubmittedInspectionForm fetch(final int id) {
    final String _sql = "SELECT * FROM SubmittedInspectionForm where id = ?";
    // One placeholder, filled with the primitive id. A negative or unknown id simply yields no
    // row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction that is marked successful just before returning. If the
    // mapping throws, endTransaction in the outer finally ends it without that mark.
    __db.beginTransaction();
    try {
      // The cursor is opened inside the transaction and closed in the inner finally, before the
      // outer finally ends the transaction.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "queued");
        final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
        final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
        final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfErrorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "errorJson");
        final int _cursorIndexOfFailedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failedItems");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
        final int _cursorIndexOfInspectionForm = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionForm");
        final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
        final int _cursorIndexOfInspectionFormVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormVersionId");
        final int _cursorIndexOfIssueResolutionsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueResolutionsAttributes");
        final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
        final int _cursorIndexOfStartingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLatitude");
        final int _cursorIndexOfStartingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLongitude");
        final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
        final int _cursorIndexOfSubmittedFromVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedFromVersion");
        final int _cursorIndexOfSubmittedInspectionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItems");
        final int _cursorIndexOfSubmittedInspectionItemsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes");
        final int _cursorIndexOfSubmittedLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLatitude");
        final int _cursorIndexOfSubmittedLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLongitude");
        final int _cursorIndexOfSubmittedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedOffline");
        final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
        final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
        final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
        final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
        final int _cursorIndexOfVehicleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleImageUrl");
        final SubmittedInspectionForm _result;
        // moveToFirst decides the result: true maps the first row, false (an empty cursor) leaves
        // the result null.
        if (_cursor.moveToFirst()) {
          _result = new SubmittedInspectionForm();
          final boolean _tmpQueued;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfQueued);
          _tmpQueued = _tmp != 0;
          _result.setQueued(_tmpQueued);
          final Long _tmpQueueId;
          if (_cursor.isNull(_cursorIndexOfQueueId)) {
            _tmpQueueId = null;
          } else {
            _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
          }
          _result.setQueueId(_tmpQueueId);
          final Integer _tmpCommentsCount;
          if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
            _tmpCommentsCount = null;
          } else {
            _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
          }
          _result.setCommentsCount(_tmpCommentsCount);
          final Integer _tmpContactId;
          if (_cursor.isNull(_cursorIndexOfContactId)) {
            _tmpContactId = null;
          } else {
            _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
          }
          _result.setContactId(_tmpContactId);
          final String _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
          }
          _result.setDuration(_tmpDuration);
          final String _tmpErrorJson;
          if (_cursor.isNull(_cursorIndexOfErrorJson)) {
            _tmpErrorJson = null;
          } else {
            _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson);
          }
          _result.setErrorJson(_tmpErrorJson);
          final Integer _tmpFailedItems;
          if (_cursor.isNull(_cursorIndexOfFailedItems)) {
            _tmpFailedItems = null;
          } else {
            _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems);
          }
          _result.setFailedItems(_tmpFailedItems);
          final Integer _tmpId;
          // id is read with getInt into an Integer, while queueId above is read with getLong into
          // a Long; the two keys have different Java widths.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          _result.setId(_tmpId);
          final Integer _tmpImagesCount;
          if (_cursor.isNull(_cursorIndexOfImagesCount)) {
            _tmpImagesCount = null;
          } else {
            _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
          }
          _result.setImagesCount(_tmpImagesCount);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm);
          }
          // The form text goes back through toSchedule, the inverse of the fromInspectionForm call
          // used when inserting.
          _result.setInspectionForm(__inspectionFormConverter.toSchedule(_tmp_1));
          final Integer _tmpInspectionFormId;
          if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
            _tmpInspectionFormId = null;
          } else {
            _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId);
          }
          _result.setInspectionFormId(_tmpInspectionFormId);
          final Integer _tmpInspectionFormVersionId;
          if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
            _tmpInspectionFormVersionId = null;
          } else {
            _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId);
          }
          _result.setInspectionFormVersionId(_tmpInspectionFormVersionId);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes);
          }
          // Issue resolutions are rebuilt from their text column by the same converter instance
          // that bound them.
          _result.setIssueResolutionsAttributes(__issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2));
          final String _tmpStartedAt;
          if (_cursor.isNull(_cursorIndexOfStartedAt)) {
            _tmpStartedAt = null;
          } else {
            _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
          }
          _result.setStartedAt(_tmpStartedAt);
          final Float _tmpStartingLatitude;
          if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
            _tmpStartingLatitude = null;
          } else {
            _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude);
          }
          _result.setStartingLatitude(_tmpStartingLatitude);
          final Float _tmpStartingLongitude;
          if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
            _tmpStartingLongitude = null;
          } else {
            _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude);
          }
          _result.setStartingLongitude(_tmpStartingLongitude);
          final String _tmpSubmittedAt;
          if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
            _tmpSubmittedAt = null;
          } else {
            _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt);
          }
          _result.setSubmittedAt(_tmpSubmittedAt);
          final String _tmpSubmittedFromVersion;
          if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
            _tmpSubmittedFromVersion = null;
          } else {
            _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion);
          }
          _result.setSubmittedFromVersion(_tmpSubmittedFromVersion);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems);
          }
          _result.setSubmittedInspectionItems(__submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3));
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes);
          }
          _result.setSubmittedInspectionItemsAttributes(__submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4));
          final Float _tmpSubmittedLatitude;
          if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
            _tmpSubmittedLatitude = null;
          } else {
            _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude);
          }
          _result.setSubmittedLatitude(_tmpSubmittedLatitude);
          final Float _tmpSubmittedLongitude;
          if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
            _tmpSubmittedLongitude = null;
          } else {
            _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude);
          }
          _result.setSubmittedLongitude(_tmpSubmittedLongitude);
          final Boolean _tmpSubmittedOffline;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline);
          }
          if (_tmp_5 == null) {
            _tmpSubmittedOffline = null;
          } else {
            _tmpSubmittedOffline = _tmp_5 != 0;
          }
          _result.setSubmittedOffline(_tmpSubmittedOffline);
          final String _tmpUser;
          if (_cursor.isNull(_cursorIndexOfUser)) {
            _tmpUser = null;
          } else {
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
          }
          _result.setUser(_tmpUser);
          final String _tmpUserImage;
          if (_cursor.isNull(_cursorIndexOfUserImage)) {
            _tmpUserImage = null;
          } else {
            _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
          }
          _result.setUserImage(_tmpUserImage);
          final Integer _tmpVehicleId;
          if (_cursor.isNull(_cursorIndexOfVehicleId)) {
            _tmpVehicleId = null;
          } else {
            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
          }
          _result.setVehicleId(_tmpVehicleId);
          final String _tmpVehicleName;
          if (_cursor.isNull(_cursorIndexOfVehicleName)) {
            _tmpVehicleName = null;
          } else {
            _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
          }
          _result.setVehicleName(_tmpVehicleName);
          final String _tmpVehicleImageUrl;
          if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
            _tmpVehicleImageUrl = null;
          } else {
            _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl);
          }
          _result.setVehicleImageUrl(_tmpVehicleImageUrl);
        } else {
          // With no matching row the method returns null, so callers must check before using the
          // result.
          _result = null;
        }
        // The success mark is set on both the found and the not-found path; only an exception
        // skips it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending lookup by inspectionFormId and vehicleId that considers only rows with queued = 0,
  // so a form still in the queue is not found here. Returns null when nothing matches; with
  // several matches it returns the first row of an unordered result.
  @Override
  public Object fetch(final Integer inspectionFormId, final Integer vehicleId,
      final Continuation<? super SubmittedInspectionForm> continuation) {
    // The queued = 0 condition is what separates this lookup from the LiveData overload with the
    // same arguments.
    final String _sql = "\n"
            + "    SELECT * FROM SubmittedInspectionForm \n"
            + "    where inspectionFormId = ? \n"
            + "    and vehicleId = ?\n"
            + "    and queued = 0\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound on the caller's thread before the callable is scheduled. A null argument
    // binds NULL and then matches no row.
    if (inspectionFormId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, inspectionFormId);
    }
    _argIndex = 2;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, vehicleId);
    }
    // Cancelling the calling coroutine can cancel the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read runs on Room's query executor without a transaction, unlike fetchSuspending
    // below.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SubmittedInspectionForm>() {
      @Override
      @Nullable
      public SubmittedInspectionForm call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "queued");
          final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfErrorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "errorJson");
          final int _cursorIndexOfFailedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failedItems");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
          final int _cursorIndexOfInspectionForm = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionForm");
          final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
          final int _cursorIndexOfInspectionFormVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormVersionId");
          final int _cursorIndexOfIssueResolutionsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueResolutionsAttributes");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final int _cursorIndexOfStartingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLatitude");
          final int _cursorIndexOfStartingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLongitude");
          final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
          final int _cursorIndexOfSubmittedFromVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedFromVersion");
          final int _cursorIndexOfSubmittedInspectionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItems");
          final int _cursorIndexOfSubmittedInspectionItemsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes");
          final int _cursorIndexOfSubmittedLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLatitude");
          final int _cursorIndexOfSubmittedLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLongitude");
          final int _cursorIndexOfSubmittedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedOffline");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
          final int _cursorIndexOfVehicleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleImageUrl");
          final SubmittedInspectionForm _result;
          // Only the first row is mapped; any further matching rows are ignored.
          if (_cursor.moveToFirst()) {
            _result = new SubmittedInspectionForm();
            final boolean _tmpQueued;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfQueued);
            _tmpQueued = _tmp != 0;
            _result.setQueued(_tmpQueued);
            final Long _tmpQueueId;
            if (_cursor.isNull(_cursorIndexOfQueueId)) {
              _tmpQueueId = null;
            } else {
              _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
            }
            _result.setQueueId(_tmpQueueId);
            final Integer _tmpCommentsCount;
            if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
              _tmpCommentsCount = null;
            } else {
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
            }
            _result.setCommentsCount(_tmpCommentsCount);
            final Integer _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
            }
            _result.setContactId(_tmpContactId);
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            _result.setDuration(_tmpDuration);
            final String _tmpErrorJson;
            if (_cursor.isNull(_cursorIndexOfErrorJson)) {
              _tmpErrorJson = null;
            } else {
              _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson);
            }
            _result.setErrorJson(_tmpErrorJson);
            final Integer _tmpFailedItems;
            if (_cursor.isNull(_cursorIndexOfFailedItems)) {
              _tmpFailedItems = null;
            } else {
              _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems);
            }
            _result.setFailedItems(_tmpFailedItems);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Integer _tmpImagesCount;
            if (_cursor.isNull(_cursorIndexOfImagesCount)) {
              _tmpImagesCount = null;
            } else {
              _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
            }
            _result.setImagesCount(_tmpImagesCount);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm);
            }
            _result.setInspectionForm(__inspectionFormConverter.toSchedule(_tmp_1));
            final Integer _tmpInspectionFormId;
            if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
              _tmpInspectionFormId = null;
            } else {
              _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId);
            }
            _result.setInspectionFormId(_tmpInspectionFormId);
            final Integer _tmpInspectionFormVersionId;
            if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
              _tmpInspectionFormVersionId = null;
            } else {
              _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId);
            }
            _result.setInspectionFormVersionId(_tmpInspectionFormVersionId);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes);
            }
            _result.setIssueResolutionsAttributes(__issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2));
            final String _tmpStartedAt;
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmpStartedAt = null;
            } else {
              _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
            }
            _result.setStartedAt(_tmpStartedAt);
            // A NULL coordinate stays null instead of becoming 0.0, which would otherwise look
            // like a real position.
            final Float _tmpStartingLatitude;
            if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
              _tmpStartingLatitude = null;
            } else {
              _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude);
            }
            _result.setStartingLatitude(_tmpStartingLatitude);
            final Float _tmpStartingLongitude;
            if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
              _tmpStartingLongitude = null;
            } else {
              _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude);
            }
            _result.setStartingLongitude(_tmpStartingLongitude);
            final String _tmpSubmittedAt;
            if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
              _tmpSubmittedAt = null;
            } else {
              // submittedAt comes back as the text that bind stored, with no parsing.
              _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt);
            }
            _result.setSubmittedAt(_tmpSubmittedAt);
            final String _tmpSubmittedFromVersion;
            if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
              _tmpSubmittedFromVersion = null;
            } else {
              _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion);
            }
            _result.setSubmittedFromVersion(_tmpSubmittedFromVersion);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems);
            }
            // The item list is rebuilt from its text column by the converter. Changes made to the
            // returned list reach the table only through another write.
            _result.setSubmittedInspectionItems(__submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes);
            }
            // Item attributes come from their own column and converter, separate from the item
            // list above.
            _result.setSubmittedInspectionItemsAttributes(__submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4));
            final Float _tmpSubmittedLatitude;
            if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
              _tmpSubmittedLatitude = null;
            } else {
              _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude);
            }
            _result.setSubmittedLatitude(_tmpSubmittedLatitude);
            final Float _tmpSubmittedLongitude;
            if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
              _tmpSubmittedLongitude = null;
            } else {
              _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude);
            }
            _result.setSubmittedLongitude(_tmpSubmittedLongitude);
            final Boolean _tmpSubmittedOffline;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline);
            }
            if (_tmp_5 == null) {
              _tmpSubmittedOffline = null;
            } else {
              _tmpSubmittedOffline = _tmp_5 != 0;
            }
            _result.setSubmittedOffline(_tmpSubmittedOffline);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            _result.setUser(_tmpUser);
            final String _tmpUserImage;
            if (_cursor.isNull(_cursorIndexOfUserImage)) {
              _tmpUserImage = null;
            } else {
              _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
            }
            _result.setUserImage(_tmpUserImage);
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            _result.setVehicleId(_tmpVehicleId);
            final String _tmpVehicleName;
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null;
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            }
            _result.setVehicleName(_tmpVehicleName);
            final String _tmpVehicleImageUrl;
            if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
              _tmpVehicleImageUrl = null;
            } else {
              _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl);
            }
            _result.setVehicleImageUrl(_tmpVehicleImageUrl);
          } else {
            _result = null;
          }
          // The result is handed to the continuation; call is marked Nullable because the no-match
          // case yields null.
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released inside the callable after its single run; this suspending
          // query is never run again.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending form of fetch(int), with the same SQL and the same null result on a miss. It runs
  // through CoroutinesRoom inside a transaction on the transaction executor.
  @Override
  public Object fetchSuspending(final int id,
      final Continuation<? super SubmittedInspectionForm> continuation) {
    final String _sql = "SELECT * FROM SubmittedInspectionForm where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound on the caller's thread, before the callable is scheduled.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true puts the callable on the transaction executor, where the begin and end pair below must
    // run on one thread.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SubmittedInspectionForm>() {
      @Override
      @Nullable
      public SubmittedInspectionForm call() throws Exception {
        // Same success-mark pattern as fetch(int): only an exception during the query or the
        // mapping ends the transaction without the mark.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "queued");
            final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
            final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfErrorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "errorJson");
            final int _cursorIndexOfFailedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failedItems");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
            final int _cursorIndexOfInspectionForm = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionForm");
            final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
            final int _cursorIndexOfInspectionFormVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormVersionId");
            final int _cursorIndexOfIssueResolutionsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueResolutionsAttributes");
            final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
            final int _cursorIndexOfStartingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLatitude");
            final int _cursorIndexOfStartingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLongitude");
            final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
            final int _cursorIndexOfSubmittedFromVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedFromVersion");
            final int _cursorIndexOfSubmittedInspectionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItems");
            final int _cursorIndexOfSubmittedInspectionItemsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes");
            final int _cursorIndexOfSubmittedLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLatitude");
            final int _cursorIndexOfSubmittedLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLongitude");
            final int _cursorIndexOfSubmittedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedOffline");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
            final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
            final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
            final int _cursorIndexOfVehicleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleImageUrl");
            final SubmittedInspectionForm _result;
            if (_cursor.moveToFirst()) {
              _result = new SubmittedInspectionForm();
              final boolean _tmpQueued;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfQueued);
              _tmpQueued = _tmp != 0;
              _result.setQueued(_tmpQueued);
              final Long _tmpQueueId;
              if (_cursor.isNull(_cursorIndexOfQueueId)) {
                _tmpQueueId = null;
              } else {
                _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
              }
              _result.setQueueId(_tmpQueueId);
              final Integer _tmpCommentsCount;
              if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
                _tmpCommentsCount = null;
              } else {
                _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
              }
              _result.setCommentsCount(_tmpCommentsCount);
              final Integer _tmpContactId;
              if (_cursor.isNull(_cursorIndexOfContactId)) {
                _tmpContactId = null;
              } else {
                _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
              }
              _result.setContactId(_tmpContactId);
              final String _tmpDuration;
              if (_cursor.isNull(_cursorIndexOfDuration)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
              }
              _result.setDuration(_tmpDuration);
              final String _tmpErrorJson;
              if (_cursor.isNull(_cursorIndexOfErrorJson)) {
                _tmpErrorJson = null;
              } else {
                _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson);
              }
              _result.setErrorJson(_tmpErrorJson);
              final Integer _tmpFailedItems;
              if (_cursor.isNull(_cursorIndexOfFailedItems)) {
                _tmpFailedItems = null;
              } else {
                _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems);
              }
              _result.setFailedItems(_tmpFailedItems);
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              _result.setId(_tmpId);
              final Integer _tmpImagesCount;
              if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                _tmpImagesCount = null;
              } else {
                _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
              }
              _result.setImagesCount(_tmpImagesCount);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm);
              }
              _result.setInspectionForm(__inspectionFormConverter.toSchedule(_tmp_1));
              final Integer _tmpInspectionFormId;
              if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
                _tmpInspectionFormId = null;
              } else {
                _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId);
              }
              _result.setInspectionFormId(_tmpInspectionFormId);
              final Integer _tmpInspectionFormVersionId;
              if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
                _tmpInspectionFormVersionId = null;
              } else {
                _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId);
              }
              _result.setInspectionFormVersionId(_tmpInspectionFormVersionId);
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes);
              }
              _result.setIssueResolutionsAttributes(__issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2));
              final String _tmpStartedAt;
              if (_cursor.isNull(_cursorIndexOfStartedAt)) {
                _tmpStartedAt = null;
              } else {
                _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
              }
              _result.setStartedAt(_tmpStartedAt);
              final Float _tmpStartingLatitude;
              if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
                _tmpStartingLatitude = null;
              } else {
                _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude);
              }
              _result.setStartingLatitude(_tmpStartingLatitude);
              final Float _tmpStartingLongitude;
              if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
                _tmpStartingLongitude = null;
              } else {
                _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude);
              }
              _result.setStartingLongitude(_tmpStartingLongitude);
              final String _tmpSubmittedAt;
              if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                _tmpSubmittedAt = null;
              } else {
                _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt);
              }
              _result.setSubmittedAt(_tmpSubmittedAt);
              final String _tmpSubmittedFromVersion;
              if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
                _tmpSubmittedFromVersion = null;
              } else {
                _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion);
              }
              _result.setSubmittedFromVersion(_tmpSubmittedFromVersion);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems);
              }
              _result.setSubmittedInspectionItems(__submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3));
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes);
              }
              _result.setSubmittedInspectionItemsAttributes(__submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4));
              final Float _tmpSubmittedLatitude;
              if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
                _tmpSubmittedLatitude = null;
              } else {
                _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude);
              }
              _result.setSubmittedLatitude(_tmpSubmittedLatitude);
              final Float _tmpSubmittedLongitude;
              if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
                _tmpSubmittedLongitude = null;
              } else {
                _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude);
              }
              _result.setSubmittedLongitude(_tmpSubmittedLongitude);
              // Three-way decode: NULL gives null, 0 gives false, any other integer gives true.
              // The Integer step keeps NULL from collapsing into false.
              final Boolean _tmpSubmittedOffline;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline);
              }
              if (_tmp_5 == null) {
                _tmpSubmittedOffline = null;
              } else {
                _tmpSubmittedOffline = _tmp_5 != 0;
              }
              _result.setSubmittedOffline(_tmpSubmittedOffline);
              final String _tmpUser;
              if (_cursor.isNull(_cursorIndexOfUser)) {
                _tmpUser = null;
              } else {
                _tmpUser = _cursor.getString(_cursorIndexOfUser);
              }
              _result.setUser(_tmpUser);
              final String _tmpUserImage;
              if (_cursor.isNull(_cursorIndexOfUserImage)) {
                _tmpUserImage = null;
              } else {
                _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
              }
              _result.setUserImage(_tmpUserImage);
              // vehicleId comes back as bind wrote it, or null when no vehicle was stored.
              final Integer _tmpVehicleId;
              if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                _tmpVehicleId = null;
              } else {
                _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
              }
              _result.setVehicleId(_tmpVehicleId);
              final String _tmpVehicleName;
              if (_cursor.isNull(_cursorIndexOfVehicleName)) {
                _tmpVehicleName = null;
              } else {
                _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
              }
              _result.setVehicleName(_tmpVehicleName);
              final String _tmpVehicleImageUrl;
              if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
                _tmpVehicleImageUrl = null;
              } else {
                _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl);
              }
              _result.setVehicleImageUrl(_tmpVehicleImageUrl);
            } else {
              _result = null;
            }
            // Set only after the mapping finished, so a half-built entity is never returned from a
            // committed transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns a LiveData that runs this lookup again whenever the SubmittedInspectionForm table
  // changes while it is observed. It emits the row for id, or null when there is none; a null id
  // binds NULL and so emits null.
  @Override
  public LiveData<SubmittedInspectionForm> fetchObservable(final Integer id) {
    final String _sql = "SELECT * FROM SubmittedInspectionForm where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound value stays with the pooled query for every later refresh, so one LiveData always
    // looks up the same id.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // The table array names what the invalidation tracker watches. Any write to this table, even
    // to an unrelated row, triggers a new query; false means the query runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SubmittedInspectionForm"}, false, new Callable<SubmittedInspectionForm>() {
      @Override
      @Nullable
      public SubmittedInspectionForm call() throws Exception {
        // Called on each refresh, possibly many times, so the query object is reused here and not
        // released.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "queued");
          final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfErrorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "errorJson");
          final int _cursorIndexOfFailedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failedItems");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
          final int _cursorIndexOfInspectionForm = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionForm");
          final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
          final int _cursorIndexOfInspectionFormVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormVersionId");
          final int _cursorIndexOfIssueResolutionsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueResolutionsAttributes");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final int _cursorIndexOfStartingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLatitude");
          final int _cursorIndexOfStartingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLongitude");
          final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
          final int _cursorIndexOfSubmittedFromVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedFromVersion");
          final int _cursorIndexOfSubmittedInspectionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItems");
          final int _cursorIndexOfSubmittedInspectionItemsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes");
          final int _cursorIndexOfSubmittedLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLatitude");
          final int _cursorIndexOfSubmittedLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLongitude");
          final int _cursorIndexOfSubmittedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedOffline");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
          final int _cursorIndexOfVehicleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleImageUrl");
          final SubmittedInspectionForm _result;
          if (_cursor.moveToFirst()) {
            _result = new SubmittedInspectionForm();
            final boolean _tmpQueued;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfQueued);
            _tmpQueued = _tmp != 0;
            _result.setQueued(_tmpQueued);
            final Long _tmpQueueId;
            if (_cursor.isNull(_cursorIndexOfQueueId)) {
              _tmpQueueId = null;
            } else {
              _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
            }
            _result.setQueueId(_tmpQueueId);
            final Integer _tmpCommentsCount;
            if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
              _tmpCommentsCount = null;
            } else {
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
            }
            _result.setCommentsCount(_tmpCommentsCount);
            final Integer _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
            }
            _result.setContactId(_tmpContactId);
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            _result.setDuration(_tmpDuration);
            // errorJson shows the latest updateInspectionFormErrorJson, because that update
            // changes the watched table and triggers a refresh.
            final String _tmpErrorJson;
            if (_cursor.isNull(_cursorIndexOfErrorJson)) {
              _tmpErrorJson = null;
            } else {
              _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson);
            }
            _result.setErrorJson(_tmpErrorJson);
            // failedItems comes back exactly as stored; nothing here recounts failed items from
            // the item list.
            final Integer _tmpFailedItems;
            if (_cursor.isNull(_cursorIndexOfFailedItems)) {
              _tmpFailedItems = null;
            } else {
              _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems);
            }
            _result.setFailedItems(_tmpFailedItems);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Integer _tmpImagesCount;
            if (_cursor.isNull(_cursorIndexOfImagesCount)) {
              _tmpImagesCount = null;
            } else {
              _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
            }
            _result.setImagesCount(_tmpImagesCount);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm);
            }
            _result.setInspectionForm(__inspectionFormConverter.toSchedule(_tmp_1));
            final Integer _tmpInspectionFormId;
            if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
              _tmpInspectionFormId = null;
            } else {
              _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId);
            }
            _result.setInspectionFormId(_tmpInspectionFormId);
            final Integer _tmpInspectionFormVersionId;
            if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
              _tmpInspectionFormVersionId = null;
            } else {
              _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId);
            }
            _result.setInspectionFormVersionId(_tmpInspectionFormVersionId);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes);
            }
            _result.setIssueResolutionsAttributes(__issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2));
            final String _tmpStartedAt;
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmpStartedAt = null;
            } else {
              _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
            }
            _result.setStartedAt(_tmpStartedAt);
            final Float _tmpStartingLatitude;
            if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
              _tmpStartingLatitude = null;
            } else {
              _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude);
            }
            _result.setStartingLatitude(_tmpStartingLatitude);
            final Float _tmpStartingLongitude;
            if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
              _tmpStartingLongitude = null;
            } else {
              _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude);
            }
            _result.setStartingLongitude(_tmpStartingLongitude);
            final String _tmpSubmittedAt;
            if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
              _tmpSubmittedAt = null;
            } else {
              _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt);
            }
            _result.setSubmittedAt(_tmpSubmittedAt);
            final String _tmpSubmittedFromVersion;
            if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
              _tmpSubmittedFromVersion = null;
            } else {
              _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion);
            }
            _result.setSubmittedFromVersion(_tmpSubmittedFromVersion);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems);
            }
            _result.setSubmittedInspectionItems(__submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes);
            }
            _result.setSubmittedInspectionItemsAttributes(__submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4));
            final Float _tmpSubmittedLatitude;
            if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
              _tmpSubmittedLatitude = null;
            } else {
              _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude);
            }
            _result.setSubmittedLatitude(_tmpSubmittedLatitude);
            final Float _tmpSubmittedLongitude;
            if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
              _tmpSubmittedLongitude = null;
            } else {
              _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude);
            }
            _result.setSubmittedLongitude(_tmpSubmittedLongitude);
            final Boolean _tmpSubmittedOffline;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline);
            }
            if (_tmp_5 == null) {
              _tmpSubmittedOffline = null;
            } else {
              _tmpSubmittedOffline = _tmp_5 != 0;
            }
            _result.setSubmittedOffline(_tmpSubmittedOffline);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            _result.setUser(_tmpUser);
            final String _tmpUserImage;
            if (_cursor.isNull(_cursorIndexOfUserImage)) {
              _tmpUserImage = null;
            } else {
              _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
            }
            _result.setUserImage(_tmpUserImage);
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            _result.setVehicleId(_tmpVehicleId);
            final String _tmpVehicleName;
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null;
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            }
            _result.setVehicleName(_tmpVehicleName);
            final String _tmpVehicleImageUrl;
            if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
              _tmpVehicleImageUrl = null;
            } else {
              _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl);
            }
            _result.setVehicleImageUrl(_tmpVehicleImageUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query has to survive for the next refresh.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, that is once
      // the LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData lookup by inspectionFormId and vehicleId. Unlike the suspending fetch with the same
  // arguments, it has no queued = 0 condition, so it can emit a form that is still queued. Emits
  // null when no row matches and the first row when several do.
  @Override
  public LiveData<SubmittedInspectionForm> fetchObservable(final Integer inspectionFormId,
      final Integer vehicleId) {
    final String _sql = "\n"
            + "    SELECT * FROM SubmittedInspectionForm \n"
            + "    where inspectionFormId = ? \n"
            + "    and vehicleId = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, which matches nothing, so the LiveData emits null.
    if (inspectionFormId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, inspectionFormId);
    }
    _argIndex = 2;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, vehicleId);
    }
    // The same table-level invalidation applies: a write to any row of this table refreshes the
    // result for this pair.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SubmittedInspectionForm"}, false, new Callable<SubmittedInspectionForm>() {
      @Override
      @Nullable
      public SubmittedInspectionForm call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "queued");
          final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfErrorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "errorJson");
          final int _cursorIndexOfFailedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failedItems");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
          final int _cursorIndexOfInspectionForm = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionForm");
          final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
          final int _cursorIndexOfInspectionFormVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormVersionId");
          final int _cursorIndexOfIssueResolutionsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueResolutionsAttributes");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final int _cursorIndexOfStartingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLatitude");
          final int _cursorIndexOfStartingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLongitude");
          final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
          final int _cursorIndexOfSubmittedFromVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedFromVersion");
          final int _cursorIndexOfSubmittedInspectionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItems");
          final int _cursorIndexOfSubmittedInspectionItemsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes");
          final int _cursorIndexOfSubmittedLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLatitude");
          final int _cursorIndexOfSubmittedLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLongitude");
          final int _cursorIndexOfSubmittedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedOffline");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
          final int _cursorIndexOfVehicleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleImageUrl");
          final SubmittedInspectionForm _result;
          // Only the first row is turned into an entity; further matches do not reach the
          // LiveData.
          if (_cursor.moveToFirst()) {
            _result = new SubmittedInspectionForm();
            final boolean _tmpQueued;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfQueued);
            _tmpQueued = _tmp != 0;
            _result.setQueued(_tmpQueued);
            final Long _tmpQueueId;
            if (_cursor.isNull(_cursorIndexOfQueueId)) {
              _tmpQueueId = null;
            } else {
              _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
            }
            _result.setQueueId(_tmpQueueId);
            final Integer _tmpCommentsCount;
            if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
              _tmpCommentsCount = null;
            } else {
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
            }
            _result.setCommentsCount(_tmpCommentsCount);
            final Integer _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
            }
            _result.setContactId(_tmpContactId);
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            _result.setDuration(_tmpDuration);
            final String _tmpErrorJson;
            if (_cursor.isNull(_cursorIndexOfErrorJson)) {
              _tmpErrorJson = null;
            } else {
              _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson);
            }
            _result.setErrorJson(_tmpErrorJson);
            final Integer _tmpFailedItems;
            if (_cursor.isNull(_cursorIndexOfFailedItems)) {
              _tmpFailedItems = null;
            } else {
              _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems);
            }
            _result.setFailedItems(_tmpFailedItems);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Integer _tmpImagesCount;
            if (_cursor.isNull(_cursorIndexOfImagesCount)) {
              _tmpImagesCount = null;
            } else {
              _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
            }
            _result.setImagesCount(_tmpImagesCount);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm);
            }
            _result.setInspectionForm(__inspectionFormConverter.toSchedule(_tmp_1));
            final Integer _tmpInspectionFormId;
            if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
              _tmpInspectionFormId = null;
            } else {
              _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId);
            }
            // inspectionFormId and its version id are read back separately; nothing here checks
            // that the version belongs to the form.
            _result.setInspectionFormId(_tmpInspectionFormId);
            final Integer _tmpInspectionFormVersionId;
            if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
              _tmpInspectionFormVersionId = null;
            } else {
              _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId);
            }
            _result.setInspectionFormVersionId(_tmpInspectionFormVersionId);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes);
            }
            _result.setIssueResolutionsAttributes(__issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2));
            final String _tmpStartedAt;
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmpStartedAt = null;
            } else {
              _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
            }
            _result.setStartedAt(_tmpStartedAt);
            final Float _tmpStartingLatitude;
            if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
              _tmpStartingLatitude = null;
            } else {
              _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude);
            }
            _result.setStartingLatitude(_tmpStartingLatitude);
            final Float _tmpStartingLongitude;
            if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
              _tmpStartingLongitude = null;
            } else {
              _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude);
            }
            _result.setStartingLongitude(_tmpStartingLongitude);
            final String _tmpSubmittedAt;
            if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
              _tmpSubmittedAt = null;
            } else {
              _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt);
            }
            _result.setSubmittedAt(_tmpSubmittedAt);
            final String _tmpSubmittedFromVersion;
            if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
              _tmpSubmittedFromVersion = null;
            } else {
              _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion);
            }
            _result.setSubmittedFromVersion(_tmpSubmittedFromVersion);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems);
            }
            _result.setSubmittedInspectionItems(__submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes);
            }
            _result.setSubmittedInspectionItemsAttributes(__submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4));
            final Float _tmpSubmittedLatitude;
            if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
              _tmpSubmittedLatitude = null;
            } else {
              _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude);
            }
            _result.setSubmittedLatitude(_tmpSubmittedLatitude);
            final Float _tmpSubmittedLongitude;
            if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
              _tmpSubmittedLongitude = null;
            } else {
              _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude);
            }
            _result.setSubmittedLongitude(_tmpSubmittedLongitude);
            final Boolean _tmpSubmittedOffline;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline);
            }
            if (_tmp_5 == null) {
              _tmpSubmittedOffline = null;
            } else {
              _tmpSubmittedOffline = _tmp_5 != 0;
            }
            _result.setSubmittedOffline(_tmpSubmittedOffline);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            _result.setUser(_tmpUser);
            final String _tmpUserImage;
            if (_cursor.isNull(_cursorIndexOfUserImage)) {
              _tmpUserImage = null;
            } else {
              _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
            }
            _result.setUserImage(_tmpUserImage);
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            _result.setVehicleId(_tmpVehicleId);
            final String _tmpVehicleName;
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null;
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            }
            _result.setVehicleName(_tmpVehicleName);
            final String _tmpVehicleImageUrl;
            if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
              _tmpVehicleImageUrl = null;
            } else {
              _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl);
            }
            _result.setVehicleImageUrl(_tmpVehicleImageUrl);
          } else {
            _result = null;
          }
          // null is emitted for no match, so observers must handle an empty value as well as a
          // form.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument query once this callable is collected; until then it stays bound
      // to the original pair.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of the queue: rows with queued = 1, in ascending queueId order. SQLite sorts
  // NULL first when ascending, so queueIds 7, NULL and 3 come back as NULL, 3, 7. Returns an empty
  // list when nothing is queued.
  @Override
  public List<SubmittedInspectionForm> fetchQueued() {
    // queued = 1 matches the 1 that bind writes for true; the 0 that dequeue writes takes a row
    // out of this result.
    final String _sql = "\n"
            + "    SELECT * FROM SubmittedInspectionForm   \n"
            + "    where queued = 1\n"
            + "    order by queueId\n"
            + "    ";
    // No placeholders; the pooled query is released in the finally block after the list is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread without a transaction, after the suspending-transaction check
    // above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "queued");
      final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfErrorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "errorJson");
      final int _cursorIndexOfFailedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failedItems");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
      final int _cursorIndexOfInspectionForm = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionForm");
      final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
      final int _cursorIndexOfInspectionFormVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormVersionId");
      final int _cursorIndexOfIssueResolutionsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueResolutionsAttributes");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
      final int _cursorIndexOfStartingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLatitude");
      final int _cursorIndexOfStartingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLongitude");
      final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
      final int _cursorIndexOfSubmittedFromVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedFromVersion");
      final int _cursorIndexOfSubmittedInspectionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItems");
      final int _cursorIndexOfSubmittedInspectionItemsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes");
      final int _cursorIndexOfSubmittedLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLatitude");
      final int _cursorIndexOfSubmittedLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLongitude");
      final int _cursorIndexOfSubmittedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedOffline");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfVehicleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleImageUrl");
      final List<SubmittedInspectionForm> _result = new ArrayList<SubmittedInspectionForm>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubmittedInspectionForm _item;
        _item = new SubmittedInspectionForm();
        final boolean _tmpQueued;
        final int _tmp;
        // Every row here has queued = 1, so this flag reads true for each returned form.
        _tmp = _cursor.getInt(_cursorIndexOfQueued);
        _tmpQueued = _tmp != 0;
        _item.setQueued(_tmpQueued);
        // queueId is this query's sort key. dequeue sets it to NULL but also sets queued to 0, so
        // dequeued rows do not appear here.
        final Long _tmpQueueId;
        if (_cursor.isNull(_cursorIndexOfQueueId)) {
          _tmpQueueId = null;
        } else {
          _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
        }
        _item.setQueueId(_tmpQueueId);
        final Integer _tmpCommentsCount;
        if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
          _tmpCommentsCount = null;
        } else {
          _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
        }
        _item.setCommentsCount(_tmpCommentsCount);
        final Integer _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpErrorJson;
        if (_cursor.isNull(_cursorIndexOfErrorJson)) {
          _tmpErrorJson = null;
        } else {
          _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson);
        }
        _item.setErrorJson(_tmpErrorJson);
        final Integer _tmpFailedItems;
        if (_cursor.isNull(_cursorIndexOfFailedItems)) {
          _tmpFailedItems = null;
        } else {
          _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems);
        }
        _item.setFailedItems(_tmpFailedItems);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpImagesCount;
        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
          _tmpImagesCount = null;
        } else {
          _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
        }
        _item.setImagesCount(_tmpImagesCount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm);
        }
        _item.setInspectionForm(__inspectionFormConverter.toSchedule(_tmp_1));
        final Integer _tmpInspectionFormId;
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmpInspectionFormId = null;
        } else {
          _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId);
        }
        _item.setInspectionFormId(_tmpInspectionFormId);
        final Integer _tmpInspectionFormVersionId;
        if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
          _tmpInspectionFormVersionId = null;
        } else {
          _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId);
        }
        _item.setInspectionFormVersionId(_tmpInspectionFormVersionId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes);
        }
        _item.setIssueResolutionsAttributes(__issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2));
        final String _tmpStartedAt;
        if (_cursor.isNull(_cursorIndexOfStartedAt)) {
          _tmpStartedAt = null;
        } else {
          _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
        }
        _item.setStartedAt(_tmpStartedAt);
        final Float _tmpStartingLatitude;
        if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
          _tmpStartingLatitude = null;
        } else {
          _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude);
        }
        _item.setStartingLatitude(_tmpStartingLatitude);
        final Float _tmpStartingLongitude;
        if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
          _tmpStartingLongitude = null;
        } else {
          _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude);
        }
        _item.setStartingLongitude(_tmpStartingLongitude);
        final String _tmpSubmittedAt;
        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
          _tmpSubmittedAt = null;
        } else {
          _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt);
        }
        _item.setSubmittedAt(_tmpSubmittedAt);
        final String _tmpSubmittedFromVersion;
        if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
          _tmpSubmittedFromVersion = null;
        } else {
          _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion);
        }
        _item.setSubmittedFromVersion(_tmpSubmittedFromVersion);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems);
        }
        _item.setSubmittedInspectionItems(__submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes);
        }
        _item.setSubmittedInspectionItemsAttributes(__submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4));
        final Float _tmpSubmittedLatitude;
        if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
          _tmpSubmittedLatitude = null;
        } else {
          _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude);
        }
        _item.setSubmittedLatitude(_tmpSubmittedLatitude);
        final Float _tmpSubmittedLongitude;
        if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
          _tmpSubmittedLongitude = null;
        } else {
          _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude);
        }
        _item.setSubmittedLongitude(_tmpSubmittedLongitude);
        final Boolean _tmpSubmittedOffline;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline);
        }
        if (_tmp_5 == null) {
          _tmpSubmittedOffline = null;
        } else {
          _tmpSubmittedOffline = _tmp_5 != 0;
        }
        _item.setSubmittedOffline(_tmpSubmittedOffline);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        _item.setUser(_tmpUser);
        final String _tmpUserImage;
        if (_cursor.isNull(_cursorIndexOfUserImage)) {
          _tmpUserImage = null;
        } else {
          _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        }
        _item.setUserImage(_tmpUserImage);
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        _item.setVehicleId(_tmpVehicleId);
        final String _tmpVehicleName;
        if (_cursor.isNull(_cursorIndexOfVehicleName)) {
          _tmpVehicleName = null;
        } else {
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        }
        _item.setVehicleName(_tmpVehicleName);
        final String _tmpVehicleImageUrl;
        if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
          _tmpVehicleImageUrl = null;
        } else {
          _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl);
        }
        _item.setVehicleImageUrl(_tmpVehicleImageUrl);
        _result.add(_item);
      }
      // The list follows the ORDER BY, so its first element is the lowest queueId, or a row with
      // no queueId if there is one.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of fetchQueued, with the same filter and NULL-first order. It emits a new list
  // each time the table changes while observed, including after an insert, dequeue or delete.
  @Override
  public LiveData<List<SubmittedInspectionForm>> fetchQueuedObservable() {
    final String _sql = "\n"
            + "    SELECT * FROM SubmittedInspectionForm   \n"
            + "    where queued = 1\n"
            + "    order by queueId\n"
            + "    ";
    // The query has no arguments, so every refresh runs exactly the same SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the whole table; a change to an unqueued row also causes a new list to be emitted.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SubmittedInspectionForm"}, false, new Callable<List<SubmittedInspectionForm>>() {
      @Override
      @Nullable
      public List<SubmittedInspectionForm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "queued");
          final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfErrorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "errorJson");
          final int _cursorIndexOfFailedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failedItems");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
          final int _cursorIndexOfInspectionForm = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionForm");
          final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
          final int _cursorIndexOfInspectionFormVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormVersionId");
          final int _cursorIndexOfIssueResolutionsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueResolutionsAttributes");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final int _cursorIndexOfStartingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLatitude");
          final int _cursorIndexOfStartingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLongitude");
          final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
          final int _cursorIndexOfSubmittedFromVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedFromVersion");
          final int _cursorIndexOfSubmittedInspectionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItems");
          final int _cursorIndexOfSubmittedInspectionItemsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes");
          final int _cursorIndexOfSubmittedLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLatitude");
          final int _cursorIndexOfSubmittedLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLongitude");
          final int _cursorIndexOfSubmittedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedOffline");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
          final int _cursorIndexOfVehicleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleImageUrl");
          // An empty queue emits an empty list, not null, even though call is marked Nullable.
          final List<SubmittedInspectionForm> _result = new ArrayList<SubmittedInspectionForm>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubmittedInspectionForm _item;
            _item = new SubmittedInspectionForm();
            final boolean _tmpQueued;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfQueued);
            _tmpQueued = _tmp != 0;
            _item.setQueued(_tmpQueued);
            final Long _tmpQueueId;
            if (_cursor.isNull(_cursorIndexOfQueueId)) {
              _tmpQueueId = null;
            } else {
              _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
            }
            _item.setQueueId(_tmpQueueId);
            final Integer _tmpCommentsCount;
            if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
              _tmpCommentsCount = null;
            } else {
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
            }
            _item.setCommentsCount(_tmpCommentsCount);
            final Integer _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
            }
            _item.setContactId(_tmpContactId);
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            _item.setDuration(_tmpDuration);
            final String _tmpErrorJson;
            if (_cursor.isNull(_cursorIndexOfErrorJson)) {
              _tmpErrorJson = null;
            } else {
              _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson);
            }
            _item.setErrorJson(_tmpErrorJson);
            final Integer _tmpFailedItems;
            if (_cursor.isNull(_cursorIndexOfFailedItems)) {
              _tmpFailedItems = null;
            } else {
              _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems);
            }
            _item.setFailedItems(_tmpFailedItems);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpImagesCount;
            if (_cursor.isNull(_cursorIndexOfImagesCount)) {
              _tmpImagesCount = null;
            } else {
              _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
            }
            _item.setImagesCount(_tmpImagesCount);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm);
            }
            _item.setInspectionForm(__inspectionFormConverter.toSchedule(_tmp_1));
            final Integer _tmpInspectionFormId;
            if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
              _tmpInspectionFormId = null;
            } else {
              _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId);
            }
            _item.setInspectionFormId(_tmpInspectionFormId);
            final Integer _tmpInspectionFormVersionId;
            if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
              _tmpInspectionFormVersionId = null;
            } else {
              _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId);
            }
            _item.setInspectionFormVersionId(_tmpInspectionFormVersionId);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes);
            }
            _item.setIssueResolutionsAttributes(__issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2));
            final String _tmpStartedAt;
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmpStartedAt = null;
            } else {
              _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
            }
            _item.setStartedAt(_tmpStartedAt);
            final Float _tmpStartingLatitude;
            if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
              _tmpStartingLatitude = null;
            } else {
              _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude);
            }
            _item.setStartingLatitude(_tmpStartingLatitude);
            final Float _tmpStartingLongitude;
            if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
              _tmpStartingLongitude = null;
            } else {
              _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude);
            }
            _item.setStartingLongitude(_tmpStartingLongitude);
            final String _tmpSubmittedAt;
            if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
              _tmpSubmittedAt = null;
            } else {
              _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt);
            }
            _item.setSubmittedAt(_tmpSubmittedAt);
            final String _tmpSubmittedFromVersion;
            if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
              _tmpSubmittedFromVersion = null;
            } else {
              _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion);
            }
            _item.setSubmittedFromVersion(_tmpSubmittedFromVersion);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems);
            }
            _item.setSubmittedInspectionItems(__submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes);
            }
            _item.setSubmittedInspectionItemsAttributes(__submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4));
            // Submitted coordinates are decoded like the starting ones: NULL stays null, any other
            // value comes back through getFloat.
            final Float _tmpSubmittedLatitude;
            if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
              _tmpSubmittedLatitude = null;
            } else {
              _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude);
            }
            _item.setSubmittedLatitude(_tmpSubmittedLatitude);
            final Float _tmpSubmittedLongitude;
            if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
              _tmpSubmittedLongitude = null;
            } else {
              _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude);
            }
            _item.setSubmittedLongitude(_tmpSubmittedLongitude);
            final Boolean _tmpSubmittedOffline;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline);
            }
            if (_tmp_5 == null) {
              _tmpSubmittedOffline = null;
            } else {
              _tmpSubmittedOffline = _tmp_5 != 0;
            }
            _item.setSubmittedOffline(_tmpSubmittedOffline);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            _item.setUser(_tmpUser);
            final String _tmpUserImage;
            if (_cursor.isNull(_cursorIndexOfUserImage)) {
              _tmpUserImage = null;
            } else {
              _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
            }
            _item.setUserImage(_tmpUserImage);
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            _item.setVehicleId(_tmpVehicleId);
            final String _tmpVehicleName;
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null;
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            }
            _item.setVehicleName(_tmpVehicleName);
            final String _tmpVehicleImageUrl;
            if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
              _tmpVehicleImageUrl = null;
            } else {
              _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl);
            }
            _item.setVehicleImageUrl(_tmpVehicleImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each refresh, while the query stays for the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable holding it is collected.
        _statement.release();
      }
    });
  }

  // Suspending read of every row with queued = 0, with no ORDER BY. An empty result is an empty
  // list.
  @Override
  public Object fetchAllUnqueued(
      final Continuation<? super List<SubmittedInspectionForm>> continuation) {
    // Rows with queued = 0 include forms inserted unqueued and forms that dequeue has reset.
    final String _sql = "\n"
            + "      SELECT * FROM SubmittedInspectionForm\n"
            + "      where queued = 0 \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine can cancel this read through the signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query executor without a transaction, as the other plain suspending reads do.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SubmittedInspectionForm>>() {
      @Override
      @NonNull
      public List<SubmittedInspectionForm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "queued");
          final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfErrorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "errorJson");
          final int _cursorIndexOfFailedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failedItems");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
          final int _cursorIndexOfInspectionForm = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionForm");
          final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
          final int _cursorIndexOfInspectionFormVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormVersionId");
          final int _cursorIndexOfIssueResolutionsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueResolutionsAttributes");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final int _cursorIndexOfStartingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLatitude");
          final int _cursorIndexOfStartingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLongitude");
          final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
          final int _cursorIndexOfSubmittedFromVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedFromVersion");
          final int _cursorIndexOfSubmittedInspectionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItems");
          final int _cursorIndexOfSubmittedInspectionItemsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes");
          final int _cursorIndexOfSubmittedLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLatitude");
          final int _cursorIndexOfSubmittedLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLongitude");
          final int _cursorIndexOfSubmittedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedOffline");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
          final int _cursorIndexOfVehicleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleImageUrl");
          final List<SubmittedInspectionForm> _result = new ArrayList<SubmittedInspectionForm>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubmittedInspectionForm _item;
            _item = new SubmittedInspectionForm();
            final boolean _tmpQueued;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfQueued);
            _tmpQueued = _tmp != 0;
            _item.setQueued(_tmpQueued);
            // For rows reset by dequeue this is null, since dequeue clears queueId together with
            // queued.
            final Long _tmpQueueId;
            if (_cursor.isNull(_cursorIndexOfQueueId)) {
              _tmpQueueId = null;
            } else {
              _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
            }
            _item.setQueueId(_tmpQueueId);
            final Integer _tmpCommentsCount;
            if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
              _tmpCommentsCount = null;
            } else {
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
            }
            _item.setCommentsCount(_tmpCommentsCount);
            final Integer _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
            }
            _item.setContactId(_tmpContactId);
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            _item.setDuration(_tmpDuration);
            final String _tmpErrorJson;
            if (_cursor.isNull(_cursorIndexOfErrorJson)) {
              _tmpErrorJson = null;
            } else {
              _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson);
            }
            _item.setErrorJson(_tmpErrorJson);
            final Integer _tmpFailedItems;
            if (_cursor.isNull(_cursorIndexOfFailedItems)) {
              _tmpFailedItems = null;
            } else {
              _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems);
            }
            _item.setFailedItems(_tmpFailedItems);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpImagesCount;
            if (_cursor.isNull(_cursorIndexOfImagesCount)) {
              _tmpImagesCount = null;
            } else {
              _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
            }
            _item.setImagesCount(_tmpImagesCount);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm);
            }
            _item.setInspectionForm(__inspectionFormConverter.toSchedule(_tmp_1));
            final Integer _tmpInspectionFormId;
            if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
              _tmpInspectionFormId = null;
            } else {
              _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId);
            }
            _item.setInspectionFormId(_tmpInspectionFormId);
            final Integer _tmpInspectionFormVersionId;
            if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
              _tmpInspectionFormVersionId = null;
            } else {
              _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId);
            }
            _item.setInspectionFormVersionId(_tmpInspectionFormVersionId);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes);
            }
            _item.setIssueResolutionsAttributes(__issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2));
            final String _tmpStartedAt;
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmpStartedAt = null;
            } else {
              _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
            }
            _item.setStartedAt(_tmpStartedAt);
            final Float _tmpStartingLatitude;
            if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
              _tmpStartingLatitude = null;
            } else {
              _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude);
            }
            _item.setStartingLatitude(_tmpStartingLatitude);
            final Float _tmpStartingLongitude;
            if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
              _tmpStartingLongitude = null;
            } else {
              _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude);
            }
            _item.setStartingLongitude(_tmpStartingLongitude);
            final String _tmpSubmittedAt;
            if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
              _tmpSubmittedAt = null;
            } else {
              _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt);
            }
            _item.setSubmittedAt(_tmpSubmittedAt);
            final String _tmpSubmittedFromVersion;
            if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
              _tmpSubmittedFromVersion = null;
            } else {
              _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion);
            }
            _item.setSubmittedFromVersion(_tmpSubmittedFromVersion);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems);
            }
            _item.setSubmittedInspectionItems(__submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes);
            }
            _item.setSubmittedInspectionItemsAttributes(__submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4));
            final Float _tmpSubmittedLatitude;
            if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
              _tmpSubmittedLatitude = null;
            } else {
              _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude);
            }
            _item.setSubmittedLatitude(_tmpSubmittedLatitude);
            final Float _tmpSubmittedLongitude;
            if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
              _tmpSubmittedLongitude = null;
            } else {
              _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude);
            }
            _item.setSubmittedLongitude(_tmpSubmittedLongitude);
            final Boolean _tmpSubmittedOffline;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline);
            }
            if (_tmp_5 == null) {
              _tmpSubmittedOffline = null;
            } else {
              _tmpSubmittedOffline = _tmp_5 != 0;
            }
            _item.setSubmittedOffline(_tmpSubmittedOffline);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            _item.setUser(_tmpUser);
            final String _tmpUserImage;
            if (_cursor.isNull(_cursorIndexOfUserImage)) {
              _tmpUserImage = null;
            } else {
              _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
            }
            _item.setUserImage(_tmpUserImage);
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            _item.setVehicleId(_tmpVehicleId);
            final String _tmpVehicleName;
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null;
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            }
            _item.setVehicleName(_tmpVehicleName);
            final String _tmpVehicleImageUrl;
            if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
              _tmpVehicleImageUrl = null;
            } else {
              _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl);
            }
            _item.setVehicleImageUrl(_tmpVehicleImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released after the single run of this callable.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking read of the unqueued rows for one vehicle. For example, vehicleId 9 returns every
  // queued = 0 form stored for vehicle 9. A null vehicleId binds NULL and returns an empty list,
  // not the rows that have no vehicle.
  @Override
  public List<SubmittedInspectionForm> fetchAllUnqueuedForVehicle(final Integer vehicleId) {
    // Two conditions on one placeholder: vehicleId is bound, and the queued check is fixed in the
    // SQL.
    final String _sql = "\n"
            + "      SELECT * FROM SubmittedInspectionForm\n"
            + "      where vehicleId = ? \n"
            + "      and queued = 0 \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, vehicleId);
    }
    // Checked after binding but before the query runs on the caller's thread; no transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQueued = CursorUtil.getColumnIndexOrThrow(_cursor, "queued");
      final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queueId");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfErrorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "errorJson");
      final int _cursorIndexOfFailedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "failedItems");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesCount");
      final int _cursorIndexOfInspectionForm = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionForm");
      final int _cursorIndexOfInspectionFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormId");
      final int _cursorIndexOfInspectionFormVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionFormVersionId");
      final int _cursorIndexOfIssueResolutionsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "issueResolutionsAttributes");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
      final int _cursorIndexOfStartingLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLatitude");
      final int _cursorIndexOfStartingLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startingLongitude");
      final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
      final int _cursorIndexOfSubmittedFromVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedFromVersion");
      final int _cursorIndexOfSubmittedInspectionItems = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItems");
      final int _cursorIndexOfSubmittedInspectionItemsAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes");
      final int _cursorIndexOfSubmittedLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLatitude");
      final int _cursorIndexOfSubmittedLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedLongitude");
      final int _cursorIndexOfSubmittedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedOffline");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfVehicleImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleImageUrl");
      final List<SubmittedInspectionForm> _result = new ArrayList<SubmittedInspectionForm>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubmittedInspectionForm _item;
        _item = new SubmittedInspectionForm();
        final boolean _tmpQueued;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfQueued);
        _tmpQueued = _tmp != 0;
        _item.setQueued(_tmpQueued);
        final Long _tmpQueueId;
        if (_cursor.isNull(_cursorIndexOfQueueId)) {
          _tmpQueueId = null;
        } else {
          _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId);
        }
        _item.setQueueId(_tmpQueueId);
        final Integer _tmpCommentsCount;
        if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
          _tmpCommentsCount = null;
        } else {
          _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
        }
        _item.setCommentsCount(_tmpCommentsCount);
        final Integer _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpErrorJson;
        if (_cursor.isNull(_cursorIndexOfErrorJson)) {
          _tmpErrorJson = null;
        } else {
          _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson);
        }
        _item.setErrorJson(_tmpErrorJson);
        final Integer _tmpFailedItems;
        if (_cursor.isNull(_cursorIndexOfFailedItems)) {
          _tmpFailedItems = null;
        } else {
          _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems);
        }
        _item.setFailedItems(_tmpFailedItems);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpImagesCount;
        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
          _tmpImagesCount = null;
        } else {
          _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount);
        }
        _item.setImagesCount(_tmpImagesCount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm);
        }
        _item.setInspectionForm(__inspectionFormConverter.toSchedule(_tmp_1));
        final Integer _tmpInspectionFormId;
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmpInspectionFormId = null;
        } else {
          _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId);
        }
        _item.setInspectionFormId(_tmpInspectionFormId);
        final Integer _tmpInspectionFormVersionId;
        if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
          _tmpInspectionFormVersionId = null;
        } else {
          _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId);
        }
        _item.setInspectionFormVersionId(_tmpInspectionFormVersionId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes);
        }
        _item.setIssueResolutionsAttributes(__issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2));
        final String _tmpStartedAt;
        if (_cursor.isNull(_cursorIndexOfStartedAt)) {
          _tmpStartedAt = null;
        } else {
          _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
        }
        _item.setStartedAt(_tmpStartedAt);
        final Float _tmpStartingLatitude;
        if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
          _tmpStartingLatitude = null;
        } else {
          _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude);
        }
        _item.setStartingLatitude(_tmpStartingLatitude);
        final Float _tmpStartingLongitude;
        if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
          _tmpStartingLongitude = null;
        } else {
          _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude);
        }
        _item.setStartingLongitude(_tmpStartingLongitude);
        final String _tmpSubmittedAt;
        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
          _tmpSubmittedAt = null;
        } else {
          _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt);
        }
        _item.setSubmittedAt(_tmpSubmittedAt);
        final String _tmpSubmittedFromVersion;
        if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
          _tmpSubmittedFromVersion = null;
        } else {
          _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion);
        }
        _item.setSubmittedFromVersion(_tmpSubmittedFromVersion);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems);
        }
        _item.setSubmittedInspectionItems(__submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes);
        }
        _item.setSubmittedInspectionItemsAttributes(__submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4));
        final Float _tmpSubmittedLatitude;
        if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
          _tmpSubmittedLatitude = null;
        } else {
          _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude);
        }
        _item.setSubmittedLatitude(_tmpSubmittedLatitude);
        final Float _tmpSubmittedLongitude;
        if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
          _tmpSubmittedLongitude = null;
        } else {
          _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude);
        }
        _item.setSubmittedLongitude(_tmpSubmittedLongitude);
        final Boolean _tmpSubmittedOffline;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline);
        }
        if (_tmp_5 == null) {
          _tmpSubmittedOffline = null;
        } else {
          _tmpSubmittedOffline = _tmp_5 != 0;
        }
        _item.setSubmittedOffline(_tmpSubmittedOffline);
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        _item.setUser(_tmpUser);
        final String _tmpUserImage;
        if (_cursor.isNull(_cursorIndexOfUserImage)) {
          _tmpUserImage = null;
        } else {
          _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        }
        _item.setUserImage(_tmpUserImage);
        // Each returned row carries the requested vehicleId, since the WHERE clause matched it.
        final Integer _tmpVehicleId;
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null;
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
        }
        _item.setVehicleId(_tmpVehicleId);
        final String _tmpVehicleName;
        if (_cursor.isNull(_cursorIndexOfVehicleName)) {
          _tmpVehicleName = null;
        } else {
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        }
        _item.setVehicleName(_tmpVehicleName);
        final String _tmpVehicleImageUrl;
        if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
          _tmpVehicleImageUrl = null;
        } else {
          _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl);
        }
        _item.setVehicleImageUrl(_tmpVehicleImageUrl);
        _result.add(_item);
      }
      // Empty when the vehicle has no unqueued forms; the cursor and query are released in the
      // finally below.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the converters the database must supply to this DAO. The four converters used here are
  // built as fields above, and none are requested from the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
