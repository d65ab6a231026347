/*
 * Builds, checks and opens the app's SQLite schema through Room, and hands out the data access
 * objects that read and write it. createOpenHelper wraps a RoomOpenHelper delegate around the
 * configured SQLite helper factory. The delegate creates eighteen tables at schema version 35 on a
 * new file, drops them on a destructive fallback, and compares each one against what is on disk
 * after a migration. Once a connection opens, onOpen stores it, turns on foreign-key enforcement
 * and starts the invalidation tracker, whose table list names the same eighteen tables so
 * observable queries hear about writes. Sixteen DAO accessors each build their implementation
 * lazily, and clearAllTables, the type-converter map and the auto-migration list are hooks Room
 * calls on its own schedule.
 */
package com.norletix.go_app.models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.norletix.go_app.core.data.database.dao.FilterSelectionsDao
import com.norletix.go_app.core.data.database.dao.FilterSelectionsDao_Impl
import com.norletix.go_app.features.home.shortcuts.ShortcutDao
import com.norletix.go_app.features.home.shortcuts.ShortcutDao_Impl
import com.norletix.go_app.features.inspections.data.local.InspectionFormDao
import com.norletix.go_app.features.inspections.data.local.InspectionFormDao_Impl
import com.norletix.go_app.features.inspections.data.local.InspectionFormVehicleJoinDao
import com.norletix.go_app.features.inspections.data.local.InspectionFormVehicleJoinDao_Impl
import com.norletix.go_app.features.inspections.data.local.InspectionItemDao
import com.norletix.go_app.features.inspections.data.local.InspectionItemDao_Impl
import com.norletix.go_app.features.inspections.data.local.InspectionItemIssueDao
import com.norletix.go_app.features.inspections.data.local.InspectionItemIssueDao_Impl
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao_Impl
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionItemDao
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionItemDao_Impl
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionItemResultDao
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionItemResultDao_Impl
import com.norletix.go_app.models.comment.CommentDao
import com.norletix.go_app.models.comment.CommentDao_Impl
import com.norletix.go_app.models.contact.ContactDao
import com.norletix.go_app.models.contact.ContactDao_Impl
import com.norletix.go_app.models.image.ImageDao
import com.norletix.go_app.models.image.ImageDao_Impl
import com.norletix.go_app.models.meter_entry.MeterEntryDao
import com.norletix.go_app.models.meter_entry.MeterEntryDao_Impl
import com.norletix.go_app.models.purchase_detail.PurchaseDetailDao
import com.norletix.go_app.models.purchase_detail.PurchaseDetailDao_Impl
import com.norletix.go_app.models.vehicle.VehicleDao
import com.norletix.go_app.models.vehicle.VehicleDao_Impl
import com.norletix.go_app.models.vehicle_specs.VehicleSpecsDao
import com.norletix.go_app.models.vehicle_specs.VehicleSpecsDao_Impl

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Concrete AppDatabase that Room instantiates in place of the abstract class. Its state is the
 * sixteen lazy DAO holders below, plus whatever RoomDatabase keeps: the open helper built by
 * createOpenHelper, the callback list read as mCallbacks, and the mDatabase reference set in
 * onOpen. The schema it describes appears three times and must agree everywhere: the DDL in
 * createAllTables, the expected TableInfo objects in onValidateSchema, and the table lists in
 * dropAllTables, createInvalidationTracker and clearAllTables. If a column or table is added in
 * one place and not the others, validation or observation stops working.
 */
@Suppress("CanBeParameter", "UNCHECKED_CAST")
@StabilityInferred(parameters = 0)
class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy uses synchronized initialization by default, so two threads that call
     * commentDao() at the same moment still get a single CommentDao_Impl for this database
     * instance. Passing this ties the DAO to this particular database object rather than to any
     * shared or global one. Nothing is built until the accessor is first called, so creating the
     * database doesn't pay for DAOs a screen never uses.
     */
    private val _commentDao: Lazy<CommentDao> = lazy {
        CommentDao_Impl(this)
    }

    private val _contactDao: Lazy<ContactDao> = lazy {
        ContactDao_Impl(this)
    }

    private val _imageDao: Lazy<ImageDao> = lazy {
        ImageDao_Impl(this)
    }

    private val _inspectionFormDao: Lazy<InspectionFormDao> = lazy {
        InspectionFormDao_Impl(this)
    }

    /**
     * Same lazy pattern as the other holders. It is wrapped onto a second line only because the
     * declared type is long, and it behaves exactly like the single-line holders around it.
     */
    private val _inspectionFormVehicleJoinDao: Lazy<InspectionFormVehicleJoinDao> =
        lazy {
            InspectionFormVehicleJoinDao_Impl(this)
        }

    private val _inspectionItemDao: Lazy<InspectionItemDao> = lazy {
        InspectionItemDao_Impl(this)
    }

    private val _inspectionItemIssueDao: Lazy<InspectionItemIssueDao> = lazy {
        InspectionItemIssueDao_Impl(this)
    }

    private val _meterEntryDao: Lazy<MeterEntryDao> = lazy {
        MeterEntryDao_Impl(this)
    }

    private val _purchaseDetailDao: Lazy<PurchaseDetailDao> = lazy {
        PurchaseDetailDao_Impl(this)
    }

    private val _submittedInspectionFormDao: Lazy<SubmittedInspectionFormDao> = lazy {
        SubmittedInspectionFormDao_Impl(this)
    }

    private val _submittedInspectionItemDao: Lazy<SubmittedInspectionItemDao> = lazy {
        SubmittedInspectionItemDao_Impl(this)
    }

    /**
     * Like the other holders, the implementation is built on the first call to
     * submittedInspectionItemResultDao() and reused on every later call for the life of this
     * database object.
     */
    private val _submittedInspectionItemResultDao: Lazy<SubmittedInspectionItemResultDao> =
        lazy {
            SubmittedInspectionItemResultDao_Impl(this)
        }

    private val _vehicleDao: Lazy<VehicleDao> = lazy {
        VehicleDao_Impl(this)
    }

    private val _vehicleSpecsDao: Lazy<VehicleSpecsDao> = lazy {
        VehicleSpecsDao_Impl(this)
    }

    /**
     * Holder for the filter-selection DAO. The table it serves is FilterSelectionsEntity, whose
     * four-column index appears in both createAllTables and onValidateSchema. That index must stay
     * identical in both places, or the validation step that runs after a migration fails.
     */
    private val _filterSelectionsDao: Lazy<FilterSelectionsDao> = lazy {
        FilterSelectionsDao_Impl(this)
    }

    /**
     * Holder for the shortcut DAO. As with every holder here, the DAO is created with this
     * database, so a DAO taken from one database instance must not be used after that instance is
     * closed or replaced.
     */
    private val _shortcutDao: Lazy<ShortcutDao> = lazy {
        ShortcutDao_Impl(this)
    }

    /**
     * Room calls this once while initialising the database and keeps the returned helper as its
     * openHelper. The helper does nothing until a readable or writable database is first
     * requested. At that point SQLite decides whether to call the create, upgrade or open path of
     * the callback built here, and each path delegates to the methods of the anonymous Delegate
     * below.
     */
    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The Delegate is given schema version 35, and the RoomOpenHelper is also given two hash
        // strings after the delegate. On open, RoomOpenHelper compares the identity hash stored in
        // room_master_table with the first string, and it also accepts the second string as an
        // older form. If neither matches, it throws instead of opening. The first string must
        // therefore stay equal to the literal written by createAllTables. Changing the schema
        // without bumping 35 and providing a migration or destructive fallback makes that check
        // fail on existing installs.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
            RoomOpenHelper.Delegate(35) {
            // Runs on a brand-new database file, and again right after dropAllTables when Room
            // falls back to a destructive migration. Every statement uses IF NOT EXISTS, so
            // running it against a file that already has some of these tables skips those tables
            // instead of failing. The column lists here must match the TableInfo objects in
            // onValidateSchema exactly in type, nullability, primary key and default, because that
            // method compares against what these statements produce.
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // The id column is INTEGER PRIMARY KEY AUTOINCREMENT and is nullable, so inserting
                // a row with a null id lets SQLite assign the next rowid. AUTOINCREMENT keeps a
                // high-water mark in sqlite_sequence, so an id freed by a delete is never handed
                // out again. For example, if ids 1 to 5 exist and 5 is deleted, the next insert
                // gets 6, not 5. The destroy column is the only NOT NULL column in this table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Comment` (`createdAt` TEXT, `comment` TEXT, `commentableId` INTEGER, `commentableType` TEXT, `destroy` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `inspectionItemId` INTEGER, `submittedInspectionFormId` INTEGER, `title` TEXT, `userFullName` TEXT, `userId` INTEGER, `userImageUrl` TEXT, `vehicleId` INTEGER)")
                // A composite index whose leading column is inspectionItemId. SQLite can use it
                // for filters on inspectionItemId alone, or on inspectionItemId plus
                // submittedInspectionFormId, or on all three columns. A filter on vehicleId alone
                // cannot use the index as a prefix. The column order here must match the listOf
                // order given for the same index in onValidateSchema.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Comment_inspectionItemId_submittedInspectionFormId_vehicleId` ON `Comment` (`inspectionItemId`, `submittedInspectionFormId`, `vehicleId`)")
                // Forty-three columns, with id as an autoincrementing rowid alias. Only id is
                // constrained, so every other column accepts NULL. The validation map for Contact
                // is sized to the same forty-three entries.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`birthDate` TEXT, `city` TEXT, `comments` TEXT, `commentsCount` INTEGER, `country` TEXT, `customFields` TEXT, `defaultImageUrl` TEXT, `documents` TEXT, `documentsCount` INTEGER, `accountMembershipId` INTEGER, `email` TEXT, `employee` INTEGER, `employeeNumber` TEXT, `firstName` TEXT, `fullName` TEXT, `groupId` INTEGER, `groupName` TEXT, `homePhoneNumber` TEXT, `hourlyLaborRate` REAL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `imagesCount` INTEGER, `images` TEXT, `jobTitle` TEXT, `lastName` TEXT, `leaveDate` TEXT, `licenseClass` TEXT, `licenseNumber` TEXT, `licenseState` TEXT, `middleName` TEXT, `mobilePhoneNumber` TEXT, `name` TEXT, `operator` INTEGER, `otherPhoneNumber` TEXT, `postalCode` TEXT, `region` TEXT, `startDate` TEXT, `streetAddress` TEXT, `streetAddressLine2` TEXT, `technician` INTEGER, `user` TEXT, `workPhoneNumber` TEXT, `abilityToReadWorkOrders` INTEGER, `scheduledAtReminderNotificationSettings` TEXT)")
                // Unlike Comment, id here is a plain INTEGER primary key declared through the
                // table-level PRIMARY KEY clause, without AUTOINCREMENT. It is still a rowid
                // alias, so a null id receives a new rowid. SQLite may reuse the highest id after
                // that row is deleted, because no sqlite_sequence entry is kept for this table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Image` (`createdAt` TEXT, `destroy` INTEGER NOT NULL, `isDefault` INTEGER, `fileName` TEXT, `fileMimeType` TEXT, `fileSize` INTEGER, `fileUrl` TEXT, `imageableId` INTEGER, `imageableType` TEXT, `id` INTEGER, `uriString` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))")
                // workflowAssignUserToVehicleEnabled and isFrequentlyUsed are the only NOT NULL
                // columns, so inserts must always supply them. InspectionFormVehicleJoin's foreign
                // key points at this table's id column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `InspectionForm` (`color` TEXT, `currentFormVersionId` INTEGER, `description` TEXT, `id` INTEGER, `inProgressForm` TEXT, `inspectionItems` TEXT, `lastSubmission` TEXT, `requireLivePhoto` INTEGER, `schedule` TEXT, `title` TEXT, `vehicleId` INTEGER, `version` TEXT, `workflowAssignUserToVehicleEnabled` INTEGER NOT NULL, `issueResolutionAndCompliance` TEXT, `settings` TEXT, `isFrequentlyUsed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Composite primary key over both columns, so the same form and vehicle pair can
                // be stored only once, and a second insert of the pair violates the key. Both
                // foreign keys use NO ACTION. Once onOpen has enabled foreign_keys, a join row
                // whose inspectionFormId or vehicleId has no matching parent row is rejected when
                // the statement finishes. Vehicle is created further down, and SQLite allows that
                // because a parent table need not exist when the child table is created;
                // references are only checked when rows are written.
                db.execSQL("CREATE TABLE IF NOT EXISTS `InspectionFormVehicleJoin` (`inspectionFormId` INTEGER NOT NULL, `vehicleId` INTEGER NOT NULL, PRIMARY KEY(`inspectionFormId`, `vehicleId`), FOREIGN KEY(`inspectionFormId`) REFERENCES `InspectionForm`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`vehicleId`) REFERENCES `Vehicle`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // Each foreign-key column gets its own index, so lookups and parent-side checks by
                // inspectionFormId or by vehicleId do not scan the whole join table. The primary
                // key already covers queries that lead with inspectionFormId, but vehicleId-first
                // lookups rely on the next index.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_InspectionFormVehicleJoin_inspectionFormId` ON `InspectionFormVehicleJoin` (`inspectionFormId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_InspectionFormVehicleJoin_vehicleId` ON `InspectionFormVehicleJoin` (`vehicleId`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `InspectionItem` (`dropdownOptions` TEXT, `enableNaOptionForSubmission` INTEGER, `failLabel` TEXT, `id` INTEGER, `inspectionForm` TEXT, `instructions` TEXT, `label` TEXT, `naLabel` TEXT, `numericRangeMax` REAL, `numericRangeMin` REAL, `passLabel` TEXT, `position` INTEGER, `required` INTEGER, `requireMeterEntryPhotoVerification` INTEGER, `requireRemarkForFail` INTEGER, `requireRemarkForPass` INTEGER, `requireSecondaryMeterIfOneExists` INTEGER, `shortDescription` TEXT, `type` TEXT, `updatedAt` TEXT, `versionKey` TEXT, `requirementSettings` TEXT, PRIMARY KEY(`id`))")
                // Created, validated, tracked and cleared like the other tables. None of the
                // sixteen DAOs in this class is named for it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `IssueResolution` (`confirmedAt` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `issueId` INTEGER, `issueName` TEXT, `rejectedAt` TEXT, `submittedInspectionFormId` INTEGER)")
                // id is INTEGER NOT NULL as well as the primary key, so rows must carry an
                // explicit id. An insert without one fails instead of being given a rowid. name
                // and color are also required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LabelDto` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // A nullable INTEGER primary key, so a missing id is assigned from the rowid and
                // SQLite may reuse ids freed by deletes.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MeterEntry` (`autoVoidedAt` TEXT, `date` TEXT, `gpsProvider` TEXT, `id` INTEGER, `meterType` TEXT, `meterableId` INTEGER, `meterableType` TEXT, `type` TEXT, `value` REAL, `vehicleId` INTEGER, `isVoid` INTEGER, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseDetail` (`comment` TEXT, `customFields` TEXT, `date` TEXT, `id` INTEGER, `meterEntry` TEXT, `meterEntryAttributes` TEXT, `price` REAL, `vendorId` INTEGER, `vendorName` TEXT, `warrantyExpirationDate` TEXT, `warrantyExpirationMeterValue` REAL, PRIMARY KEY(`id`))")
                // queued and submittedInspectionItems are the only NOT NULL columns. Validation
                // checks queued as INTEGER and submittedInspectionItems as TEXT, both with notNull
                // true, so relaxing either column in one place but not the other breaks the check
                // that runs after a migration. id autoincrements, so local rows get increasing ids
                // that are never reused.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SubmittedInspectionForm` (`queued` INTEGER NOT NULL, `queueId` INTEGER, `commentsCount` INTEGER, `contactId` INTEGER, `duration` TEXT, `errorJson` TEXT, `failedItems` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `imagesCount` INTEGER, `inspectionForm` TEXT, `inspectionFormId` INTEGER, `inspectionFormVersionId` INTEGER, `issueResolutionsAttributes` TEXT, `startedAt` TEXT, `startingLatitude` REAL, `startingLongitude` REAL, `submittedAt` TEXT, `submittedFromVersion` TEXT, `submissionIdentifier` TEXT, `submittedInspectionItems` TEXT NOT NULL, `submittedInspectionItemsAttributes` TEXT, `submittedLatitude` REAL, `submittedLongitude` REAL, `submittedOffline` INTEGER, `user` TEXT, `userImage` TEXT, `vehicleId` INTEGER, `vehicleName` TEXT, `vehicleImageUrl` TEXT, `issuesReviews` TEXT)")
                // A two-column index leading with inspectionFormId. SubmittedInspectionItem and
                // SubmittedInspectionItemResult below use the same pair of columns in the same
                // order for their indexes.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_SubmittedInspectionForm_inspectionFormId_vehicleId` ON `SubmittedInspectionForm` (`inspectionFormId`, `vehicleId`)")
                // fixedIssue is the single NOT NULL column. submittedInspectionFormId is an
                // ordinary nullable INTEGER with no foreign key, so SQLite does not check that the
                // referenced submitted form exists.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SubmittedInspectionItem` (`comments` TEXT, `commentsAttributes` TEXT, `commentsCount` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `images` TEXT, `imagesAttributes` TEXT, `imagesCount` INTEGER, `inspectionFormId` INTEGER, `inspectionItem` TEXT, `inspectionItemId` INTEGER, `latitude` REAL, `longitude` REAL, `meterEntryAttributes` TEXT, `meterEntryValue` TEXT, `result` TEXT, `secondaryMeterEntryAttributes` TEXT, `secondaryMeterEntryValue` TEXT, `sectionTitle` TEXT, `submittedAt` TEXT, `submittedInspectionFormId` INTEGER, `vehicleId` INTEGER, `fixedIssue` INTEGER NOT NULL)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_SubmittedInspectionItem_inspectionFormId_vehicleId` ON `SubmittedInspectionItem` (`inspectionFormId`, `vehicleId`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `SubmittedInspectionItemResult` (`fileUrl` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `inspectionFormId` INTEGER, `label` TEXT, `meterEntryFileUrl` TEXT, `secondaryMeterEntryFileUrl` TEXT, `signatureFileSize` INTEGER, `signatureFileMimeType` TEXT, `signatureFileUrl` TEXT, `text` TEXT, `value` TEXT, `vehicleId` INTEGER)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_SubmittedInspectionItemResult_inspectionFormId_vehicleId` ON `SubmittedInspectionItemResult` (`inspectionFormId`, `vehicleId`)")
                // labels is NOT NULL DEFAULT '', so an insert that leaves labels out still
                // succeeds with the default. The default literal is repeated as the string "''" in
                // the matching validation column, and the two must stay identical because the
                // default value is part of the comparison. Vehicle is also the parent table for
                // InspectionFormVehicleJoin.vehicleId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`aiEnabled` INTEGER, `color` TEXT, `comments` TEXT, `commentsCount` INTEGER, `currentMeterDate` TEXT, `currentMeterValue` REAL, `customFields` TEXT, `defaultImageUrl` TEXT, `defaultImageUrlMedium` TEXT, `documents` TEXT, `driver` TEXT, `documentsCount` INTEGER, `fuelEntriesCount` INTEGER, `fuelTypeId` INTEGER, `fuelTypeName` TEXT, `fuelVolumeUnits` TEXT, `groupId` INTEGER, `groupName` TEXT, `id` INTEGER, `images` TEXT, `imagesCount` INTEGER, `inspectionSchedulesCount` INTEGER, `issuesCount` INTEGER, `labels` TEXT NOT NULL DEFAULT '', `licensePlate` TEXT, `loanAccountNumber` TEXT, `loanAmount` REAL, `loanEndedAt` TEXT, `loanInterestRate` REAL, `loanNotes` TEXT, `loanPayment` REAL, `loanStartedAt` TEXT, `loanVendorId` INTEGER, `loanVendorName` TEXT, `manageVehicle` INTEGER, `maxDailyMeterEntryValue` REAL, `maxDailySecondaryMeterEntryValue` REAL, `maxMeterEntryValue` REAL, `maxSecondaryMeterValue` REAL, `make` TEXT, `meterName` TEXT, `meterUnit` TEXT, `model` TEXT, `name` TEXT, `notes` TEXT, `ownership` TEXT, `permissions` TEXT, `purchaseDetail` TEXT, `registrationState` TEXT, `residualValue` REAL, `secondaryMeter` INTEGER, `secondaryMeterDate` TEXT, `secondaryMeterName` TEXT, `secondaryMeterUnit` TEXT, `secondaryMeterValue` REAL, `serviceEntriesCount` INTEGER, `serviceRemindersCount` INTEGER, `specs` TEXT, `systemOfMeasurement` TEXT, `trim` TEXT, `typeName` TEXT, `vehicleRenewalRemindersCount` INTEGER, `vehicleStatusId` INTEGER, `vehicleStatusColor` TEXT, `vehicleStatusName` TEXT, `vehicleTypeId` INTEGER, `vehicleTypeName` TEXT, `vendorName` TEXT, `vin` TEXT, `workOrdersCount` INTEGER, `year` INTEGER, `axleConfig` TEXT, `warrantiesCount` INTEGER, `warrantiesActiveCount` INTEGER, `vehicleAssigned` INTEGER, `lastInspectedAt` TEXT, PRIMARY KEY(`id`))")
                // Around fifty-six columns with an autoincrementing id, and no NOT NULL
                // constraints besides the key itself.
                db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleSpecs` (`baseTowingCapacity` REAL, `bedLength` REAL, `bodySubtype` TEXT, `bodyType` TEXT, `brakeSystem` TEXT, `cargoVolume` REAL, `curbWeight` REAL, `driveType` TEXT, `engineAspiration` TEXT, `engineBlockType` TEXT, `engineBore` TEXT, `engineBoreWithUnits` TEXT, `engineBrand` TEXT, `engineCamType` TEXT, `engineCompression` TEXT, `engineCylinders` TEXT, `engineDescription` TEXT, `engineDisplacement` TEXT, `engineStroke` REAL, `engineValves` INTEGER, `epaCity` REAL, `epaCombined` REAL, `epaHighway` REAL, `frontTirePsi` REAL, `frontTireType` TEXT, `frontTrackWidth` REAL, `frontWheelDiameter` TEXT, `fuelInduction` TEXT, `fuelQuality` TEXT, `fuelTankCapacity` REAL, `fuelTank2Capacity` REAL, `grossVehicleWeightRating` REAL, `groundClearance` REAL, `height` REAL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `interiorVolume` REAL, `length` REAL, `maxHp` INTEGER, `maxPayload` REAL, `maxTorque` INTEGER, `msrp` REAL, `oilCapacity` REAL, `passengerVolume` TEXT, `rearAxleType` TEXT, `rearTirePsi` REAL, `rearTireType` TEXT, `rearTrackWidth` REAL, `rearWheelDiameter` TEXT, `redlineRpm` TEXT, `transmissionBrand` TEXT, `transmissionDescription` TEXT, `transmissionGears` INTEGER, `transmissionType` TEXT, `wheelbase` REAL, `wheelbaseWithUnits` TEXT, `width` REAL)")
                // All columns except id and iconRemoteUrl are NOT NULL, so a row cannot be saved
                // without userId, accountId, screen, filterKey, selectionKey and title.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FilterSelectionsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `screen` TEXT NOT NULL, `filterKey` TEXT NOT NULL, `selectionKey` TEXT NOT NULL, `title` TEXT NOT NULL, `iconRemoteUrl` TEXT)")
                // The index leads with userId, then accountId, screen and filterKey. A lookup by
                // user and account alone uses the first two columns of the index. A lookup by
                // screen without userId cannot use it as a prefix.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_FilterSelectionsEntity_userId_accountId_screen_filterKey` ON `FilterSelectionsEntity` (`userId`, `accountId`, `screen`, `filterKey`)")
                // Both url and accountToken are required. id autoincrements, so ids of deleted
                // shortcuts are not reused.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShortcutDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `url` TEXT NOT NULL, `accountToken` TEXT NOT NULL)")
                // id is NOT NULL and not autoincremented, so every row must be inserted with an
                // explicit id. state and number are the other required columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `InspectionItemIssue` (`id` INTEGER NOT NULL, `state` TEXT NOT NULL, `inspectionItem` TEXT, `submittedInspectionFormId` INTEGER, `inspectionFormId` INTEGER, `number` TEXT NOT NULL, `name` TEXT, `summary` TEXT, `description` TEXT, `reportedAt` TEXT, `reportedBy` TEXT, `meterEntry` TEXT, `assignedContacts` TEXT, `vehicleId` INTEGER, PRIMARY KEY(`id`))")
                // Room's own bookkeeping table. It stores the identity hash that RoomOpenHelper
                // checks each time the database is opened. dropAllTables does not drop it, and
                // this CREATE uses IF NOT EXISTS, so it survives a destructive rebuild.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed id keeps room_master_table at one row: a second
                // run of createAllTables overwrites the stored hash rather than adding a
                // duplicate. The quoted hash must equal the first hash passed to RoomOpenHelper
                // further down, or the next open fails the identity check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13ab65e95e79b31c5beb643b88ece4c3')")
            }

            // Used only on the destructive fallback path, when no migration reaches the target
            // version and the builder allows data loss. RoomOpenHelper then runs createAllTables
            // to rebuild. Each statement uses IF EXISTS, so a table that was never created, or was
            // already dropped, does not abort the sequence. All data in the eighteen tables is
            // lost.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Comment`")
                db.execSQL("DROP TABLE IF EXISTS `Contact`")
                db.execSQL("DROP TABLE IF EXISTS `Image`")
                db.execSQL("DROP TABLE IF EXISTS `InspectionForm`")
                db.execSQL("DROP TABLE IF EXISTS `InspectionFormVehicleJoin`")
                db.execSQL("DROP TABLE IF EXISTS `InspectionItem`")
                db.execSQL("DROP TABLE IF EXISTS `IssueResolution`")
                db.execSQL("DROP TABLE IF EXISTS `LabelDto`")
                db.execSQL("DROP TABLE IF EXISTS `MeterEntry`")
                db.execSQL("DROP TABLE IF EXISTS `PurchaseDetail`")
                db.execSQL("DROP TABLE IF EXISTS `SubmittedInspectionForm`")
                db.execSQL("DROP TABLE IF EXISTS `SubmittedInspectionItem`")
                db.execSQL("DROP TABLE IF EXISTS `SubmittedInspectionItemResult`")
                db.execSQL("DROP TABLE IF EXISTS `Vehicle`")
                db.execSQL("DROP TABLE IF EXISTS `VehicleSpecs`")
                db.execSQL("DROP TABLE IF EXISTS `FilterSelectionsEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ShortcutDto`")
                db.execSQL("DROP TABLE IF EXISTS `InspectionItemIssue`")
                // mCallbacks is null when no RoomDatabase.Callback was registered on the builder.
                // In that case there is nothing to notify, and the destructive migration proceeds
                // silently.
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    // Callbacks are told about the destructive migration after the tables are gone
                    // but before they are recreated. Any seeding they do must therefore not assume
                    // the tables exist yet.
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // Invoked after createAllTables on a brand-new database, so registered callbacks see
            // the full empty schema. This makes it the place where callbacks can seed rows. It is
            // not called on ordinary opens of an existing file.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            // Runs on every open, after any create or upgrade work is done and after the identity
            // check. Storing the connection, enabling foreign keys and starting the tracker all
            // happen before user callbacks, so callbacks see a ready database.
            public override fun onOpen(db: SupportSQLiteDatabase) {
                // RoomDatabase keeps this connection reference and uses it for later database
                // work, so it is assigned before anything else in this method.
                mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                // Initialised here, rather than at construction, because the tracker needs a live
                // connection. Running it before the onOpen callbacks lets writes issued from those
                // callbacks be noticed by observers.
                internalInitInvalidationTracker(db)
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            // Runs just before migrations are applied on the upgrade path. dropFtsSyncTriggers
            // removes FTS content-sync triggers so that migration statements do not fire them. The
            // tables created here declare no FTS tables, so the call usually has nothing to
            // remove.
            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Called after migrations and validation succeed. It is intentionally empty, because
            // this schema has nothing to rebuild once migrations finish.
            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // RoomOpenHelper calls this after applying migrations, and also after createAllTables
            // on a file that already held tables. A false result makes Room throw, carrying the
            // Expected and Found text, instead of opening a database whose shape the DAOs don't
            // expect. Tables are checked one at a time in a fixed order, and the first mismatch
            // returns immediately, so later tables are not examined. For example, if Vehicle on
            // disk lacked lastInspectedAt, every table up to SubmittedInspectionItemResult would
            // pass and the error would name only Vehicle.
            public override fun onValidateSchema(db: SupportSQLiteDatabase):
                    RoomOpenHelper.ValidationResult {
                // Column maps are keyed by column name, so the order of the put calls does not
                // have to follow the order in the CREATE statement. The capacity of 13 matches the
                // thirteen Comment columns put below. Each Column records name, declared type,
                // whether it is NOT NULL, its position in the primary key (0 when not part of it),
                // and its default value.
                val _columnsComment: MutableMap<String, TableInfo.Column> = HashMap(13)
                _columnsComment.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsComment.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsComment.put("commentableId", TableInfo.Column("commentableId", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsComment.put("commentableType", TableInfo.Column("commentableType", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsComment.put("destroy", TableInfo.Column("destroy", "INTEGER", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                // Primary key position 1 marks id as the sole key column. notNull is false because
                // the DDL does not declare id NOT NULL, even though a rowid alias can never
                // actually hold NULL.
                _columnsComment.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsComment.put("inspectionItemId", TableInfo.Column("inspectionItemId",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsComment.put("submittedInspectionFormId",
                    TableInfo.Column("submittedInspectionFormId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsComment.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsComment.put("userFullName", TableInfo.Column("userFullName", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsComment.put("userId", TableInfo.Column("userId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsComment.put("userImageUrl", TableInfo.Column("userImageUrl", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsComment.put("vehicleId", TableInfo.Column("vehicleId", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                // Comment declares no foreign keys, so an empty set is expected. A foreign key
                // present on disk but missing here would make the comparison fail.
                val _foreignKeysComment: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesComment: MutableSet<TableInfo.Index> = HashSet(1)
                // The index name, its non-unique flag, its column list and one ASC order per
                // column must match what SQLite reports for the index created in createAllTables.
                // Reordering the columns in either place without the other makes validation fail
                // for Comment.
                _indicesComment.add(TableInfo.Index("index_Comment_inspectionItemId_submittedInspectionFormId_vehicleId",
                    false, listOf("inspectionItemId", "submittedInspectionFormId", "vehicleId"),
                    listOf("ASC", "ASC", "ASC")))
                val _infoComment: TableInfo = TableInfo("Comment", _columnsComment,
                    _foreignKeysComment, _indicesComment)
                // Reads what is actually on disk for Comment: its columns, foreign keys and
                // indexes. If the table is missing, the result has no columns and cannot equal the
                // expected info.
                val _existingComment: TableInfo = read(db, "Comment")
                // TableInfo equality compares table name, columns, foreign keys and indexes.
                // Columns are compared by type affinity, nullability, primary-key position and
                // default value, so any mismatch in one of them fails the check.
                if (!_infoComment.equals(_existingComment)) {
                    // The message names the table and its entity class, then prints both table
                    // descriptions, so a failing upgrade shows side by side what the code expected
                    // and what the file contains.
                    return RoomOpenHelper.ValidationResult(false,
                        "Comment(com.norletix.go.common.model.Comment).\n" + " Expected:\n" + _infoComment + "\n" + " Found:\n" + _existingComment)
                }
                // Contact follows the same build, read and compare steps as Comment. The capacity
                // of 43 matches the forty-three columns put below, and no foreign keys or indexes
                // are expected.
                val _columnsContact: MutableMap<String, TableInfo.Column> = HashMap(43)
                _columnsContact.put("birthDate", TableInfo.Column("birthDate", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("city", TableInfo.Column("city", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("comments", TableInfo.Column("comments", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("commentsCount", TableInfo.Column("commentsCount", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("country", TableInfo.Column("country", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("customFields", TableInfo.Column("customFields", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("defaultImageUrl", TableInfo.Column("defaultImageUrl", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("documents", TableInfo.Column("documents", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("documentsCount", TableInfo.Column("documentsCount", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("accountMembershipId",
                    TableInfo.Column("accountMembershipId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("employee", TableInfo.Column("employee", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("employeeNumber", TableInfo.Column("employeeNumber", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("fullName", TableInfo.Column("fullName", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("groupId", TableInfo.Column("groupId", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("groupName", TableInfo.Column("groupName", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("homePhoneNumber", TableInfo.Column("homePhoneNumber", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("hourlyLaborRate", TableInfo.Column("hourlyLaborRate", "REAL",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("imagesCount", TableInfo.Column("imagesCount", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("images", TableInfo.Column("images", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("jobTitle", TableInfo.Column("jobTitle", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("leaveDate", TableInfo.Column("leaveDate", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("licenseClass", TableInfo.Column("licenseClass", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("licenseNumber", TableInfo.Column("licenseNumber", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("licenseState", TableInfo.Column("licenseState", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("middleName", TableInfo.Column("middleName", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("mobilePhoneNumber", TableInfo.Column("mobilePhoneNumber",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("operator", TableInfo.Column("operator", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("otherPhoneNumber", TableInfo.Column("otherPhoneNumber", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("region", TableInfo.Column("region", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("streetAddress", TableInfo.Column("streetAddress", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("streetAddressLine2",
                    TableInfo.Column("streetAddressLine2", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("technician", TableInfo.Column("technician", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("user", TableInfo.Column("user", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("workPhoneNumber", TableInfo.Column("workPhoneNumber", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("abilityToReadWorkOrders",
                    TableInfo.Column("abilityToReadWorkOrders", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsContact.put("scheduledAtReminderNotificationSettings",
                    TableInfo.Column("scheduledAtReminderNotificationSettings", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                // Contact is created without foreign keys or indexes, so both expected sets stay
                // empty. Adding an index only in createAllTables would make this check fail after
                // a migration.
                val _foreignKeysContact: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesContact: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoContact: TableInfo = TableInfo("Contact", _columnsContact,
                    _foreignKeysContact, _indicesContact)
                val _existingContact: TableInfo = read(db, "Contact")
                if (!_infoContact.equals(_existingContact)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "Contact(com.norletix.go_app.models.contact.Contact).\n" + " Expected:\n" + _infoContact + "\n" + " Found:\n" + _existingContact)
                }
                // Twelve columns. Only destroy is expected NOT NULL, matching the DDL.
                val _columnsImage: MutableMap<String, TableInfo.Column> = HashMap(12)
                _columnsImage.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsImage.put("destroy", TableInfo.Column("destroy", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsImage.put("isDefault", TableInfo.Column("isDefault", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsImage.put("fileName", TableInfo.Column("fileName", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsImage.put("fileMimeType", TableInfo.Column("fileMimeType", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsImage.put("fileSize", TableInfo.Column("fileSize", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsImage.put("fileUrl", TableInfo.Column("fileUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsImage.put("imageableId", TableInfo.Column("imageableId", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsImage.put("imageableType", TableInfo.Column("imageableType", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                // Position 1 with notNull false matches the table-level PRIMARY KEY(`id`) clause
                // on a nullable column in the DDL.
                _columnsImage.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsImage.put("uriString", TableInfo.Column("uriString", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsImage.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysImage: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesImage: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoImage: TableInfo = TableInfo("Image", _columnsImage, _foreignKeysImage,
                    _indicesImage)
                val _existingImage: TableInfo = read(db, "Image")
                if (!_infoImage.equals(_existingImage)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "Image(com.norletix.go.common.model.Image).\n" + " Expected:\n" + _infoImage + "\n" + " Found:\n" + _existingImage)
                }
                // Sixteen columns, with id as the single primary key and no foreign keys or
                // indexes expected.
                val _columnsInspectionForm: MutableMap<String, TableInfo.Column> = HashMap(16)
                _columnsInspectionForm.put("color", TableInfo.Column("color", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionForm.put("currentFormVersionId",
                    TableInfo.Column("currentFormVersionId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionForm.put("description", TableInfo.Column("description", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionForm.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionForm.put("inProgressForm",
                    TableInfo.Column("inProgressForm", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionForm.put("inspectionItems",
                    TableInfo.Column("inspectionItems", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionForm.put("lastSubmission",
                    TableInfo.Column("lastSubmission", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionForm.put("requireLivePhoto",
                    TableInfo.Column("requireLivePhoto", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionForm.put("schedule", TableInfo.Column("schedule", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionForm.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionForm.put("vehicleId", TableInfo.Column("vehicleId", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionForm.put("version", TableInfo.Column("version", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                // One of the two NOT NULL flags in this table. The other is isFrequentlyUsed. Both
                // must mirror the NOT NULL in createAllTables.
                _columnsInspectionForm.put("workflowAssignUserToVehicleEnabled",
                    TableInfo.Column("workflowAssignUserToVehicleEnabled", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionForm.put("issueResolutionAndCompliance",
                    TableInfo.Column("issueResolutionAndCompliance", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionForm.put("settings", TableInfo.Column("settings", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                // A non-null flag column. An upgrade that adds this column to an existing table
                // has to give it a value or a default, or the existing rows cannot satisfy the NOT
                // NULL expected here.
                _columnsInspectionForm.put("isFrequentlyUsed",
                    TableInfo.Column("isFrequentlyUsed", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysInspectionForm: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesInspectionForm: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoInspectionForm: TableInfo = TableInfo("InspectionForm",
                    _columnsInspectionForm, _foreignKeysInspectionForm, _indicesInspectionForm)
                val _existingInspectionForm: TableInfo = read(db, "InspectionForm")
                if (!_infoInspectionForm.equals(_existingInspectionForm)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "InspectionForm(com.norletix.go_app.models.inspection_form.InspectionForm).\n" + " Expected:\n" + _infoInspectionForm + "\n" + " Found:\n" + _existingInspectionForm)
                }
                // The join table is the only table here with expected foreign keys, and it has two
                // indexes, so all three expected collections are filled in.
                val _columnsInspectionFormVehicleJoin: MutableMap<String, TableInfo.Column> =
                        HashMap(2)
                // Positions 1 and 2 give the order of the composite primary key, inspectionFormId
                // first and then vehicleId, matching PRIMARY KEY(`inspectionFormId`, `vehicleId`).
                // Swapping the order in the DDL alone would fail validation.
                _columnsInspectionFormVehicleJoin.put("inspectionFormId",
                    TableInfo.Column("inspectionFormId", "INTEGER", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionFormVehicleJoin.put("vehicleId", TableInfo.Column("vehicleId",
                    "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysInspectionFormVehicleJoin: MutableSet<TableInfo.ForeignKey> =
                        HashSet(2)
                // Each ForeignKey lists the referenced table, the ON DELETE and ON UPDATE actions,
                // the local columns and the referenced columns. Both use NO ACTION, as in the
                // CREATE statement. A migration that recreates the table without these clauses, or
                // with CASCADE, would fail the comparison.
                _foreignKeysInspectionFormVehicleJoin.add(TableInfo.ForeignKey("InspectionForm",
                    "NO ACTION", "NO ACTION", listOf("inspectionFormId"), listOf("id")))
                _foreignKeysInspectionFormVehicleJoin.add(TableInfo.ForeignKey("Vehicle", "NO ACTION",
                    "NO ACTION", listOf("vehicleId"), listOf("id")))
                val _indicesInspectionFormVehicleJoin: MutableSet<TableInfo.Index> = HashSet(2)
                // Two single-column indexes are expected, one for each foreign-key column, with
                // the same names used in createAllTables.
                _indicesInspectionFormVehicleJoin.add(TableInfo.Index("index_InspectionFormVehicleJoin_inspectionFormId",
                    false, listOf("inspectionFormId"), listOf("ASC")))
                _indicesInspectionFormVehicleJoin.add(TableInfo.Index("index_InspectionFormVehicleJoin_vehicleId",
                    false, listOf("vehicleId"), listOf("ASC")))
                val _infoInspectionFormVehicleJoin: TableInfo =
                        TableInfo("InspectionFormVehicleJoin", _columnsInspectionFormVehicleJoin,
                        _foreignKeysInspectionFormVehicleJoin, _indicesInspectionFormVehicleJoin)
                val _existingInspectionFormVehicleJoin: TableInfo =
                        read(db, "InspectionFormVehicleJoin")
                // The comparison covers the foreign keys too, so the join table fails here if an
                // upgrade dropped either reference, even when every column still matches.
                if (!_infoInspectionFormVehicleJoin.equals(_existingInspectionFormVehicleJoin)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "InspectionFormVehicleJoin(com.norletix.go_app.features.inspections.data.local.model.InspectionFormVehicleJoinEntity).\n" + " Expected:\n" + _infoInspectionFormVehicleJoin + "\n" + " Found:\n" + _existingInspectionFormVehicleJoin)
                }
                // Twenty-two columns with a nullable id primary key. The numeric range bounds are
                // expected with REAL type, so a migration that declared them as INTEGER or TEXT
                // would fail the affinity check.
                val _columnsInspectionItem: MutableMap<String, TableInfo.Column> = HashMap(22)
                _columnsInspectionItem.put("dropdownOptions", TableInfo.Column("dropdownOptions",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("enableNaOptionForSubmission",
                    TableInfo.Column("enableNaOptionForSubmission", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("failLabel", TableInfo.Column("failLabel", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("inspectionForm", TableInfo.Column("inspectionForm",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("instructions", TableInfo.Column("instructions", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("label", TableInfo.Column("label", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("naLabel", TableInfo.Column("naLabel", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("numericRangeMax",
                    TableInfo.Column("numericRangeMax", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("numericRangeMin",
                    TableInfo.Column("numericRangeMin", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("passLabel", TableInfo.Column("passLabel", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("position", TableInfo.Column("position", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("required", TableInfo.Column("required", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("requireMeterEntryPhotoVerification",
                    TableInfo.Column("requireMeterEntryPhotoVerification", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("requireRemarkForFail",
                    TableInfo.Column("requireRemarkForFail", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("requireRemarkForPass",
                    TableInfo.Column("requireRemarkForPass", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("requireSecondaryMeterIfOneExists",
                    TableInfo.Column("requireSecondaryMeterIfOneExists", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("shortDescription",
                    TableInfo.Column("shortDescription", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("versionKey", TableInfo.Column("versionKey", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItem.put("requirementSettings",
                    TableInfo.Column("requirementSettings", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysInspectionItem: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesInspectionItem: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoInspectionItem: TableInfo = TableInfo("InspectionItem",
                    _columnsInspectionItem, _foreignKeysInspectionItem, _indicesInspectionItem)
                val _existingInspectionItem: TableInfo = read(db, "InspectionItem")
                if (!_infoInspectionItem.equals(_existingInspectionItem)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "InspectionItem(com.norletix.go_app.models.inspection_item.InspectionItem).\n" + " Expected:\n" + _infoInspectionItem + "\n" + " Found:\n" + _existingInspectionItem)
                }
                // Six columns, with id as the autoincrementing rowid alias seen in
                // createAllTables. No foreign key ties submittedInspectionFormId to
                // SubmittedInspectionForm.
                val _columnsIssueResolution: MutableMap<String, TableInfo.Column> = HashMap(6)
                _columnsIssueResolution.put("confirmedAt", TableInfo.Column("confirmedAt", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIssueResolution.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsIssueResolution.put("issueId", TableInfo.Column("issueId", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIssueResolution.put("issueName", TableInfo.Column("issueName", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIssueResolution.put("rejectedAt", TableInfo.Column("rejectedAt", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIssueResolution.put("submittedInspectionFormId",
                    TableInfo.Column("submittedInspectionFormId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysIssueResolution: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesIssueResolution: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoIssueResolution: TableInfo = TableInfo("IssueResolution",
                    _columnsIssueResolution, _foreignKeysIssueResolution, _indicesIssueResolution)
                val _existingIssueResolution: TableInfo = read(db, "IssueResolution")
                if (!_infoIssueResolution.equals(_existingIssueResolution)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "IssueResolution(com.norletix.go_app.models.issue_resolution.IssueResolution).\n" + " Expected:\n" + _infoIssueResolution + "\n" + " Found:\n" + _existingIssueResolution)
                }
                // Every LabelDto column is expected NOT NULL, including id, whose primary-key
                // position is 1.
                val _columnsLabelDto: MutableMap<String, TableInfo.Column> = HashMap(3)
                _columnsLabelDto.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsLabelDto.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsLabelDto.put("color", TableInfo.Column("color", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysLabelDto: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesLabelDto: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoLabelDto: TableInfo = TableInfo("LabelDto", _columnsLabelDto,
                    _foreignKeysLabelDto, _indicesLabelDto)
                val _existingLabelDto: TableInfo = read(db, "LabelDto")
                if (!_infoLabelDto.equals(_existingLabelDto)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "LabelDto(com.norletix.go_app.features.vehicles.list.data.model.LabelDto).\n" + " Expected:\n" + _infoLabelDto + "\n" + " Found:\n" + _existingLabelDto)
                }
                // Eleven columns. value is REAL and isVoid is a nullable INTEGER, matching the
                // DDL.
                val _columnsMeterEntry: MutableMap<String, TableInfo.Column> = HashMap(11)
                _columnsMeterEntry.put("autoVoidedAt", TableInfo.Column("autoVoidedAt", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMeterEntry.put("date", TableInfo.Column("date", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsMeterEntry.put("gpsProvider", TableInfo.Column("gpsProvider", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMeterEntry.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsMeterEntry.put("meterType", TableInfo.Column("meterType", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMeterEntry.put("meterableId", TableInfo.Column("meterableId", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMeterEntry.put("meterableType", TableInfo.Column("meterableType", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMeterEntry.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsMeterEntry.put("value", TableInfo.Column("value", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsMeterEntry.put("vehicleId", TableInfo.Column("vehicleId", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMeterEntry.put("isVoid", TableInfo.Column("isVoid", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMeterEntry: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesMeterEntry: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoMeterEntry: TableInfo = TableInfo("MeterEntry", _columnsMeterEntry,
                    _foreignKeysMeterEntry, _indicesMeterEntry)
                val _existingMeterEntry: TableInfo = read(db, "MeterEntry")
                if (!_infoMeterEntry.equals(_existingMeterEntry)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "MeterEntry(com.norletix.go_app.models.meter_entry.MeterEntry).\n" + " Expected:\n" + _infoMeterEntry + "\n" + " Found:\n" + _existingMeterEntry)
                }
                // Eleven columns. price and warrantyExpirationMeterValue are REAL, and the rest
                // are TEXT or INTEGER as declared in createAllTables.
                val _columnsPurchaseDetail: MutableMap<String, TableInfo.Column> = HashMap(11)
                _columnsPurchaseDetail.put("comment", TableInfo.Column("comment", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseDetail.put("customFields", TableInfo.Column("customFields", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseDetail.put("date", TableInfo.Column("date", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseDetail.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseDetail.put("meterEntry", TableInfo.Column("meterEntry", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseDetail.put("meterEntryAttributes",
                    TableInfo.Column("meterEntryAttributes", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseDetail.put("price", TableInfo.Column("price", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseDetail.put("vendorId", TableInfo.Column("vendorId", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseDetail.put("vendorName", TableInfo.Column("vendorName", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseDetail.put("warrantyExpirationDate",
                    TableInfo.Column("warrantyExpirationDate", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseDetail.put("warrantyExpirationMeterValue",
                    TableInfo.Column("warrantyExpirationMeterValue", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPurchaseDetail: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesPurchaseDetail: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoPurchaseDetail: TableInfo = TableInfo("PurchaseDetail",
                    _columnsPurchaseDetail, _foreignKeysPurchaseDetail, _indicesPurchaseDetail)
                val _existingPurchaseDetail: TableInfo = read(db, "PurchaseDetail")
                if (!_infoPurchaseDetail.equals(_existingPurchaseDetail)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "PurchaseDetail(com.norletix.go_app.models.purchase_detail.PurchaseDetail).\n" + " Expected:\n" + _infoPurchaseDetail + "\n" + " Found:\n" + _existingPurchaseDetail)
                }
                // Thirty columns and one composite index. A mismatch on any of them reports the
                // SubmittedInspectionForm entity in the error message.
                val _columnsSubmittedInspectionForm: MutableMap<String, TableInfo.Column> =
                        HashMap(30)
                // queued is the first of two NOT NULL expectations in this table. The other is
                // submittedInspectionItems further down.
                _columnsSubmittedInspectionForm.put("queued", TableInfo.Column("queued", "INTEGER",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("queueId", TableInfo.Column("queueId", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("commentsCount",
                    TableInfo.Column("commentsCount", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("contactId", TableInfo.Column("contactId",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("duration", TableInfo.Column("duration", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("errorJson", TableInfo.Column("errorJson",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("failedItems", TableInfo.Column("failedItems",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("id", TableInfo.Column("id", "INTEGER", false, 1,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("imagesCount", TableInfo.Column("imagesCount",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("inspectionForm",
                    TableInfo.Column("inspectionForm", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("inspectionFormId",
                    TableInfo.Column("inspectionFormId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("inspectionFormVersionId",
                    TableInfo.Column("inspectionFormVersionId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("issueResolutionsAttributes",
                    TableInfo.Column("issueResolutionsAttributes", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("startedAt", TableInfo.Column("startedAt",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("startingLatitude",
                    TableInfo.Column("startingLatitude", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("startingLongitude",
                    TableInfo.Column("startingLongitude", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("submittedAt", TableInfo.Column("submittedAt",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("submittedFromVersion",
                    TableInfo.Column("submittedFromVersion", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("submissionIdentifier",
                    TableInfo.Column("submissionIdentifier", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                // Expected TEXT NOT NULL. Older files in which this column allowed NULL would fail
                // this check until a migration rebuilds the table with the constraint.
                _columnsSubmittedInspectionForm.put("submittedInspectionItems",
                    TableInfo.Column("submittedInspectionItems", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("submittedInspectionItemsAttributes",
                    TableInfo.Column("submittedInspectionItemsAttributes", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("submittedLatitude",
                    TableInfo.Column("submittedLatitude", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("submittedLongitude",
                    TableInfo.Column("submittedLongitude", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("submittedOffline",
                    TableInfo.Column("submittedOffline", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("user", TableInfo.Column("user", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("userImage", TableInfo.Column("userImage",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("vehicleId", TableInfo.Column("vehicleId",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("vehicleName", TableInfo.Column("vehicleName",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("vehicleImageUrl",
                    TableInfo.Column("vehicleImageUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionForm.put("issuesReviews", TableInfo.Column("issuesReviews",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSubmittedInspectionForm: MutableSet<TableInfo.ForeignKey> =
                        HashSet(0)
                val _indicesSubmittedInspectionForm: MutableSet<TableInfo.Index> = HashSet(1)
                // Same index name and column order as the CREATE INDEX statement for this table.
                // The list of ASC entries must have one entry per indexed column, two here.
                _indicesSubmittedInspectionForm.add(TableInfo.Index("index_SubmittedInspectionForm_inspectionFormId_vehicleId",
                    false, listOf("inspectionFormId", "vehicleId"), listOf("ASC", "ASC")))
                val _infoSubmittedInspectionForm: TableInfo =
                        TableInfo("SubmittedInspectionForm", _columnsSubmittedInspectionForm,
                        _foreignKeysSubmittedInspectionForm, _indicesSubmittedInspectionForm)
                val _existingSubmittedInspectionForm: TableInfo =
                        read(db, "SubmittedInspectionForm")
                if (!_infoSubmittedInspectionForm.equals(_existingSubmittedInspectionForm)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "SubmittedInspectionForm(com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm).\n" + " Expected:\n" + _infoSubmittedInspectionForm + "\n" + " Found:\n" + _existingSubmittedInspectionForm)
                }
                // Twenty-two columns with a single composite index on inspectionFormId and
                // vehicleId.
                val _columnsSubmittedInspectionItem: MutableMap<String, TableInfo.Column> =
                        HashMap(22)
                _columnsSubmittedInspectionItem.put("comments", TableInfo.Column("comments", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("commentsAttributes",
                    TableInfo.Column("commentsAttributes", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("commentsCount",
                    TableInfo.Column("commentsCount", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("id", TableInfo.Column("id", "INTEGER", false, 1,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("images", TableInfo.Column("images", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("imagesAttributes",
                    TableInfo.Column("imagesAttributes", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("imagesCount", TableInfo.Column("imagesCount",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("inspectionFormId",
                    TableInfo.Column("inspectionFormId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("inspectionItem",
                    TableInfo.Column("inspectionItem", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("inspectionItemId",
                    TableInfo.Column("inspectionItemId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("latitude", TableInfo.Column("latitude", "REAL",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("longitude", TableInfo.Column("longitude", "REAL",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("meterEntryAttributes",
                    TableInfo.Column("meterEntryAttributes", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("meterEntryValue",
                    TableInfo.Column("meterEntryValue", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("result", TableInfo.Column("result", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("secondaryMeterEntryAttributes",
                    TableInfo.Column("secondaryMeterEntryAttributes", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("secondaryMeterEntryValue",
                    TableInfo.Column("secondaryMeterEntryValue", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("sectionTitle",
                    TableInfo.Column("sectionTitle", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("submittedAt", TableInfo.Column("submittedAt",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("submittedInspectionFormId",
                    TableInfo.Column("submittedInspectionFormId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItem.put("vehicleId", TableInfo.Column("vehicleId",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // fixedIssue is the only NOT NULL column in this table, matching INTEGER NOT NULL
                // in the DDL.
                _columnsSubmittedInspectionItem.put("fixedIssue", TableInfo.Column("fixedIssue",
                    "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSubmittedInspectionItem: MutableSet<TableInfo.ForeignKey> =
                        HashSet(0)
                val _indicesSubmittedInspectionItem: MutableSet<TableInfo.Index> = HashSet(1)
                _indicesSubmittedInspectionItem.add(TableInfo.Index("index_SubmittedInspectionItem_inspectionFormId_vehicleId",
                    false, listOf("inspectionFormId", "vehicleId"), listOf("ASC", "ASC")))
                val _infoSubmittedInspectionItem: TableInfo =
                        TableInfo("SubmittedInspectionItem", _columnsSubmittedInspectionItem,
                        _foreignKeysSubmittedInspectionItem, _indicesSubmittedInspectionItem)
                val _existingSubmittedInspectionItem: TableInfo =
                        read(db, "SubmittedInspectionItem")
                if (!_infoSubmittedInspectionItem.equals(_existingSubmittedInspectionItem)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "SubmittedInspectionItem(com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem).\n" + " Expected:\n" + _infoSubmittedInspectionItem + "\n" + " Found:\n" + _existingSubmittedInspectionItem)
                }
                // Twelve columns. Apart from id, the only expected structure is the
                // inspectionFormId and vehicleId index.
                val _columnsSubmittedInspectionItemResult: MutableMap<String, TableInfo.Column> =
                        HashMap(12)
                _columnsSubmittedInspectionItemResult.put("fileUrl", TableInfo.Column("fileUrl",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItemResult.put("id", TableInfo.Column("id", "INTEGER",
                    false, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItemResult.put("inspectionFormId",
                    TableInfo.Column("inspectionFormId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItemResult.put("label", TableInfo.Column("label", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItemResult.put("meterEntryFileUrl",
                    TableInfo.Column("meterEntryFileUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItemResult.put("secondaryMeterEntryFileUrl",
                    TableInfo.Column("secondaryMeterEntryFileUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItemResult.put("signatureFileSize",
                    TableInfo.Column("signatureFileSize", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItemResult.put("signatureFileMimeType",
                    TableInfo.Column("signatureFileMimeType", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItemResult.put("signatureFileUrl",
                    TableInfo.Column("signatureFileUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItemResult.put("text", TableInfo.Column("text", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItemResult.put("value", TableInfo.Column("value", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubmittedInspectionItemResult.put("vehicleId", TableInfo.Column("vehicleId",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSubmittedInspectionItemResult: MutableSet<TableInfo.ForeignKey> =
                        HashSet(0)
                val _indicesSubmittedInspectionItemResult: MutableSet<TableInfo.Index> = HashSet(1)
                _indicesSubmittedInspectionItemResult.add(TableInfo.Index("index_SubmittedInspectionItemResult_inspectionFormId_vehicleId",
                    false, listOf("inspectionFormId", "vehicleId"), listOf("ASC", "ASC")))
                val _infoSubmittedInspectionItemResult: TableInfo =
                        TableInfo("SubmittedInspectionItemResult", _columnsSubmittedInspectionItemResult,
                        _foreignKeysSubmittedInspectionItemResult,
                        _indicesSubmittedInspectionItemResult)
                val _existingSubmittedInspectionItemResult: TableInfo =
                        read(db, "SubmittedInspectionItemResult")
                if (!_infoSubmittedInspectionItemResult.equals(_existingSubmittedInspectionItemResult)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "SubmittedInspectionItemResult(com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult).\n" + " Expected:\n" + _infoSubmittedInspectionItemResult + "\n" + " Found:\n" + _existingSubmittedInspectionItemResult)
                }
                // The largest map here. The Vehicle table has one NOT NULL column with a default
                // (labels) and a nullable id primary key. Vehicle is the parent side of a foreign
                // key, and that key is validated under InspectionFormVehicleJoin, not here.
                val _columnsVehicle: MutableMap<String, TableInfo.Column> = HashMap(76)
                _columnsVehicle.put("aiEnabled", TableInfo.Column("aiEnabled", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("color", TableInfo.Column("color", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("comments", TableInfo.Column("comments", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("commentsCount", TableInfo.Column("commentsCount", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("currentMeterDate", TableInfo.Column("currentMeterDate", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("currentMeterValue", TableInfo.Column("currentMeterValue",
                    "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("customFields", TableInfo.Column("customFields", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("defaultImageUrl", TableInfo.Column("defaultImageUrl", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("defaultImageUrlMedium",
                    TableInfo.Column("defaultImageUrlMedium", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("documents", TableInfo.Column("documents", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("driver", TableInfo.Column("driver", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("documentsCount", TableInfo.Column("documentsCount", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("fuelEntriesCount", TableInfo.Column("fuelEntriesCount",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("fuelTypeId", TableInfo.Column("fuelTypeId", "INTEGER", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("fuelTypeName", TableInfo.Column("fuelTypeName", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("fuelVolumeUnits", TableInfo.Column("fuelVolumeUnits", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("groupId", TableInfo.Column("groupId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("groupName", TableInfo.Column("groupName", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("images", TableInfo.Column("images", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("imagesCount", TableInfo.Column("imagesCount", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("inspectionSchedulesCount",
                    TableInfo.Column("inspectionSchedulesCount", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("issuesCount", TableInfo.Column("issuesCount", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                // The default is given as the SQL text "''" so that it equals the default SQLite
                // reports for the column. notNull true and this default together must match labels
                // TEXT NOT NULL DEFAULT '' in createAllTables.
                _columnsVehicle.put("labels", TableInfo.Column("labels", "TEXT", true, 0, "''",
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("licensePlate", TableInfo.Column("licensePlate", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("loanAccountNumber", TableInfo.Column("loanAccountNumber", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("loanAmount", TableInfo.Column("loanAmount", "REAL", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("loanEndedAt", TableInfo.Column("loanEndedAt", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("loanInterestRate", TableInfo.Column("loanInterestRate", "REAL",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("loanNotes", TableInfo.Column("loanNotes", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("loanPayment", TableInfo.Column("loanPayment", "REAL", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("loanStartedAt", TableInfo.Column("loanStartedAt", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("loanVendorId", TableInfo.Column("loanVendorId", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("loanVendorName", TableInfo.Column("loanVendorName", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("manageVehicle", TableInfo.Column("manageVehicle", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("maxDailyMeterEntryValue",
                    TableInfo.Column("maxDailyMeterEntryValue", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("maxDailySecondaryMeterEntryValue",
                    TableInfo.Column("maxDailySecondaryMeterEntryValue", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("maxMeterEntryValue", TableInfo.Column("maxMeterEntryValue",
                    "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("maxSecondaryMeterValue",
                    TableInfo.Column("maxSecondaryMeterValue", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("make", TableInfo.Column("make", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("meterName", TableInfo.Column("meterName", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("meterUnit", TableInfo.Column("meterUnit", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("model", TableInfo.Column("model", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("ownership", TableInfo.Column("ownership", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("permissions", TableInfo.Column("permissions", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("purchaseDetail", TableInfo.Column("purchaseDetail", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("registrationState", TableInfo.Column("registrationState", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("residualValue", TableInfo.Column("residualValue", "REAL", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("secondaryMeter", TableInfo.Column("secondaryMeter", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("secondaryMeterDate", TableInfo.Column("secondaryMeterDate",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("secondaryMeterName",
                    TableInfo.Column("secondaryMeterName", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("secondaryMeterUnit",
                    TableInfo.Column("secondaryMeterUnit", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("secondaryMeterValue",
                    TableInfo.Column("secondaryMeterValue", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("serviceEntriesCount", TableInfo.Column("serviceEntriesCount",
                    "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("serviceRemindersCount",
                    TableInfo.Column("serviceRemindersCount", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("specs", TableInfo.Column("specs", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("systemOfMeasurement",
                    TableInfo.Column("systemOfMeasurement", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("trim", TableInfo.Column("trim", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("typeName", TableInfo.Column("typeName", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("vehicleRenewalRemindersCount",
                    TableInfo.Column("vehicleRenewalRemindersCount", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("vehicleStatusId", TableInfo.Column("vehicleStatusId", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("vehicleStatusColor", TableInfo.Column("vehicleStatusColor",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("vehicleStatusName", TableInfo.Column("vehicleStatusName", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("vehicleTypeId", TableInfo.Column("vehicleTypeId", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("vehicleTypeName", TableInfo.Column("vehicleTypeName", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("vendorName", TableInfo.Column("vendorName", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("vin", TableInfo.Column("vin", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("workOrdersCount", TableInfo.Column("workOrdersCount", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("year", TableInfo.Column("year", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("axleConfig", TableInfo.Column("axleConfig", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("warrantiesCount", TableInfo.Column("warrantiesCount", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("warrantiesActiveCount",
                    TableInfo.Column("warrantiesActiveCount", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("vehicleAssigned", TableInfo.Column("vehicleAssigned", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicle.put("lastInspectedAt", TableInfo.Column("lastInspectedAt", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Vehicle has no outgoing foreign keys of its own, so the expected set is empty.
                // The references pointing into Vehicle are checked as part of
                // InspectionFormVehicleJoin's TableInfo.
                val _foreignKeysVehicle: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesVehicle: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoVehicle: TableInfo = TableInfo("Vehicle", _columnsVehicle,
                    _foreignKeysVehicle, _indicesVehicle)
                val _existingVehicle: TableInfo = read(db, "Vehicle")
                if (!_infoVehicle.equals(_existingVehicle)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "Vehicle(com.norletix.go_app.models.vehicle.Vehicle).\n" + " Expected:\n" + _infoVehicle + "\n" + " Found:\n" + _existingVehicle)
                }
                // Fifty-six columns of mixed REAL, INTEGER and TEXT types. A column such as
                // engineBore is TEXT while engineStroke is REAL, and each type must match its
                // declaration exactly in affinity.
                val _columnsVehicleSpecs: MutableMap<String, TableInfo.Column> = HashMap(56)
                _columnsVehicleSpecs.put("baseTowingCapacity",
                    TableInfo.Column("baseTowingCapacity", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("bedLength", TableInfo.Column("bedLength", "REAL", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("bodySubtype", TableInfo.Column("bodySubtype", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("bodyType", TableInfo.Column("bodyType", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("brakeSystem", TableInfo.Column("brakeSystem", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("cargoVolume", TableInfo.Column("cargoVolume", "REAL", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("curbWeight", TableInfo.Column("curbWeight", "REAL", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("driveType", TableInfo.Column("driveType", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("engineAspiration", TableInfo.Column("engineAspiration",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("engineBlockType", TableInfo.Column("engineBlockType", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("engineBore", TableInfo.Column("engineBore", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("engineBoreWithUnits",
                    TableInfo.Column("engineBoreWithUnits", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("engineBrand", TableInfo.Column("engineBrand", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("engineCamType", TableInfo.Column("engineCamType", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("engineCompression", TableInfo.Column("engineCompression",
                    "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("engineCylinders", TableInfo.Column("engineCylinders", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("engineDescription",
                    TableInfo.Column("engineDescription", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("engineDisplacement",
                    TableInfo.Column("engineDisplacement", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("engineStroke", TableInfo.Column("engineStroke", "REAL",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("engineValves", TableInfo.Column("engineValves", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("epaCity", TableInfo.Column("epaCity", "REAL", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("epaCombined", TableInfo.Column("epaCombined", "REAL", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("epaHighway", TableInfo.Column("epaHighway", "REAL", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("frontTirePsi", TableInfo.Column("frontTirePsi", "REAL",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("frontTireType", TableInfo.Column("frontTireType", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("frontTrackWidth", TableInfo.Column("frontTrackWidth", "REAL",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("frontWheelDiameter",
                    TableInfo.Column("frontWheelDiameter", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("fuelInduction", TableInfo.Column("fuelInduction", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("fuelQuality", TableInfo.Column("fuelQuality", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("fuelTankCapacity", TableInfo.Column("fuelTankCapacity",
                    "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("fuelTank2Capacity", TableInfo.Column("fuelTank2Capacity",
                    "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("grossVehicleWeightRating",
                    TableInfo.Column("grossVehicleWeightRating", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("groundClearance", TableInfo.Column("groundClearance", "REAL",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("height", TableInfo.Column("height", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                // id is the autoincrementing primary key. It is expected with position 1 and
                // notNull false, as for the other AUTOINCREMENT tables.
                _columnsVehicleSpecs.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("interiorVolume", TableInfo.Column("interiorVolume", "REAL",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("length", TableInfo.Column("length", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("maxHp", TableInfo.Column("maxHp", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("maxPayload", TableInfo.Column("maxPayload", "REAL", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("maxTorque", TableInfo.Column("maxTorque", "INTEGER", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("msrp", TableInfo.Column("msrp", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("oilCapacity", TableInfo.Column("oilCapacity", "REAL", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("passengerVolume", TableInfo.Column("passengerVolume", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("rearAxleType", TableInfo.Column("rearAxleType", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("rearTirePsi", TableInfo.Column("rearTirePsi", "REAL", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("rearTireType", TableInfo.Column("rearTireType", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("rearTrackWidth", TableInfo.Column("rearTrackWidth", "REAL",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("rearWheelDiameter",
                    TableInfo.Column("rearWheelDiameter", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("redlineRpm", TableInfo.Column("redlineRpm", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("transmissionBrand",
                    TableInfo.Column("transmissionBrand", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("transmissionDescription",
                    TableInfo.Column("transmissionDescription", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("transmissionGears",
                    TableInfo.Column("transmissionGears", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("transmissionType",
                    TableInfo.Column("transmissionType", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("wheelbase", TableInfo.Column("wheelbase", "REAL", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("wheelbaseWithUnits",
                    TableInfo.Column("wheelbaseWithUnits", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsVehicleSpecs.put("width", TableInfo.Column("width", "REAL", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysVehicleSpecs: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesVehicleSpecs: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoVehicleSpecs: TableInfo = TableInfo("VehicleSpecs", _columnsVehicleSpecs,
                    _foreignKeysVehicleSpecs, _indicesVehicleSpecs)
                val _existingVehicleSpecs: TableInfo = read(db, "VehicleSpecs")
                if (!_infoVehicleSpecs.equals(_existingVehicleSpecs)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "VehicleSpecs(com.norletix.go_app.models.vehicle_specs.VehicleSpecs).\n" + " Expected:\n" + _infoVehicleSpecs + "\n" + " Found:\n" + _existingVehicleSpecs)
                }
                // Eight columns. userId, accountId, screen, filterKey, selectionKey and title are
                // all expected NOT NULL.
                val _columnsFilterSelectionsEntity: MutableMap<String, TableInfo.Column> = HashMap(8)
                _columnsFilterSelectionsEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFilterSelectionsEntity.put("userId", TableInfo.Column("userId", "INTEGER",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFilterSelectionsEntity.put("accountId", TableInfo.Column("accountId",
                    "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFilterSelectionsEntity.put("screen", TableInfo.Column("screen", "TEXT", true,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFilterSelectionsEntity.put("filterKey", TableInfo.Column("filterKey", "TEXT",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFilterSelectionsEntity.put("selectionKey",
                    TableInfo.Column("selectionKey", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsFilterSelectionsEntity.put("title", TableInfo.Column("title", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFilterSelectionsEntity.put("iconRemoteUrl",
                    TableInfo.Column("iconRemoteUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFilterSelectionsEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesFilterSelectionsEntity: MutableSet<TableInfo.Index> = HashSet(1)
                // Four ASC entries, one for each indexed column, in the same order as the CREATE
                // INDEX statement: userId, accountId, screen, filterKey.
                _indicesFilterSelectionsEntity.add(TableInfo.Index("index_FilterSelectionsEntity_userId_accountId_screen_filterKey",
                    false, listOf("userId", "accountId", "screen", "filterKey"), listOf("ASC", "ASC",
                    "ASC", "ASC")))
                val _infoFilterSelectionsEntity: TableInfo =
                        TableInfo("FilterSelectionsEntity", _columnsFilterSelectionsEntity,
                        _foreignKeysFilterSelectionsEntity, _indicesFilterSelectionsEntity)
                val _existingFilterSelectionsEntity: TableInfo =
                        read(db, "FilterSelectionsEntity")
                if (!_infoFilterSelectionsEntity.equals(_existingFilterSelectionsEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "FilterSelectionsEntity(com.norletix.go_app.core.data.database.entity.FilterSelectionsEntity).\n" + " Expected:\n" + _infoFilterSelectionsEntity + "\n" + " Found:\n" + _existingFilterSelectionsEntity)
                }
                // Three columns: the autoincrementing id and two required TEXT columns.
                val _columnsShortcutDto: MutableMap<String, TableInfo.Column> = HashMap(3)
                _columnsShortcutDto.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsShortcutDto.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsShortcutDto.put("accountToken", TableInfo.Column("accountToken", "TEXT", true,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysShortcutDto: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesShortcutDto: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoShortcutDto: TableInfo = TableInfo("ShortcutDto", _columnsShortcutDto,
                    _foreignKeysShortcutDto, _indicesShortcutDto)
                val _existingShortcutDto: TableInfo = read(db, "ShortcutDto")
                if (!_infoShortcutDto.equals(_existingShortcutDto)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "ShortcutDto(com.norletix.go_app.features.home.shortcuts.ShortcutDto).\n" + " Expected:\n" + _infoShortcutDto + "\n" + " Found:\n" + _existingShortcutDto)
                }
                // Fourteen columns, the last table checked. Reaching the end of it means all
                // eighteen tables matched.
                val _columnsInspectionItemIssue: MutableMap<String, TableInfo.Column> = HashMap(14)
                // Unlike most ids in this schema, this one is expected NOT NULL as well as
                // primary-key position 1, mirroring `id` INTEGER NOT NULL in the DDL.
                _columnsInspectionItemIssue.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItemIssue.put("state", TableInfo.Column("state", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItemIssue.put("inspectionItem",
                    TableInfo.Column("inspectionItem", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItemIssue.put("submittedInspectionFormId",
                    TableInfo.Column("submittedInspectionFormId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItemIssue.put("inspectionFormId",
                    TableInfo.Column("inspectionFormId", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItemIssue.put("number", TableInfo.Column("number", "TEXT", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItemIssue.put("name", TableInfo.Column("name", "TEXT", false, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItemIssue.put("summary", TableInfo.Column("summary", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItemIssue.put("description",
                    TableInfo.Column("description", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItemIssue.put("reportedAt", TableInfo.Column("reportedAt", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItemIssue.put("reportedBy", TableInfo.Column("reportedBy", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItemIssue.put("meterEntry", TableInfo.Column("meterEntry", "TEXT",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItemIssue.put("assignedContacts",
                    TableInfo.Column("assignedContacts", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsInspectionItemIssue.put("vehicleId", TableInfo.Column("vehicleId", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysInspectionItemIssue: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesInspectionItemIssue: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoInspectionItemIssue: TableInfo = TableInfo("InspectionItemIssue",
                    _columnsInspectionItemIssue, _foreignKeysInspectionItemIssue,
                    _indicesInspectionItemIssue)
                val _existingInspectionItemIssue: TableInfo =
                        read(db, "InspectionItemIssue")
                if (!_infoInspectionItemIssue.equals(_existingInspectionItemIssue)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "InspectionItemIssue(com.norletix.go_app.features.inspections.data.local.model.InspectionItemIssueEntity).\n" + " Expected:\n" + _infoInspectionItemIssue + "\n" + " Found:\n" + _existingInspectionItemIssue)
                }
                // Only reached when all eighteen comparisons succeed. A null message accompanies
                // success, and Room then writes the identity hash and continues the upgrade.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "13ab65e95e79b31c5beb643b88ece4c3", "a248199bae7f9b19a7fa41ad9fc4e38a")
        // The SQLite configuration takes the context and the file name from Room's configuration
        // and installs the RoomOpenHelper as the callback. A null name gives an in-memory
        // database, which disappears when it is closed.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory comes from the database builder's configuration, so a custom factory chosen
        // there takes the place of the default SQLite helper. The factory receives the callback
        // built above.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * The tracker listens for writes to the named tables and notifies observers whose queries read
     * them. A table left out of this list would never trigger a re-query, even though DAOs can
     * still read and write it.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because the schema has no FTS shadow tables and no views. A view
        // added later would need its underlying tables listed in the view map, or observers of the
        // view would not refresh.
        val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val _viewTables: MutableMap<String, MutableSet<String>> = HashMap(0)
        // The same eighteen tables as createAllTables, in the same order. Observed queries are
        // matched to tables by these names, so a renamed table must also be renamed here.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Comment", "Contact",
            "Image", "InspectionForm", "InspectionFormVehicleJoin", "InspectionItem",
            "IssueResolution", "LabelDto", "MeterEntry", "PurchaseDetail", "SubmittedInspectionForm",
            "SubmittedInspectionItem", "SubmittedInspectionItemResult", "Vehicle", "VehicleSpecs",
            "FilterSelectionsEntity", "ShortcutDto", "InspectionItemIssue")
    }

    /**
     * Deletes every row from all eighteen tables but keeps the schema and the identity row.
     * Deleting rows does not reset the sqlite_sequence counters, so after a clear the
     * AUTOINCREMENT tables keep numbering from their previous high-water mark. For example, a
     * Comment table that had reached id 40 gives the next inserted comment id 41.
     */
    public override fun clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        // Deleting every table and then vacuuming can take long enough to block the UI.
        super.assertNotMainThread()
        // Opening the writable database here may itself run create, upgrade and onOpen work if
        // this is the first access to the file.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // All the deletes share one transaction, so observers and other readers see either
            // every table full or every table empty, never a mix. If any delete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls everything back.
            super.beginTransaction()
            // With foreign-key checks deferred to commit, the delete order no longer matters for
            // the join table's references. For example, Vehicle is deleted long after
            // InspectionFormVehicleJoin, but the constraint is only evaluated at commit, when all
            // three related tables are empty.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `Comment`")
            _db.execSQL("DELETE FROM `Contact`")
            _db.execSQL("DELETE FROM `Image`")
            // The join rows are deleted before InspectionForm. Combined with the deferred checks
            // above, no statement leaves a join row pointing at a missing form when the
            // transaction commits.
            _db.execSQL("DELETE FROM `InspectionFormVehicleJoin`")
            _db.execSQL("DELETE FROM `InspectionForm`")
            _db.execSQL("DELETE FROM `InspectionItem`")
            _db.execSQL("DELETE FROM `IssueResolution`")
            _db.execSQL("DELETE FROM `LabelDto`")
            _db.execSQL("DELETE FROM `MeterEntry`")
            _db.execSQL("DELETE FROM `PurchaseDetail`")
            _db.execSQL("DELETE FROM `SubmittedInspectionForm`")
            _db.execSQL("DELETE FROM `SubmittedInspectionItem`")
            _db.execSQL("DELETE FROM `SubmittedInspectionItemResult`")
            _db.execSQL("DELETE FROM `Vehicle`")
            _db.execSQL("DELETE FROM `VehicleSpecs`")
            _db.execSQL("DELETE FROM `FilterSelectionsEntity`")
            _db.execSQL("DELETE FROM `ShortcutDto`")
            _db.execSQL("DELETE FROM `InspectionItemIssue`")
            // Marks the transaction for commit. The commit itself happens in endTransaction in the
            // finally block. If any DELETE throws before this line, the same endTransaction call
            // rolls the transaction back.
            super.setTransactionSuccessful()
        } finally {
            // Runs whether or not the deletes succeeded, so the transaction begun above is always
            // closed and the database is never left stuck inside it.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses to VACUUM inside a transaction. The check skips the vacuum when this
            // call was made from within an outer transaction that is still open. In that case the
            // space freed by the deletes is not returned to the file system.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Room calls this while building the database to learn which type converter classes each DAO
     * needs. It then checks that the builder or the annotations supplied them before any DAO runs.
     * All sixteen DAOs listed in the lazy holders appear here, each mapped to the list its own
     * implementation reports.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
        val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> =
                HashMap()
        // Each entry asks the DAO implementation class for its converter list without constructing
        // a DAO, so this does not trigger any of the lazy holders above.
        _typeConvertersMap.put(CommentDao::class.java, CommentDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ContactDao::class.java, ContactDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ImageDao::class.java, ImageDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(InspectionFormDao::class.java,
            InspectionFormDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(InspectionFormVehicleJoinDao::class.java,
            InspectionFormVehicleJoinDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(InspectionItemDao::class.java,
            InspectionItemDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(InspectionItemIssueDao::class.java,
            InspectionItemIssueDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(MeterEntryDao::class.java, MeterEntryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(PurchaseDetailDao::class.java,
            PurchaseDetailDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SubmittedInspectionFormDao::class.java,
            SubmittedInspectionFormDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SubmittedInspectionItemDao::class.java,
            SubmittedInspectionItemDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SubmittedInspectionItemResultDao::class.java,
            SubmittedInspectionItemResultDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(VehicleDao::class.java, VehicleDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(VehicleSpecsDao::class.java,
            VehicleSpecsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FilterSelectionsDao::class.java,
            FilterSelectionsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ShortcutDao::class.java, ShortcutDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * The empty set means no auto migration in this database declares a spec class that the
     * builder must provide. A spec added later would have to be listed here, or Room could not
     * hand it to getAutoMigrations.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Room merges the migrations returned here with the ones added on the builder. When the stored
     * version is older than 35, the open helper then searches that combined set for a path to the
     * current version. The map argument carries any specs collected through
     * getRequiredAutoMigrationSpecs; it is empty for this database and unused by the one migration
     * created below.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        // The single auto migration instance supplied by this database. It is created fresh on
        // each call and needs no spec.
        _autoMigrations.add(AppDatabase_AutoMigration_33_34_Impl())
        return _autoMigrations
    }

    /**
     * The first call builds CommentDao_Impl through the lazy holder. Every later call returns that
     * same instance.
     */
    public override fun commentDao(): CommentDao = _commentDao.value

    public override fun contactDao(): ContactDao = _contactDao.value

    public override fun imageDao(): ImageDao = _imageDao.value

    public override fun inspectionFormDao(): InspectionFormDao = _inspectionFormDao.value

    /**
     * Wrapped across two lines for length only. It returns the single lazily built join-table DAO.
     */
    public override fun inspectionFormVehicleJoinDao(): InspectionFormVehicleJoinDao =
            _inspectionFormVehicleJoinDao.value

    public override fun inspectionItemDao(): InspectionItemDao = _inspectionItemDao.value

    /**
     * Returns the DAO whose converter list is registered in getRequiredTypeConverters under
     * InspectionItemIssueDao.
     */
    public override fun inspectionItemIssueDao(): InspectionItemIssueDao =
            _inspectionItemIssueDao.value

    public override fun meterEntryDao(): MeterEntryDao = _meterEntryDao.value

    public override fun purchaseDetailDao(): PurchaseDetailDao = _purchaseDetailDao.value

    public override fun submittedInspectionFormDao(): SubmittedInspectionFormDao =
            _submittedInspectionFormDao.value

    public override fun submittedInspectionItemDao(): SubmittedInspectionItemDao =
            _submittedInspectionItemDao.value

    public override fun submittedInspectionItemResultDao(): SubmittedInspectionItemResultDao =
            _submittedInspectionItemResultDao.value

    /**
     * Returns the shared VehicleDao for this database. Calling it repeatedly is cheap once the
     * first call has built the implementation.
     */
    public override fun vehicleDao(): VehicleDao = _vehicleDao.value

    public override fun vehicleSpecsDao(): VehicleSpecsDao = _vehicleSpecsDao.value

    public override fun filterSelectionsDao(): FilterSelectionsDao = _filterSelectionsDao.value

    /**
     * The last accessor. Like the other fifteen, it resolves the lazy holder, so a DAO first
     * requested from a background thread is created on that thread.
     */
    public override fun shortcutDao(): ShortcutDao = _shortcutDao.value
}
