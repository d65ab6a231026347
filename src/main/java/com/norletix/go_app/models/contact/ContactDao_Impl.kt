/*
 * Maps Contact objects to and from rows of the `Contact` SQLite table through Room. Writes use
 * three prepared-statement helpers held as fields: an insert-or-replace statement that binds 43
 * columns, a delete by id, and a delete of every row. Each write runs inside begin,
 * setTransactionSuccessful and endTransaction, so a failure partway rolls back the whole call. The
 * suspend variants hand the same transactional work to CoroutinesRoom.execute. Reads run SELECT
 * queries, resolve column indexes by name once, then fill a fresh Contact per row, turning 0/1
 * integers into Booleans and stored strings back into objects through the six converter fields.
 */
package com.norletix.go_app.models.contact

import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go_app.models.comment.CommentConverter
import com.norletix.go_app.models.custom_field.CustomFieldHashMapConverter
import com.norletix.go_app.models.document.DocumentConverter
import com.norletix.go_app.models.image.ImageConverter
import com.norletix.go_app.models.user.UserConverter
import java.util.concurrent.Callable

/**
 * Implements ContactDao against the RoomDatabase given to the constructor. It keeps no cached
 * rows, only statement helpers and converter instances, so every call reads or writes the database
 * directly. The suppression only silences the compiler's warnings about shadowed names.
 */
@Suppress("NAME_SHADOWING")
@StabilityInferred(parameters = 0)
class ContactDao_Impl(
    private val __db: RoomDatabase,
) : ContactDao {
    /**
     * Turns the comments list into the text stored at bind position 3 and back again when rows are
     * read. fromCommentsList and toCommentsList must stay inverse to each other, or a saved
     * contact reads back with different comments.
     */
    private val __commentConverter: CommentConverter = CommentConverter()

    /**
     * Serialises customFields into the text bound at position 6 and rebuilds it on read. One
     * instance serves every insert and every query on this DAO, so any state it keeps is shared by
     * all of those calls.
     */
    private val __customFieldHashMapConverter: CustomFieldHashMapConverter =
        CustomFieldHashMapConverter()

    /**
     * Converts the documents list for bind position 8 and converts the stored text back when rows
     * are read. The same instance handles both directions.
     */
    private val __documentConverter: DocumentConverter = DocumentConverter()

    /**
     * Handles the images list, which is bound at position 22, directly after imagesCount at 21. On
     * read, toImagesList receives the raw column text, or null when the column is NULL.
     */
    private val __imageConverter: ImageConverter = ImageConverter()

    /**
     * Converts the single user value to and from the text at bind position 40. Whatever toUser
     * returns for a NULL column becomes Contact.user unchanged.
     */
    private val __userConverter: UserConverter = UserConverter()

    /**
     * Converts scheduledAtReminderNotificationSettings to and from the text at bind position 43,
     * the last placeholder of the insert statement.
     */
    private val __scheduledAtReminderNotificationSettingsConverter:
        ScheduledAtReminderNotificationSettingsConverter =
        ScheduledAtReminderNotificationSettingsConverter()

    /**
     * Both insert and both insertSuspending overloads use this adapter. It compiles createQuery
     * once and then calls bind once per entity before executing the statement, so a batch of N
     * contacts runs the same statement N times.
     */
    private val __insertionAdapterOfContact: EntityInsertionAdapter<Contact> =
        object : EntityInsertionAdapter<Contact>(__db) {
            // With INSERT OR REPLACE, a row that collides with an existing row on a unique or
            // primary key replaces that row instead of making the insert fail. Each column's
            // position in this list is the 1-based index that bind must use for it, and the
            // statement has 43 columns and 43 placeholders.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Contact` (`birthDate`,`city`,`comments`,`commentsCount`,`country`,`customFields`,`defaultImageUrl`,`documents`,`documentsCount`,`accountMembershipId`,`email`,`employee`,`employeeNumber`,`firstName`,`fullName`,`groupId`,`groupName`,`homePhoneNumber`,`hourlyLaborRate`,`id`,`imagesCount`,`images`,`jobTitle`,`lastName`,`leaveDate`,`licenseClass`,`licenseNumber`,`licenseState`,`middleName`,`mobilePhoneNumber`,`name`,`operator`,`otherPhoneNumber`,`postalCode`,`region`,`startDate`,`streetAddress`,`streetAddressLine2`,`technician`,`user`,`workPhoneNumber`,`abilityToReadWorkOrders`,`scheduledAtReminderNotificationSettings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds all 43 positions for every entity and binds NULL explicitly for absent values.
            // The compiled statement is reused across entities, so a position left unbound could
            // carry over the previous contact's value.
            override fun bind(
                statement: SupportSQLiteStatement,
                entity: Contact,
            ) {
                // birthDate is stored as text exactly as the entity holds it. No date parsing
                // happens here, so any format written is returned unchanged by the fetch methods.
                val birthDate: String? = entity.birthDate
                if (birthDate == null) {
                    // SQLite bind indexes start at 1, and position 1 is `birthDate`, the first
                    // column named in createQuery.
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, birthDate)
                }
                val city: String? = entity.city
                if (city == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, city)
                }
                // The converter output is a nullable String. Whenever it returns null the comments
                // column is written as SQL NULL rather than as an empty string.
                val _tmp: String? =
                    __commentConverter.fromCommentsList(entity.comments)
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp)
                }
                // Nullable Int counts are widened with toLong for bindLong, which SQLite stores as
                // INTEGER. For example, commentsCount 3 is bound as 3L, and a null count becomes
                // NULL.
                val commentsCount: Int? = entity.commentsCount
                if (commentsCount == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, commentsCount.toLong())
                }
                val country: String? = entity.country
                if (country == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, country)
                }
                // customFields goes through its converter and fills position 6. The binding order
                // follows the column list in createQuery, not the order of the converter fields.
                val _tmp_1: String? = __customFieldHashMapConverter.fromCustomFieldsHashMap(entity.customFields)
                if (_tmp_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp_1)
                }
                val defaultImageUrl: String? = entity.defaultImageUrl
                if (defaultImageUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, defaultImageUrl)
                }
                // The serialised documents list fills position 8, and documentsCount follows at 9.
                // The list and its count are stored separately and nothing here checks that they
                // agree.
                val _tmp_2: String? = __documentConverter.fromDocumentsList(entity.documents)
                if (_tmp_2 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmp_2)
                }
                val documentsCount: Int? = entity.documentsCount
                if (documentsCount == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, documentsCount.toLong())
                }
                // accountMembershipId takes position 10 because that is where it sits in the
                // column list, between documentsCount and email.
                val accountMembershipId: Int? = entity.accountMembershipId
                if (accountMembershipId == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, accountMembershipId.toLong())
                }
                val email: String? = entity.email
                if (email == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, email)
                }
                // Booleans have no SQLite type, so true is bound as 1, false as 0, and null as
                // NULL. This keeps all three states, and the read paths reverse the mapping.
                val _tmp_3: Int? = entity.employee?.let { if (it) 1 else 0 }
                if (_tmp_3 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, _tmp_3.toLong())
                }
                val employeeNumber: String? = entity.employeeNumber
                if (employeeNumber == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, employeeNumber)
                }
                val firstName: String? = entity.firstName
                if (firstName == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, firstName)
                }
                val fullName: String? = entity.fullName
                if (fullName == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, fullName)
                }
                val groupId: Int? = entity.groupId
                if (groupId == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, groupId.toLong())
                }
                val groupName: String? = entity.groupName
                if (groupName == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, groupName)
                }
                val homePhoneNumber: String? = entity.homePhoneNumber
                if (homePhoneNumber == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, homePhoneNumber)
                }
                // hourlyLaborRate is the only floating-point column. It is bound with bindDouble
                // and read back with getDouble, so values such as 42.5 are stored as REAL.
                val hourlyLaborRate: Double? = entity.hourlyLaborRate
                if (hourlyLaborRate == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindDouble(19, hourlyLaborRate)
                }
                // id sits at position 20. It is the value the delete statement and both
                // fetch-by-id queries match on, and it is bound as given, null included.
                val id: Int? = entity.id
                if (id == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, id.toLong())
                }
                val imagesCount: Int? = entity.imagesCount
                if (imagesCount == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, imagesCount.toLong())
                }
                // Unlike comments and documents, the images list comes after its count in the
                // column list (imagesCount 21, images 22). Reordering either one means changing
                // both the column list and these indexes.
                val _tmp_4: String? = __imageConverter.fromImagesList(entity.images)
                if (_tmp_4 == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, _tmp_4)
                }
                val jobTitle: String? = entity.jobTitle
                if (jobTitle == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, jobTitle)
                }
                val lastName: String? = entity.lastName
                if (lastName == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindString(24, lastName)
                }
                val leaveDate: String? = entity.leaveDate
                if (leaveDate == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, leaveDate)
                }
                val licenseClass: String? = entity.licenseClass
                if (licenseClass == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, licenseClass)
                }
                val licenseNumber: String? = entity.licenseNumber
                if (licenseNumber == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindString(27, licenseNumber)
                }
                val licenseState: String? = entity.licenseState
                if (licenseState == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindString(28, licenseState)
                }
                val middleName: String? = entity.middleName
                if (middleName == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, middleName)
                }
                val mobilePhoneNumber: String? = entity.mobilePhoneNumber
                if (mobilePhoneNumber == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindString(30, mobilePhoneNumber)
                }
                val name: String? = entity.name
                if (name == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindString(31, name)
                }
                // operator uses the same 1/0/NULL encoding as employee and is bound at position
                // 32.
                val _tmp_5: Int? = entity.operator?.let { if (it) 1 else 0 }
                if (_tmp_5 == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindLong(32, _tmp_5.toLong())
                }
                val otherPhoneNumber: String? = entity.otherPhoneNumber
                if (otherPhoneNumber == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindString(33, otherPhoneNumber)
                }
                val postalCode: String? = entity.postalCode
                if (postalCode == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindString(34, postalCode)
                }
                val region: String? = entity.region
                if (region == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindString(35, region)
                }
                val startDate: String? = entity.startDate
                if (startDate == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindString(36, startDate)
                }
                val streetAddress: String? = entity.streetAddress
                if (streetAddress == null) {
                    statement.bindNull(37)
                } else {
                    statement.bindString(37, streetAddress)
                }
                val streetAddressLine2: String? = entity.streetAddressLine2
                if (streetAddressLine2 == null) {
                    statement.bindNull(38)
                } else {
                    statement.bindString(38, streetAddressLine2)
                }
                // technician is bound at position 39 with the same three-state Boolean encoding.
                val _tmp_6: Int? = entity.technician?.let { if (it) 1 else 0 }
                if (_tmp_6 == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindLong(39, _tmp_6.toLong())
                }
                // user is bound at position 40 as the string produced by fromUser. A null result
                // stores NULL.
                val _tmp_7: String? = __userConverter.fromUser(entity.user)
                if (_tmp_7 == null) {
                    statement.bindNull(40)
                } else {
                    statement.bindString(40, _tmp_7)
                }
                val workPhoneNumber: String? = entity.workPhoneNumber
                if (workPhoneNumber == null) {
                    statement.bindNull(41)
                } else {
                    statement.bindString(41, workPhoneNumber)
                }
                // abilityToReadWorkOrders is encoded as 1, 0 or NULL at position 42.
                val _tmp_8: Int? = entity.abilityToReadWorkOrders?.let { if (it) 1 else 0 }
                if (_tmp_8 == null) {
                    statement.bindNull(42)
                } else {
                    statement.bindLong(42, _tmp_8.toLong())
                }
                // This converted settings value fills position 43, the final placeholder. A new
                // column would need a new name in the column list, a 44th placeholder, and a
                // matching bind here.
                val _tmp_9: String? =
                    __scheduledAtReminderNotificationSettingsConverter.fromScheduledAtReminderNotificationSettings(
                        entity.scheduledAtReminderNotificationSettings,
                    )
                if (_tmp_9 == null) {
                    statement.bindNull(43)
                } else {
                    statement.bindString(43, _tmp_9)
                }
            }
        }

    /**
     * Backs both delete and deleteSuspending. Only the entity's id is bound, so the other fields
     * of the passed Contact have no effect on which row is removed.
     */
    private val __deletionAdapterOfContact: EntityDeletionOrUpdateAdapter<Contact> =
        object : EntityDeletionOrUpdateAdapter<Contact>(__db) {
            // The row is matched on `id` alone. Passing a Contact whose other fields differ from
            // the stored row still deletes that row.
            override fun createQuery(): String = "DELETE FROM `Contact` WHERE `id` = ?"

            override fun bind(
                statement: SupportSQLiteStatement,
                entity: Contact,
            ) {
                // A null id binds NULL, and in SQL `id = NULL` is never true. Deleting a contact
                // without an id therefore removes no rows.
                val id: Int? = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id.toLong())
                }
            }
        }

    /**
     * A single reusable statement for deleteAll. Each call must acquire it and release it again so
     * the helper can hand it out on the next call.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            // With no WHERE clause, this statement removes every row in the table.
            override fun createQuery(): String = "DELETE FROM Contact"
        }

    /**
     * A blocking insert that runs on the calling thread. All contacts in the vararg are written in
     * one transaction, so either every one is stored or none is.
     */
    override fun insert(vararg obj: Contact) {
        // Rejects calls made from inside a coroutine-based Room transaction, where this blocking
        // method must not run.
        __db.assertNotSuspendingTransaction()
        // Opens the transaction before any row is written, so the inserts below either all commit
        // together or all roll back together.
        __db.beginTransaction()
        try {
            // Binds and executes the insert statement once per array element. If any element
            // throws, the rest are skipped and setTransactionSuccessful is never reached.
            __insertionAdapterOfContact.insert(obj)
            // Marks the transaction for commit. This is only reached when every insert above
            // succeeded.
            __db.setTransactionSuccessful()
        } finally {
            // Runs on success and on exception alike. It commits if the transaction was marked
            // successful and rolls back otherwise. Example: when the third of three contacts
            // fails, none of the three remain.
            __db.endTransaction()
        }
    }

    /**
     * A suspending version of insert for an array. The caller suspends instead of blocking, and
     * the write itself runs in the Callable below.
     */
    override suspend fun insertSuspending(obj: Array<out Contact>) {
        // Passing true as the second argument tells CoroutinesRoom to run the Callable as
        // transactional work on the database's transaction executor rather than on the caller's
        // thread.
        CoroutinesRoom.execute(
            __db,
            true,
            object : Callable<Unit> {
                override fun call() {
                    // The Callable still opens its own transaction. It follows the same begin,
                    // mark successful, end sequence as the blocking insert, so a failing element
                    // rolls back the whole array.
                    __db.beginTransaction()
                    try {
                        __insertionAdapterOfContact.insert(obj)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            },
        )
    }

    /**
     * The List overload of insertSuspending behaves exactly like the array overload. An empty list
     * runs an empty transaction and writes nothing.
     */
    override suspend fun insertSuspending(obj: List<Contact>) {
        CoroutinesRoom.execute(
            __db,
            true,
            object : Callable<Unit> {
                override fun call() {
                    __db.beginTransaction()
                    try {
                        // The adapter's Iterable overload binds and executes once per list
                        // element, in list order.
                        __insertionAdapterOfContact.insert(obj)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            },
        )
    }

    /**
     * A blocking insert for a List. It has the same transaction and main-thread rules as the
     * vararg insert above.
     */
    override fun insert(obj: List<Contact>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfContact.insert(obj)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Deletes every given contact by id in one transaction. An id that matches no row is skipped
     * silently rather than raising an error.
     */
    override fun delete(vararg obj: Contact) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // handleMultiple binds and runs the DELETE once per element. Its row count is not
            // returned to the caller.
            __deletionAdapterOfContact.handleMultiple(obj)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * A suspending delete of a single contact, sent through CoroutinesRoom.execute with the
     * transactional flag set, like the suspending inserts.
     */
    override suspend fun deleteSuspending(obj: Contact) {
        CoroutinesRoom.execute(
            __db,
            true,
            object : Callable<Unit> {
                override fun call() {
                    __db.beginTransaction()
                    try {
                        // handle binds this contact's id and runs the DELETE once, all inside the
                        // transaction opened just above.
                        __deletionAdapterOfContact.handle(obj)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            },
        )
    }

    /**
     * Empties the Contact table in one transaction, on the calling thread.
     */
    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        // Acquires the shared statement before the transaction starts. The outer finally hands it
        // back even if beginTransaction or the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                // executeUpdateDelete returns the number of rows removed, but this method discards
                // it, so callers cannot tell an empty table from a full one.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            // Returns the statement to the shared helper. Skipping this would stop the helper from
            // reusing its cached statement on later calls.
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    /**
     * Loads every row as a Contact. This blocks the calling thread, and it returns an empty list,
     * never null, when the table is empty.
     */
    override fun fetchAll(): List<Contact> {
        // Without ORDER BY, SQL does not fix the row order, so callers must not rely on the order
        // of the returned list.
        val _sql: String = "SELECT * FROM Contact"
        // Takes a query object with zero bind arguments from RoomSQLiteQuery's pool. It must be
        // released in the finally block below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        // Runs the query with no cancellation signal. The cursor is closed in finally whether
        // mapping succeeds or throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Looks up column indexes by name once, before the loop, so each row reads by int
            // index. Any missing column throws here, before a single row is read.
            val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
            val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
            val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
            val _cursorIndexOfCommentsCount: Int =
                getColumnIndexOrThrow(_cursor, "commentsCount")
            val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
            val _cursorIndexOfCustomFields: Int =
                getColumnIndexOrThrow(_cursor, "customFields")
            val _cursorIndexOfDefaultImageUrl: Int =
                getColumnIndexOrThrow(_cursor, "defaultImageUrl")
            val _cursorIndexOfDocuments: Int =
                getColumnIndexOrThrow(_cursor, "documents")
            val _cursorIndexOfDocumentsCount: Int =
                getColumnIndexOrThrow(_cursor, "documentsCount")
            val _cursorIndexOfAccountMembershipId: Int =
                getColumnIndexOrThrow(_cursor, "accountMembershipId")
            val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
            val _cursorIndexOfEmployee: Int =
                getColumnIndexOrThrow(_cursor, "employee")
            val _cursorIndexOfEmployeeNumber: Int =
                getColumnIndexOrThrow(_cursor, "employeeNumber")
            val _cursorIndexOfFirstName: Int =
                getColumnIndexOrThrow(_cursor, "firstName")
            val _cursorIndexOfFullName: Int =
                getColumnIndexOrThrow(_cursor, "fullName")
            val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, "groupId")
            val _cursorIndexOfGroupName: Int =
                getColumnIndexOrThrow(_cursor, "groupName")
            val _cursorIndexOfHomePhoneNumber: Int =
                getColumnIndexOrThrow(_cursor, "homePhoneNumber")
            val _cursorIndexOfHourlyLaborRate: Int =
                getColumnIndexOrThrow(_cursor, "hourlyLaborRate")
            // id is located by name like every other column, so the position of `id` within SELECT
            // * does not matter.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfImagesCount: Int =
                getColumnIndexOrThrow(_cursor, "imagesCount")
            val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
            val _cursorIndexOfJobTitle: Int =
                getColumnIndexOrThrow(_cursor, "jobTitle")
            val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
            val _cursorIndexOfLeaveDate: Int =
                getColumnIndexOrThrow(_cursor, "leaveDate")
            val _cursorIndexOfLicenseClass: Int =
                getColumnIndexOrThrow(_cursor, "licenseClass")
            val _cursorIndexOfLicenseNumber: Int =
                getColumnIndexOrThrow(_cursor, "licenseNumber")
            val _cursorIndexOfLicenseState: Int =
                getColumnIndexOrThrow(_cursor, "licenseState")
            val _cursorIndexOfMiddleName: Int =
                getColumnIndexOrThrow(_cursor, "middleName")
            val _cursorIndexOfMobilePhoneNumber: Int =
                getColumnIndexOrThrow(_cursor, "mobilePhoneNumber")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfOperator: Int =
                getColumnIndexOrThrow(_cursor, "operator")
            val _cursorIndexOfOtherPhoneNumber: Int =
                getColumnIndexOrThrow(_cursor, "otherPhoneNumber")
            val _cursorIndexOfPostalCode: Int =
                getColumnIndexOrThrow(_cursor, "postalCode")
            val _cursorIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, "region")
            val _cursorIndexOfStartDate: Int =
                getColumnIndexOrThrow(_cursor, "startDate")
            val _cursorIndexOfStreetAddress: Int =
                getColumnIndexOrThrow(_cursor, "streetAddress")
            val _cursorIndexOfStreetAddressLine2: Int =
                getColumnIndexOrThrow(_cursor, "streetAddressLine2")
            val _cursorIndexOfTechnician: Int =
                getColumnIndexOrThrow(_cursor, "technician")
            val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
            val _cursorIndexOfWorkPhoneNumber: Int =
                getColumnIndexOrThrow(_cursor, "workPhoneNumber")
            val _cursorIndexOfAbilityToReadWorkOrders: Int =
                getColumnIndexOrThrow(_cursor, "abilityToReadWorkOrders")
            val _cursorIndexOfScheduledAtReminderNotificationSettings: Int =
                getColumnIndexOrThrow(_cursor, "scheduledAtReminderNotificationSettings")
            // The list is sized to the cursor's row count up front. For example, 250 rows give an
            // ArrayList with capacity 250 and no regrowth while filling it.
            val _result: MutableList<Contact> = ArrayList<Contact>(_cursor.count)
            // The cursor starts before the first row, so moveToNext visits row one first and
            // returns false once all rows are read.
            while (_cursor.moveToNext()) {
                val _item: Contact
                // Each row becomes a new no-argument Contact whose mutable properties are set one
                // by one. Contact must keep both a no-argument constructor and var properties for
                // this to compile.
                _item = Contact()
                if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                    _item.birthDate = null
                } else {
                    _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate)
                }
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _item.city = null
                } else {
                    _item.city = _cursor.getString(_cursorIndexOfCity)
                }
                // The raw text is read into a temporary first, and the converter is then called
                // even when the column is NULL. So toCommentsList alone decides what a missing
                // comments value becomes.
                val _tmpComments: String?
                if (_cursor.isNull(_cursorIndexOfComments)) {
                    _tmpComments = null
                } else {
                    _tmpComments = _cursor.getString(_cursorIndexOfComments)
                }
                _item.comments = __commentConverter.toCommentsList(_tmpComments)
                // Cursor's primitive getters have no way to report NULL, so the isNull check is
                // what keeps a null commentsCount apart from 0.
                if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
                    _item.commentsCount = null
                } else {
                    _item.commentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
                }
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _item.country = null
                } else {
                    _item.country = _cursor.getString(_cursorIndexOfCountry)
                }
                val _tmpCustomFields: String?
                if (_cursor.isNull(_cursorIndexOfCustomFields)) {
                    _tmpCustomFields = null
                } else {
                    _tmpCustomFields = _cursor.getString(_cursorIndexOfCustomFields)
                }
                // Stored customFields text, or null, is turned back into the map that the entity
                // holds.
                _item.customFields =
                    __customFieldHashMapConverter.toCustomFieldsHashMap(_tmpCustomFields)
                if (_cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
                    _item.defaultImageUrl = null
                } else {
                    _item.defaultImageUrl = _cursor.getString(_cursorIndexOfDefaultImageUrl)
                }
                val _tmpDocuments: String?
                if (_cursor.isNull(_cursorIndexOfDocuments)) {
                    _tmpDocuments = null
                } else {
                    _tmpDocuments = _cursor.getString(_cursorIndexOfDocuments)
                }
                // The documents list is rebuilt by the converter. documentsCount is read
                // separately on the next lines and is not derived from the list.
                _item.documents = __documentConverter.toDocumentsList(_tmpDocuments)
                if (_cursor.isNull(_cursorIndexOfDocumentsCount)) {
                    _item.documentsCount = null
                } else {
                    _item.documentsCount = _cursor.getInt(_cursorIndexOfDocumentsCount)
                }
                if (_cursor.isNull(_cursorIndexOfAccountMembershipId)) {
                    _item.accountMembershipId = null
                } else {
                    _item.accountMembershipId =
                        _cursor.getInt(_cursorIndexOfAccountMembershipId)
                }
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _item.email = null
                } else {
                    _item.email = _cursor.getString(_cursorIndexOfEmail)
                }
                // employee is read as a nullable Int first, so that NULL can be carried through to
                // a null Boolean.
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfEmployee)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfEmployee)
                }
                // Any non-zero value counts as true. For example, 1 gives true, 0 gives false, 5
                // gives true, and NULL gives null.
                _item.employee = _tmp?.let { it -> it != 0 }
                if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
                    _item.employeeNumber = null
                } else {
                    _item.employeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber)
                }
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _item.firstName = null
                } else {
                    _item.firstName = _cursor.getString(_cursorIndexOfFirstName)
                }
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _item.fullName = null
                } else {
                    _item.fullName = _cursor.getString(_cursorIndexOfFullName)
                }
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _item.groupId = null
                } else {
                    _item.groupId = _cursor.getInt(_cursorIndexOfGroupId)
                }
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _item.groupName = null
                } else {
                    _item.groupName = _cursor.getString(_cursorIndexOfGroupName)
                }
                if (_cursor.isNull(_cursorIndexOfHomePhoneNumber)) {
                    _item.homePhoneNumber = null
                } else {
                    _item.homePhoneNumber = _cursor.getString(_cursorIndexOfHomePhoneNumber)
                }
                if (_cursor.isNull(_cursorIndexOfHourlyLaborRate)) {
                    _item.hourlyLaborRate = null
                } else {
                    // getDouble restores the REAL value written by bindDouble in bind.
                    _item.hourlyLaborRate = _cursor.getDouble(_cursorIndexOfHourlyLaborRate)
                }
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null
                } else {
                    // The id read here is what callers later pass to fetch, fetchByIdNullable, or
                    // the delete statement.
                    _item.id = _cursor.getInt(_cursorIndexOfId)
                }
                if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                    _item.imagesCount = null
                } else {
                    _item.imagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
                }
                val _tmpImages: String?
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmpImages = null
                } else {
                    _tmpImages = _cursor.getString(_cursorIndexOfImages)
                }
                // The images list is rebuilt from the text stored at bind position 22.
                _item.images = __imageConverter.toImagesList(_tmpImages)
                if (_cursor.isNull(_cursorIndexOfJobTitle)) {
                    _item.jobTitle = null
                } else {
                    _item.jobTitle = _cursor.getString(_cursorIndexOfJobTitle)
                }
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _item.lastName = null
                } else {
                    _item.lastName = _cursor.getString(_cursorIndexOfLastName)
                }
                if (_cursor.isNull(_cursorIndexOfLeaveDate)) {
                    _item.leaveDate = null
                } else {
                    _item.leaveDate = _cursor.getString(_cursorIndexOfLeaveDate)
                }
                if (_cursor.isNull(_cursorIndexOfLicenseClass)) {
                    _item.licenseClass = null
                } else {
                    _item.licenseClass = _cursor.getString(_cursorIndexOfLicenseClass)
                }
                if (_cursor.isNull(_cursorIndexOfLicenseNumber)) {
                    _item.licenseNumber = null
                } else {
                    _item.licenseNumber = _cursor.getString(_cursorIndexOfLicenseNumber)
                }
                if (_cursor.isNull(_cursorIndexOfLicenseState)) {
                    _item.licenseState = null
                } else {
                    _item.licenseState = _cursor.getString(_cursorIndexOfLicenseState)
                }
                if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                    _item.middleName = null
                } else {
                    _item.middleName = _cursor.getString(_cursorIndexOfMiddleName)
                }
                if (_cursor.isNull(_cursorIndexOfMobilePhoneNumber)) {
                    _item.mobilePhoneNumber = null
                } else {
                    _item.mobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber)
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName)
                }
                val _tmp_1: Int?
                if (_cursor.isNull(_cursorIndexOfOperator)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfOperator)
                }
                // operator is decoded with the same rule as employee: NULL gives null, 0 gives
                // false, and anything else gives true.
                _item.operator = _tmp_1?.let { it -> it != 0 }
                if (_cursor.isNull(_cursorIndexOfOtherPhoneNumber)) {
                    _item.otherPhoneNumber = null
                } else {
                    _item.otherPhoneNumber = _cursor.getString(_cursorIndexOfOtherPhoneNumber)
                }
                if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                    _item.postalCode = null
                } else {
                    _item.postalCode = _cursor.getString(_cursorIndexOfPostalCode)
                }
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _item.region = null
                } else {
                    _item.region = _cursor.getString(_cursorIndexOfRegion)
                }
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _item.startDate = null
                } else {
                    _item.startDate = _cursor.getString(_cursorIndexOfStartDate)
                }
                if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
                    _item.streetAddress = null
                } else {
                    _item.streetAddress = _cursor.getString(_cursorIndexOfStreetAddress)
                }
                if (_cursor.isNull(_cursorIndexOfStreetAddressLine2)) {
                    _item.streetAddressLine2 = null
                } else {
                    _item.streetAddressLine2 = _cursor.getString(_cursorIndexOfStreetAddressLine2)
                }
                val _tmp_2: Int?
                if (_cursor.isNull(_cursorIndexOfTechnician)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfTechnician)
                }
                // technician is decoded with the same non-zero-is-true rule.
                _item.technician = _tmp_2?.let { it -> it != 0 }
                val _tmpUser: String?
                if (_cursor.isNull(_cursorIndexOfUser)) {
                    _tmpUser = null
                } else {
                    _tmpUser = _cursor.getString(_cursorIndexOfUser)
                }
                // toUser receives the stored text, or null, and its result is assigned as-is.
                _item.user = __userConverter.toUser(_tmpUser)
                if (_cursor.isNull(_cursorIndexOfWorkPhoneNumber)) {
                    _item.workPhoneNumber = null
                } else {
                    _item.workPhoneNumber =
                        _cursor.getString(_cursorIndexOfWorkPhoneNumber)
                }
                val _tmp_3: Int?
                if (_cursor.isNull(_cursorIndexOfAbilityToReadWorkOrders)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfAbilityToReadWorkOrders)
                }
                // abilityToReadWorkOrders is decoded from its 1/0/NULL integer with the same rule.
                _item.abilityToReadWorkOrders = _tmp_3?.let { it -> it != 0 }
                val _tmpScheduledAtReminderNotificationSettings: String?
                if (_cursor.isNull(_cursorIndexOfScheduledAtReminderNotificationSettings)) {
                    _tmpScheduledAtReminderNotificationSettings = null
                } else {
                    _tmpScheduledAtReminderNotificationSettings =
                        _cursor.getString(_cursorIndexOfScheduledAtReminderNotificationSettings)
                }
                // The settings object is rebuilt from the last column. Like the other converted
                // fields, toScheduledAtReminderNotificationSettings decides what a NULL column
                // turns into.
                _item.scheduledAtReminderNotificationSettings =
                    __scheduledAtReminderNotificationSettingsConverter.toScheduledAtReminderNotificationSettings(
                        _tmpScheduledAtReminderNotificationSettings,
                    )
                // The row is added only after all 43 fields are set. An exception in any converter
                // ends the whole call, and no partial list is returned.
                _result.add(_item)
            }
            // Returning from inside try still runs the finally block, so the cursor and the pooled
            // query are released before the caller gets the list.
            return _result
        } finally {
            // Closing the cursor frees its resources. It happens before the query object goes back
            // to the pool.
            _cursor.close()
            // Returns the query object to RoomSQLiteQuery's pool so later queries can reuse it.
            _statement.release()
        }
    }

    /**
     * Loads the contact with the given id as a non-null Contact and throws when no row matches.
     * Use fetchByIdNullable when a missing contact is an expected case.
     */
    override fun fetch(id: Int): Contact {
        // Filters on `id` through a bound parameter, so the id value is never spliced into the SQL
        // text.
        val _sql: String = "SELECT * FROM Contact where id = ?"
        // The second argument reserves one bind slot, matching the single `?` in the query.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // Binds the id to parameter 1, widened to Long. For example, fetch(42) binds 42L.
        _statement.bindLong(_argIndex, id.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // These lookups and the field mapping below repeat fetchAll row for row. Any column
            // added to the table must be added here, in fetchAll, in fetchByIdNullable, and in
            // bind.
            val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
            val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
            val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
            val _cursorIndexOfCommentsCount: Int =
                getColumnIndexOrThrow(_cursor, "commentsCount")
            val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
            val _cursorIndexOfCustomFields: Int =
                getColumnIndexOrThrow(_cursor, "customFields")
            val _cursorIndexOfDefaultImageUrl: Int =
                getColumnIndexOrThrow(_cursor, "defaultImageUrl")
            val _cursorIndexOfDocuments: Int =
                getColumnIndexOrThrow(_cursor, "documents")
            val _cursorIndexOfDocumentsCount: Int =
                getColumnIndexOrThrow(_cursor, "documentsCount")
            val _cursorIndexOfAccountMembershipId: Int =
                getColumnIndexOrThrow(_cursor, "accountMembershipId")
            val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
            val _cursorIndexOfEmployee: Int =
                getColumnIndexOrThrow(_cursor, "employee")
            val _cursorIndexOfEmployeeNumber: Int =
                getColumnIndexOrThrow(_cursor, "employeeNumber")
            val _cursorIndexOfFirstName: Int =
                getColumnIndexOrThrow(_cursor, "firstName")
            val _cursorIndexOfFullName: Int =
                getColumnIndexOrThrow(_cursor, "fullName")
            val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, "groupId")
            val _cursorIndexOfGroupName: Int =
                getColumnIndexOrThrow(_cursor, "groupName")
            val _cursorIndexOfHomePhoneNumber: Int =
                getColumnIndexOrThrow(_cursor, "homePhoneNumber")
            val _cursorIndexOfHourlyLaborRate: Int =
                getColumnIndexOrThrow(_cursor, "hourlyLaborRate")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfImagesCount: Int =
                getColumnIndexOrThrow(_cursor, "imagesCount")
            val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
            val _cursorIndexOfJobTitle: Int =
                getColumnIndexOrThrow(_cursor, "jobTitle")
            val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
            val _cursorIndexOfLeaveDate: Int =
                getColumnIndexOrThrow(_cursor, "leaveDate")
            val _cursorIndexOfLicenseClass: Int =
                getColumnIndexOrThrow(_cursor, "licenseClass")
            val _cursorIndexOfLicenseNumber: Int =
                getColumnIndexOrThrow(_cursor, "licenseNumber")
            val _cursorIndexOfLicenseState: Int =
                getColumnIndexOrThrow(_cursor, "licenseState")
            val _cursorIndexOfMiddleName: Int =
                getColumnIndexOrThrow(_cursor, "middleName")
            val _cursorIndexOfMobilePhoneNumber: Int =
                getColumnIndexOrThrow(_cursor, "mobilePhoneNumber")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfOperator: Int =
                getColumnIndexOrThrow(_cursor, "operator")
            val _cursorIndexOfOtherPhoneNumber: Int =
                getColumnIndexOrThrow(_cursor, "otherPhoneNumber")
            val _cursorIndexOfPostalCode: Int =
                getColumnIndexOrThrow(_cursor, "postalCode")
            val _cursorIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, "region")
            val _cursorIndexOfStartDate: Int =
                getColumnIndexOrThrow(_cursor, "startDate")
            val _cursorIndexOfStreetAddress: Int =
                getColumnIndexOrThrow(_cursor, "streetAddress")
            val _cursorIndexOfStreetAddressLine2: Int =
                getColumnIndexOrThrow(_cursor, "streetAddressLine2")
            val _cursorIndexOfTechnician: Int =
                getColumnIndexOrThrow(_cursor, "technician")
            val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
            val _cursorIndexOfWorkPhoneNumber: Int =
                getColumnIndexOrThrow(_cursor, "workPhoneNumber")
            val _cursorIndexOfAbilityToReadWorkOrders: Int =
                getColumnIndexOrThrow(_cursor, "abilityToReadWorkOrders")
            val _cursorIndexOfScheduledAtReminderNotificationSettings: Int =
                getColumnIndexOrThrow(_cursor, "scheduledAtReminderNotificationSettings")
            val _result: Contact
            // Only the first row is mapped. If several rows share the id, every row after the
            // first is ignored.
            if (_cursor.moveToFirst()) {
                val _item: Contact
                _item = Contact()
                if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                    _item.birthDate = null
                } else {
                    _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate)
                }
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _item.city = null
                } else {
                    _item.city = _cursor.getString(_cursorIndexOfCity)
                }
                val _tmpComments: String?
                if (_cursor.isNull(_cursorIndexOfComments)) {
                    _tmpComments = null
                } else {
                    _tmpComments = _cursor.getString(_cursorIndexOfComments)
                }
                // Comments are rebuilt with the same converter call used in fetchAll, so both read
                // paths produce the same value for the same stored text.
                _item.comments = __commentConverter.toCommentsList(_tmpComments)
                if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
                    _item.commentsCount = null
                } else {
                    _item.commentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
                }
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _item.country = null
                } else {
                    _item.country = _cursor.getString(_cursorIndexOfCountry)
                }
                val _tmpCustomFields: String?
                if (_cursor.isNull(_cursorIndexOfCustomFields)) {
                    _tmpCustomFields = null
                } else {
                    _tmpCustomFields = _cursor.getString(_cursorIndexOfCustomFields)
                }
                _item.customFields =
                    __customFieldHashMapConverter.toCustomFieldsHashMap(_tmpCustomFields)
                if (_cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
                    _item.defaultImageUrl = null
                } else {
                    _item.defaultImageUrl = _cursor.getString(_cursorIndexOfDefaultImageUrl)
                }
                val _tmpDocuments: String?
                if (_cursor.isNull(_cursorIndexOfDocuments)) {
                    _tmpDocuments = null
                } else {
                    _tmpDocuments = _cursor.getString(_cursorIndexOfDocuments)
                }
                _item.documents = __documentConverter.toDocumentsList(_tmpDocuments)
                if (_cursor.isNull(_cursorIndexOfDocumentsCount)) {
                    _item.documentsCount = null
                } else {
                    _item.documentsCount = _cursor.getInt(_cursorIndexOfDocumentsCount)
                }
                if (_cursor.isNull(_cursorIndexOfAccountMembershipId)) {
                    _item.accountMembershipId = null
                } else {
                    _item.accountMembershipId =
                        _cursor.getInt(_cursorIndexOfAccountMembershipId)
                }
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _item.email = null
                } else {
                    _item.email = _cursor.getString(_cursorIndexOfEmail)
                }
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfEmployee)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfEmployee)
                }
                // The same non-zero-is-true decoding as in fetchAll, so a single fetch and a full
                // fetchAll agree on employee.
                _item.employee = _tmp?.let { it -> it != 0 }
                if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
                    _item.employeeNumber = null
                } else {
                    _item.employeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber)
                }
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _item.firstName = null
                } else {
                    _item.firstName = _cursor.getString(_cursorIndexOfFirstName)
                }
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _item.fullName = null
                } else {
                    _item.fullName = _cursor.getString(_cursorIndexOfFullName)
                }
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _item.groupId = null
                } else {
                    _item.groupId = _cursor.getInt(_cursorIndexOfGroupId)
                }
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _item.groupName = null
                } else {
                    _item.groupName = _cursor.getString(_cursorIndexOfGroupName)
                }
                if (_cursor.isNull(_cursorIndexOfHomePhoneNumber)) {
                    _item.homePhoneNumber = null
                } else {
                    _item.homePhoneNumber = _cursor.getString(_cursorIndexOfHomePhoneNumber)
                }
                if (_cursor.isNull(_cursorIndexOfHourlyLaborRate)) {
                    _item.hourlyLaborRate = null
                } else {
                    _item.hourlyLaborRate = _cursor.getDouble(_cursorIndexOfHourlyLaborRate)
                }
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId)
                }
                if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                    _item.imagesCount = null
                } else {
                    _item.imagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
                }
                val _tmpImages: String?
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmpImages = null
                } else {
                    _tmpImages = _cursor.getString(_cursorIndexOfImages)
                }
                _item.images = __imageConverter.toImagesList(_tmpImages)
                if (_cursor.isNull(_cursorIndexOfJobTitle)) {
                    _item.jobTitle = null
                } else {
                    _item.jobTitle = _cursor.getString(_cursorIndexOfJobTitle)
                }
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _item.lastName = null
                } else {
                    _item.lastName = _cursor.getString(_cursorIndexOfLastName)
                }
                if (_cursor.isNull(_cursorIndexOfLeaveDate)) {
                    _item.leaveDate = null
                } else {
                    _item.leaveDate = _cursor.getString(_cursorIndexOfLeaveDate)
                }
                if (_cursor.isNull(_cursorIndexOfLicenseClass)) {
                    _item.licenseClass = null
                } else {
                    _item.licenseClass = _cursor.getString(_cursorIndexOfLicenseClass)
                }
                if (_cursor.isNull(_cursorIndexOfLicenseNumber)) {
                    _item.licenseNumber = null
                } else {
                    _item.licenseNumber = _cursor.getString(_cursorIndexOfLicenseNumber)
                }
                if (_cursor.isNull(_cursorIndexOfLicenseState)) {
                    _item.licenseState = null
                } else {
                    _item.licenseState = _cursor.getString(_cursorIndexOfLicenseState)
                }
                if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                    _item.middleName = null
                } else {
                    _item.middleName = _cursor.getString(_cursorIndexOfMiddleName)
                }
                if (_cursor.isNull(_cursorIndexOfMobilePhoneNumber)) {
                    _item.mobilePhoneNumber = null
                } else {
                    _item.mobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber)
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName)
                }
                val _tmp_1: Int?
                if (_cursor.isNull(_cursorIndexOfOperator)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfOperator)
                }
                _item.operator = _tmp_1?.let { it -> it != 0 }
                if (_cursor.isNull(_cursorIndexOfOtherPhoneNumber)) {
                    _item.otherPhoneNumber = null
                } else {
                    _item.otherPhoneNumber = _cursor.getString(_cursorIndexOfOtherPhoneNumber)
                }
                if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                    _item.postalCode = null
                } else {
                    _item.postalCode = _cursor.getString(_cursorIndexOfPostalCode)
                }
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _item.region = null
                } else {
                    _item.region = _cursor.getString(_cursorIndexOfRegion)
                }
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _item.startDate = null
                } else {
                    _item.startDate = _cursor.getString(_cursorIndexOfStartDate)
                }
                if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
                    _item.streetAddress = null
                } else {
                    _item.streetAddress = _cursor.getString(_cursorIndexOfStreetAddress)
                }
                if (_cursor.isNull(_cursorIndexOfStreetAddressLine2)) {
                    _item.streetAddressLine2 = null
                } else {
                    _item.streetAddressLine2 = _cursor.getString(_cursorIndexOfStreetAddressLine2)
                }
                val _tmp_2: Int?
                if (_cursor.isNull(_cursorIndexOfTechnician)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfTechnician)
                }
                _item.technician = _tmp_2?.let { it -> it != 0 }
                val _tmpUser: String?
                if (_cursor.isNull(_cursorIndexOfUser)) {
                    _tmpUser = null
                } else {
                    _tmpUser = _cursor.getString(_cursorIndexOfUser)
                }
                // user is rebuilt exactly as in fetchAll.
                _item.user = __userConverter.toUser(_tmpUser)
                if (_cursor.isNull(_cursorIndexOfWorkPhoneNumber)) {
                    _item.workPhoneNumber = null
                } else {
                    _item.workPhoneNumber =
                        _cursor.getString(_cursorIndexOfWorkPhoneNumber)
                }
                val _tmp_3: Int?
                if (_cursor.isNull(_cursorIndexOfAbilityToReadWorkOrders)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfAbilityToReadWorkOrders)
                }
                _item.abilityToReadWorkOrders = _tmp_3?.let { it -> it != 0 }
                val _tmpScheduledAtReminderNotificationSettings: String?
                if (_cursor.isNull(_cursorIndexOfScheduledAtReminderNotificationSettings)) {
                    _tmpScheduledAtReminderNotificationSettings = null
                } else {
                    _tmpScheduledAtReminderNotificationSettings =
                        _cursor.getString(_cursorIndexOfScheduledAtReminderNotificationSettings)
                }
                // The final field set before the row is accepted as the result.
                _item.scheduledAtReminderNotificationSettings =
                    __scheduledAtReminderNotificationSettingsConverter.toScheduledAtReminderNotificationSettings(
                        _tmpScheduledAtReminderNotificationSettings,
                    )
                _result = _item
            } else {
                // Reached when no row has this id. For example, fetch(42) on a table without row
                // 42 throws IllegalStateException, and the finally block still closes the cursor
                // and releases the query.
                throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go_app.models.contact.Contact>.")
            }
            // Can only be reached after the moveToFirst branch has assigned _result.
            return _result
        } finally {
            // Closes the cursor on success and on the exception path alike.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * The same query and mapping as fetch, but a missing row returns null instead of throwing.
     */
    override fun fetchByIdNullable(id: Int): Contact? {
        val _sql: String = "SELECT * FROM Contact where id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // Parameter 1 receives the id widened to Long, as in fetch.
        _statement.bindLong(_argIndex, id.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // The same by-name column lookups as fetch. A column missing from the table throws
            // here even if no matching row exists.
            val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_cursor, "birthDate")
            val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
            val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
            val _cursorIndexOfCommentsCount: Int =
                getColumnIndexOrThrow(_cursor, "commentsCount")
            val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
            val _cursorIndexOfCustomFields: Int =
                getColumnIndexOrThrow(_cursor, "customFields")
            val _cursorIndexOfDefaultImageUrl: Int =
                getColumnIndexOrThrow(_cursor, "defaultImageUrl")
            val _cursorIndexOfDocuments: Int =
                getColumnIndexOrThrow(_cursor, "documents")
            val _cursorIndexOfDocumentsCount: Int =
                getColumnIndexOrThrow(_cursor, "documentsCount")
            val _cursorIndexOfAccountMembershipId: Int =
                getColumnIndexOrThrow(_cursor, "accountMembershipId")
            val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
            val _cursorIndexOfEmployee: Int =
                getColumnIndexOrThrow(_cursor, "employee")
            val _cursorIndexOfEmployeeNumber: Int =
                getColumnIndexOrThrow(_cursor, "employeeNumber")
            val _cursorIndexOfFirstName: Int =
                getColumnIndexOrThrow(_cursor, "firstName")
            val _cursorIndexOfFullName: Int =
                getColumnIndexOrThrow(_cursor, "fullName")
            val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, "groupId")
            val _cursorIndexOfGroupName: Int =
                getColumnIndexOrThrow(_cursor, "groupName")
            val _cursorIndexOfHomePhoneNumber: Int =
                getColumnIndexOrThrow(_cursor, "homePhoneNumber")
            val _cursorIndexOfHourlyLaborRate: Int =
                getColumnIndexOrThrow(_cursor, "hourlyLaborRate")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfImagesCount: Int =
                getColumnIndexOrThrow(_cursor, "imagesCount")
            val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
            val _cursorIndexOfJobTitle: Int =
                getColumnIndexOrThrow(_cursor, "jobTitle")
            val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
            val _cursorIndexOfLeaveDate: Int =
                getColumnIndexOrThrow(_cursor, "leaveDate")
            val _cursorIndexOfLicenseClass: Int =
                getColumnIndexOrThrow(_cursor, "licenseClass")
            val _cursorIndexOfLicenseNumber: Int =
                getColumnIndexOrThrow(_cursor, "licenseNumber")
            val _cursorIndexOfLicenseState: Int =
                getColumnIndexOrThrow(_cursor, "licenseState")
            val _cursorIndexOfMiddleName: Int =
                getColumnIndexOrThrow(_cursor, "middleName")
            val _cursorIndexOfMobilePhoneNumber: Int =
                getColumnIndexOrThrow(_cursor, "mobilePhoneNumber")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfOperator: Int =
                getColumnIndexOrThrow(_cursor, "operator")
            val _cursorIndexOfOtherPhoneNumber: Int =
                getColumnIndexOrThrow(_cursor, "otherPhoneNumber")
            val _cursorIndexOfPostalCode: Int =
                getColumnIndexOrThrow(_cursor, "postalCode")
            val _cursorIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, "region")
            val _cursorIndexOfStartDate: Int =
                getColumnIndexOrThrow(_cursor, "startDate")
            val _cursorIndexOfStreetAddress: Int =
                getColumnIndexOrThrow(_cursor, "streetAddress")
            val _cursorIndexOfStreetAddressLine2: Int =
                getColumnIndexOrThrow(_cursor, "streetAddressLine2")
            val _cursorIndexOfTechnician: Int =
                getColumnIndexOrThrow(_cursor, "technician")
            val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
            val _cursorIndexOfWorkPhoneNumber: Int =
                getColumnIndexOrThrow(_cursor, "workPhoneNumber")
            val _cursorIndexOfAbilityToReadWorkOrders: Int =
                getColumnIndexOrThrow(_cursor, "abilityToReadWorkOrders")
            val _cursorIndexOfScheduledAtReminderNotificationSettings: Int =
                getColumnIndexOrThrow(_cursor, "scheduledAtReminderNotificationSettings")
            // _result is declared nullable here because the no-row branch below assigns null
            // instead of throwing.
            val _result: Contact?
            if (_cursor.moveToFirst()) {
                val _item: Contact
                // Only one Contact is built, from the first matching row. Any further rows are not
                // read.
                _item = Contact()
                if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                    _item.birthDate = null
                } else {
                    _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate)
                }
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _item.city = null
                } else {
                    _item.city = _cursor.getString(_cursorIndexOfCity)
                }
                val _tmpComments: String?
                if (_cursor.isNull(_cursorIndexOfComments)) {
                    _tmpComments = null
                } else {
                    _tmpComments = _cursor.getString(_cursorIndexOfComments)
                }
                // comments are decoded with the shared comment converter, exactly as in fetch and
                // fetchAll.
                _item.comments = __commentConverter.toCommentsList(_tmpComments)
                if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
                    _item.commentsCount = null
                } else {
                    _item.commentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
                }
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                    _item.country = null
                } else {
                    _item.country = _cursor.getString(_cursorIndexOfCountry)
                }
                val _tmpCustomFields: String?
                if (_cursor.isNull(_cursorIndexOfCustomFields)) {
                    _tmpCustomFields = null
                } else {
                    _tmpCustomFields = _cursor.getString(_cursorIndexOfCustomFields)
                }
                _item.customFields =
                    __customFieldHashMapConverter.toCustomFieldsHashMap(_tmpCustomFields)
                if (_cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
                    _item.defaultImageUrl = null
                } else {
                    _item.defaultImageUrl = _cursor.getString(_cursorIndexOfDefaultImageUrl)
                }
                val _tmpDocuments: String?
                if (_cursor.isNull(_cursorIndexOfDocuments)) {
                    _tmpDocuments = null
                } else {
                    _tmpDocuments = _cursor.getString(_cursorIndexOfDocuments)
                }
                _item.documents = __documentConverter.toDocumentsList(_tmpDocuments)
                if (_cursor.isNull(_cursorIndexOfDocumentsCount)) {
                    _item.documentsCount = null
                } else {
                    _item.documentsCount = _cursor.getInt(_cursorIndexOfDocumentsCount)
                }
                if (_cursor.isNull(_cursorIndexOfAccountMembershipId)) {
                    _item.accountMembershipId = null
                } else {
                    _item.accountMembershipId =
                        _cursor.getInt(_cursorIndexOfAccountMembershipId)
                }
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _item.email = null
                } else {
                    _item.email = _cursor.getString(_cursorIndexOfEmail)
                }
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfEmployee)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfEmployee)
                }
                // employee becomes null, false or true from NULL, 0 or any other integer.
                _item.employee = _tmp?.let { it -> it != 0 }
                if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
                    _item.employeeNumber = null
                } else {
                    _item.employeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber)
                }
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _item.firstName = null
                } else {
                    _item.firstName = _cursor.getString(_cursorIndexOfFirstName)
                }
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _item.fullName = null
                } else {
                    _item.fullName = _cursor.getString(_cursorIndexOfFullName)
                }
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _item.groupId = null
                } else {
                    _item.groupId = _cursor.getInt(_cursorIndexOfGroupId)
                }
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _item.groupName = null
                } else {
                    _item.groupName = _cursor.getString(_cursorIndexOfGroupName)
                }
                if (_cursor.isNull(_cursorIndexOfHomePhoneNumber)) {
                    _item.homePhoneNumber = null
                } else {
                    _item.homePhoneNumber = _cursor.getString(_cursorIndexOfHomePhoneNumber)
                }
                if (_cursor.isNull(_cursorIndexOfHourlyLaborRate)) {
                    _item.hourlyLaborRate = null
                } else {
                    _item.hourlyLaborRate = _cursor.getDouble(_cursorIndexOfHourlyLaborRate)
                }
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null
                } else {
                    // The id comes back from the stored row, which matched the requested id in the
                    // WHERE clause.
                    _item.id = _cursor.getInt(_cursorIndexOfId)
                }
                if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                    _item.imagesCount = null
                } else {
                    _item.imagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
                }
                val _tmpImages: String?
                if (_cursor.isNull(_cursorIndexOfImages)) {
                    _tmpImages = null
                } else {
                    _tmpImages = _cursor.getString(_cursorIndexOfImages)
                }
                _item.images = __imageConverter.toImagesList(_tmpImages)
                if (_cursor.isNull(_cursorIndexOfJobTitle)) {
                    _item.jobTitle = null
                } else {
                    _item.jobTitle = _cursor.getString(_cursorIndexOfJobTitle)
                }
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _item.lastName = null
                } else {
                    _item.lastName = _cursor.getString(_cursorIndexOfLastName)
                }
                if (_cursor.isNull(_cursorIndexOfLeaveDate)) {
                    _item.leaveDate = null
                } else {
                    _item.leaveDate = _cursor.getString(_cursorIndexOfLeaveDate)
                }
                if (_cursor.isNull(_cursorIndexOfLicenseClass)) {
                    _item.licenseClass = null
                } else {
                    _item.licenseClass = _cursor.getString(_cursorIndexOfLicenseClass)
                }
                if (_cursor.isNull(_cursorIndexOfLicenseNumber)) {
                    _item.licenseNumber = null
                } else {
                    _item.licenseNumber = _cursor.getString(_cursorIndexOfLicenseNumber)
                }
                if (_cursor.isNull(_cursorIndexOfLicenseState)) {
                    _item.licenseState = null
                } else {
                    _item.licenseState = _cursor.getString(_cursorIndexOfLicenseState)
                }
                if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                    _item.middleName = null
                } else {
                    _item.middleName = _cursor.getString(_cursorIndexOfMiddleName)
                }
                if (_cursor.isNull(_cursorIndexOfMobilePhoneNumber)) {
                    _item.mobilePhoneNumber = null
                } else {
                    _item.mobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber)
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName)
                }
                val _tmp_1: Int?
                if (_cursor.isNull(_cursorIndexOfOperator)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfOperator)
                }
                // operator is decoded with the same three-state rule as the other Boolean columns.
                _item.operator = _tmp_1?.let { it -> it != 0 }
                if (_cursor.isNull(_cursorIndexOfOtherPhoneNumber)) {
                    _item.otherPhoneNumber = null
                } else {
                    _item.otherPhoneNumber = _cursor.getString(_cursorIndexOfOtherPhoneNumber)
                }
                if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                    _item.postalCode = null
                } else {
                    _item.postalCode = _cursor.getString(_cursorIndexOfPostalCode)
                }
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _item.region = null
                } else {
                    _item.region = _cursor.getString(_cursorIndexOfRegion)
                }
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _item.startDate = null
                } else {
                    _item.startDate = _cursor.getString(_cursorIndexOfStartDate)
                }
                if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
                    _item.streetAddress = null
                } else {
                    _item.streetAddress = _cursor.getString(_cursorIndexOfStreetAddress)
                }
                if (_cursor.isNull(_cursorIndexOfStreetAddressLine2)) {
                    _item.streetAddressLine2 = null
                } else {
                    _item.streetAddressLine2 = _cursor.getString(_cursorIndexOfStreetAddressLine2)
                }
                val _tmp_2: Int?
                if (_cursor.isNull(_cursorIndexOfTechnician)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfTechnician)
                }
                _item.technician = _tmp_2?.let { it -> it != 0 }
                val _tmpUser: String?
                if (_cursor.isNull(_cursorIndexOfUser)) {
                    _tmpUser = null
                } else {
                    _tmpUser = _cursor.getString(_cursorIndexOfUser)
                }
                // user is rebuilt from its stored text by the shared converter.
                _item.user = __userConverter.toUser(_tmpUser)
                if (_cursor.isNull(_cursorIndexOfWorkPhoneNumber)) {
                    _item.workPhoneNumber = null
                } else {
                    _item.workPhoneNumber =
                        _cursor.getString(_cursorIndexOfWorkPhoneNumber)
                }
                val _tmp_3: Int?
                if (_cursor.isNull(_cursorIndexOfAbilityToReadWorkOrders)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfAbilityToReadWorkOrders)
                }
                _item.abilityToReadWorkOrders = _tmp_3?.let { it -> it != 0 }
                val _tmpScheduledAtReminderNotificationSettings: String?
                if (_cursor.isNull(_cursorIndexOfScheduledAtReminderNotificationSettings)) {
                    _tmpScheduledAtReminderNotificationSettings = null
                } else {
                    _tmpScheduledAtReminderNotificationSettings =
                        _cursor.getString(_cursorIndexOfScheduledAtReminderNotificationSettings)
                }
                // The settings field is rebuilt last, as in the other two read methods.
                _item.scheduledAtReminderNotificationSettings =
                    __scheduledAtReminderNotificationSettingsConverter.toScheduledAtReminderNotificationSettings(
                        _tmpScheduledAtReminderNotificationSettings,
                    )
                _result = _item
            } else {
                // No row with this id means the method returns null rather than throwing.
                _result = null
            }
            // Returns either the mapped contact or null. The finally block runs before the value
            // reaches the caller.
            return _result
        } finally {
            // Closes the cursor on both the found and not-found paths.
            _cursor.close()
            // Releases the pooled query object after the cursor is closed.
            _statement.release()
        }
    }

    /**
     * Holds the converter report that Room reads through a static call.
     */
    companion object {
        /**
         * Returns an empty list, meaning the database does not have to be supplied with any
         * converter instances from outside. Every converter used here is created by this class's
         * own fields.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
