/*
 * Implements the SubmittedInspectionItem DAO on a Room database, reading and writing rows of the
 * SubmittedInspectionItem table. Writes go through three helpers built once in init: an insertion
 * adapter that binds an entity's 22 columns, a deletion adapter that deletes by id, and a shared
 * statement that empties the table. Reads run a SELECT, look up column positions by name, then
 * copy each row into a fresh SubmittedInspectionItem, turning the text columns for comments,
 * images, inspection item, meter entries and result into objects through the converter fields. The
 * insertion adapter uses these same converter instances through its dao reference, so writing and
 * reading agree on the stored text. Blocking methods run on the caller's thread, while suspending
 * ones hand their transaction to CoroutinesRoom.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go_app.features.inspections.data.local.converters.InspectionItemConverter
import com.norletix.go_app.features.submitted_inspection_forms.data.local.converters.SubmittedInspectionItemResultConverter
import com.norletix.go_app.models.comment.CommentConverter
import com.norletix.go_app.models.image.ImageConverter
import com.norletix.go_app.models.meter_entry.MeterEntryConverter
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import java.util.concurrent.Callable

/**
 * Takes the RoomDatabase every method runs against. Each method opens its own transaction or
 * cursor on it and closes it before returning, so no connection or cursor state is kept between
 * calls.
 */
@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming", "ClassName", "RedundantSuppression")
public class SubmittedInspectionItemDao_Impl(
    __db: RoomDatabase,
) : SubmittedInspectionItemDao {
    /**
     * Internal rather than private so the insertion adapter, a separate class, can reach it
     * through its dao reference. It converts both the comments and commentsAttributes columns, in
     * both directions.
     */
    internal val __commentConverter: CommentConverter = CommentConverter()

    /**
     * Serves both the images and imagesAttributes columns, when reading rows here and when binding
     * them in the insertion adapter.
     */
    internal val __imageConverter: ImageConverter = ImageConverter()

    /**
     * Used for the inspectionItem column only. That column holds a converted object, apart from
     * the plain inspectionItemId integer column.
     */
    internal val __inspectionItemConverter: InspectionItemConverter = InspectionItemConverter()

    /**
     * A single instance handles both meterEntryAttributes and secondaryMeterEntryAttributes. The
     * matching value columns are plain strings and skip it.
     */
    internal val __meterEntryConverter: MeterEntryConverter = MeterEntryConverter()

    /**
     * Maps the result column between its stored text and the item's result type.
     */
    internal val __submittedInspectionItemResultConverter: SubmittedInspectionItemResultConverter =
        SubmittedInspectionItemResultConverter()

    /**
     * Assigned once in init. Every query, transaction and write helper below uses this same
     * database.
     */
    private val __db: RoomDatabase

    /**
     * Compiles the INSERT OR REPLACE statement and binds one entity per execution. The DAO's
     * insert methods only call it inside their own transactions.
     */
    private val __insertionAdapterOfSubmittedInspectionItem: EntityInsertionAdapter<SubmittedInspectionItem>

    /**
     * Matches rows by id alone. The other fields of a passed entity play no part in which row is
     * deleted.
     */
    private val __deletionAdapterOfSubmittedInspectionItem: EntityDeletionOrUpdateAdapter<SubmittedInspectionItem>

    /**
     * Holds one compiled DELETE-all statement that deleteAll borrows with acquire and returns with
     * release.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    /**
     * Builds the three write helpers against the same database, so all writes share its
     * connections and transaction state.
     */
    init {
        this.__db = __db
        this.__insertionAdapterOfSubmittedInspectionItem = SubmittedInspectionItemInsertionAdapter(__db, this)
        this.__deletionAdapterOfSubmittedInspectionItem = SubmittedInspectionItemDeletionAdapter(__db)
        this.__preparedStmtOfDeleteAll = SubmittedInspectionItemDeleteAllStatement(__db)
    }

    /**
     * Inserts all given items in one transaction. If binding or executing any row throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back. For example, in a batch
     * of 3 where the 2nd fails, none is stored. An empty call opens and commits an empty
     * transaction.
     */
    override fun insert(vararg obj: SubmittedInspectionItem) {
        // Room check that throws if this blocking call is made while a suspending transaction is
        // active on the current context. The suspending variants do without it because
        // CoroutinesRoom manages that case.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfSubmittedInspectionItem.insert(obj)
            // Only reached after every row has been written. Without it, endTransaction rolls the
            // whole batch back.
            __db.setTransactionSuccessful()
        } finally {
            // Runs in finally so the transaction is closed on success and on failure alike.
            // Leaving it out would keep the transaction open on this connection after an
            // exception.
            __db.endTransaction()
        }
    }

    /**
     * Suspending form of the vararg insert. The true flag marks the work as transactional, so Room
     * runs the callable on its transaction dispatcher and the caller suspends instead of blocking.
     * The callable still opens its own begin/end pair, so the batch is all-or-nothing.
     */
    override suspend fun insertSuspending(vararg obj: SubmittedInspectionItem) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfSubmittedInspectionItem.insert(obj)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * List overload of insertSuspending, with the same all-or-nothing transaction. An empty list
     * commits a transaction that writes nothing.
     */
    override suspend fun insertSuspending(obj: List<SubmittedInspectionItem>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfSubmittedInspectionItem.insert(obj)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Blocking list insert with the same behavior as the vararg insert. Because the SQL is INSERT
     * OR REPLACE, an item that clashes with an existing row on a unique constraint overwrites that
     * row instead of failing.
     */
    override fun insert(obj: List<SubmittedInspectionItem>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfSubmittedInspectionItem.insert(obj)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Deletes each item by its id inside one transaction. An item whose id is null matches
     * nothing, since id = NULL is never true in SQL. Ids with no matching row are passed over
     * without error, and the affected-row count returned by handleMultiple is discarded.
     */
    override fun delete(vararg obj: SubmittedInspectionItem) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfSubmittedInspectionItem.handleMultiple(obj)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Deletes one item by id without blocking the caller. As with delete, a null id removes no
     * row, and a failure rolls back.
     */
    override suspend fun deleteSuspending(obj: SubmittedInspectionItem) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __deletionAdapterOfSubmittedInspectionItem.handle(obj)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Empties the table with a single DELETE statement rather than deleting item by item.
     */
    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        // Acquired before the transaction starts and released in the outer finally, so the shared
        // statement goes back for reuse even if begin, execute or commit throws. A statement left
        // marked in use would make later deleteAll calls compile a new statement each time.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                // Returns the number of deleted rows, which this method ignores.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    /**
     * Reads every row, in whatever order SQLite yields them, because the query has no ORDER BY. An
     * empty table gives an empty list, never null.
     */
    override fun fetchAll(): List<SubmittedInspectionItem> {
        val _sql: String = "SELECT * FROM SubmittedInspectionItem"
        // Borrows a pooled query object with zero bind arguments. It is released only after the
        // cursor is closed.
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        // false means the cursor is not copied into memory first, and null passes no cancellation
        // signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Each column position is looked up by name once, before the loop. If any column is
            // missing, this throws before a single item is built.
            val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
            val _cursorIndexOfCommentsAttributes: Int = getColumnIndexOrThrow(_cursor, "commentsAttributes")
            val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
            val _cursorIndexOfImagesAttributes: Int = getColumnIndexOrThrow(_cursor, "imagesAttributes")
            val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
            val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
            val _cursorIndexOfInspectionItem: Int = getColumnIndexOrThrow(_cursor, "inspectionItem")
            val _cursorIndexOfInspectionItemId: Int = getColumnIndexOrThrow(_cursor, "inspectionItemId")
            val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
            val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
            val _cursorIndexOfMeterEntryAttributes: Int = getColumnIndexOrThrow(_cursor, "meterEntryAttributes")
            val _cursorIndexOfMeterEntryValue: Int = getColumnIndexOrThrow(_cursor, "meterEntryValue")
            val _cursorIndexOfResult: Int = getColumnIndexOrThrow(_cursor, "result")
            val _cursorIndexOfSecondaryMeterEntryAttributes: Int = getColumnIndexOrThrow(_cursor, "secondaryMeterEntryAttributes")
            val _cursorIndexOfSecondaryMeterEntryValue: Int = getColumnIndexOrThrow(_cursor, "secondaryMeterEntryValue")
            val _cursorIndexOfSectionTitle: Int = getColumnIndexOrThrow(_cursor, "sectionTitle")
            val _cursorIndexOfSubmittedAt: Int = getColumnIndexOrThrow(_cursor, "submittedAt")
            val _cursorIndexOfSubmittedInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "submittedInspectionFormId")
            val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
            val _cursorIndexOfFixedIssue: Int = getColumnIndexOrThrow(_cursor, "fixedIssue")
            // Sized to the cursor's row count so the list does not grow while it is filled.
            val _result: MutableList<SubmittedInspectionItem> = ArrayList<SubmittedInspectionItem>(_cursor.getCount())
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row.
            while (_cursor.moveToNext()) {
                // Builds a new item for each row and sets its fields one by one, which relies on
                // the model's no-argument constructor and mutable properties.
                val _item: SubmittedInspectionItem = SubmittedInspectionItem()
                // Converter-backed columns are read as nullable text first and then passed to the
                // converter, so a SQL NULL reaches the converter as null.
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfComments)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfComments)
                }
                // commentsAttributes below goes through the same toCommentsList call, so both
                // columns must be stored in the same text form.
                _item.comments = __commentConverter.toCommentsList(_tmp)
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfCommentsAttributes)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCommentsAttributes)
                }
                _item.commentsAttributes = __commentConverter.toCommentsList(_tmp_1)
                // Typed getters cannot return null, so isNull is checked first. This keeps a NULL
                // count apart from a stored 0.
                if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
                    _item.commentsCount = null
                } else {
                    _item.commentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
                }
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null
                } else {
                    // id is read as a Long, which matches the bindLong calls in both adapters even
                    // though fetch takes an Int id.
                    _item.id = _cursor.getLong(_cursorIndexOfId)
                }
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfImages)
                }
                _item.images = __imageConverter.toImagesList(_tmp_2)
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfImagesAttributes)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfImagesAttributes)
                }
                _item.imagesAttributes = __imageConverter.toImagesList(_tmp_3)
                if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                    _item.imagesCount = null
                } else {
                    _item.imagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
                }
                if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
                    _item.inspectionFormId = null
                } else {
                    _item.inspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
                }
                val _tmp_4: String?
                if (_cursor.isNull(_cursorIndexOfInspectionItem)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfInspectionItem)
                }
                // Only the text form is converted here. inspectionItemId, read next, is a separate
                // integer column and is not derived from this object.
                _item.inspectionItem = __inspectionItemConverter.toInspectionItem(_tmp_4)
                if (_cursor.isNull(_cursorIndexOfInspectionItemId)) {
                    _item.inspectionItemId = null
                } else {
                    _item.inspectionItemId = _cursor.getInt(_cursorIndexOfInspectionItemId)
                }
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _item.latitude = null
                } else {
                    // The insertion adapter stores latitude as a double widened from a Float.
                    // getFloat narrows it back, and that recovers the original Float exactly
                    // because the widening lost nothing.
                    _item.latitude = _cursor.getFloat(_cursorIndexOfLatitude)
                }
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _item.longitude = null
                } else {
                    _item.longitude = _cursor.getFloat(_cursorIndexOfLongitude)
                }
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfMeterEntryAttributes)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfMeterEntryAttributes)
                }
                _item.meterEntryAttributes = __meterEntryConverter.toMeterEntry(_tmp_5)
                if (_cursor.isNull(_cursorIndexOfMeterEntryValue)) {
                    _item.meterEntryValue = null
                } else {
                    // Kept as raw text with no converter, unlike meterEntryAttributes above.
                    _item.meterEntryValue = _cursor.getString(_cursorIndexOfMeterEntryValue)
                }
                val _tmp_6: String?
                if (_cursor.isNull(_cursorIndexOfResult)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfResult)
                }
                _item.result = __submittedInspectionItemResultConverter.toResult(_tmp_6)
                val _tmp_7: String?
                if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryAttributes)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfSecondaryMeterEntryAttributes)
                }
                _item.secondaryMeterEntryAttributes = __meterEntryConverter.toMeterEntry(_tmp_7)
                if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryValue)) {
                    _item.secondaryMeterEntryValue = null
                } else {
                    _item.secondaryMeterEntryValue = _cursor.getString(_cursorIndexOfSecondaryMeterEntryValue)
                }
                if (_cursor.isNull(_cursorIndexOfSectionTitle)) {
                    _item.sectionTitle = null
                } else {
                    _item.sectionTitle = _cursor.getString(_cursorIndexOfSectionTitle)
                }
                if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                    _item.submittedAt = null
                } else {
                    // submittedAt stays a string exactly as stored, with no date parsing.
                    _item.submittedAt = _cursor.getString(_cursorIndexOfSubmittedAt)
                }
                if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
                    _item.submittedInspectionFormId = null
                } else {
                    _item.submittedInspectionFormId = _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId)
                }
                if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                    _item.vehicleId = null
                } else {
                    _item.vehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
                }
                // Read without an isNull check. Any nonzero integer becomes true, which mirrors
                // the 1 or 0 the insertion adapter writes.
                _item.fixedIssue = _cursor.getInt(_cursorIndexOfFixedIssue) != 0
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed before the pooled query is released, on a normal return and on
            // an exception alike.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Looks up one item by id and throws if no row has it. fetchByIdNullable is the form that
     * allows a missing row. Fields are mapped the same way as in fetchAll.
     */
    override fun fetch(id: Int): SubmittedInspectionItem {
        val _sql: String = "SELECT * FROM SubmittedInspectionItem where id = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        // Bind positions start at 1. The Int id is widened to Long to match the integer id column.
        _statement.bindLong(_argIndex, id.toLong())
        __db.assertNotSuspendingTransaction()
        // Same cursor options as in fetchAll: no in-memory copy and no cancellation signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
            val _cursorIndexOfCommentsAttributes: Int = getColumnIndexOrThrow(_cursor, "commentsAttributes")
            val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
            val _cursorIndexOfImagesAttributes: Int = getColumnIndexOrThrow(_cursor, "imagesAttributes")
            val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
            val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
            val _cursorIndexOfInspectionItem: Int = getColumnIndexOrThrow(_cursor, "inspectionItem")
            val _cursorIndexOfInspectionItemId: Int = getColumnIndexOrThrow(_cursor, "inspectionItemId")
            val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
            val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
            val _cursorIndexOfMeterEntryAttributes: Int = getColumnIndexOrThrow(_cursor, "meterEntryAttributes")
            val _cursorIndexOfMeterEntryValue: Int = getColumnIndexOrThrow(_cursor, "meterEntryValue")
            val _cursorIndexOfResult: Int = getColumnIndexOrThrow(_cursor, "result")
            val _cursorIndexOfSecondaryMeterEntryAttributes: Int = getColumnIndexOrThrow(_cursor, "secondaryMeterEntryAttributes")
            val _cursorIndexOfSecondaryMeterEntryValue: Int = getColumnIndexOrThrow(_cursor, "secondaryMeterEntryValue")
            val _cursorIndexOfSectionTitle: Int = getColumnIndexOrThrow(_cursor, "sectionTitle")
            val _cursorIndexOfSubmittedAt: Int = getColumnIndexOrThrow(_cursor, "submittedAt")
            val _cursorIndexOfSubmittedInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "submittedInspectionFormId")
            val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
            val _cursorIndexOfFixedIssue: Int = getColumnIndexOrThrow(_cursor, "fixedIssue")
            val _result: SubmittedInspectionItem
            // Only the first row is used. If several rows shared the id, the rest would be
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = SubmittedInspectionItem()
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfComments)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfComments)
                }
                _result.comments = __commentConverter.toCommentsList(_tmp)
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfCommentsAttributes)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCommentsAttributes)
                }
                _result.commentsAttributes = __commentConverter.toCommentsList(_tmp_1)
                if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
                    _result.commentsCount = null
                } else {
                    _result.commentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
                }
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null
                } else {
                    _result.id = _cursor.getLong(_cursorIndexOfId)
                }
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfImages)
                }
                _result.images = __imageConverter.toImagesList(_tmp_2)
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfImagesAttributes)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfImagesAttributes)
                }
                _result.imagesAttributes = __imageConverter.toImagesList(_tmp_3)
                if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                    _result.imagesCount = null
                } else {
                    _result.imagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
                }
                if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
                    _result.inspectionFormId = null
                } else {
                    _result.inspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
                }
                val _tmp_4: String?
                if (_cursor.isNull(_cursorIndexOfInspectionItem)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfInspectionItem)
                }
                _result.inspectionItem = __inspectionItemConverter.toInspectionItem(_tmp_4)
                if (_cursor.isNull(_cursorIndexOfInspectionItemId)) {
                    _result.inspectionItemId = null
                } else {
                    _result.inspectionItemId = _cursor.getInt(_cursorIndexOfInspectionItemId)
                }
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _result.latitude = null
                } else {
                    _result.latitude = _cursor.getFloat(_cursorIndexOfLatitude)
                }
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _result.longitude = null
                } else {
                    _result.longitude = _cursor.getFloat(_cursorIndexOfLongitude)
                }
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfMeterEntryAttributes)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfMeterEntryAttributes)
                }
                _result.meterEntryAttributes = __meterEntryConverter.toMeterEntry(_tmp_5)
                if (_cursor.isNull(_cursorIndexOfMeterEntryValue)) {
                    _result.meterEntryValue = null
                } else {
                    _result.meterEntryValue = _cursor.getString(_cursorIndexOfMeterEntryValue)
                }
                val _tmp_6: String?
                if (_cursor.isNull(_cursorIndexOfResult)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfResult)
                }
                _result.result = __submittedInspectionItemResultConverter.toResult(_tmp_6)
                val _tmp_7: String?
                if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryAttributes)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfSecondaryMeterEntryAttributes)
                }
                _result.secondaryMeterEntryAttributes = __meterEntryConverter.toMeterEntry(_tmp_7)
                if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryValue)) {
                    _result.secondaryMeterEntryValue = null
                } else {
                    _result.secondaryMeterEntryValue = _cursor.getString(_cursorIndexOfSecondaryMeterEntryValue)
                }
                if (_cursor.isNull(_cursorIndexOfSectionTitle)) {
                    _result.sectionTitle = null
                } else {
                    _result.sectionTitle = _cursor.getString(_cursorIndexOfSectionTitle)
                }
                if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                    _result.submittedAt = null
                } else {
                    _result.submittedAt = _cursor.getString(_cursorIndexOfSubmittedAt)
                }
                if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
                    _result.submittedInspectionFormId = null
                } else {
                    _result.submittedInspectionFormId = _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId)
                }
                if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                    _result.vehicleId = null
                } else {
                    _result.vehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
                }
                // Same mapping as in fetchAll: any nonzero value means true.
                val _tmp_8: Int = _cursor.getInt(_cursorIndexOfFixedIssue)
                _result.fixedIssue = _tmp_8 != 0
            } else {
                // error() throws an IllegalStateException with this message, so a missing id
                // surfaces as an exception rather than as null.
                error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem>.")
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Same query and row mapping as fetch, but returns null instead of throwing when no row has
     * the id.
     */
    override fun fetchByIdNullable(id: Int): SubmittedInspectionItem? {
        val _sql: String = "SELECT * FROM SubmittedInspectionItem where id = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
            val _cursorIndexOfCommentsAttributes: Int = getColumnIndexOrThrow(_cursor, "commentsAttributes")
            val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
            val _cursorIndexOfImagesAttributes: Int = getColumnIndexOrThrow(_cursor, "imagesAttributes")
            val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
            val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
            val _cursorIndexOfInspectionItem: Int = getColumnIndexOrThrow(_cursor, "inspectionItem")
            val _cursorIndexOfInspectionItemId: Int = getColumnIndexOrThrow(_cursor, "inspectionItemId")
            val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
            val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
            val _cursorIndexOfMeterEntryAttributes: Int = getColumnIndexOrThrow(_cursor, "meterEntryAttributes")
            val _cursorIndexOfMeterEntryValue: Int = getColumnIndexOrThrow(_cursor, "meterEntryValue")
            val _cursorIndexOfResult: Int = getColumnIndexOrThrow(_cursor, "result")
            val _cursorIndexOfSecondaryMeterEntryAttributes: Int = getColumnIndexOrThrow(_cursor, "secondaryMeterEntryAttributes")
            val _cursorIndexOfSecondaryMeterEntryValue: Int = getColumnIndexOrThrow(_cursor, "secondaryMeterEntryValue")
            val _cursorIndexOfSectionTitle: Int = getColumnIndexOrThrow(_cursor, "sectionTitle")
            val _cursorIndexOfSubmittedAt: Int = getColumnIndexOrThrow(_cursor, "submittedAt")
            val _cursorIndexOfSubmittedInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "submittedInspectionFormId")
            val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
            val _cursorIndexOfFixedIssue: Int = getColumnIndexOrThrow(_cursor, "fixedIssue")
            val _result: SubmittedInspectionItem?
            if (_cursor.moveToFirst()) {
                _result = SubmittedInspectionItem()
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfComments)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfComments)
                }
                _result.comments = __commentConverter.toCommentsList(_tmp)
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfCommentsAttributes)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCommentsAttributes)
                }
                _result.commentsAttributes = __commentConverter.toCommentsList(_tmp_1)
                if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
                    _result.commentsCount = null
                } else {
                    _result.commentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
                }
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null
                } else {
                    _result.id = _cursor.getLong(_cursorIndexOfId)
                }
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfImages)
                }
                _result.images = __imageConverter.toImagesList(_tmp_2)
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfImagesAttributes)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfImagesAttributes)
                }
                _result.imagesAttributes = __imageConverter.toImagesList(_tmp_3)
                if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                    _result.imagesCount = null
                } else {
                    _result.imagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
                }
                if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
                    _result.inspectionFormId = null
                } else {
                    _result.inspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
                }
                val _tmp_4: String?
                if (_cursor.isNull(_cursorIndexOfInspectionItem)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfInspectionItem)
                }
                _result.inspectionItem = __inspectionItemConverter.toInspectionItem(_tmp_4)
                if (_cursor.isNull(_cursorIndexOfInspectionItemId)) {
                    _result.inspectionItemId = null
                } else {
                    _result.inspectionItemId = _cursor.getInt(_cursorIndexOfInspectionItemId)
                }
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _result.latitude = null
                } else {
                    _result.latitude = _cursor.getFloat(_cursorIndexOfLatitude)
                }
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _result.longitude = null
                } else {
                    _result.longitude = _cursor.getFloat(_cursorIndexOfLongitude)
                }
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfMeterEntryAttributes)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfMeterEntryAttributes)
                }
                _result.meterEntryAttributes = __meterEntryConverter.toMeterEntry(_tmp_5)
                if (_cursor.isNull(_cursorIndexOfMeterEntryValue)) {
                    _result.meterEntryValue = null
                } else {
                    _result.meterEntryValue = _cursor.getString(_cursorIndexOfMeterEntryValue)
                }
                val _tmp_6: String?
                if (_cursor.isNull(_cursorIndexOfResult)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfResult)
                }
                _result.result = __submittedInspectionItemResultConverter.toResult(_tmp_6)
                val _tmp_7: String?
                if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryAttributes)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfSecondaryMeterEntryAttributes)
                }
                _result.secondaryMeterEntryAttributes = __meterEntryConverter.toMeterEntry(_tmp_7)
                if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryValue)) {
                    _result.secondaryMeterEntryValue = null
                } else {
                    _result.secondaryMeterEntryValue = _cursor.getString(_cursorIndexOfSecondaryMeterEntryValue)
                }
                if (_cursor.isNull(_cursorIndexOfSectionTitle)) {
                    _result.sectionTitle = null
                } else {
                    _result.sectionTitle = _cursor.getString(_cursorIndexOfSectionTitle)
                }
                if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                    _result.submittedAt = null
                } else {
                    _result.submittedAt = _cursor.getString(_cursorIndexOfSubmittedAt)
                }
                if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
                    _result.submittedInspectionFormId = null
                } else {
                    _result.submittedInspectionFormId = _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId)
                }
                if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                    _result.vehicleId = null
                } else {
                    _result.vehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
                }
                val _tmp_8: Int = _cursor.getInt(_cursorIndexOfFixedIssue)
                _result.fixedIssue = _tmp_8 != 0
            } else {
                // A missing row gives null here. This is the one point where this method and fetch
                // differ.
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Reports that no converter classes have to be supplied from outside. The converters used here
     * are created directly in the fields above.
     */
    companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
