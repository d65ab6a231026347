/*
 * Stores InspectionForm records in a SQLite table named InspectionForm through Room and reads them
 * back as objects. Writes go through an insertion adapter that binds sixteen fields in a fixed
 * column order. On the way in, nested objects become strings through the converter fields and
 * booleans become 1 or 0. Every read maps cursor columns by name and undoes those conversions with
 * the same converter instances. Blocking methods run on the caller's thread inside explicit
 * transactions, suspend methods hand the same work to CoroutinesRoom, and the paged methods return
 * sources that load windows of rows and refresh when the table changes.
 */
package com.norletix.go_app.features.inspections.data.local

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.DataSource
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go_app.features.inspections.data.local.converters.InProgressFormConverter
import com.norletix.go_app.features.inspections.data.local.converters.InspectionItemsConverter
import com.norletix.go_app.features.inspections.data.local.converters.IssueResolutionAndComplianceConverter
import com.norletix.go_app.features.inspections.data.local.converters.ScheduleConverter
import com.norletix.go_app.features.inspections.data.local.converters.SettingsConverter
import com.norletix.go_app.features.submitted_inspection_forms.data.local.converters.SubmittedInspectionFormConverter
import com.norletix.go_app.models.in_progress_form.InProgressForm
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_form.IssueResolutionAndCompliance
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName",
        "UNUSED_ANONYMOUS_PARAMETER")
/**
 * Implements InspectionFormDao against one RoomDatabase. The database is passed in and kept for
 * every call. Each converter is created once per instance and shared by all read and write paths,
 * so a change to a converter's string format affects inserts and reads together.
 */
public class InspectionFormDao_Impl(
    __db: RoomDatabase,
) : InspectionFormDao {
    /**
     * Database used for transactions, statement compilation and cursor queries; every method reads
     * this field and none replaces it after construction.
     */
    private val __db: RoomDatabase

    /**
     * Writes whole rows with INSERT OR REPLACE, so inserting a form that conflicts with a stored
     * row on a key or unique constraint overwrites that row instead of failing.
     */
    private val __insertionAdapterOfInspectionForm: EntityInsertionAdapter<InspectionForm>

    /**
     * Deletes by the id column only; no other field of the passed form takes part in choosing the
     * row.
     */
    private val __deletionAdapterOfInspectionForm: EntityDeletionOrUpdateAdapter<InspectionForm>

    /**
     * Reusable compiled statement that clears the whole table. Callers acquire it before use and
     * release it afterwards so the next caller can reuse the same compiled instance.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    /**
     * Reusable statement with one placeholder for the vehicle id; the id is rebound each time the
     * statement is acquired.
     */
    private val __preparedStmtOfDeleteByVehicle: SharedSQLiteStatement

    /**
     * Turns the in-progress form into a string for column 5 and parses it back on reads. A NULL
     * column is handed to the parser as a null string.
     */
    private val __inProgressFormConverter: InProgressFormConverter = InProgressFormConverter()

    /**
     * Used by insert binding and by every read path for the inspectionItems column, so rows
     * written with an older string layout must still parse after any change here.
     */
    private val __inspectionItemsConverter: InspectionItemsConverter = InspectionItemsConverter()

    /**
     * Converts the last submission to and from the lastSubmission column text; whatever string or
     * null it returns is what gets stored.
     */
    private val __submittedInspectionFormConverter: SubmittedInspectionFormConverter =
            SubmittedInspectionFormConverter()

    /**
     * Converter for the schedule column; its string output is the stored format of schedules, and
     * every read passes that text back through it.
     */
    private val __scheduleConverter: ScheduleConverter = ScheduleConverter()

    /**
     * Converts issue resolution and compliance data to the text of column 14 and back again on
     * each read.
     */
    private val __issueResolutionAndComplianceConverter: IssueResolutionAndComplianceConverter =
            IssueResolutionAndComplianceConverter()

    /**
     * Handles the settings column: binding calls its fromIssueResolutionAndCompliance and reads
     * call its toIssueResolutionAndCompliance, so any change to how settings are stored goes
     * through those two methods.
     */
    private val __settingsConverter: SettingsConverter = SettingsConverter()
    /**
     * Creates the adapters and shared statements that every write method uses. Nothing here
     * touches the database yet; each statement's SQL is compiled only when it is first acquired or
     * executed.
     */
    init {
        // Stored before the adapters are built, since each adapter and shared statement is created
        // against this same database.
        this.__db = __db
        // Insertion adapter shared by all four insert methods, so any change to its SQL or binding
        // affects blocking and suspending inserts alike.
        this.__insertionAdapterOfInspectionForm = object :
                EntityInsertionAdapter<InspectionForm>(__db) {
            // Lists sixteen columns; the bind method below must fill placeholders 1 to 16 in
            // exactly this order, so adding or moving a column means changing both the SQL and the
            // binding together.
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `InspectionForm` (`color`,`currentFormVersionId`,`description`,`id`,`inProgressForm`,`inspectionItems`,`lastSubmission`,`requireLivePhoto`,`schedule`,`title`,`vehicleId`,`version`,`workflowAssignUserToVehicleEnabled`,`issueResolutionAndCompliance`,`settings`,`isFrequentlyUsed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds one form per call. When a batch is inserted, the adapter calls this once per
            // element and executes the same compiled statement after each bind.
            protected override fun bind(statement: SupportSQLiteStatement, entity: InspectionForm) {
                val color: String? = entity.color
                // Each nullable field binds SQL NULL rather than a default, so a null colour reads
                // back as null, not as an empty string.
                if (color == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, color)
                }
                val currentFormVersionId: Int? = entity.currentFormVersionId
                if (currentFormVersionId == null) {
                    statement.bindNull(2)
                } else {
                    // Ints are widened to Long because the statement binds integers only as 64-bit
                    // values; for example 7 binds as 7L with no change of value.
                    statement.bindLong(2, currentFormVersionId.toLong())
                }
                val description: String? = entity.description
                if (description == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, description)
                }
                // The id is bound like any other nullable column; the deletion adapter and fetch
                // both look rows up by this same column.
                val id: Int? = entity.id
                if (id == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, id.toLong())
                }
                // Nested objects are stored as text: the converter's string goes into the column,
                // and a null converter result becomes NULL.
                val _tmp: String? = __inProgressFormConverter.fromInProgressForm(entity.inProgressForm)
                if (_tmp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp)
                }
                // The inspection item list is saved as one text value in column 6 rather than as
                // rows of another table.
                val _tmp_1: String? = __inspectionItemsConverter.fromInspectionItemsList(entity.inspectionItems)
                if (_tmp_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp_1)
                }
                // The last submission is nested in the row as text in column 7; reads rebuild it
                // with the matching converter.
                val _tmp_2: String? = __submittedInspectionFormConverter.fromLastSubmission(entity.lastSubmission)
                if (_tmp_2 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp_2)
                }
                // requireLivePhoto keeps three states: null binds NULL, true binds 1 and false
                // binds 0, so reads can tell an unset value from false.
                val _tmp_3: Int?
                val _tmp_4: Boolean? = entity.requireLivePhoto
                _tmp_3 = if (_tmp_4 == null) {
                    null
                } else {
                    if (_tmp_4) 1 else 0
                }
                if (_tmp_3 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmp_3.toLong())
                }
                // The schedule becomes text in column 9 through the shared schedule converter.
                val _tmp_5: String? = __scheduleConverter.fromSchedule(entity.schedule)
                if (_tmp_5 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmp_5)
                }
                val title: String? = entity.title
                if (title == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, title)
                }
                // vehicleId may be NULL; rows stored that way are the ones the no-argument
                // fetchDataSource lists.
                val vehicleId: Int? = entity.vehicleId
                if (vehicleId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, vehicleId.toLong())
                }
                // Version is kept as plain text, not as a number, so it is stored and read back
                // without conversion.
                val version: String? = entity.version
                if (version == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, version)
                }
                // This flag is non-null in the entity, so column 13 always gets 1 or 0 and never
                // NULL.
                val _tmp_6: Int = if (entity.workflowAssignUserToVehicleEnabled) 1 else 0
                statement.bindLong(13, _tmp_6.toLong())
                // Column 14 gets the converter's text for issue resolution and compliance, or NULL
                // when that text is null.
                val _tmp_7: String? = __issueResolutionAndComplianceConverter.fromIssueResolutionAndCompliance(entity.issueResolutionAndCompliance)
                if (_tmp_7 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmp_7)
                }
                // Column 15 gets the settings converter's string form of settings, or NULL when it
                // returns null.
                val _tmp_8: String? = __settingsConverter.fromIssueResolutionAndCompliance(entity.settings)
                if (_tmp_8 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmp_8)
                }
                // isFrequentlyUsed binds 1 or 0; the two-argument queryFormsPaged compares against
                // these same values.
                val _tmp_9: Int = if (entity.isFrequentlyUsed) 1 else 0
                statement.bindLong(16, _tmp_9.toLong())
            }
        }
        // Deletion adapter used by delete and deleteSuspending; its bind fills only the single id
        // placeholder.
        this.__deletionAdapterOfInspectionForm = object :
                EntityDeletionOrUpdateAdapter<InspectionForm>(__db) {
            // Matches by id alone. A form whose id is null binds NULL, and because id = NULL is
            // never true in SQL, no row is deleted for it.
            protected override fun createQuery(): String =
                    "DELETE FROM `InspectionForm` WHERE `id` = ?"

            protected override fun bind(statement: SupportSQLiteStatement, entity: InspectionForm) {
                val id: Int? = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id.toLong())
                }
            }
        }
        // Unconditional delete of every row; it runs inside the transaction that deleteAll opens
        // around it.
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM InspectionForm"
                return _query
            }
        }
        // A null vehicle id binds NULL, and vehicleId = NULL matches no row, so forms with no
        // vehicle are not removed by this statement; the no-argument fetchDataSource uses IS NULL
        // to reach those rows.
        this.__preparedStmtOfDeleteByVehicle = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM InspectionForm where vehicleId = ?"
                return _query
            }
        }
    }

    /**
     * Blocking batch insert: all forms are written in one transaction, so either every row lands
     * or, if any bind or write throws, none of them do.
     */
    public override fun insert(vararg obj: InspectionForm): Unit {
        // Fails fast when called from a thread that belongs to a suspending Room transaction,
        // where a blocking call like this one is not allowed.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Loops over the array, binding and executing the shared insert statement once per
            // form.
            __insertionAdapterOfInspectionForm.insert(obj)
            // Marks the transaction for commit; if an exception skips this line, endTransaction
            // rolls every row of the batch back.
            __db.setTransactionSuccessful()
        } finally {
            // Ends the transaction on every path, committing only when it was marked successful
            // above.
            __db.endTransaction()
        }
    }

    /**
     * Suspending form of the array insert. CoroutinesRoom runs the callable away from the caller's
     * coroutine, and the true flag asks for Room's transaction executor, so the caller suspends
     * instead of blocking.
     */
    public override suspend fun insertSuspending(vararg obj: InspectionForm): Unit {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                // Begins the transaction on the executor thread that runs the callable, so begin
                // and end happen on the same thread and the batch stays atomic.
                __db.beginTransaction()
                try {
                    // Binds and executes once per form, exactly as the blocking array insert does.
                    __insertionAdapterOfInspectionForm.insert(obj)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * List overload with the same single transaction and replace-on-conflict rule as the array
     * version. An empty list opens and commits a transaction that writes nothing.
     */
    public override fun insert(obj: List<InspectionForm>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfInspectionForm.insert(obj)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Suspending list insert; an empty list still runs the transaction, but no row changes.
     */
    public override suspend fun insertSuspending(obj: List<InspectionForm>): Unit {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                // Same begin, mark, end sequence as the blocking list insert, only run inside the
                // callable.
                __db.beginTransaction()
                try {
                    __insertionAdapterOfInspectionForm.insert(obj)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Deletes each given form by id in one transaction. Forms with no matching row are passed over
     * without error, since the affected-row count from handleMultiple is discarded.
     */
    public override fun delete(vararg obj: InspectionForm): Unit {
        __db.assertNotSuspendingTransaction()
        // The transaction groups the deletes, so several forms disappear together or, on an
        // exception, not at all.
        __db.beginTransaction()
        try {
            __deletionAdapterOfInspectionForm.handleMultiple(obj)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Deletes a single form rather than a batch, on Room's transaction executor; the row count
     * returned by handle is dropped, so a missing row is not reported to the caller.
     */
    public override suspend fun deleteSuspending(obj: InspectionForm): Unit {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __deletionAdapterOfInspectionForm.handle(obj)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Clears the table. The statement is acquired outside the transaction and released in the
     * outer finally, so it goes back for reuse even when the delete or the commit throws.
     */
    public override fun deleteAll(): Unit {
        __db.assertNotSuspendingTransaction()
        // Acquire hands out the shared compiled statement when it is free, or a new one when
        // another call is already using it.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                // Runs the DELETE; the number of removed rows is ignored and nothing is returned.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            // Returns the statement; only the shared instance is kept for later calls.
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    /**
     * Removes every form tied to the given vehicle in one transaction. Example: vehicleId 12 binds
     * 12L and deletes all rows whose vehicleId is 12, while null binds NULL and matches nothing.
     */
    public override fun deleteByVehicle(vehicleId: Int?): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByVehicle.acquire()
        // The single placeholder sits at index 1; there are no other arguments to bind.
        var _argIndex: Int = 1
        if (vehicleId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindLong(_argIndex, vehicleId.toLong())
        }
        try {
            __db.beginTransaction()
            try {
                // One statement removes all matching rows, however many there are.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            // Released in the outer finally, after the transaction has ended, on both the success
            // and the failure path.
            __preparedStmtOfDeleteByVehicle.release(_stmt)
        }
    }

    /**
     * Blocking lookup by id that returns a non-null form. It reads only the first row of the
     * cursor and throws IllegalStateException when no row matches.
     */
    public override fun fetch(id: Int): InspectionForm {
        val _sql: String = "SELECT * FROM InspectionForm where id = ?"
        // Borrows a pooled query object with one argument slot; the slot count has to equal the
        // number of placeholders in the SQL.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // Index 1 is the only placeholder, the id in the WHERE clause.
        _statement.bindLong(_argIndex, id.toLong())
        __db.assertNotSuspendingTransaction()
        // Reads straight from the cursor without copying it first, and no cancellation signal is
        // passed.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Column positions are looked up by name once, before any row is read; if the table
            // lacks any of these sixteen columns, the call throws before building anything.
            val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
            val _cursorIndexOfCurrentFormVersionId: Int = getColumnIndexOrThrow(_cursor,
                "currentFormVersionId")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
                "description")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfInProgressForm: Int = getColumnIndexOrThrow(_cursor,
                "inProgressForm")
            val _cursorIndexOfInspectionItems: Int = getColumnIndexOrThrow(_cursor,
                "inspectionItems")
            val _cursorIndexOfLastSubmission: Int = getColumnIndexOrThrow(_cursor,
                "lastSubmission")
            val _cursorIndexOfRequireLivePhoto: Int = getColumnIndexOrThrow(_cursor,
                "requireLivePhoto")
            val _cursorIndexOfSchedule: Int = getColumnIndexOrThrow(_cursor, "schedule")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor,
                "vehicleId")
            val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
            val _cursorIndexOfWorkflowAssignUserToVehicleEnabled: Int =
                    getColumnIndexOrThrow(_cursor, "workflowAssignUserToVehicleEnabled")
            val _cursorIndexOfIssueResolutionAndCompliance: Int =
                    getColumnIndexOrThrow(_cursor, "issueResolutionAndCompliance")
            val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
            val _cursorIndexOfIsFrequentlyUsed: Int = getColumnIndexOrThrow(_cursor,
                "isFrequentlyUsed")
            val _result: InspectionForm
            // moveToFirst is false only for an empty result; any rows after the first are ignored.
            if (_cursor.moveToFirst()) {
                val _tmpColor: String?
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor)
                }
                val _tmpCurrentFormVersionId: Int?
                if (_cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
                    _tmpCurrentFormVersionId = null
                } else {
                    _tmpCurrentFormVersionId = _cursor.getInt(_cursorIndexOfCurrentFormVersionId)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                // Text columns holding nested objects are read as raw strings first and then
                // parsed by the matching converter; a NULL column hands null to the converter.
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfInProgressForm)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInProgressForm)
                }
                val _tmpInProgressForm: InProgressForm? =
                        __inProgressFormConverter.toInProgressForm(_tmp)
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfInspectionItems)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInspectionItems)
                }
                val _tmpInspectionItems: List<InspectionItem>? =
                        __inspectionItemsConverter.toInspectionItemsList(_tmp_1)
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfLastSubmission)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfLastSubmission)
                }
                val _tmpLastSubmission: SubmittedInspectionForm? =
                        __submittedInspectionFormConverter.toLastSubmission(_tmp_2)
                // Rebuilds the three-state flag: NULL stays null, 0 becomes false and any other
                // number becomes true, so a stored 1, or even 2, reads as true.
                val _tmpRequireLivePhoto: Boolean?
                val _tmp_3: Int?
                if (_cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfRequireLivePhoto)
                }
                _tmpRequireLivePhoto = if (_tmp_3 == null) {
                    null
                } else {
                    _tmp_3 != 0
                }
                val _tmp_4: String?
                if (_cursor.isNull(_cursorIndexOfSchedule)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfSchedule)
                }
                // Schedule text is parsed by the shared converter, reversing the binding of column
                // 9.
                val _tmpSchedule: InspectionForm.Schedule? = __scheduleConverter.toSchedule(_tmp_4)
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpVehicleId: Int?
                if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                    _tmpVehicleId = null
                } else {
                    _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
                }
                val _tmpVersion: String?
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
                }
                // Non-null flag read without an isNull check: the integer is compared with 0, so 1
                // reads as true and 0 as false.
                val _tmpWorkflowAssignUserToVehicleEnabled: Boolean
                val _tmp_5: Int
                _tmp_5 = _cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled)
                _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0
                val _tmp_6: String?
                if (_cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfIssueResolutionAndCompliance)
                }
                val _tmpIssueResolutionAndCompliance: IssueResolutionAndCompliance? =
                        __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_tmp_6)
                val _tmp_7: String?
                if (_cursor.isNull(_cursorIndexOfSettings)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfSettings)
                }
                // Settings are rebuilt with the same converter instance that wrote column 15.
                val _tmpSettings: InspectionForm.Settings? =
                        __settingsConverter.toIssueResolutionAndCompliance(_tmp_7)
                val _tmpIsFrequentlyUsed: Boolean
                val _tmp_8: Int
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsFrequentlyUsed)
                // Same 0/1 decoding for isFrequentlyUsed; a row written with true stored 1 and
                // reads back as true.
                _tmpIsFrequentlyUsed = _tmp_8 != 0
                // Constructor arguments are positional and follow the sixteen-column order of the
                // insert statement, so they must keep matching InspectionForm's parameter order.
                _result = InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed)
            } else {
                // Reached when no row has this id; callers that may ask for a missing id have to
                // catch this exception.
                throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go_app.models.inspection_form.InspectionForm>.")
            }
            // Returned from inside try, so the finally block still closes the cursor and releases
            // the query first.
            return _result
        } finally {
            // Cursor and pooled query are released on every path, including the throw for an empty
            // result.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Paged list of forms not tied to a vehicle, sorted by title without regard to letter case.
     * The returned factory makes a new data source each time the previous one is invalidated.
     */
    public override fun fetchDataSource(): DataSource.Factory<Int, InspectionForm> {
        // IS NULL is needed here because vehicleId = NULL would match nothing; COLLATE NOCASE
        // makes 'brakes' and 'Brakes' sort together.
        val _sql: String =
                "SELECT * FROM InspectionForm where vehicleId is NULL ORDER BY title COLLATE NOCASE"
        // The query object is built once and shared by every data source this factory creates;
        // with no arguments, nothing needs rebinding.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return object : DataSource.Factory<Int, InspectionForm>() {
            // Each data source wraps the SELECT with limit and offset and watches the
            // InspectionForm table. The false argument loads pages outside a transaction; the true
            // argument registers the table observer as soon as the source is created, so any later
            // write invalidates it.
            public override fun create(): LimitOffsetDataSource<InspectionForm> =
                    object : LimitOffsetDataSource<InspectionForm>(__db, _statement, false, true,
                    "InspectionForm") {
                // Turns one loaded window of rows into forms; it is called per page, so the list
                // capacity is the window's row count rather than the table's.
                protected override fun convertRows(cursor: Cursor): List<InspectionForm> {
                    // Indices are resolved again on each page call, since every page comes with
                    // its own cursor.
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(cursor, "color")
                    val _cursorIndexOfCurrentFormVersionId: Int =
                            getColumnIndexOrThrow(cursor, "currentFormVersionId")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(cursor,
                        "description")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
                    val _cursorIndexOfInProgressForm: Int =
                            getColumnIndexOrThrow(cursor, "inProgressForm")
                    val _cursorIndexOfInspectionItems: Int =
                            getColumnIndexOrThrow(cursor, "inspectionItems")
                    val _cursorIndexOfLastSubmission: Int =
                            getColumnIndexOrThrow(cursor, "lastSubmission")
                    val _cursorIndexOfRequireLivePhoto: Int =
                            getColumnIndexOrThrow(cursor, "requireLivePhoto")
                    val _cursorIndexOfSchedule: Int = getColumnIndexOrThrow(cursor,
                        "schedule")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor, "title")
                    val _cursorIndexOfVehicleId: Int =
                            getColumnIndexOrThrow(cursor, "vehicleId")
                    val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(cursor,
                        "version")
                    val _cursorIndexOfWorkflowAssignUserToVehicleEnabled: Int =
                            getColumnIndexOrThrow(cursor,
                            "workflowAssignUserToVehicleEnabled")
                    val _cursorIndexOfIssueResolutionAndCompliance: Int =
                            getColumnIndexOrThrow(cursor,
                            "issueResolutionAndCompliance")
                    val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(cursor,
                        "settings")
                    val _cursorIndexOfIsFrequentlyUsed: Int =
                            getColumnIndexOrThrow(cursor, "isFrequentlyUsed")
                    val _result: MutableList<InspectionForm> = ArrayList<InspectionForm>(cursor.getCount())
                    // The cursor starts before its first row, so moveToNext visits each row of the
                    // window once; an empty window yields an empty list.
                    while (cursor.moveToNext()) {
                        val _item: InspectionForm
                        val _tmpColor: String?
                        if (cursor.isNull(_cursorIndexOfColor)) {
                            _tmpColor = null
                        } else {
                            _tmpColor = cursor.getString(_cursorIndexOfColor)
                        }
                        val _tmpCurrentFormVersionId: Int?
                        if (cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
                            _tmpCurrentFormVersionId = null
                        } else {
                            _tmpCurrentFormVersionId = cursor.getInt(_cursorIndexOfCurrentFormVersionId)
                        }
                        val _tmpDescription: String?
                        if (cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpId: Int?
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = cursor.getInt(_cursorIndexOfId)
                        }
                        val _tmp: String?
                        if (cursor.isNull(_cursorIndexOfInProgressForm)) {
                            _tmp = null
                        } else {
                            _tmp = cursor.getString(_cursorIndexOfInProgressForm)
                        }
                        val _tmpInProgressForm: InProgressForm? =
                                __inProgressFormConverter.toInProgressForm(_tmp)
                        val _tmp_1: String?
                        if (cursor.isNull(_cursorIndexOfInspectionItems)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = cursor.getString(_cursorIndexOfInspectionItems)
                        }
                        val _tmpInspectionItems: List<InspectionItem>? =
                                __inspectionItemsConverter.toInspectionItemsList(_tmp_1)
                        val _tmp_2: String?
                        if (cursor.isNull(_cursorIndexOfLastSubmission)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = cursor.getString(_cursorIndexOfLastSubmission)
                        }
                        val _tmpLastSubmission: SubmittedInspectionForm? =
                                __submittedInspectionFormConverter.toLastSubmission(_tmp_2)
                        val _tmpRequireLivePhoto: Boolean?
                        val _tmp_3: Int?
                        if (cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = cursor.getInt(_cursorIndexOfRequireLivePhoto)
                        }
                        // Same three-state rule as the single-row reads: NULL stays null and any
                        // non-zero value is true.
                        _tmpRequireLivePhoto = if (_tmp_3 == null) {
                            null
                        } else {
                            _tmp_3 != 0
                        }
                        val _tmp_4: String?
                        if (cursor.isNull(_cursorIndexOfSchedule)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = cursor.getString(_cursorIndexOfSchedule)
                        }
                        val _tmpSchedule: InspectionForm.Schedule? = __scheduleConverter.toSchedule(_tmp_4)
                        val _tmpTitle: String?
                        if (cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpVehicleId: Int?
                        if (cursor.isNull(_cursorIndexOfVehicleId)) {
                            _tmpVehicleId = null
                        } else {
                            _tmpVehicleId = cursor.getInt(_cursorIndexOfVehicleId)
                        }
                        val _tmpVersion: String?
                        if (cursor.isNull(_cursorIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = cursor.getString(_cursorIndexOfVersion)
                        }
                        val _tmpWorkflowAssignUserToVehicleEnabled: Boolean
                        val _tmp_5: Int
                        _tmp_5 = cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled)
                        _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0
                        val _tmp_6: String?
                        if (cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = cursor.getString(_cursorIndexOfIssueResolutionAndCompliance)
                        }
                        val _tmpIssueResolutionAndCompliance: IssueResolutionAndCompliance? =
                                __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_tmp_6)
                        val _tmp_7: String?
                        if (cursor.isNull(_cursorIndexOfSettings)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = cursor.getString(_cursorIndexOfSettings)
                        }
                        val _tmpSettings: InspectionForm.Settings? =
                                __settingsConverter.toIssueResolutionAndCompliance(_tmp_7)
                        val _tmpIsFrequentlyUsed: Boolean
                        val _tmp_8: Int
                        _tmp_8 = cursor.getInt(_cursorIndexOfIsFrequentlyUsed)
                        _tmpIsFrequentlyUsed = _tmp_8 != 0
                        // Each form is appended in cursor order, which is the case-insensitive
                        // title order from the SQL.
                        _item = InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed)
                        _result.add(_item)
                    }
                    // The returned list becomes the data of the page being loaded.
                    return _result
                }
            }
        }
    }

    /**
     * Same paging as the no-argument version, but for one vehicle and ordered the same way by
     * title without regard to case.
     */
    public override fun fetchDataSource(vehicleId: Int): DataSource.Factory<Int, InspectionForm> {
        val _sql: String =
                "SELECT * FROM InspectionForm where vehicleId = ? ORDER BY title COLLATE NOCASE"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // Bound once before the factory is returned, so every data source it creates pages over
        // this same vehicle.
        _statement.bindLong(_argIndex, vehicleId.toLong())
        return object : DataSource.Factory<Int, InspectionForm>() {
            public override fun create(): LimitOffsetDataSource<InspectionForm> =
                    object : LimitOffsetDataSource<InspectionForm>(__db, _statement, false, true,
                    "InspectionForm") {
                // Row mapping matches the other paged factory field for field, including the
                // three-state requireLivePhoto.
                protected override fun convertRows(cursor: Cursor): List<InspectionForm> {
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(cursor, "color")
                    val _cursorIndexOfCurrentFormVersionId: Int =
                            getColumnIndexOrThrow(cursor, "currentFormVersionId")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(cursor,
                        "description")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
                    val _cursorIndexOfInProgressForm: Int =
                            getColumnIndexOrThrow(cursor, "inProgressForm")
                    val _cursorIndexOfInspectionItems: Int =
                            getColumnIndexOrThrow(cursor, "inspectionItems")
                    val _cursorIndexOfLastSubmission: Int =
                            getColumnIndexOrThrow(cursor, "lastSubmission")
                    val _cursorIndexOfRequireLivePhoto: Int =
                            getColumnIndexOrThrow(cursor, "requireLivePhoto")
                    val _cursorIndexOfSchedule: Int = getColumnIndexOrThrow(cursor,
                        "schedule")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor, "title")
                    val _cursorIndexOfVehicleId: Int =
                            getColumnIndexOrThrow(cursor, "vehicleId")
                    val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(cursor,
                        "version")
                    val _cursorIndexOfWorkflowAssignUserToVehicleEnabled: Int =
                            getColumnIndexOrThrow(cursor,
                            "workflowAssignUserToVehicleEnabled")
                    val _cursorIndexOfIssueResolutionAndCompliance: Int =
                            getColumnIndexOrThrow(cursor,
                            "issueResolutionAndCompliance")
                    val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(cursor,
                        "settings")
                    val _cursorIndexOfIsFrequentlyUsed: Int =
                            getColumnIndexOrThrow(cursor, "isFrequentlyUsed")
                    val _result: MutableList<InspectionForm> = ArrayList<InspectionForm>(cursor.getCount())
                    // Rows belong only to the bound vehicle; the loop keeps their order from the
                    // SQL.
                    while (cursor.moveToNext()) {
                        val _item: InspectionForm
                        val _tmpColor: String?
                        if (cursor.isNull(_cursorIndexOfColor)) {
                            _tmpColor = null
                        } else {
                            _tmpColor = cursor.getString(_cursorIndexOfColor)
                        }
                        val _tmpCurrentFormVersionId: Int?
                        if (cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
                            _tmpCurrentFormVersionId = null
                        } else {
                            _tmpCurrentFormVersionId = cursor.getInt(_cursorIndexOfCurrentFormVersionId)
                        }
                        val _tmpDescription: String?
                        if (cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpId: Int?
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = cursor.getInt(_cursorIndexOfId)
                        }
                        val _tmp: String?
                        if (cursor.isNull(_cursorIndexOfInProgressForm)) {
                            _tmp = null
                        } else {
                            _tmp = cursor.getString(_cursorIndexOfInProgressForm)
                        }
                        val _tmpInProgressForm: InProgressForm? =
                                __inProgressFormConverter.toInProgressForm(_tmp)
                        val _tmp_1: String?
                        if (cursor.isNull(_cursorIndexOfInspectionItems)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = cursor.getString(_cursorIndexOfInspectionItems)
                        }
                        val _tmpInspectionItems: List<InspectionItem>? =
                                __inspectionItemsConverter.toInspectionItemsList(_tmp_1)
                        val _tmp_2: String?
                        if (cursor.isNull(_cursorIndexOfLastSubmission)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = cursor.getString(_cursorIndexOfLastSubmission)
                        }
                        val _tmpLastSubmission: SubmittedInspectionForm? =
                                __submittedInspectionFormConverter.toLastSubmission(_tmp_2)
                        val _tmpRequireLivePhoto: Boolean?
                        val _tmp_3: Int?
                        if (cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = cursor.getInt(_cursorIndexOfRequireLivePhoto)
                        }
                        _tmpRequireLivePhoto = if (_tmp_3 == null) {
                            null
                        } else {
                            _tmp_3 != 0
                        }
                        val _tmp_4: String?
                        if (cursor.isNull(_cursorIndexOfSchedule)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = cursor.getString(_cursorIndexOfSchedule)
                        }
                        val _tmpSchedule: InspectionForm.Schedule? = __scheduleConverter.toSchedule(_tmp_4)
                        val _tmpTitle: String?
                        if (cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpVehicleId: Int?
                        if (cursor.isNull(_cursorIndexOfVehicleId)) {
                            _tmpVehicleId = null
                        } else {
                            _tmpVehicleId = cursor.getInt(_cursorIndexOfVehicleId)
                        }
                        val _tmpVersion: String?
                        if (cursor.isNull(_cursorIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = cursor.getString(_cursorIndexOfVersion)
                        }
                        val _tmpWorkflowAssignUserToVehicleEnabled: Boolean
                        val _tmp_5: Int
                        _tmp_5 = cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled)
                        _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0
                        val _tmp_6: String?
                        if (cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = cursor.getString(_cursorIndexOfIssueResolutionAndCompliance)
                        }
                        val _tmpIssueResolutionAndCompliance: IssueResolutionAndCompliance? =
                                __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_tmp_6)
                        val _tmp_7: String?
                        if (cursor.isNull(_cursorIndexOfSettings)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = cursor.getString(_cursorIndexOfSettings)
                        }
                        val _tmpSettings: InspectionForm.Settings? =
                                __settingsConverter.toIssueResolutionAndCompliance(_tmp_7)
                        val _tmpIsFrequentlyUsed: Boolean
                        val _tmp_8: Int
                        _tmp_8 = cursor.getInt(_cursorIndexOfIsFrequentlyUsed)
                        _tmpIsFrequentlyUsed = _tmp_8 != 0
                        // Built from the same positional argument list as every other read in this
                        // class.
                        _item = InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed)
                        _result.add(_item)
                    }
                    return _result
                }
            }
        }
    }

    /**
     * Suspending lookup by id. The cursor work runs inside the callable on Room's query executor,
     * and the false flag means no transaction is opened for this read.
     */
    public override suspend fun fetchSuspending(id: Int): InspectionForm {
        val _sql: String = "SELECT * FROM InspectionForm where id = ?"
        // Acquired and bound on the calling coroutine before the executor takes over; the callable
        // then owns its release.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id.toLong())
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // Any exception thrown inside the callable, such as the empty-result one, becomes the
        // exception of this suspend call.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<InspectionForm> {
            public override fun call(): InspectionForm {
                // The query runs on the executor thread, not on the caller's thread.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfCurrentFormVersionId: Int =
                            getColumnIndexOrThrow(_cursor, "currentFormVersionId")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfInProgressForm: Int = getColumnIndexOrThrow(_cursor, "inProgressForm")
                    val _cursorIndexOfInspectionItems: Int = getColumnIndexOrThrow(_cursor, "inspectionItems")
                    val _cursorIndexOfLastSubmission: Int = getColumnIndexOrThrow(_cursor, "lastSubmission")
                    val _cursorIndexOfRequireLivePhoto: Int = getColumnIndexOrThrow(_cursor, "requireLivePhoto")
                    val _cursorIndexOfSchedule: Int = getColumnIndexOrThrow(_cursor, "schedule")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
                    val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
                    val _cursorIndexOfWorkflowAssignUserToVehicleEnabled: Int =
                            getColumnIndexOrThrow(_cursor, "workflowAssignUserToVehicleEnabled")
                    val _cursorIndexOfIssueResolutionAndCompliance: Int =
                            getColumnIndexOrThrow(_cursor, "issueResolutionAndCompliance")
                    val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
                    val _cursorIndexOfIsFrequentlyUsed: Int = getColumnIndexOrThrow(_cursor, "isFrequentlyUsed")
                    val _result: InspectionForm
                    // Only the first matching row is used, as in the blocking fetch.
                    if (_cursor.moveToFirst()) {
                        val _tmpColor: String?
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmpColor = null
                        } else {
                            _tmpColor = _cursor.getString(_cursorIndexOfColor)
                        }
                        val _tmpCurrentFormVersionId: Int?
                        if (_cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
                            _tmpCurrentFormVersionId = null
                        } else {
                            _tmpCurrentFormVersionId = _cursor.getInt(_cursorIndexOfCurrentFormVersionId)
                        }
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpId: Int?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                        }
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfInProgressForm)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfInProgressForm)
                        }
                        val _tmpInProgressForm: InProgressForm? = __inProgressFormConverter.toInProgressForm(_tmp)
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfInspectionItems)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfInspectionItems)
                        }
                        val _tmpInspectionItems: List<InspectionItem>? =
                                __inspectionItemsConverter.toInspectionItemsList(_tmp_1)
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfLastSubmission)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLastSubmission)
                        }
                        val _tmpLastSubmission: SubmittedInspectionForm? =
                                __submittedInspectionFormConverter.toLastSubmission(_tmp_2)
                        val _tmpRequireLivePhoto: Boolean?
                        val _tmp_3: Int?
                        if (_cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfRequireLivePhoto)
                        }
                        _tmpRequireLivePhoto = if (_tmp_3 == null) {
                            null
                        } else {
                            _tmp_3 != 0
                        }
                        val _tmp_4: String?
                        if (_cursor.isNull(_cursorIndexOfSchedule)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfSchedule)
                        }
                        val _tmpSchedule: InspectionForm.Schedule? = __scheduleConverter.toSchedule(_tmp_4)
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpVehicleId: Int?
                        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                            _tmpVehicleId = null
                        } else {
                            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
                        }
                        val _tmpVersion: String?
                        if (_cursor.isNull(_cursorIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
                        }
                        val _tmpWorkflowAssignUserToVehicleEnabled: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled)
                        _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0
                        val _tmp_6: String?
                        if (_cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfIssueResolutionAndCompliance)
                        }
                        val _tmpIssueResolutionAndCompliance: IssueResolutionAndCompliance? =
                                __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_tmp_6)
                        val _tmp_7: String?
                        if (_cursor.isNull(_cursorIndexOfSettings)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSettings)
                        }
                        val _tmpSettings: InspectionForm.Settings? =
                                __settingsConverter.toIssueResolutionAndCompliance(_tmp_7)
                        val _tmpIsFrequentlyUsed: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFrequentlyUsed)
                        _tmpIsFrequentlyUsed = _tmp_8 != 0
                        _result = InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed)
                    } else {
                        // A missing id throws here on the executor thread, and the exception
                        // surfaces to the awaiting coroutine.
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go_app.models.inspection_form.InspectionForm>.")
                    }
                    return _result
                } finally {
                    // Released inside the callable, so the pooled query is returned only after the
                    // read has finished.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Suspending read of the whole table. With no ORDER BY, the order of forms is whatever SQLite
     * returns, so callers that need a fixed order must sort.
     */
    public override suspend fun fetchAllSuspending(): List<InspectionForm> {
        val _sql: String = "SELECT * FROM InspectionForm"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // Runs without a transaction on Room's query executor, like fetchSuspending.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<InspectionForm>> {
            public override fun call(): List<InspectionForm> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfCurrentFormVersionId: Int =
                            getColumnIndexOrThrow(_cursor, "currentFormVersionId")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfInProgressForm: Int = getColumnIndexOrThrow(_cursor, "inProgressForm")
                    val _cursorIndexOfInspectionItems: Int = getColumnIndexOrThrow(_cursor, "inspectionItems")
                    val _cursorIndexOfLastSubmission: Int = getColumnIndexOrThrow(_cursor, "lastSubmission")
                    val _cursorIndexOfRequireLivePhoto: Int = getColumnIndexOrThrow(_cursor, "requireLivePhoto")
                    val _cursorIndexOfSchedule: Int = getColumnIndexOrThrow(_cursor, "schedule")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
                    val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
                    val _cursorIndexOfWorkflowAssignUserToVehicleEnabled: Int =
                            getColumnIndexOrThrow(_cursor, "workflowAssignUserToVehicleEnabled")
                    val _cursorIndexOfIssueResolutionAndCompliance: Int =
                            getColumnIndexOrThrow(_cursor, "issueResolutionAndCompliance")
                    val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
                    val _cursorIndexOfIsFrequentlyUsed: Int = getColumnIndexOrThrow(_cursor, "isFrequentlyUsed")
                    // The list is sized to the full row count, since this query has no paging
                    // window.
                    val _result: MutableList<InspectionForm> = ArrayList<InspectionForm>(_cursor.getCount())
                    // An empty table skips the loop and the call returns an empty list instead of
                    // throwing.
                    while (_cursor.moveToNext()) {
                        val _item: InspectionForm
                        val _tmpColor: String?
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmpColor = null
                        } else {
                            _tmpColor = _cursor.getString(_cursorIndexOfColor)
                        }
                        val _tmpCurrentFormVersionId: Int?
                        if (_cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
                            _tmpCurrentFormVersionId = null
                        } else {
                            _tmpCurrentFormVersionId = _cursor.getInt(_cursorIndexOfCurrentFormVersionId)
                        }
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpId: Int?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                        }
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfInProgressForm)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfInProgressForm)
                        }
                        val _tmpInProgressForm: InProgressForm? = __inProgressFormConverter.toInProgressForm(_tmp)
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfInspectionItems)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfInspectionItems)
                        }
                        val _tmpInspectionItems: List<InspectionItem>? =
                                __inspectionItemsConverter.toInspectionItemsList(_tmp_1)
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfLastSubmission)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLastSubmission)
                        }
                        val _tmpLastSubmission: SubmittedInspectionForm? =
                                __submittedInspectionFormConverter.toLastSubmission(_tmp_2)
                        val _tmpRequireLivePhoto: Boolean?
                        val _tmp_3: Int?
                        if (_cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfRequireLivePhoto)
                        }
                        _tmpRequireLivePhoto = if (_tmp_3 == null) {
                            null
                        } else {
                            _tmp_3 != 0
                        }
                        val _tmp_4: String?
                        if (_cursor.isNull(_cursorIndexOfSchedule)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfSchedule)
                        }
                        val _tmpSchedule: InspectionForm.Schedule? = __scheduleConverter.toSchedule(_tmp_4)
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpVehicleId: Int?
                        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                            _tmpVehicleId = null
                        } else {
                            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
                        }
                        val _tmpVersion: String?
                        if (_cursor.isNull(_cursorIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
                        }
                        val _tmpWorkflowAssignUserToVehicleEnabled: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled)
                        _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0
                        val _tmp_6: String?
                        if (_cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfIssueResolutionAndCompliance)
                        }
                        val _tmpIssueResolutionAndCompliance: IssueResolutionAndCompliance? =
                                __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_tmp_6)
                        val _tmp_7: String?
                        if (_cursor.isNull(_cursorIndexOfSettings)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSettings)
                        }
                        val _tmpSettings: InspectionForm.Settings? =
                                __settingsConverter.toIssueResolutionAndCompliance(_tmp_7)
                        val _tmpIsFrequentlyUsed: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFrequentlyUsed)
                        _tmpIsFrequentlyUsed = _tmp_8 != 0
                        _item = InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed)
                        _result.add(_item)
                    }
                    // Returned from inside try; the finally block below still closes the cursor
                    // first.
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Blocking read of the whole table; unlike fetch it never throws on an empty table and returns
     * an empty list instead.
     */
    public override fun fetchAll(): List<InspectionForm> {
        val _sql: String = "SELECT * FROM InspectionForm"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Same guard as the blocking writes: a call from inside a suspending transaction fails
        // before the query runs.
        __db.assertNotSuspendingTransaction()
        // The cursor is not copied first; all rows are read from it before it is closed in
        // finally.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
            val _cursorIndexOfCurrentFormVersionId: Int =
                    getColumnIndexOrThrow(_cursor, "currentFormVersionId")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
                "description")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfInProgressForm: Int = getColumnIndexOrThrow(_cursor,
                "inProgressForm")
            val _cursorIndexOfInspectionItems: Int = getColumnIndexOrThrow(_cursor,
                "inspectionItems")
            val _cursorIndexOfLastSubmission: Int = getColumnIndexOrThrow(_cursor,
                "lastSubmission")
            val _cursorIndexOfRequireLivePhoto: Int = getColumnIndexOrThrow(_cursor,
                "requireLivePhoto")
            val _cursorIndexOfSchedule: Int = getColumnIndexOrThrow(_cursor, "schedule")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor,
                "vehicleId")
            val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
            val _cursorIndexOfWorkflowAssignUserToVehicleEnabled: Int =
                    getColumnIndexOrThrow(_cursor, "workflowAssignUserToVehicleEnabled")
            val _cursorIndexOfIssueResolutionAndCompliance: Int =
                    getColumnIndexOrThrow(_cursor, "issueResolutionAndCompliance")
            val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
            val _cursorIndexOfIsFrequentlyUsed: Int = getColumnIndexOrThrow(_cursor,
                "isFrequentlyUsed")
            val _result: MutableList<InspectionForm> = ArrayList<InspectionForm>(_cursor.getCount())
            // Each loop pass builds one independent form from the current row.
            while (_cursor.moveToNext()) {
                val _item: InspectionForm
                val _tmpColor: String?
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor)
                }
                val _tmpCurrentFormVersionId: Int?
                if (_cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
                    _tmpCurrentFormVersionId = null
                } else {
                    _tmpCurrentFormVersionId = _cursor.getInt(_cursorIndexOfCurrentFormVersionId)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfInProgressForm)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInProgressForm)
                }
                val _tmpInProgressForm: InProgressForm? = __inProgressFormConverter.toInProgressForm(_tmp)
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfInspectionItems)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInspectionItems)
                }
                val _tmpInspectionItems: List<InspectionItem>? =
                        __inspectionItemsConverter.toInspectionItemsList(_tmp_1)
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfLastSubmission)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfLastSubmission)
                }
                val _tmpLastSubmission: SubmittedInspectionForm? =
                        __submittedInspectionFormConverter.toLastSubmission(_tmp_2)
                val _tmpRequireLivePhoto: Boolean?
                val _tmp_3: Int?
                if (_cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfRequireLivePhoto)
                }
                _tmpRequireLivePhoto = if (_tmp_3 == null) {
                    null
                } else {
                    _tmp_3 != 0
                }
                val _tmp_4: String?
                if (_cursor.isNull(_cursorIndexOfSchedule)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfSchedule)
                }
                val _tmpSchedule: InspectionForm.Schedule? = __scheduleConverter.toSchedule(_tmp_4)
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpVehicleId: Int?
                if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                    _tmpVehicleId = null
                } else {
                    _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
                }
                val _tmpVersion: String?
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
                }
                val _tmpWorkflowAssignUserToVehicleEnabled: Boolean
                val _tmp_5: Int
                _tmp_5 = _cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled)
                _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0
                val _tmp_6: String?
                if (_cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfIssueResolutionAndCompliance)
                }
                val _tmpIssueResolutionAndCompliance: IssueResolutionAndCompliance? =
                        __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_tmp_6)
                val _tmp_7: String?
                if (_cursor.isNull(_cursorIndexOfSettings)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfSettings)
                }
                val _tmpSettings: InspectionForm.Settings? =
                        __settingsConverter.toIssueResolutionAndCompliance(_tmp_7)
                val _tmpIsFrequentlyUsed: Boolean
                val _tmp_8: Int
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsFrequentlyUsed)
                _tmpIsFrequentlyUsed = _tmp_8 != 0
                _item = InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Blocking read of forms whose inProgressForm column is not NULL, that is, forms that have a
     * stored in-progress form string.
     */
    public override fun fetchInProgressForms(): List<InspectionForm> {
        val _sql: String = "SELECT * FROM InspectionForm where inProgressForm is not NULL"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
            val _cursorIndexOfCurrentFormVersionId: Int =
                    getColumnIndexOrThrow(_cursor, "currentFormVersionId")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
                "description")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfInProgressForm: Int = getColumnIndexOrThrow(_cursor,
                "inProgressForm")
            val _cursorIndexOfInspectionItems: Int = getColumnIndexOrThrow(_cursor,
                "inspectionItems")
            val _cursorIndexOfLastSubmission: Int = getColumnIndexOrThrow(_cursor,
                "lastSubmission")
            val _cursorIndexOfRequireLivePhoto: Int = getColumnIndexOrThrow(_cursor,
                "requireLivePhoto")
            val _cursorIndexOfSchedule: Int = getColumnIndexOrThrow(_cursor, "schedule")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor,
                "vehicleId")
            val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
            val _cursorIndexOfWorkflowAssignUserToVehicleEnabled: Int =
                    getColumnIndexOrThrow(_cursor, "workflowAssignUserToVehicleEnabled")
            val _cursorIndexOfIssueResolutionAndCompliance: Int =
                    getColumnIndexOrThrow(_cursor, "issueResolutionAndCompliance")
            val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
            val _cursorIndexOfIsFrequentlyUsed: Int = getColumnIndexOrThrow(_cursor,
                "isFrequentlyUsed")
            // Capacity equals the count of rows that have a stored in-progress form.
            val _result: MutableList<InspectionForm> = ArrayList<InspectionForm>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: InspectionForm
                val _tmpColor: String?
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor)
                }
                val _tmpCurrentFormVersionId: Int?
                if (_cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
                    _tmpCurrentFormVersionId = null
                } else {
                    _tmpCurrentFormVersionId = _cursor.getInt(_cursorIndexOfCurrentFormVersionId)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                }
                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfInProgressForm)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInProgressForm)
                }
                // Every row here has a non-NULL string in this column, but the converter's
                // declared result type still admits null.
                val _tmpInProgressForm: InProgressForm? =
                        __inProgressFormConverter.toInProgressForm(_tmp)
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfInspectionItems)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInspectionItems)
                }
                val _tmpInspectionItems: List<InspectionItem>? =
                        __inspectionItemsConverter.toInspectionItemsList(_tmp_1)
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfLastSubmission)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfLastSubmission)
                }
                val _tmpLastSubmission: SubmittedInspectionForm? =
                        __submittedInspectionFormConverter.toLastSubmission(_tmp_2)
                val _tmpRequireLivePhoto: Boolean?
                val _tmp_3: Int?
                if (_cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfRequireLivePhoto)
                }
                _tmpRequireLivePhoto = if (_tmp_3 == null) {
                    null
                } else {
                    _tmp_3 != 0
                }
                val _tmp_4: String?
                if (_cursor.isNull(_cursorIndexOfSchedule)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfSchedule)
                }
                val _tmpSchedule: InspectionForm.Schedule? = __scheduleConverter.toSchedule(_tmp_4)
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpVehicleId: Int?
                if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                    _tmpVehicleId = null
                } else {
                    _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
                }
                val _tmpVersion: String?
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
                }
                val _tmpWorkflowAssignUserToVehicleEnabled: Boolean
                val _tmp_5: Int
                _tmp_5 = _cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled)
                _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0
                val _tmp_6: String?
                if (_cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfIssueResolutionAndCompliance)
                }
                val _tmpIssueResolutionAndCompliance: IssueResolutionAndCompliance? =
                        __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_tmp_6)
                val _tmp_7: String?
                if (_cursor.isNull(_cursorIndexOfSettings)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfSettings)
                }
                val _tmpSettings: InspectionForm.Settings? =
                        __settingsConverter.toIssueResolutionAndCompliance(_tmp_7)
                val _tmpIsFrequentlyUsed: Boolean
                val _tmp_8: Int
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsFrequentlyUsed)
                _tmpIsFrequentlyUsed = _tmp_8 != 0
                _item = InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed)
                _result.add(_item)
            }
            // An empty result gives an empty list; no exception is thrown.
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Paged text search for rows whose description or title contains the query anywhere, in
     * ascending title order. The same string is bound twice, once for each LIKE.
     */
    public override fun queryFormsPaged(query: String): PagingSource<Int, InspectionForm> {
        // '%' || ? || '%' wraps the argument in wildcards inside SQL; for example the query brake
        // becomes the pattern %brake%, which matches 'Brake check' because SQLite LIKE ignores
        // case for ASCII letters by default. An empty query gives %% and matches every row with a
        // non-NULL description or title.
        val _sql: String = "SELECT * FROM InspectionForm WHERE description LIKE '%' || ? || '%' OR title LIKE '%' || ? || '%' ORDER BY title ASC"
        // Two slots, both filled with the same search text.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, query)
        _argIndex = 2
        _statement.bindString(_argIndex, query)
        // LimitOffsetPagingSource adds limit and offset to this query for each load and
        // invalidates itself when the InspectionForm table changes, after which the caller's pager
        // has to call this method again for a fresh source.
        return object : LimitOffsetPagingSource<InspectionForm>(_statement, __db, "InspectionForm") {
            // Maps the rows of one loaded page; the source calls this after running its windowed
            // query.
            protected override fun convertRows(cursor: Cursor): MutableList<InspectionForm> {
                val _cursorIndexOfColor: Int = getColumnIndexOrThrow(cursor, "color")
                val _cursorIndexOfCurrentFormVersionId: Int =
                        getColumnIndexOrThrow(cursor, "currentFormVersionId")
                val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(cursor,
                    "description")
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
                val _cursorIndexOfInProgressForm: Int = getColumnIndexOrThrow(cursor,
                    "inProgressForm")
                val _cursorIndexOfInspectionItems: Int = getColumnIndexOrThrow(cursor,
                    "inspectionItems")
                val _cursorIndexOfLastSubmission: Int = getColumnIndexOrThrow(cursor,
                    "lastSubmission")
                val _cursorIndexOfRequireLivePhoto: Int = getColumnIndexOrThrow(cursor,
                    "requireLivePhoto")
                val _cursorIndexOfSchedule: Int = getColumnIndexOrThrow(cursor,
                    "schedule")
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor, "title")
                val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(cursor,
                    "vehicleId")
                val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(cursor,
                    "version")
                val _cursorIndexOfWorkflowAssignUserToVehicleEnabled: Int =
                        getColumnIndexOrThrow(cursor,
                        "workflowAssignUserToVehicleEnabled")
                val _cursorIndexOfIssueResolutionAndCompliance: Int =
                        getColumnIndexOrThrow(cursor, "issueResolutionAndCompliance")
                val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(cursor,
                    "settings")
                val _cursorIndexOfIsFrequentlyUsed: Int =
                        getColumnIndexOrThrow(cursor, "isFrequentlyUsed")
                // Sized to the rows in this page only.
                val _result: MutableList<InspectionForm> = ArrayList<InspectionForm>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: InspectionForm
                    val _tmpColor: String?
                    if (cursor.isNull(_cursorIndexOfColor)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = cursor.getString(_cursorIndexOfColor)
                    }
                    val _tmpCurrentFormVersionId: Int?
                    if (cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
                        _tmpCurrentFormVersionId = null
                    } else {
                        _tmpCurrentFormVersionId = cursor.getInt(_cursorIndexOfCurrentFormVersionId)
                    }
                    val _tmpDescription: String?
                    if (cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = cursor.getString(_cursorIndexOfDescription)
                    }
                    val _tmpId: Int?
                    if (cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = cursor.getInt(_cursorIndexOfId)
                    }
                    val _tmp: String?
                    if (cursor.isNull(_cursorIndexOfInProgressForm)) {
                        _tmp = null
                    } else {
                        _tmp = cursor.getString(_cursorIndexOfInProgressForm)
                    }
                    val _tmpInProgressForm: InProgressForm? =
                            __inProgressFormConverter.toInProgressForm(_tmp)
                    val _tmp_1: String?
                    if (cursor.isNull(_cursorIndexOfInspectionItems)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = cursor.getString(_cursorIndexOfInspectionItems)
                    }
                    val _tmpInspectionItems: List<InspectionItem>? =
                            __inspectionItemsConverter.toInspectionItemsList(_tmp_1)
                    val _tmp_2: String?
                    if (cursor.isNull(_cursorIndexOfLastSubmission)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = cursor.getString(_cursorIndexOfLastSubmission)
                    }
                    val _tmpLastSubmission: SubmittedInspectionForm? =
                            __submittedInspectionFormConverter.toLastSubmission(_tmp_2)
                    val _tmpRequireLivePhoto: Boolean?
                    val _tmp_3: Int?
                    if (cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = cursor.getInt(_cursorIndexOfRequireLivePhoto)
                    }
                    _tmpRequireLivePhoto = if (_tmp_3 == null) {
                        null
                    } else {
                        _tmp_3 != 0
                    }
                    val _tmp_4: String?
                    if (cursor.isNull(_cursorIndexOfSchedule)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = cursor.getString(_cursorIndexOfSchedule)
                    }
                    val _tmpSchedule: InspectionForm.Schedule? = __scheduleConverter.toSchedule(_tmp_4)
                    val _tmpTitle: String?
                    if (cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfTitle)
                    }
                    val _tmpVehicleId: Int?
                    if (cursor.isNull(_cursorIndexOfVehicleId)) {
                        _tmpVehicleId = null
                    } else {
                        _tmpVehicleId = cursor.getInt(_cursorIndexOfVehicleId)
                    }
                    val _tmpVersion: String?
                    if (cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = cursor.getString(_cursorIndexOfVersion)
                    }
                    val _tmpWorkflowAssignUserToVehicleEnabled: Boolean
                    val _tmp_5: Int
                    _tmp_5 = cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled)
                    _tmpWorkflowAssignUserToVehicleEnabled = _tmp_5 != 0
                    val _tmp_6: String?
                    if (cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = cursor.getString(_cursorIndexOfIssueResolutionAndCompliance)
                    }
                    val _tmpIssueResolutionAndCompliance: IssueResolutionAndCompliance? =
                            __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_tmp_6)
                    val _tmp_7: String?
                    if (cursor.isNull(_cursorIndexOfSettings)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = cursor.getString(_cursorIndexOfSettings)
                    }
                    val _tmpSettings: InspectionForm.Settings? =
                            __settingsConverter.toIssueResolutionAndCompliance(_tmp_7)
                    val _tmpIsFrequentlyUsed: Boolean
                    val _tmp_8: Int
                    _tmp_8 = cursor.getInt(_cursorIndexOfIsFrequentlyUsed)
                    _tmpIsFrequentlyUsed = _tmp_8 != 0
                    _item = InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed)
                    _result.add(_item)
                }
                // The returned mutable list is handed to the paging source as the page's items.
                return _result
            }
        }
    }

    /**
     * Same search narrowed to forms whose isFrequentlyUsed flag equals the argument. Example: true
     * binds 1, so only rows stored with 1 match; false binds 0.
     */
    public override fun queryFormsPaged(query: String, frequentlyUsed: Boolean):
            PagingSource<Int, InspectionForm> {
        // trimMargin strips everything up to and including each leading |, leaving plain SQL. The
        // parentheses keep the OR together, so the flag test applies to both LIKE matches.
        val _sql: String = """
                |
                |   SELECT * FROM InspectionForm 
                |   WHERE (description LIKE '%' || ? || '%' OR title LIKE '%' || ? || '%')
                |   AND isFrequentlyUsed = ? 
                |   ORDER BY title ASC
                |   
                """.trimMargin()
        // Three slots: the query twice and then the flag, in the order their placeholders appear.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, query)
        _argIndex = 2
        _statement.bindString(_argIndex, query)
        _argIndex = 3
        // The boolean becomes 1 or 0 to match how isFrequentlyUsed is written at insert.
        val _tmp: Int = if (frequentlyUsed) 1 else 0
        _statement.bindLong(_argIndex, _tmp.toLong())
        // Same invalidation rule as the one-argument search: a write to the table ends this
        // source.
        return object : LimitOffsetPagingSource<InspectionForm>(_statement, __db, "InspectionForm") {
            protected override fun convertRows(cursor: Cursor): MutableList<InspectionForm> {
                val _cursorIndexOfColor: Int = getColumnIndexOrThrow(cursor, "color")
                val _cursorIndexOfCurrentFormVersionId: Int =
                        getColumnIndexOrThrow(cursor, "currentFormVersionId")
                val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(cursor,
                    "description")
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
                val _cursorIndexOfInProgressForm: Int = getColumnIndexOrThrow(cursor,
                    "inProgressForm")
                val _cursorIndexOfInspectionItems: Int = getColumnIndexOrThrow(cursor,
                    "inspectionItems")
                val _cursorIndexOfLastSubmission: Int = getColumnIndexOrThrow(cursor,
                    "lastSubmission")
                val _cursorIndexOfRequireLivePhoto: Int = getColumnIndexOrThrow(cursor,
                    "requireLivePhoto")
                val _cursorIndexOfSchedule: Int = getColumnIndexOrThrow(cursor,
                    "schedule")
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor, "title")
                val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(cursor,
                    "vehicleId")
                val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(cursor,
                    "version")
                val _cursorIndexOfWorkflowAssignUserToVehicleEnabled: Int =
                        getColumnIndexOrThrow(cursor,
                        "workflowAssignUserToVehicleEnabled")
                val _cursorIndexOfIssueResolutionAndCompliance: Int =
                        getColumnIndexOrThrow(cursor, "issueResolutionAndCompliance")
                val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(cursor,
                    "settings")
                val _cursorIndexOfIsFrequentlyUsed: Int =
                        getColumnIndexOrThrow(cursor, "isFrequentlyUsed")
                val _result: MutableList<InspectionForm> = ArrayList<InspectionForm>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val _item: InspectionForm
                    val _tmpColor: String?
                    if (cursor.isNull(_cursorIndexOfColor)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = cursor.getString(_cursorIndexOfColor)
                    }
                    val _tmpCurrentFormVersionId: Int?
                    if (cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
                        _tmpCurrentFormVersionId = null
                    } else {
                        _tmpCurrentFormVersionId = cursor.getInt(_cursorIndexOfCurrentFormVersionId)
                    }
                    val _tmpDescription: String?
                    if (cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = cursor.getString(_cursorIndexOfDescription)
                    }
                    val _tmpId: Int?
                    if (cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = cursor.getInt(_cursorIndexOfId)
                    }
                    // Temporary names are shifted by one in this method because _tmp already holds
                    // the bound flag; the mapping itself is unchanged.
                    val _tmp_1: String?
                    if (cursor.isNull(_cursorIndexOfInProgressForm)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = cursor.getString(_cursorIndexOfInProgressForm)
                    }
                    val _tmpInProgressForm: InProgressForm? =
                            __inProgressFormConverter.toInProgressForm(_tmp_1)
                    val _tmp_2: String?
                    if (cursor.isNull(_cursorIndexOfInspectionItems)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = cursor.getString(_cursorIndexOfInspectionItems)
                    }
                    val _tmpInspectionItems: List<InspectionItem>? =
                            __inspectionItemsConverter.toInspectionItemsList(_tmp_2)
                    val _tmp_3: String?
                    if (cursor.isNull(_cursorIndexOfLastSubmission)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = cursor.getString(_cursorIndexOfLastSubmission)
                    }
                    val _tmpLastSubmission: SubmittedInspectionForm? =
                            __submittedInspectionFormConverter.toLastSubmission(_tmp_3)
                    val _tmpRequireLivePhoto: Boolean?
                    val _tmp_4: Int?
                    if (cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = cursor.getInt(_cursorIndexOfRequireLivePhoto)
                    }
                    _tmpRequireLivePhoto = if (_tmp_4 == null) {
                        null
                    } else {
                        _tmp_4 != 0
                    }
                    val _tmp_5: String?
                    if (cursor.isNull(_cursorIndexOfSchedule)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = cursor.getString(_cursorIndexOfSchedule)
                    }
                    val _tmpSchedule: InspectionForm.Schedule? = __scheduleConverter.toSchedule(_tmp_5)
                    val _tmpTitle: String?
                    if (cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfTitle)
                    }
                    val _tmpVehicleId: Int?
                    if (cursor.isNull(_cursorIndexOfVehicleId)) {
                        _tmpVehicleId = null
                    } else {
                        _tmpVehicleId = cursor.getInt(_cursorIndexOfVehicleId)
                    }
                    val _tmpVersion: String?
                    if (cursor.isNull(_cursorIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = cursor.getString(_cursorIndexOfVersion)
                    }
                    val _tmpWorkflowAssignUserToVehicleEnabled: Boolean
                    val _tmp_6: Int
                    _tmp_6 = cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled)
                    _tmpWorkflowAssignUserToVehicleEnabled = _tmp_6 != 0
                    val _tmp_7: String?
                    if (cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = cursor.getString(_cursorIndexOfIssueResolutionAndCompliance)
                    }
                    val _tmpIssueResolutionAndCompliance: IssueResolutionAndCompliance? =
                            __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_tmp_7)
                    val _tmp_8: String?
                    if (cursor.isNull(_cursorIndexOfSettings)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = cursor.getString(_cursorIndexOfSettings)
                    }
                    val _tmpSettings: InspectionForm.Settings? =
                            __settingsConverter.toIssueResolutionAndCompliance(_tmp_8)
                    val _tmpIsFrequentlyUsed: Boolean
                    val _tmp_9: Int
                    _tmp_9 = cursor.getInt(_cursorIndexOfIsFrequentlyUsed)
                    _tmpIsFrequentlyUsed = _tmp_9 != 0
                    // Argument order matches the other reads, so a row maps to the same form
                    // whichever query returns it.
                    _item = InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm,_tmpInspectionItems,_tmpLastSubmission,_tmpRequireLivePhoto,_tmpSchedule,_tmpTitle,_tmpVehicleId,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance,_tmpSettings,_tmpIsFrequentlyUsed)
                    _result.add(_item)
                }
                return _result
            }
        }
    }

    /**
     * Tells Room that no converter instances must be supplied from outside; the converters this
     * class uses are created in its own fields.
     */
    public companion object {
        /**
         * Exposed as a static method on the class so it can be called without reaching through the
         * companion object.
         */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
    }
}
