/*
 * Builds and serves the app's single Room database, declared at schema version 35, and carries an
 * older database file on the device forward to that version. getInstance creates the instance once
 * under a lock and registers the hand-written migrations, which Room combines with the declared
 * 33→34 auto-migration. The version stored in the file picks the chain that runs, for example
 * 30→31→32→33, then the auto step to 34, then 34→35. Each migration only runs SQL against the
 * SupportSQLiteDatabase Room gives it. reset empties the tables of the current instance on a
 * background coroutine and leaves the schema and the instance in place.
 */
package com.norletix.go_app.models

import kotlinx.coroutines.Dispatchers

import android.content.Context

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Image
import com.norletix.go_app.core.data.database.dao.FilterSelectionsDao
import com.norletix.go_app.core.data.database.entity.FilterSelectionsEntity
import com.norletix.go_app.features.home.shortcuts.ShortcutDao
import com.norletix.go_app.features.home.shortcuts.ShortcutDto
import com.norletix.go_app.features.inspections.data.local.InspectionFormDao
import com.norletix.go_app.features.inspections.data.local.InspectionFormVehicleJoinDao
import com.norletix.go_app.features.inspections.data.local.InspectionItemDao
import com.norletix.go_app.features.inspections.data.local.InspectionItemIssueDao
import com.norletix.go_app.features.inspections.data.local.model.InspectionFormVehicleJoinEntity
import com.norletix.go_app.features.inspections.data.local.model.InspectionItemIssueEntity
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionItemDao
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionItemResultDao
import com.norletix.go_app.features.vehicles.list.data.model.LabelDto
import com.norletix.go_app.models.comment.CommentDao
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.contact.ContactDao
import com.norletix.go_app.models.image.ImageDao
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.meter_entry.MeterEntryDao
import com.norletix.go_app.models.purchase_detail.PurchaseDetail
import com.norletix.go_app.models.purchase_detail.PurchaseDetailDao
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle.VehicleDao
import com.norletix.go_app.models.vehicle_specs.VehicleSpecs
import com.norletix.go_app.models.vehicle_specs.VehicleSpecsDao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Room generates the schema from the listed entities and compares it with version 35. Any later
 * change to an entity needs a higher version plus a migration or auto-migration from 35. The 33→34
 * AutoMigration is generated by Room from the exported schemas of both versions, so version 33 and
 * version 34 each need a schema export at build time. Every other step comes from the Migration
 * objects below.
 */
@Database(
    entities = [
        Comment::class,
        Contact::class,
        Image::class,
        InspectionForm::class,
        InspectionFormVehicleJoinEntity::class,
        InspectionItem::class,
        IssueResolution::class,
        LabelDto::class,
        MeterEntry::class,
        PurchaseDetail::class,
        SubmittedInspectionForm::class,
        SubmittedInspectionItem::class,
        SubmittedInspectionItemResult::class,
        Vehicle::class,
        VehicleSpecs::class,
        FilterSelectionsEntity::class,
        ShortcutDto::class,
        InspectionItemIssueEntity::class
    ],
    version = 35,
    autoMigrations = [
        AutoMigration(
            from = 33,
            to = 34,
        )
    ]
)
/**
 * Room generates the concrete subclass at build time and implements every abstract DAO accessor.
 * Callers get DAOs from the object returned by getInstance instead of building the class
 * themselves.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Gives access to the Comment table, whose current shape comes from the rebuild in 15→16.
     */
    abstract fun commentDao(): CommentDao
    /**
     * Gives access to the Contact table, which 1→2, 7→8, 8→9, 9→10, 10→11, 17→18 and 31→32 each
     * extend with columns.
     */
    abstract fun contactDao(): ContactDao
    /**
     * Gives access to the FilterSelectionsEntity table, which a database that started below
     * version 29 first gets from 28→29.
     */
    abstract fun filterSelectionsDao(): FilterSelectionsDao
    abstract fun imageDao(): ImageDao
    /**
     * Gives access to InspectionForm, which 2→3 and 6→7 rebuild and 19→20, 20→21, 23→24 and 34→35
     * extend.
     */
    abstract fun inspectionFormDao(): InspectionFormDao
    /**
     * Gives access to the InspectionFormVehicleJoin table, created in 2→3 and indexed in 3→4.
     */
    abstract fun inspectionFormVehicleJoinDao(): InspectionFormVehicleJoinDao
    abstract fun inspectionItemDao(): InspectionItemDao
    abstract fun meterEntryDao(): MeterEntryDao
    abstract fun purchaseDetailDao(): PurchaseDetailDao
    /**
     * Gives access to SubmittedInspectionForm, which 14→15 rebuilds with a composite index and
     * which later steps extend.
     */
    abstract fun submittedInspectionFormDao(): SubmittedInspectionFormDao
    abstract fun submittedInspectionItemDao(): SubmittedInspectionItemDao
    abstract fun submittedInspectionItemResultDao(): SubmittedInspectionItemResultDao
    /**
     * Gives access to Vehicle, rebuilt in 24→25 and extended before and after that rebuild.
     */
    abstract fun vehicleDao(): VehicleDao
    abstract fun vehicleSpecsDao(): VehicleSpecsDao
    /**
     * Gives access to the issue data whose table InspectionItemIssue is created in 34→35.
     */
    abstract fun inspectionItemIssueDao(): InspectionItemIssueDao

    /**
     * Gives access to ShortcutDto, whose table is created by 30→31 without IF NOT EXISTS.
     */
    abstract fun shortcutDao(): ShortcutDao

    /**
     * Holds the one shared instance, the background scope used by reset, and every hand-written
     * migration as a public property.
     */
    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        /**
         * This scope is never cancelled and so lives as long as the process. Dispatchers.IO keeps
         * clearAllTables off the main thread, where Room refuses to run it.
         */
        private val scope = CoroutineScope(Dispatchers.IO)

        /**
         * The null check, the build and the store all run inside one synchronized block on the
         * companion object. Two threads that call this at the same time therefore get the same
         * instance, and every call pays for taking the lock. build() does not open the file
         * itself; the chosen migrations run when the database is first opened for a query or a
         * transaction.
         */
        fun getInstance(context: Context): AppDatabase {
            return synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // applicationContext keeps the long-lived singleton from holding an Activity.
                    // The order of addMigrations does not matter, because Room picks migrations by
                    // their start and end versions. For example, MIGRATION_20_21 listed before
                    // MIGRATION_19_20 still gives 19→20→21. No destructive fallback is set, so a
                    // file whose version has no path to 35 makes the open fail and keeps the data
                    // on disk. 33→34 is missing here because the auto-migration covers it.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "norletix-database"
                    ).addMigrations(
                        MIGRATION_1_2,
                        MIGRATION_2_3,
                        MIGRATION_3_4,
                        MIGRATION_4_5,
                        MIGRATION_5_6,
                        MIGRATION_6_7,
                        MIGRATION_7_8,
                        MIGRATION_8_9,
                        MIGRATION_9_10,
                        MIGRATION_10_11,
                        MIGRATION_11_12,
                        MIGRATION_12_13,
                        MIGRATION_13_14,
                        MIGRATION_14_15,
                        MIGRATION_15_16,
                        MIGRATION_16_17,
                        MIGRATION_17_18,
                        MIGRATION_18_19,
                        MIGRATION_20_21,
                        MIGRATION_19_20,
                        MIGRATION_21_22,
                        MIGRATION_22_23,
                        MIGRATION_23_24,
                        MIGRATION_24_25,
                        MIGRATION_25_26,
                        MIGRATION_26_27,
                        MIGRATION_27_28,
                        MIGRATION_28_29,
                        MIGRATION_29_30,
                        MIGRATION_30_31,
                        MIGRATION_31_32,
                        MIGRATION_32_33,
                        MIGRATION_34_35
                    ).build()
                    // The instance is stored only after build() returns. If build() throws,
                    // INSTANCE stays null and the next call tries again.
                    INSTANCE = instance
                }
                // The value of the synchronized block, which is the cached instance or the one
                // just built, becomes the return value.
                instance
            }
        }

        /**
         * ADD COLUMN with no default gives every existing Contact row NULL in both new columns.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Contact ADD COLUMN user TEXT")
                database.execSQL("ALTER TABLE Contact ADD COLUMN name TEXT")
            }
        }

        /**
         * Adds a nullable column to SubmittedInspectionForm and rebuilds InspectionForm into a
         * fixed column set. It then creates the join table between inspection forms and vehicles.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SubmittedInspectionForm ADD COLUMN vehicleName TEXT")

                // SQLite gives the declared type "int" INTEGER affinity, the same as INTEGER. Only
                // id is a primary key, so the copy keeps row ids as they are.
                database.execSQL(
                    """
                CREATE TABLE InspectionForm_Backup (currentFormVersionId int, description TEXT, 
                id INTEGER PRIMARY KEY, inProgressForm TEXT, inspectionItems TEXT, lastSubmission TEXT, schedule TEXT, 
                title TEXT, vehicleId INTEGER, version TEXT)
                """
                )
                // The INSERT pairs columns by their position in the two lists, not by name.
                // inProgressForm is not listed, so each copied row starts with it NULL.
                database.execSQL(
                    """
                INSERT INTO InspectionForm_Backup (currentFormVersionId, description, id, inspectionItems, 
                lastSubmission, schedule, title, vehicleId, version) 
                SELECT currentFormVersionId, description, id, inspectionItems, lastSubmission, schedule, 
                title, vehicleId, version 
                FROM InspectionForm 
                """
                )
                // The drop runs only after the copy has filled the new table, and the rename
                // restores the old name so the DAOs' queries still match.
                database.execSQL("DROP TABLE InspectionForm")
                database.execSQL("ALTER TABLE InspectionForm_Backup RENAME TO InspectionForm")
                // The composite primary key allows each form and vehicle pair only once. NO ACTION
                // on both foreign keys means an update or delete of a parent row does not cascade
                // into this table.
                database.execSQL(
                    """
              CREATE TABLE InspectionFormVehicleJoin (inspectionFormId INTEGER NOT NULL, vehicleId INTEGER NOT NULL, 
              PRIMARY KEY(inspectionFormId, vehicleId), 
              FOREIGN KEY(inspectionFormId) REFERENCES InspectionForm(id) ON UPDATE NO ACTION ON DELETE NO ACTION,
              FOREIGN KEY(vehicleId) REFERENCES Vehicle(id) ON UPDATE NO ACTION ON DELETE NO ACTION)  
              """
                )
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The index names follow the index_<table>_<column> pattern Room uses. This lets
                // Room's check of the schema after migration find the indices it expects for the
                // join columns.
                database.execSQL(
                    """
            CREATE INDEX index_InspectionFormVehicleJoin_inspectionFormId 
            ON InspectionFormVehicleJoin (inspectionFormId)
            """
                )
                database.execSQL(
                    """
              CREATE INDEX index_InspectionFormVehicleJoin_vehicleId 
              ON InspectionFormVehicleJoin (vehicleId)
              """
                )
            }
        }

        /**
         * New column is nullable, so existing submissions get NULL.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SubmittedInspectionForm ADD COLUMN errorJson TEXT")
            }
        }

        /**
         * Existing inspection items get NULL in the new column.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE InspectionItem ADD COLUMN inspectionForm TEXT")
            }
        }

        /**
         * Rebuilds InspectionForm again with currentFormVersionId declared INTEGER. It then drops
         * the InspectionSchedule table and adds vehicleImageUrl to SubmittedInspectionForm.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
              CREATE TABLE new_InspectionForm (
                id INTEGER PRIMARY KEY,
                currentFormVersionId INTEGER,
                description TEXT,
                inProgressForm TEXT,
                inspectionItems TEXT,
                lastSubmission TEXT,
                schedule TEXT,
                title TEXT,
                vehicleId INTEGER, 
                version TEXT
              )
              """
                )

                // schedule is declared in the new table but not copied, so after this step every
                // InspectionForm row has schedule NULL. The other listed columns move across with
                // the same ids.
                database.execSQL(
                    """
                INSERT INTO new_InspectionForm (
                id, currentFormVersionId, description, inProgressForm, inspectionItems, 
                lastSubmission, title, vehicleId, version
                )
                SELECT 
                id, currentFormVersionId, description, inProgressForm, inspectionItems, 
                lastSubmission, title, vehicleId, version
                FROM InspectionForm 
                """
                )

                database.execSQL("DROP TABLE InspectionForm")
                database.execSQL("ALTER TABLE new_InspectionForm RENAME TO InspectionForm")

                // Plain DROP TABLE needs InspectionSchedule to exist at version 6. If the table is
                // missing, this statement throws and the migration stops.
                database.execSQL("DROP TABLE InspectionSchedule")

                // Nullable column, so each existing submission starts with vehicleImageUrl NULL.
                database.execSQL("ALTER TABLE SubmittedInspectionForm ADD COLUMN vehicleImageUrl TEXT")
            }
        }

        /**
         * Creates IssueResolution with every column nullable and id as the primary key. It also
         * adds one nullable column each to SubmittedInspectionForm and Contact.
         */
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
              CREATE TABLE IssueResolution (
                id INTEGER PRIMARY KEY,
                confirmedAt TEXT,
                issueId INTEGER,
                issueName TEXT,
                rejectedAt TEXT,
                submittedInspectionFormId INTEGER
              )
              """
                )

                database.execSQL("ALTER TABLE SubmittedInspectionForm ADD COLUMN issueResolutionsAttributes TEXT")

                database.execSQL("ALTER TABLE Contact ADD COLUMN employeeNumber TEXT")
            }
        }

        /**
         * Adds many nullable Contact columns. SQLite accepts ADD without the COLUMN keyword, and
         * existing rows get NULL in each new column.
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Contact ADD birthDate TEXT")
                database.execSQL("ALTER TABLE Contact ADD customFields TEXT")
                database.execSQL("ALTER TABLE Contact ADD employee INTEGER")
                database.execSQL("ALTER TABLE Contact ADD homePhoneNumber TEXT")
                // REAL gives this column floating-point affinity, unlike the INTEGER and TEXT
                // columns around it.
                database.execSQL("ALTER TABLE Contact ADD hourlyLaborRate REAL")
                database.execSQL("ALTER TABLE Contact ADD jobTitle TEXT")
                database.execSQL("ALTER TABLE Contact ADD leaveDate TEXT")
                database.execSQL("ALTER TABLE Contact ADD licenseClass TEXT")
                database.execSQL("ALTER TABLE Contact ADD licenseNumber TEXT")
                database.execSQL("ALTER TABLE Contact ADD middleName TEXT")
                database.execSQL("ALTER TABLE Contact ADD mobilePhoneNumber TEXT")
                database.execSQL("ALTER TABLE Contact ADD operator INTEGER")
                database.execSQL("ALTER TABLE Contact ADD otherPhoneNumber TEXT")
                database.execSQL("ALTER TABLE Contact ADD postalCode TEXT")
                database.execSQL("ALTER TABLE Contact ADD region TEXT")
                database.execSQL("ALTER TABLE Contact ADD startDate TEXT")
                database.execSQL("ALTER TABLE Contact ADD streetAddress TEXT")
                database.execSQL("ALTER TABLE Contact ADD streetAddressLine2 TEXT")
                database.execSQL("ALTER TABLE Contact ADD technician INTEGER")
                database.execSQL("ALTER TABLE Contact ADD workPhoneNumber TEXT")
            }
        }

        /**
         * Two more nullable Contact columns, NULL for existing rows.
         */
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Contact ADD groupId INTEGER")
                database.execSQL("ALTER TABLE Contact ADD licenseState TEXT")
            }
        }

        /**
         * Three more nullable TEXT columns on Contact, NULL for existing rows.
         */
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Contact ADD comments TEXT")
                database.execSQL("ALTER TABLE Contact ADD documents TEXT")
                database.execSQL("ALTER TABLE Contact ADD images TEXT")
            }
        }

        /**
         * Starting from this step, Vehicle gets columns one migration at a time until the 24→25
         * rebuild.
         */
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Vehicle ADD aiEnabled INTEGER")
            }
        }

        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Vehicle ADD vehicleTypeId INTEGER")
            }
        }

        /**
         * Adds the same three TEXT columns to Vehicle that 10→11 added to Contact.
         */
        val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Vehicle ADD comments TEXT")
                database.execSQL("ALTER TABLE Vehicle ADD documents TEXT")
                database.execSQL("ALTER TABLE Vehicle ADD images TEXT")
            }
        }

        /**
         * Rebuilds SubmittedInspectionForm so that queued and submittedInspectionItems are NOT
         * NULL. It also adds the composite index on form and vehicle.
         */
        val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Any existing row with NULL in queued or submittedInspectionItems breaks the NOT
                // NULL rule during the copy below. The INSERT then throws and the whole migration
                // fails.
                database.execSQL(
                    """
              CREATE TABLE new_SubmittedInspectionForm (
                id INTEGER PRIMARY KEY,
                queued INTEGER NOT NULL,
                queueId INTEGER,
                commentsCount INTEGER,
                contactId INTEGER,
                duration TEXT,
                errorJson TEXT,
                failedItems INTEGER,
                imagesCount INTEGER,
                inspectionForm TEXT,
                inspectionFormId INTEGER,
                inspectionFormVersionId INTEGER,
                issueResolutionsAttributes TEXT,
                startedAt TEXT,
                startingLatitude REAL,
                startingLongitude REAL,
                submittedAt TEXT,
                submittedInspectionItems TEXT NOT NULL,
                submittedInspectionItemsAttributes TEXT,
                submittedLatitude REAL,
                submittedLongitude REAL,
                submittedOffline INTEGER,
                user TEXT,
                userImage TEXT,
                vehicleId INTEGER,
                vehicleName TEXT,
                vehicleImageUrl TEXT
              )
              """
                )

                // The two column lists match one for one, including vehicleImageUrl from 6→7.
                // Every column of the new table is filled from the old row.
                database.execSQL(
                    """
                INSERT INTO new_SubmittedInspectionForm (
                id, queued, queueId, commentsCount, contactId, duration, errorJson, failedItems, imagesCount, 
                inspectionForm, inspectionFormId, inspectionFormVersionId, issueResolutionsAttributes, startedAt,
                startingLatitude, startingLongitude, submittedAt, submittedInspectionItems,
                submittedInspectionItemsAttributes, submittedLatitude, submittedLongitude, submittedOffline, user,
                userImage, vehicleId, vehicleName,vehicleImageUrl
                )
                SELECT 
                id, queued, queueId, commentsCount, contactId, duration, errorJson, failedItems, imagesCount, 
                inspectionForm, inspectionFormId, inspectionFormVersionId, issueResolutionsAttributes, startedAt,
                startingLatitude, startingLongitude, submittedAt, submittedInspectionItems,
                submittedInspectionItemsAttributes, submittedLatitude, submittedLongitude, submittedOffline, user,
                userImage, vehicleId, vehicleName, vehicleImageUrl
                FROM SubmittedInspectionForm 
                """
                )

                database.execSQL("DROP TABLE SubmittedInspectionForm")
                database.execSQL("ALTER TABLE new_SubmittedInspectionForm RENAME TO SubmittedInspectionForm")
                // One index on (inspectionFormId, vehicleId) serves lookups by form alone or by
                // form and vehicle together, because inspectionFormId is its leading column.
                database.execSQL(
                    """
            CREATE INDEX index_SubmittedInspectionForm_inspectionFormId_vehicleId
            ON SubmittedInspectionForm (inspectionFormId, vehicleId)
          """
                )
            }
        }

        /**
         * Rebuilds three tables with the same create, copy, drop and rename steps, and gives each
         * one a composite index.
         */
        val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // destroy is NOT NULL here, so a Comment row holding NULL in destroy makes the
                // copy below fail.
                database.execSQL(
                    """
              CREATE TABLE new_Comment (
                id INTEGER PRIMARY KEY,
                comment TEXT,
                commentableId INTEGER,
                commentableType TEXT,
                createdAt TEXT,
                destroy INTEGER NOT NULL,
                inspectionItemId INTEGER,
                submittedInspectionFormId INTEGER,
                title TEXT,
                userFullName TEXT,
                userId INTEGER,
                userImageUrl TEXT,
                vehicleId INTEGER
              )
              """
                )

                database.execSQL(
                    """
                INSERT INTO new_Comment (
                id, comment, commentableId, commentableType, createdAt, destroy, inspectionItemId, 
                submittedInspectionFormId, title, userFullName, userId, userImageUrl, vehicleId
                )
                SELECT 
                id, comment, commentableId, commentableType, createdAt, destroy, inspectionItemId, 
                submittedInspectionFormId, title, userFullName, userId, userImageUrl, vehicleId
                FROM Comment 
                """
                )

                database.execSQL("DROP TABLE Comment")
                database.execSQL("ALTER TABLE new_Comment RENAME TO Comment")
                // Follows Room's index_<table>_<columns> name for this three-column index, so the
                // schema check after migration finds it.
                database.execSQL(
                    """
            CREATE INDEX index_Comment_inspectionItemId_submittedInspectionFormId_vehicleId
            ON Comment (inspectionItemId, submittedInspectionFormId, vehicleId)
          """
                )

                // Every column of the rebuilt SubmittedInspectionItem is nullable. Only id carries
                // a constraint, as its primary key.
                database.execSQL(
                    """
              CREATE TABLE new_SubmittedInspectionItem (
                id INTEGER PRIMARY KEY,
                comments TEXT,
                commentsAttributes TEXT,
                commentsCount INTEGER,
                images TEXT,
                imagesAttributes TEXT,
                imagesCount INTEGER,
                inspectionFormId INTEGER,
                inspectionItem TEXT,
                inspectionItemId INTEGER,
                latitude REAL,
                longitude REAL,
                meterEntryAttributes TEXT,
                meterEntryValue TEXT,
                result TEXT,
                secondaryMeterEntryAttributes TEXT,
                secondaryMeterEntryValue TEXT,
                sectionTitle TEXT,
                submittedAt TEXT,
                submittedInspectionFormId INTEGER, 
                vehicleId INTEGER
              )
              """
                )

                // The copy lists all 21 columns in the same order on both sides, so each value
                // keeps its column.
                database.execSQL(
                    """
                INSERT INTO new_SubmittedInspectionItem (
                id, comments, commentsAttributes, commentsCount, images, imagesAttributes, imagesCount, inspectionFormId,
                inspectionItem, inspectionItemId, latitude, longitude, meterEntryAttributes, meterEntryValue, result,
                secondaryMeterEntryAttributes, secondaryMeterEntryValue, sectionTitle, submittedAt,
                submittedInspectionFormId, vehicleId
                )
                SELECT 
                id, comments, commentsAttributes, commentsCount, images, imagesAttributes, imagesCount, inspectionFormId,
                inspectionItem, inspectionItemId, latitude, longitude, meterEntryAttributes, meterEntryValue, result,
                secondaryMeterEntryAttributes, secondaryMeterEntryValue, sectionTitle, submittedAt,
                submittedInspectionFormId, vehicleId
                FROM SubmittedInspectionItem 
                """
                )

                // The old table goes only after its rows are in new_SubmittedInspectionItem. The
                // rename then gives the DAOs back the name they query.
                database.execSQL("DROP TABLE SubmittedInspectionItem")
                database.execSQL("ALTER TABLE new_SubmittedInspectionItem RENAME TO SubmittedInspectionItem")
                // Same pattern as the SubmittedInspectionForm index in 14→15, on form then
                // vehicle.
                database.execSQL(
                    """
            CREATE INDEX index_SubmittedInspectionItem_inspectionFormId_vehicleId
            ON SubmittedInspectionItem (inspectionFormId, vehicleId)
          """
                )

                // This third rebuild also keeps id as the primary key and leaves every other
                // column nullable.
                database.execSQL(
                    """
              CREATE TABLE new_SubmittedInspectionItemResult (
                id INTEGER PRIMARY KEY,
                fileUrl TEXT,
                inspectionFormId INTGER,
                label TEXT,
                signatureFileSize INTEGER,
                signatureFileMimeType TEXT,
                signatureFileUrl TEXT,
                text TEXT,
                value TEXT,
                vehicleId INTEGER
              )
              """
                )

                // Copies the ten columns by position into the rebuilt table.
                database.execSQL(
                    """
                INSERT INTO new_SubmittedInspectionItemResult (
                id, fileUrl, inspectionFormId, label, signatureFileSize, signatureFileMimeType, 
                signatureFileUrl, text, value, vehicleId
                )
                SELECT 
                id, fileUrl, inspectionFormId, label, signatureFileSize, signatureFileMimeType, 
                signatureFileUrl, text, value, vehicleId
                FROM SubmittedInspectionItemResult 
                """
                )

                // Old table is dropped after the copy, and the new one takes its name.
                database.execSQL("DROP TABLE SubmittedInspectionItemResult")
                database.execSQL("ALTER TABLE new_SubmittedInspectionItemResult RENAME TO SubmittedInspectionItemResult")
                // The composite index on form and vehicle gives this table the same lookup path as
                // the two tables rebuilt before it.
                database.execSQL(
                    """
            CREATE INDEX index_SubmittedInspectionItemResult_inspectionFormId_vehicleId
            ON SubmittedInspectionItemResult (inspectionFormId, vehicleId)
          """
                )
            }
        }

        /**
         * Adds nullable columns to Vehicle and PurchaseDetail. INT gets INTEGER affinity in
         * SQLite.
         */
        val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add manageVehicle
                database.execSQL("ALTER TABLE Vehicle ADD manageVehicle INT")

                // Add other columns
                database.execSQL("ALTER TABLE PurchaseDetail ADD comments TEXT")
                // The comments, documents and images columns added here are left out of the
                // PurchaseDetail rebuild in 22→23, so that step discards them.
                database.execSQL("ALTER TABLE PurchaseDetail ADD documents TEXT")
                database.execSQL("ALTER TABLE PurchaseDetail ADD images TEXT")
                database.execSQL("ALTER TABLE PurchaseDetail ADD vendorId INT")
                database.execSQL("ALTER TABLE PurchaseDetail ADD meterEntryAttributes TEXT")
            }
        }

        /**
         * Three nullable count columns on Contact, NULL for existing rows.
         */
        val MIGRATION_17_18 = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Contact ADD commentsCount INT")
                database.execSQL("ALTER TABLE Contact ADD documentsCount INT")
                database.execSQL("ALTER TABLE Contact ADD imagesCount INT")
            }
        }

        /**
         * Existing vehicles get defaultImageUrl NULL until new data is written.
         */
        val MIGRATION_18_19 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Vehicle ADD defaultImageUrl TEXT")
            }
        }

        /**
         * Nullable color column on InspectionForm.
         */
        val MIGRATION_19_20 = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE InspectionForm ADD color TEXT")
            }
        }

        /**
         * Adds nullable columns to InspectionForm, InspectionItem and
         * SubmittedInspectionItemResult in one step.
         */
        val MIGRATION_20_21 = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE InspectionForm ADD requireLivePhoto INT")

                database.execSQL(
                    "ALTER TABLE InspectionItem ADD requireMeterEntryPhotoVerification INT"
                )

                database.execSQL(
                    "ALTER TABLE SubmittedInspectionItemResult ADD meterEntryFileUrl TEXT"
                )

                database.execSQL(
                    "ALTER TABLE SubmittedInspectionItemResult ADD secondaryMeterEntryFileUrl TEXT"
                )
            }
        }

        /**
         * Existing submissions get submittedFromVersion NULL.
         */
        val MIGRATION_21_22 = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE SubmittedInspectionForm ADD submittedFromVersion TEXT")
            }
        }

        /**
         * Rebuilds PurchaseDetail and adds a NOT NULL destroy flag to Image.
         */
        val MIGRATION_22_23 = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite lets ALTER TABLE add a NOT NULL column only with a non-null default, so
                // every existing Image row gets destroy = 0.
                database.execSQL(
                    "ALTER TABLE Image " +
                            "ADD destroy INTEGER NOT NULL DEFAULT 0"
                )

                // DOUBLE gets REAL affinity in SQLite. Columns of the old PurchaseDetail that are
                // not declared here are dropped with the old table.
                database.execSQL(
                    """
              CREATE TABLE new_PurchaseDetail (
                id INTEGER PRIMARY KEY,
                comment TEXT,
                customFields TEXT,
                date TEXT,
                meterEntry TEXT,
                meterEntryAttributes TEXT,
                price DOUBLE,
                vendorId INTEGER,
                vendorName TEXT,
                warrantyExpirationDate TEXT,
                warrantyExpirationMeterValue DOUBLE
              )
              """
                )

                // Only the eleven listed columns are copied. comments, documents and images from
                // 16→17 do not survive this step.
                database.execSQL(
                    """
                INSERT INTO new_PurchaseDetail (
                id, comment, customFields, date, meterEntry, meterEntryAttributes, price,
                vendorId, vendorName, warrantyExpirationDate, warrantyExpirationMeterValue
                )
                SELECT 
                id, comment, customFields, date, meterEntry, meterEntryAttributes, price,
                vendorId, vendorName, warrantyExpirationDate, warrantyExpirationMeterValue
                FROM PurchaseDetail 
                """
                )

                // Drop, then rename: the new table takes over the PurchaseDetail name used by the
                // DAO.
                database.execSQL("DROP TABLE PurchaseDetail")
                database.execSQL("ALTER TABLE new_PurchaseDetail RENAME TO PurchaseDetail")
            }
        }

        /**
         * The NOT NULL DEFAULT 0 pair is needed to add a non-null column to a table that may
         * already hold rows, and existing forms get 0.
         */
        val MIGRATION_23_24 = object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE InspectionForm ADD workflowAssignUserToVehicleEnabled INTEGER DEFAULT 0 NOT NULL"
                )
            }
        }

        /**
         * Rebuilds Vehicle into a fixed column set with id as the primary key. This also removes
         * any column of the old table not declared here.
         */
        val MIGRATION_24_25 = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // maxDailyMeterEntryValue and maxDailySecondaryMeterEntryValue appear only in this
                // declaration, not in the copy below, so every migrated vehicle starts with them
                // NULL.
                database.execSQL(
                    """
              CREATE TABLE new_Vehicle (
                id INTEGER PRIMARY KEY,
                aiEnabled INTEGER,
                color TEXT,
                comments TEXT, 
                commentsCount INTEGER,
                currentMeterDate TEXT,
                currentMeterValue DOUBLE,
                customFields TEXT,
                defaultImageUrl TEXT,
                defaultImageUrlMedium TEXT,
                documents TEXT,
                driver TEXT,
                documentsCount INTEGER,
                fuelEntriesCount INTEGER,
                fuelTypeId INTEGER,
                fuelTypeName TEXT,
                fuelVolumeUnits TEXT,
                groupId INTEGER,
                groupName TEXT,
                images TEXT, 
                imagesCount INTEGER,
                inspectionSchedulesCount INTEGER,
                issuesCount INTEGER,
                licensePlate TEXT,
                loanAccountNumber TEXT,
                loanAmount DOUBLE,
                loanEndedAt TEXT,
                loanInterestRate DOUBLE,
                loanNotes TEXT,
                loanPayment DOUBLE,
                loanStartedAt TEXT,
                loanVendorId INTEGER,
                loanVendorName TEXT,
                manageVehicle INTEGER,
                maxDailyMeterEntryValue DOUBLE,
                maxDailySecondaryMeterEntryValue DOUBLE,
                maxMeterEntryValue DOUBLE,
                maxSecondaryMeterValue DOUBLE,
                make TEXT,
                meterName TEXT,
                meterUnit TEXT,
                model TEXT,
                name TEXT,
                notes TEXT,
                ownership TEXT,
                permissions TEXT,
                purchaseDetail TEXT,
                registrationState TEXT,
                residualValue DOUBLE,
                secondaryMeter INTEGER,
                secondaryMeterDate TEXT,
                secondaryMeterName TEXT,
                secondaryMeterUnit TEXT,
                secondaryMeterValue DOUBLE,
                serviceEntriesCount INTEGER,
                serviceRemindersCount INTEGER,
                specs TEXT,
                systemOfMeasurement TEXT,
                trim TEXT,
                typeName TEXT,
                vehicleRenewalRemindersCount INTEGER,
                vehicleStatusId INTEGER,
                vehicleStatusColor TEXT,
                vehicleStatusName TEXT,
                vehicleTypeId INTEGER,
                vehicleTypeName TEXT,
                vendorName TEXT,
                vin TEXT,
                workOrdersCount INTEGER,
                year INTEGER
              )
              """
                )

                // The two lists must stay identical in order, because INSERT…SELECT pairs values
                // by position. Moving one name in only one list would put values into the wrong
                // columns.
                database.execSQL(
                    """
                INSERT INTO new_Vehicle (
                id, aiEnabled, color, comments, commentsCount, currentMeterDate, currentMeterValue, customFields,
                defaultImageUrl, defaultImageUrlMedium, documents, driver, documentsCount, fuelEntriesCount, fuelTypeId,
                fuelTypeName, fuelVolumeUnits, groupId, groupName, images, imagesCount, inspectionSchedulesCount, 
                issuesCount, licensePlate, loanAccountNumber, loanAmount, loanEndedAt, loanInterestRate, loanNotes,
                loanPayment, loanStartedAt, loanVendorId, loanVendorName, manageVehicle, maxMeterEntryValue, 
                maxSecondaryMeterValue, make, meterName, meterUnit, model, name, notes, ownership, permissions,
                purchaseDetail, registrationState, residualValue, secondaryMeter, secondaryMeterDate, secondaryMeterName, 
                secondaryMeterUnit, secondaryMeterValue, serviceEntriesCount, serviceRemindersCount, specs, 
                systemOfMeasurement, trim, typeName, vehicleRenewalRemindersCount, vehicleStatusId, vehicleStatusColor, 
                vehicleStatusName, vehicleTypeId, vehicleTypeName, vendorName, vin, workOrdersCount, year
                )
                SELECT 
                id, aiEnabled, color, comments, commentsCount, currentMeterDate, currentMeterValue, customFields,
                defaultImageUrl, defaultImageUrlMedium, documents, driver, documentsCount, fuelEntriesCount, fuelTypeId,
                fuelTypeName, fuelVolumeUnits, groupId, groupName, images, imagesCount, inspectionSchedulesCount, 
                issuesCount, licensePlate, loanAccountNumber, loanAmount, loanEndedAt, loanInterestRate, loanNotes,
                loanPayment, loanStartedAt, loanVendorId, loanVendorName, manageVehicle, maxMeterEntryValue, 
                maxSecondaryMeterValue, make, meterName, meterUnit, model, name, notes, ownership, permissions,
                purchaseDetail, registrationState, residualValue, secondaryMeter, secondaryMeterDate, secondaryMeterName, 
                secondaryMeterUnit, secondaryMeterValue, serviceEntriesCount, serviceRemindersCount, specs, 
                systemOfMeasurement, trim, typeName, vehicleRenewalRemindersCount, vehicleStatusId, vehicleStatusColor, 
                vehicleStatusName, vehicleTypeId, vehicleTypeName, vendorName, vin, workOrdersCount, year
                FROM Vehicle 
                """
                )

                // Drop runs after the copy, and the rename keeps the Vehicle name that 27→28,
                // 29→30 and 34→35 later alter.
                database.execSQL("DROP TABLE Vehicle")
                database.execSQL("ALTER TABLE new_Vehicle RENAME TO Vehicle")
            }
        }

        /**
         * Rebuilds Image with backtick-quoted names and a table-level PRIMARY KEY(id). destroy
         * keeps the NOT NULL rule from 22→23.
         */
        val MIGRATION_25_26 = object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL(
                    """
                    CREATE TABLE Image_UPDATED (
                        `createdAt` TEXT,
                        `isDefault` INTEGER,
                        `fileName` TEXT,
                        `fileMimeType` TEXT, 
                        `fileSize` INTEGER, 
                        `fileUrl` TEXT, 
                        `imageableId` INTEGER, 
                        `imageableType` TEXT, 
                        `id` INTEGER, 
                        `uriString` TEXT, 
                        `updatedAt` TEXT, 
                        `destroy` INTEGER NOT NULL, 
                        PRIMARY KEY(`id`)
                    )
                """.trimIndent()
                )

                // destroy is always non-null after 22→23, so copying it into the NOT NULL column
                // cannot fail on NULLs left by that step.
                database.execSQL(
                    """
                    INSERT INTO Image_UPDATED (
                        createdAt, isDefault, fileName, fileMimeType, fileSize, fileUrl, imageableId, 
                        imageableType, id, uriString, updatedAt, destroy)
                    SELECT 
                        createdAt, isDefault, fileName, fileMimeType, fileSize, fileUrl, imageableId, 
                        imageableType, id, uriString, updatedAt, destroy
                    FROM Image
                """.trimIndent()
                )

                // The old Image table is removed only once the new one holds all rows.
                database.execSQL("DROP TABLE Image")
                database.execSQL("ALTER TABLE Image_UPDATED RENAME TO Image")
            }
        }

        /**
         * The default of 0 lets the NOT NULL column be added to a table that may already have
         * rows.
         */
        val MIGRATION_26_27 = object : Migration(26, 27) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                ALTER TABLE SubmittedInspectionItem 
                ADD COLUMN `fixedIssue` INTEGER DEFAULT 0 NOT NULL
                """.trimIndent()
                )
            }
        }

        /**
         * Two nullable count columns on Vehicle, NULL for existing rows.
         */
        val MIGRATION_27_28 = object : Migration(27, 28) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Vehicle ADD warrantiesCount INTEGER")
                database.execSQL("ALTER TABLE Vehicle ADD warrantiesActiveCount INTEGER")
            }
        }

        /**
         * IF NOT EXISTS lets the create succeed even if the table is already there. AUTOINCREMENT
         * on id keeps SQLite from reusing the ids of deleted rows.
         */
        val MIGRATION_28_29 = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `FilterSelectionsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `screen` TEXT NOT NULL, `filterKey` TEXT NOT NULL, `selectionKey` TEXT NOT NULL, `title` TEXT NOT NULL, `iconRemoteUrl` TEXT)"""
                )
                // The index covers userId, accountId, screen and filterKey in that order, so
                // lookups that fix a prefix of those columns can use it.
                database.execSQL(
                    """CREATE INDEX index_FilterSelectionsEntity_userId_accountId_screen_filterKey ON FilterSelectionsEntity (userId, accountId, screen, filterKey)"""
                )
            }
        }
        /**
         * Nullable TEXT columns on InspectionItem and Vehicle, NULL for existing rows.
         */
        val MIGRATION_29_30 = object : Migration(29, 30) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """ALTER TABLE InspectionItem
ADD COLUMN `requirementSettings` TEXT"""
                )
                database.execSQL(
                    """ALTER TABLE Vehicle
ADD COLUMN `axleConfig` TEXT"""
                )
            }
        }

        /**
         * Creates the ShortcutDto table with an autoincrement id and two NOT NULL text columns.
         * The create has no IF NOT EXISTS, so it throws if the table is already there.
         */
        val MIGRATION_30_31 = object : Migration(30, 31) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
          CREATE TABLE ShortcutDto (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT,
            url TEXT NOT NULL,
            accountToken TEXT NOT NULL
          )
          """
                )
            }
        }

        /**
         * Three nullable Contact columns, NULL for existing rows.
         */
        val MIGRATION_31_32 = object : Migration(31, 32) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """ALTER TABLE Contact
ADD COLUMN `accountMembershipId` INTEGER"""
                )
                database.execSQL(
                    """ALTER TABLE Contact
ADD COLUMN `abilityToReadWorkOrders` INTEGER"""
                )
                database.execSQL(
                    """ALTER TABLE Contact
ADD COLUMN `scheduledAtReminderNotificationSettings` TEXT"""
                )
            }
        }

        /**
         * Last hand-written step before version 33. From 33, Room's generated auto-migration takes
         * the file to 34.
         */
        val MIGRATION_32_33 = object : Migration(32, 33) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """ALTER TABLE SubmittedInspectionForm
ADD COLUMN `submissionIdentifier` TEXT"""
                )
            }
        }

        /**
         * Runs only after the auto-migration has taken the file to 34. It extends Vehicle,
         * SubmittedInspectionForm and InspectionForm and creates the InspectionItemIssue table.
         */
        val MIGRATION_34_35 = object : Migration(34, 35) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Two nullable Vehicle columns, NULL for existing rows. The embedded newline is
                // ordinary whitespace to SQLite.
                database.execSQL("ALTER TABLE `Vehicle`\nADD COLUMN `vehicleAssigned` INTEGER")
                database.execSQL("ALTER TABLE `Vehicle`\nADD COLUMN `lastInspectedAt` TEXT")
                // id is INTEGER NOT NULL with a table-level primary key. state and number are NOT
                // NULL, and every other column is nullable.
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `InspectionItemIssue` (
  `id` INTEGER NOT NULL, 
  `state` TEXT NOT NULL,
  `inspectionItem` TEXT,
  `number` TEXT NOT NULL,
  `submittedInspectionFormId` INTEGER,
  `name` TEXT,
  `description` TEXT,
  `reportedAt` TEXT,
  `reportedBy` TEXT,
  'assignedContacts' TEXT,
  `meterEntry` TEXT,
  `summary` TEXT,
  `vehicleId` INTEGER,
  `inspectionFormId` INTEGER,
   PRIMARY KEY(`id`)
)"""
                )
                // Nullable TEXT column, so existing submissions get NULL.
                database.execSQL("ALTER TABLE `SubmittedInspectionForm`\nADD COLUMN `issuesReviews` TEXT")
                // Two nullable TEXT columns on InspectionForm, NULL for existing forms.
                database.execSQL("ALTER TABLE `InspectionForm`\nADD COLUMN `issueResolutionAndCompliance` TEXT")
                database.execSQL("ALTER TABLE `InspectionForm`\nADD COLUMN `settings` TEXT")
                // NOT NULL with DEFAULT 0 gives every existing form isFrequentlyUsed = 0.
                database.execSQL(
                    "ALTER TABLE `InspectionForm`\nADD COLUMN `isFrequentlyUsed` INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        /**
         * Returns at once, and the clearing finishes later on an IO thread, so a caller cannot
         * wait for the tables to be empty. INSTANCE is read when the coroutine runs, not when
         * reset is called. The instance and its schema stay, so getInstance still returns the same
         * object afterwards.
         */
        fun reset() {
            scope.launch {
                // Clears every table of the current instance, if one was built
                INSTANCE?.clearAllTables()
            }
        }
    }
}
