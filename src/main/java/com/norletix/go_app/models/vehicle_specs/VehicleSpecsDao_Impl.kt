/*
 * Stores and reads VehicleSpecs rows in a SQLite table managed by Room, and implements the
 * VehicleSpecsDao contract. The constructor builds three reusable statement helpers over one
 * RoomDatabase. The first is an insert-or-replace adapter that binds 56 entity properties by
 * position. The second deletes by id, and the third is a shared statement that empties the table.
 * Write methods, blocking or suspending, wrap these helpers in a begin, mark-successful, end
 * transaction sequence, so a batch that fails part way rolls back as a whole. Read methods take a
 * pooled query, resolve every column index by name, copy each nullable column into a local, build
 * VehicleSpecs by position, and then close the cursor and return the query to its pool.
 */
package com.norletix.go_app.models.vehicle_specs

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Holds the database handle and the three statement helpers, all assigned once in init and never
 * reassigned. Every public method works only through these fields, so a change to a column has to
 * be made in the insert adapter, the bind sequence and all three readers together. The suppressed
 * warning names only silence diagnostics and do not change behaviour.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class VehicleSpecsDao_Impl(
  __db: RoomDatabase,
) : VehicleSpecsDao {
  /**
   * The one database handle used for transactions, cursor queries and the suspending-call
   * executor. The adapters below are built over this same instance, so their compiled statements
   * belong to this database.
   */
  private val __db: RoomDatabase

  /**
   * Wraps the insert SQL, which Room compiles once and reuses across calls. Every insert path in
   * this class, blocking or suspending, single or batch, goes through it. The column order in its
   * query text and the indices used in its bind override must therefore stay in step.
   */
  private val __insertionAdapterOfVehicleSpecs: EntityInsertionAdapter<VehicleSpecs>

  /**
   * Delete helper keyed only on the id property. Every other property of the entity passed to a
   * delete call is ignored, so two objects with the same id but different values delete the same
   * row.
   */
  private val __deletionAdapterOfVehicleSpecs: EntityDeletionOrUpdateAdapter<VehicleSpecs>

  /**
   * Parameterless statement that clears the whole table. deleteAll must pair each acquire with a
   * release. Otherwise the cached statement stays marked as in use, and every later acquire
   * compiles a fresh statement instead of reusing this one.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  /**
   * The constructor parameter and the property share the name __db. The assignment therefore uses
   * this.__db to reach the property, and the adapters below capture the parameter, which refers to
   * the same object.
   */
  init {
    this.__db = __db
    // The adapter's insert overloads acquire the compiled statement, call bind once per entity,
    // execute the insert for each one and then release the statement. One compiled statement
    // therefore serves a whole batch instead of being recompiled per row.
    this.__insertionAdapterOfVehicleSpecs = object : EntityInsertionAdapter<VehicleSpecs>(__db) {
      // INSERT OR REPLACE deletes a row that conflicts on a primary-key or unique constraint and
      // inserts the new row in its place. Re-inserting an entity with an existing key therefore
      // overwrites every column, and a property that is null in the new entity becomes NULL in the
      // stored row even if it held a value before. The 56 backticked names line up one-to-one with
      // the 56 placeholders.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `VehicleSpecs` (`baseTowingCapacity`,`bedLength`,`bodySubtype`,`bodyType`,`brakeSystem`,`cargoVolume`,`curbWeight`,`driveType`,`engineAspiration`,`engineBlockType`,`engineBore`,`engineBoreWithUnits`,`engineBrand`,`engineCamType`,`engineCompression`,`engineCylinders`,`engineDescription`,`engineDisplacement`,`engineStroke`,`engineValves`,`epaCity`,`epaCombined`,`epaHighway`,`frontTirePsi`,`frontTireType`,`frontTrackWidth`,`frontWheelDiameter`,`fuelInduction`,`fuelQuality`,`fuelTankCapacity`,`fuelTank2Capacity`,`grossVehicleWeightRating`,`groundClearance`,`height`,`id`,`interiorVolume`,`length`,`maxHp`,`maxPayload`,`maxTorque`,`msrp`,`oilCapacity`,`passengerVolume`,`rearAxleType`,`rearTirePsi`,`rearTireType`,`rearTrackWidth`,`rearWheelDiameter`,`redlineRpm`,`transmissionBrand`,`transmissionDescription`,`transmissionGears`,`transmissionType`,`wheelbase`,`wheelbaseWithUnits`,`width`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 through 56 in the same order as the column list. SQLite placeholders
      // are 1-based, so index 1 is baseTowingCapacity and index 56 is width. Each nullable
      // property is tested before binding because the typed bind calls take non-null values. A
      // Kotlin null is written as SQL NULL through bindNull instead.
      protected override fun bind(statement: SupportSQLiteStatement, entity: VehicleSpecs) {
        // Each property is copied into a local first so the null check and the bind read the same
        // value. Kotlin can smart-cast the local to non-null inside the else branch. It could not
        // always do that for a property read of another class, because the property might return a
        // different value on the second read.
        val _tmpBaseTowingCapacity: Double? = entity.baseTowingCapacity
        if (_tmpBaseTowingCapacity == null) {
          statement.bindNull(1)
        } else {
          statement.bindDouble(1, _tmpBaseTowingCapacity)
        }
        // Because a null binds as NULL rather than 0.0, a missing bed length stays distinguishable
        // in the table from a stored length of zero. The same holds for every numeric column
        // below.
        val _tmpBedLength: Double? = entity.bedLength
        if (_tmpBedLength == null) {
          statement.bindNull(2)
        } else {
          statement.bindDouble(2, _tmpBedLength)
        }
        // Text properties go through bindString. The value is stored as TEXT exactly as the entity
        // holds it, with no trimming, case change or parsing into a number.
        val _tmpBodySubtype: String? = entity.bodySubtype
        if (_tmpBodySubtype == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpBodySubtype)
        }
        val _tmpBodyType: String? = entity.bodyType
        if (_tmpBodyType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpBodyType)
        }
        val _tmpBrakeSystem: String? = entity.brakeSystem
        if (_tmpBrakeSystem == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpBrakeSystem)
        }
        val _tmpCargoVolume: Double? = entity.cargoVolume
        if (_tmpCargoVolume == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpCargoVolume)
        }
        val _tmpCurbWeight: Double? = entity.curbWeight
        if (_tmpCurbWeight == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpCurbWeight)
        }
        val _tmpDriveType: String? = entity.driveType
        if (_tmpDriveType == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpDriveType)
        }
        val _tmpEngineAspiration: String? = entity.engineAspiration
        if (_tmpEngineAspiration == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpEngineAspiration)
        }
        val _tmpEngineBlockType: String? = entity.engineBlockType
        if (_tmpEngineBlockType == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpEngineBlockType)
        }
        // engineBore is bound as text at index 11, while engineStroke at index 19 is bound as a
        // REAL through bindDouble. The two are therefore stored with different SQLite types.
        val _tmpEngineBore: String? = entity.engineBore
        if (_tmpEngineBore == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpEngineBore)
        }
        // engineBoreWithUnits at index 12 is bound on its own from the entity. Nothing in this
        // method derives it from engineBore at index 11, so the two columns hold whatever the
        // entity holds, consistent or not.
        val _tmpEngineBoreWithUnits: String? = entity.engineBoreWithUnits
        if (_tmpEngineBoreWithUnits == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpEngineBoreWithUnits)
        }
        val _tmpEngineBrand: String? = entity.engineBrand
        if (_tmpEngineBrand == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpEngineBrand)
        }
        val _tmpEngineCamType: String? = entity.engineCamType
        if (_tmpEngineCamType == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpEngineCamType)
        }
        val _tmpEngineCompression: String? = entity.engineCompression
        if (_tmpEngineCompression == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpEngineCompression)
        }
        val _tmpEngineCylinders: String? = entity.engineCylinders
        if (_tmpEngineCylinders == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmpEngineCylinders)
        }
        val _tmpEngineDescription: String? = entity.engineDescription
        if (_tmpEngineDescription == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpEngineDescription)
        }
        val _tmpEngineDisplacement: String? = entity.engineDisplacement
        if (_tmpEngineDisplacement == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpEngineDisplacement)
        }
        val _tmpEngineStroke: Double? = entity.engineStroke
        if (_tmpEngineStroke == null) {
          statement.bindNull(19)
        } else {
          statement.bindDouble(19, _tmpEngineStroke)
        }
        // Int properties are widened with toLong because SupportSQLiteStatement offers only a
        // 64-bit integer bind. Widening never changes the value: an entity with 16 valves binds
        // 16L at index 20.
        val _tmpEngineValves: Int? = entity.engineValves
        if (_tmpEngineValves == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpEngineValves.toLong())
        }
        // The three epa values at indices 21, 22 and 23 are separate REAL columns. Each is bound
        // independently, so any of them can be NULL while the others hold numbers.
        val _tmpEpaCity: Double? = entity.epaCity
        if (_tmpEpaCity == null) {
          statement.bindNull(21)
        } else {
          statement.bindDouble(21, _tmpEpaCity)
        }
        val _tmpEpaCombined: Double? = entity.epaCombined
        if (_tmpEpaCombined == null) {
          statement.bindNull(22)
        } else {
          statement.bindDouble(22, _tmpEpaCombined)
        }
        val _tmpEpaHighway: Double? = entity.epaHighway
        if (_tmpEpaHighway == null) {
          statement.bindNull(23)
        } else {
          statement.bindDouble(23, _tmpEpaHighway)
        }
        val _tmpFrontTirePsi: Double? = entity.frontTirePsi
        if (_tmpFrontTirePsi == null) {
          statement.bindNull(24)
        } else {
          statement.bindDouble(24, _tmpFrontTirePsi)
        }
        val _tmpFrontTireType: String? = entity.frontTireType
        if (_tmpFrontTireType == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, _tmpFrontTireType)
        }
        val _tmpFrontTrackWidth: Double? = entity.frontTrackWidth
        if (_tmpFrontTrackWidth == null) {
          statement.bindNull(26)
        } else {
          statement.bindDouble(26, _tmpFrontTrackWidth)
        }
        val _tmpFrontWheelDiameter: String? = entity.frontWheelDiameter
        if (_tmpFrontWheelDiameter == null) {
          statement.bindNull(27)
        } else {
          statement.bindString(27, _tmpFrontWheelDiameter)
        }
        val _tmpFuelInduction: String? = entity.fuelInduction
        if (_tmpFuelInduction == null) {
          statement.bindNull(28)
        } else {
          statement.bindString(28, _tmpFuelInduction)
        }
        val _tmpFuelQuality: String? = entity.fuelQuality
        if (_tmpFuelQuality == null) {
          statement.bindNull(29)
        } else {
          statement.bindString(29, _tmpFuelQuality)
        }
        val _tmpFuelTankCapacity: Double? = entity.fuelTankCapacity
        if (_tmpFuelTankCapacity == null) {
          statement.bindNull(30)
        } else {
          statement.bindDouble(30, _tmpFuelTankCapacity)
        }
        // fuelTank2Capacity at index 31 directly follows fuelTankCapacity at index 30. The two are
        // bound independently, so either can be NULL while the other holds a value.
        val _tmpFuelTank2Capacity: Double? = entity.fuelTank2Capacity
        if (_tmpFuelTank2Capacity == null) {
          statement.bindNull(31)
        } else {
          statement.bindDouble(31, _tmpFuelTank2Capacity)
        }
        val _tmpGrossVehicleWeightRating: Double? = entity.grossVehicleWeightRating
        if (_tmpGrossVehicleWeightRating == null) {
          statement.bindNull(32)
        } else {
          statement.bindDouble(32, _tmpGrossVehicleWeightRating)
        }
        val _tmpGroundClearance: Double? = entity.groundClearance
        if (_tmpGroundClearance == null) {
          statement.bindNull(33)
        } else {
          statement.bindDouble(33, _tmpGroundClearance)
        }
        val _tmpHeight: Double? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(34)
        } else {
          statement.bindDouble(34, _tmpHeight)
        }
        // The id sits at position 35, in the middle of the list, and is bound like any other
        // nullable column. Its bind index must match the 35th name in the column list, not the
        // first.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(35)
        } else {
          statement.bindLong(35, _tmpId.toLong())
        }
        val _tmpInteriorVolume: Double? = entity.interiorVolume
        if (_tmpInteriorVolume == null) {
          statement.bindNull(36)
        } else {
          statement.bindDouble(36, _tmpInteriorVolume)
        }
        val _tmpLength: Double? = entity.length
        if (_tmpLength == null) {
          statement.bindNull(37)
        } else {
          statement.bindDouble(37, _tmpLength)
        }
        val _tmpMaxHp: Int? = entity.maxHp
        if (_tmpMaxHp == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmpMaxHp.toLong())
        }
        val _tmpMaxPayload: Double? = entity.maxPayload
        if (_tmpMaxPayload == null) {
          statement.bindNull(39)
        } else {
          statement.bindDouble(39, _tmpMaxPayload)
        }
        val _tmpMaxTorque: Int? = entity.maxTorque
        if (_tmpMaxTorque == null) {
          statement.bindNull(40)
        } else {
          statement.bindLong(40, _tmpMaxTorque.toLong())
        }
        // msrp is stored as a REAL. A value such as 32999.99 keeps the usual binary floating-point
        // representation of a Double rather than exact decimal cents.
        val _tmpMsrp: Double? = entity.msrp
        if (_tmpMsrp == null) {
          statement.bindNull(41)
        } else {
          statement.bindDouble(41, _tmpMsrp)
        }
        val _tmpOilCapacity: Double? = entity.oilCapacity
        if (_tmpOilCapacity == null) {
          statement.bindNull(42)
        } else {
          statement.bindDouble(42, _tmpOilCapacity)
        }
        val _tmpPassengerVolume: String? = entity.passengerVolume
        if (_tmpPassengerVolume == null) {
          statement.bindNull(43)
        } else {
          statement.bindString(43, _tmpPassengerVolume)
        }
        val _tmpRearAxleType: String? = entity.rearAxleType
        if (_tmpRearAxleType == null) {
          statement.bindNull(44)
        } else {
          statement.bindString(44, _tmpRearAxleType)
        }
        val _tmpRearTirePsi: Double? = entity.rearTirePsi
        if (_tmpRearTirePsi == null) {
          statement.bindNull(45)
        } else {
          statement.bindDouble(45, _tmpRearTirePsi)
        }
        val _tmpRearTireType: String? = entity.rearTireType
        if (_tmpRearTireType == null) {
          statement.bindNull(46)
        } else {
          statement.bindString(46, _tmpRearTireType)
        }
        val _tmpRearTrackWidth: Double? = entity.rearTrackWidth
        if (_tmpRearTrackWidth == null) {
          statement.bindNull(47)
        } else {
          statement.bindDouble(47, _tmpRearTrackWidth)
        }
        val _tmpRearWheelDiameter: String? = entity.rearWheelDiameter
        if (_tmpRearWheelDiameter == null) {
          statement.bindNull(48)
        } else {
          statement.bindString(48, _tmpRearWheelDiameter)
        }
        // redlineRpm is bound with bindString at index 49, so it is stored as text, whereas maxHp
        // at index 38 and maxTorque at index 40 are bound as integers.
        val _tmpRedlineRpm: String? = entity.redlineRpm
        if (_tmpRedlineRpm == null) {
          statement.bindNull(49)
        } else {
          statement.bindString(49, _tmpRedlineRpm)
        }
        val _tmpTransmissionBrand: String? = entity.transmissionBrand
        if (_tmpTransmissionBrand == null) {
          statement.bindNull(50)
        } else {
          statement.bindString(50, _tmpTransmissionBrand)
        }
        val _tmpTransmissionDescription: String? = entity.transmissionDescription
        if (_tmpTransmissionDescription == null) {
          statement.bindNull(51)
        } else {
          statement.bindString(51, _tmpTransmissionDescription)
        }
        val _tmpTransmissionGears: Int? = entity.transmissionGears
        if (_tmpTransmissionGears == null) {
          statement.bindNull(52)
        } else {
          statement.bindLong(52, _tmpTransmissionGears.toLong())
        }
        val _tmpTransmissionType: String? = entity.transmissionType
        if (_tmpTransmissionType == null) {
          statement.bindNull(53)
        } else {
          statement.bindString(53, _tmpTransmissionType)
        }
        val _tmpWheelbase: Double? = entity.wheelbase
        if (_tmpWheelbase == null) {
          statement.bindNull(54)
        } else {
          statement.bindDouble(54, _tmpWheelbase)
        }
        // wheelbase at index 54 and wheelbaseWithUnits at index 55 are copied separately from the
        // entity, with no conversion between them.
        val _tmpWheelbaseWithUnits: String? = entity.wheelbaseWithUnits
        if (_tmpWheelbaseWithUnits == null) {
          statement.bindNull(55)
        } else {
          statement.bindString(55, _tmpWheelbaseWithUnits)
        }
        // width closes the sequence at index 56. Adding a property means extending the column
        // list, the placeholder list, this bind sequence, the column-index lookups and the
        // constructor calls in all three readers together. Otherwise the counts or positions fall
        // out of step.
        val _tmpWidth: Double? = entity.width
        if (_tmpWidth == null) {
          statement.bindNull(56)
        } else {
          statement.bindDouble(56, _tmpWidth)
        }
      }
    }
    // handle and handleMultiple on this adapter call the bind override for each entity, execute
    // the statement once per entity and add up the affected row counts.
    this.__deletionAdapterOfVehicleSpecs = object : EntityDeletionOrUpdateAdapter<VehicleSpecs>(__db) {
      // Only the id identifies the row to delete. Deleting the same entity twice affects one row
      // the first time and no rows the second time, without raising an error.
      protected override fun createQuery(): String = "DELETE FROM `VehicleSpecs` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: VehicleSpecs) {
        val _tmpId: Int? = entity.id
        // A null id binds NULL, and the SQL comparison id = NULL is never true. Deleting an entity
        // whose id is null therefore removes no row and reports zero affected rows.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
    // Compiled once from createQuery and handed out through acquire. Unlike the adapters it has no
    // bind step, because the statement has no placeholders.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      // There is no WHERE clause, so every row is removed, but the table and its schema remain.
      public override fun createQuery(): String = "DELETE FROM VehicleSpecs"
    }
  }

  /**
   * Inserts all given entities inside one transaction. Called with no arguments, the adapter's
   * loop runs zero times and an empty transaction commits.
   */
  public override fun insert(vararg obj: VehicleSpecs) {
    // Room throws an IllegalStateException here when this blocking call runs in a coroutine
    // context inherited from a suspending Room transaction on a thread that does not hold that
    // transaction. The call fails instead of running outside that transaction.
    __db.assertNotSuspendingTransaction()
    // Paired with endTransaction in the finally block. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back. For example, when three
    // entities are passed and the second fails, none of the three remain inserted.
    __db.beginTransaction()
    try {
      // The vararg parameter arrives as an array, which selects the adapter's array overload.
      __insertionAdapterOfVehicleSpecs.insert(obj)
      // Called only after every entity has been written. endTransaction commits only when this
      // flag has been set; otherwise it rolls back.
      __db.setTransactionSuccessful()
    } finally {
      // Without this finally block, an exception would leave the transaction open on this thread,
      // and later statements on the thread would silently join the unfinished transaction.
      __db.endTransaction()
    }
  }

  /**
   * Same steps as the vararg form, but a List selects the adapter's Iterable overload. An empty
   * list writes nothing and commits an empty transaction.
   */
  public override fun insert(obj: List<VehicleSpecs>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfVehicleSpecs.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Hands the whole begin, insert, end sequence to CoroutinesRoom.execute with the in-transaction
   * flag set. If the caller is not already inside a Room transaction, the callable runs on the
   * database's transaction executor, and the coroutine resumes when the callable completes. An
   * exception thrown by the callable propagates to the suspended caller.
   */
  public override suspend fun insertSuspending(obj: List<VehicleSpecs>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      // call returns Unit. A failure inside it leaves the transaction unmarked, so endTransaction
      // rolls it back before the exception reaches the coroutine.
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfVehicleSpecs.insert(obj)
          __db.setTransactionSuccessful()
        } finally {
          // endTransaction runs on the same thread that began the transaction, because the whole
          // callable executes as one block, and Android SQLite transactions are tied to the thread
          // that opened them.
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Vararg counterpart of the list overload above. The array selects the adapter's array overload,
   * and the transaction pattern is the same.
   */
  public override suspend fun insertSuspending(vararg obj: VehicleSpecs) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfVehicleSpecs.insert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Deletes each given entity by its id inside one transaction. handleMultiple returns the total
   * number of rows removed, but this method discards that count, so callers cannot tell whether
   * any id matched.
   */
  public override fun delete(vararg obj: VehicleSpecs) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // With two entities, one whose id exists and one whose id does not, one row is removed, the
      // second delete affects nothing, and the transaction still commits.
      __deletionAdapterOfVehicleSpecs.handleMultiple(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Suspending single-entity delete. handle returns 0 when no row has the entity's id, and that
   * count is discarded here.
   */
  public override suspend fun deleteSuspending(obj: VehicleSpecs) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // If an outer transaction is already open on the executing thread, this begin nests inside
        // it. The row disappears only when the outermost transaction commits, and a failure here
        // marks the whole outer transaction as failed.
        __db.beginTransaction()
        try {
          __deletionAdapterOfVehicleSpecs.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Empties the table in a transaction using the shared statement. The statement is acquired
   * before the transaction starts and released only after the transaction ends.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // acquire returns the cached compiled statement when it is free. When another caller currently
    // holds it, acquire compiles a new one, so two concurrent calls never share one statement
    // object.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    // The outer try guarantees that the statement is released even when beginTransaction or the
    // delete throws. Without it the shared statement would stay marked as in use, and every later
    // deleteAll would compile a fresh one.
    try {
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns the number of rows removed, for example 12 on a table
        // holding twelve specs. That count is not passed back to the caller.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Runs after endTransaction, so the statement is returned for reuse only once this
      // transaction can no longer touch it.
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Loads the one row with the given id and throws when there is none. Callers that must cope with
   * a missing id use fetchByIdNullable, which shares this query and mapping.
   */
  public override fun fetch(id: Int): VehicleSpecs {
    val _sql: String = "SELECT * FROM VehicleSpecs where id = ?"
    // Takes a pooled query object with one argument slot. It must be given back with release in
    // the finally block, after which it may be handed to another query and must not be used again
    // here.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // Arguments are 1-based, and the id fills the only placeholder.
    var _argIndex: Int = 1
    // The Int id is widened to Long for binding, so an id of 7 binds as 7L and matches a stored
    // INTEGER 7.
    _statement.bindLong(_argIndex, id.toLong())
    // Checked before the cursor opens, so no query runs in a mismatched coroutine context.
    __db.assertNotSuspendingTransaction()
    // Runs the query on the calling thread and returns a cursor. The false flag tells Room not to
    // copy the cursor into memory first, and the null means the query has no cancellation signal.
    val _cursor: Cursor = query(__db, _statement, false, null)
    // Everything that touches the cursor sits inside this try, so the finally block closes the
    // cursor and releases the pooled query on every exit, including the error thrown for a missing
    // row.
    try {
      // Column positions are looked up by name once, before any row is read, because SELECT * does
      // not promise a fixed order. getColumnIndexOrThrow throws IllegalArgumentException if a name
      // is absent, so a table missing any of the 56 columns fails here rather than returning
      // partial data.
      val _columnIndexOfBaseTowingCapacity: Int =
          getColumnIndexOrThrow(_cursor, "baseTowingCapacity")
      val _columnIndexOfBedLength: Int = getColumnIndexOrThrow(_cursor, "bedLength")
      val _columnIndexOfBodySubtype: Int = getColumnIndexOrThrow(_cursor, "bodySubtype")
      val _columnIndexOfBodyType: Int = getColumnIndexOrThrow(_cursor, "bodyType")
      val _columnIndexOfBrakeSystem: Int = getColumnIndexOrThrow(_cursor, "brakeSystem")
      val _columnIndexOfCargoVolume: Int = getColumnIndexOrThrow(_cursor, "cargoVolume")
      val _columnIndexOfCurbWeight: Int = getColumnIndexOrThrow(_cursor, "curbWeight")
      val _columnIndexOfDriveType: Int = getColumnIndexOrThrow(_cursor, "driveType")
      val _columnIndexOfEngineAspiration: Int = getColumnIndexOrThrow(_cursor, "engineAspiration")
      val _columnIndexOfEngineBlockType: Int = getColumnIndexOrThrow(_cursor, "engineBlockType")
      val _columnIndexOfEngineBore: Int = getColumnIndexOrThrow(_cursor, "engineBore")
      val _columnIndexOfEngineBoreWithUnits: Int =
          getColumnIndexOrThrow(_cursor, "engineBoreWithUnits")
      val _columnIndexOfEngineBrand: Int = getColumnIndexOrThrow(_cursor, "engineBrand")
      val _columnIndexOfEngineCamType: Int = getColumnIndexOrThrow(_cursor, "engineCamType")
      val _columnIndexOfEngineCompression: Int = getColumnIndexOrThrow(_cursor, "engineCompression")
      val _columnIndexOfEngineCylinders: Int = getColumnIndexOrThrow(_cursor, "engineCylinders")
      val _columnIndexOfEngineDescription: Int = getColumnIndexOrThrow(_cursor, "engineDescription")
      val _columnIndexOfEngineDisplacement: Int = getColumnIndexOrThrow(_cursor, "engineDisplacement")
      val _columnIndexOfEngineStroke: Int = getColumnIndexOrThrow(_cursor, "engineStroke")
      val _columnIndexOfEngineValves: Int = getColumnIndexOrThrow(_cursor, "engineValves")
      val _columnIndexOfEpaCity: Int = getColumnIndexOrThrow(_cursor, "epaCity")
      val _columnIndexOfEpaCombined: Int = getColumnIndexOrThrow(_cursor, "epaCombined")
      val _columnIndexOfEpaHighway: Int = getColumnIndexOrThrow(_cursor, "epaHighway")
      val _columnIndexOfFrontTirePsi: Int = getColumnIndexOrThrow(_cursor, "frontTirePsi")
      val _columnIndexOfFrontTireType: Int = getColumnIndexOrThrow(_cursor, "frontTireType")
      val _columnIndexOfFrontTrackWidth: Int = getColumnIndexOrThrow(_cursor, "frontTrackWidth")
      val _columnIndexOfFrontWheelDiameter: Int = getColumnIndexOrThrow(_cursor, "frontWheelDiameter")
      val _columnIndexOfFuelInduction: Int = getColumnIndexOrThrow(_cursor, "fuelInduction")
      val _columnIndexOfFuelQuality: Int = getColumnIndexOrThrow(_cursor, "fuelQuality")
      val _columnIndexOfFuelTankCapacity: Int = getColumnIndexOrThrow(_cursor, "fuelTankCapacity")
      val _columnIndexOfFuelTank2Capacity: Int = getColumnIndexOrThrow(_cursor, "fuelTank2Capacity")
      val _columnIndexOfGrossVehicleWeightRating: Int =
          getColumnIndexOrThrow(_cursor, "grossVehicleWeightRating")
      val _columnIndexOfGroundClearance: Int = getColumnIndexOrThrow(_cursor, "groundClearance")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "height")
      // The id column is resolved and read like every other column. Nothing in the read path
      // treats it as special.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _columnIndexOfInteriorVolume: Int = getColumnIndexOrThrow(_cursor, "interiorVolume")
      val _columnIndexOfLength: Int = getColumnIndexOrThrow(_cursor, "length")
      val _columnIndexOfMaxHp: Int = getColumnIndexOrThrow(_cursor, "maxHp")
      val _columnIndexOfMaxPayload: Int = getColumnIndexOrThrow(_cursor, "maxPayload")
      val _columnIndexOfMaxTorque: Int = getColumnIndexOrThrow(_cursor, "maxTorque")
      val _columnIndexOfMsrp: Int = getColumnIndexOrThrow(_cursor, "msrp")
      val _columnIndexOfOilCapacity: Int = getColumnIndexOrThrow(_cursor, "oilCapacity")
      val _columnIndexOfPassengerVolume: Int = getColumnIndexOrThrow(_cursor, "passengerVolume")
      val _columnIndexOfRearAxleType: Int = getColumnIndexOrThrow(_cursor, "rearAxleType")
      val _columnIndexOfRearTirePsi: Int = getColumnIndexOrThrow(_cursor, "rearTirePsi")
      val _columnIndexOfRearTireType: Int = getColumnIndexOrThrow(_cursor, "rearTireType")
      val _columnIndexOfRearTrackWidth: Int = getColumnIndexOrThrow(_cursor, "rearTrackWidth")
      val _columnIndexOfRearWheelDiameter: Int = getColumnIndexOrThrow(_cursor, "rearWheelDiameter")
      val _columnIndexOfRedlineRpm: Int = getColumnIndexOrThrow(_cursor, "redlineRpm")
      val _columnIndexOfTransmissionBrand: Int = getColumnIndexOrThrow(_cursor, "transmissionBrand")
      val _columnIndexOfTransmissionDescription: Int =
          getColumnIndexOrThrow(_cursor, "transmissionDescription")
      val _columnIndexOfTransmissionGears: Int = getColumnIndexOrThrow(_cursor, "transmissionGears")
      val _columnIndexOfTransmissionType: Int = getColumnIndexOrThrow(_cursor, "transmissionType")
      val _columnIndexOfWheelbase: Int = getColumnIndexOrThrow(_cursor, "wheelbase")
      val _columnIndexOfWheelbaseWithUnits: Int = getColumnIndexOrThrow(_cursor, "wheelbaseWithUnits")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "width")
      // Declared without an initializer. Kotlin's definite-assignment check accepts this because
      // the if branch assigns it and the else branch always throws.
      val _result: VehicleSpecs
      // moveToFirst returns false on an empty result. Only the first row is read, so if several
      // rows matched the id, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        // Each column is checked with isNull before the typed getter runs. getDouble and getInt
        // return zero for a NULL column, which would make a missing value look like a real 0.0 or
        // 0.
        val _tmpBaseTowingCapacity: Double?
        if (_cursor.isNull(_columnIndexOfBaseTowingCapacity)) {
          _tmpBaseTowingCapacity = null
        } else {
          _tmpBaseTowingCapacity = _cursor.getDouble(_columnIndexOfBaseTowingCapacity)
        }
        val _tmpBedLength: Double?
        if (_cursor.isNull(_columnIndexOfBedLength)) {
          _tmpBedLength = null
        } else {
          _tmpBedLength = _cursor.getDouble(_columnIndexOfBedLength)
        }
        val _tmpBodySubtype: String?
        if (_cursor.isNull(_columnIndexOfBodySubtype)) {
          _tmpBodySubtype = null
        } else {
          _tmpBodySubtype = _cursor.getString(_columnIndexOfBodySubtype)
        }
        val _tmpBodyType: String?
        if (_cursor.isNull(_columnIndexOfBodyType)) {
          _tmpBodyType = null
        } else {
          _tmpBodyType = _cursor.getString(_columnIndexOfBodyType)
        }
        val _tmpBrakeSystem: String?
        if (_cursor.isNull(_columnIndexOfBrakeSystem)) {
          _tmpBrakeSystem = null
        } else {
          _tmpBrakeSystem = _cursor.getString(_columnIndexOfBrakeSystem)
        }
        val _tmpCargoVolume: Double?
        if (_cursor.isNull(_columnIndexOfCargoVolume)) {
          _tmpCargoVolume = null
        } else {
          _tmpCargoVolume = _cursor.getDouble(_columnIndexOfCargoVolume)
        }
        val _tmpCurbWeight: Double?
        if (_cursor.isNull(_columnIndexOfCurbWeight)) {
          _tmpCurbWeight = null
        } else {
          _tmpCurbWeight = _cursor.getDouble(_columnIndexOfCurbWeight)
        }
        val _tmpDriveType: String?
        if (_cursor.isNull(_columnIndexOfDriveType)) {
          _tmpDriveType = null
        } else {
          _tmpDriveType = _cursor.getString(_columnIndexOfDriveType)
        }
        val _tmpEngineAspiration: String?
        if (_cursor.isNull(_columnIndexOfEngineAspiration)) {
          _tmpEngineAspiration = null
        } else {
          _tmpEngineAspiration = _cursor.getString(_columnIndexOfEngineAspiration)
        }
        val _tmpEngineBlockType: String?
        if (_cursor.isNull(_columnIndexOfEngineBlockType)) {
          _tmpEngineBlockType = null
        } else {
          _tmpEngineBlockType = _cursor.getString(_columnIndexOfEngineBlockType)
        }
        val _tmpEngineBore: String?
        if (_cursor.isNull(_columnIndexOfEngineBore)) {
          _tmpEngineBore = null
        } else {
          _tmpEngineBore = _cursor.getString(_columnIndexOfEngineBore)
        }
        val _tmpEngineBoreWithUnits: String?
        if (_cursor.isNull(_columnIndexOfEngineBoreWithUnits)) {
          _tmpEngineBoreWithUnits = null
        } else {
          _tmpEngineBoreWithUnits = _cursor.getString(_columnIndexOfEngineBoreWithUnits)
        }
        val _tmpEngineBrand: String?
        if (_cursor.isNull(_columnIndexOfEngineBrand)) {
          _tmpEngineBrand = null
        } else {
          _tmpEngineBrand = _cursor.getString(_columnIndexOfEngineBrand)
        }
        val _tmpEngineCamType: String?
        if (_cursor.isNull(_columnIndexOfEngineCamType)) {
          _tmpEngineCamType = null
        } else {
          _tmpEngineCamType = _cursor.getString(_columnIndexOfEngineCamType)
        }
        val _tmpEngineCompression: String?
        if (_cursor.isNull(_columnIndexOfEngineCompression)) {
          _tmpEngineCompression = null
        } else {
          _tmpEngineCompression = _cursor.getString(_columnIndexOfEngineCompression)
        }
        val _tmpEngineCylinders: String?
        if (_cursor.isNull(_columnIndexOfEngineCylinders)) {
          _tmpEngineCylinders = null
        } else {
          _tmpEngineCylinders = _cursor.getString(_columnIndexOfEngineCylinders)
        }
        val _tmpEngineDescription: String?
        if (_cursor.isNull(_columnIndexOfEngineDescription)) {
          _tmpEngineDescription = null
        } else {
          _tmpEngineDescription = _cursor.getString(_columnIndexOfEngineDescription)
        }
        val _tmpEngineDisplacement: String?
        if (_cursor.isNull(_columnIndexOfEngineDisplacement)) {
          _tmpEngineDisplacement = null
        } else {
          _tmpEngineDisplacement = _cursor.getString(_columnIndexOfEngineDisplacement)
        }
        val _tmpEngineStroke: Double?
        if (_cursor.isNull(_columnIndexOfEngineStroke)) {
          _tmpEngineStroke = null
        } else {
          _tmpEngineStroke = _cursor.getDouble(_columnIndexOfEngineStroke)
        }
        // Integer columns are read with getInt, which takes the stored value as 32 bits. Values
        // written through this class's Int properties fit, since they were only widened on insert.
        val _tmpEngineValves: Int?
        if (_cursor.isNull(_columnIndexOfEngineValves)) {
          _tmpEngineValves = null
        } else {
          _tmpEngineValves = _cursor.getInt(_columnIndexOfEngineValves)
        }
        val _tmpEpaCity: Double?
        if (_cursor.isNull(_columnIndexOfEpaCity)) {
          _tmpEpaCity = null
        } else {
          _tmpEpaCity = _cursor.getDouble(_columnIndexOfEpaCity)
        }
        val _tmpEpaCombined: Double?
        if (_cursor.isNull(_columnIndexOfEpaCombined)) {
          _tmpEpaCombined = null
        } else {
          _tmpEpaCombined = _cursor.getDouble(_columnIndexOfEpaCombined)
        }
        val _tmpEpaHighway: Double?
        if (_cursor.isNull(_columnIndexOfEpaHighway)) {
          _tmpEpaHighway = null
        } else {
          _tmpEpaHighway = _cursor.getDouble(_columnIndexOfEpaHighway)
        }
        val _tmpFrontTirePsi: Double?
        if (_cursor.isNull(_columnIndexOfFrontTirePsi)) {
          _tmpFrontTirePsi = null
        } else {
          _tmpFrontTirePsi = _cursor.getDouble(_columnIndexOfFrontTirePsi)
        }
        val _tmpFrontTireType: String?
        if (_cursor.isNull(_columnIndexOfFrontTireType)) {
          _tmpFrontTireType = null
        } else {
          _tmpFrontTireType = _cursor.getString(_columnIndexOfFrontTireType)
        }
        val _tmpFrontTrackWidth: Double?
        if (_cursor.isNull(_columnIndexOfFrontTrackWidth)) {
          _tmpFrontTrackWidth = null
        } else {
          _tmpFrontTrackWidth = _cursor.getDouble(_columnIndexOfFrontTrackWidth)
        }
        val _tmpFrontWheelDiameter: String?
        if (_cursor.isNull(_columnIndexOfFrontWheelDiameter)) {
          _tmpFrontWheelDiameter = null
        } else {
          _tmpFrontWheelDiameter = _cursor.getString(_columnIndexOfFrontWheelDiameter)
        }
        val _tmpFuelInduction: String?
        if (_cursor.isNull(_columnIndexOfFuelInduction)) {
          _tmpFuelInduction = null
        } else {
          _tmpFuelInduction = _cursor.getString(_columnIndexOfFuelInduction)
        }
        val _tmpFuelQuality: String?
        if (_cursor.isNull(_columnIndexOfFuelQuality)) {
          _tmpFuelQuality = null
        } else {
          _tmpFuelQuality = _cursor.getString(_columnIndexOfFuelQuality)
        }
        val _tmpFuelTankCapacity: Double?
        if (_cursor.isNull(_columnIndexOfFuelTankCapacity)) {
          _tmpFuelTankCapacity = null
        } else {
          _tmpFuelTankCapacity = _cursor.getDouble(_columnIndexOfFuelTankCapacity)
        }
        val _tmpFuelTank2Capacity: Double?
        if (_cursor.isNull(_columnIndexOfFuelTank2Capacity)) {
          _tmpFuelTank2Capacity = null
        } else {
          _tmpFuelTank2Capacity = _cursor.getDouble(_columnIndexOfFuelTank2Capacity)
        }
        val _tmpGrossVehicleWeightRating: Double?
        if (_cursor.isNull(_columnIndexOfGrossVehicleWeightRating)) {
          _tmpGrossVehicleWeightRating = null
        } else {
          _tmpGrossVehicleWeightRating = _cursor.getDouble(_columnIndexOfGrossVehicleWeightRating)
        }
        val _tmpGroundClearance: Double?
        if (_cursor.isNull(_columnIndexOfGroundClearance)) {
          _tmpGroundClearance = null
        } else {
          _tmpGroundClearance = _cursor.getDouble(_columnIndexOfGroundClearance)
        }
        val _tmpHeight: Double?
        if (_cursor.isNull(_columnIndexOfHeight)) {
          _tmpHeight = null
        } else {
          _tmpHeight = _cursor.getDouble(_columnIndexOfHeight)
        }
        // A NULL id would be read back as null. However, the WHERE clause matched id = ? with a
        // non-null argument, and NULL never equals a bound value, so any row reaching this point
        // has an id equal to the argument.
        val _tmpId: Int?
        if (_cursor.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_columnIndexOfId)
        }
        val _tmpInteriorVolume: Double?
        if (_cursor.isNull(_columnIndexOfInteriorVolume)) {
          _tmpInteriorVolume = null
        } else {
          _tmpInteriorVolume = _cursor.getDouble(_columnIndexOfInteriorVolume)
        }
        val _tmpLength: Double?
        if (_cursor.isNull(_columnIndexOfLength)) {
          _tmpLength = null
        } else {
          _tmpLength = _cursor.getDouble(_columnIndexOfLength)
        }
        val _tmpMaxHp: Int?
        if (_cursor.isNull(_columnIndexOfMaxHp)) {
          _tmpMaxHp = null
        } else {
          _tmpMaxHp = _cursor.getInt(_columnIndexOfMaxHp)
        }
        val _tmpMaxPayload: Double?
        if (_cursor.isNull(_columnIndexOfMaxPayload)) {
          _tmpMaxPayload = null
        } else {
          _tmpMaxPayload = _cursor.getDouble(_columnIndexOfMaxPayload)
        }
        val _tmpMaxTorque: Int?
        if (_cursor.isNull(_columnIndexOfMaxTorque)) {
          _tmpMaxTorque = null
        } else {
          _tmpMaxTorque = _cursor.getInt(_columnIndexOfMaxTorque)
        }
        val _tmpMsrp: Double?
        if (_cursor.isNull(_columnIndexOfMsrp)) {
          _tmpMsrp = null
        } else {
          _tmpMsrp = _cursor.getDouble(_columnIndexOfMsrp)
        }
        val _tmpOilCapacity: Double?
        if (_cursor.isNull(_columnIndexOfOilCapacity)) {
          _tmpOilCapacity = null
        } else {
          _tmpOilCapacity = _cursor.getDouble(_columnIndexOfOilCapacity)
        }
        val _tmpPassengerVolume: String?
        if (_cursor.isNull(_columnIndexOfPassengerVolume)) {
          _tmpPassengerVolume = null
        } else {
          _tmpPassengerVolume = _cursor.getString(_columnIndexOfPassengerVolume)
        }
        val _tmpRearAxleType: String?
        if (_cursor.isNull(_columnIndexOfRearAxleType)) {
          _tmpRearAxleType = null
        } else {
          _tmpRearAxleType = _cursor.getString(_columnIndexOfRearAxleType)
        }
        val _tmpRearTirePsi: Double?
        if (_cursor.isNull(_columnIndexOfRearTirePsi)) {
          _tmpRearTirePsi = null
        } else {
          _tmpRearTirePsi = _cursor.getDouble(_columnIndexOfRearTirePsi)
        }
        val _tmpRearTireType: String?
        if (_cursor.isNull(_columnIndexOfRearTireType)) {
          _tmpRearTireType = null
        } else {
          _tmpRearTireType = _cursor.getString(_columnIndexOfRearTireType)
        }
        val _tmpRearTrackWidth: Double?
        if (_cursor.isNull(_columnIndexOfRearTrackWidth)) {
          _tmpRearTrackWidth = null
        } else {
          _tmpRearTrackWidth = _cursor.getDouble(_columnIndexOfRearTrackWidth)
        }
        val _tmpRearWheelDiameter: String?
        if (_cursor.isNull(_columnIndexOfRearWheelDiameter)) {
          _tmpRearWheelDiameter = null
        } else {
          _tmpRearWheelDiameter = _cursor.getString(_columnIndexOfRearWheelDiameter)
        }
        val _tmpRedlineRpm: String?
        if (_cursor.isNull(_columnIndexOfRedlineRpm)) {
          _tmpRedlineRpm = null
        } else {
          _tmpRedlineRpm = _cursor.getString(_columnIndexOfRedlineRpm)
        }
        val _tmpTransmissionBrand: String?
        if (_cursor.isNull(_columnIndexOfTransmissionBrand)) {
          _tmpTransmissionBrand = null
        } else {
          _tmpTransmissionBrand = _cursor.getString(_columnIndexOfTransmissionBrand)
        }
        val _tmpTransmissionDescription: String?
        if (_cursor.isNull(_columnIndexOfTransmissionDescription)) {
          _tmpTransmissionDescription = null
        } else {
          _tmpTransmissionDescription = _cursor.getString(_columnIndexOfTransmissionDescription)
        }
        val _tmpTransmissionGears: Int?
        if (_cursor.isNull(_columnIndexOfTransmissionGears)) {
          _tmpTransmissionGears = null
        } else {
          _tmpTransmissionGears = _cursor.getInt(_columnIndexOfTransmissionGears)
        }
        val _tmpTransmissionType: String?
        if (_cursor.isNull(_columnIndexOfTransmissionType)) {
          _tmpTransmissionType = null
        } else {
          _tmpTransmissionType = _cursor.getString(_columnIndexOfTransmissionType)
        }
        val _tmpWheelbase: Double?
        if (_cursor.isNull(_columnIndexOfWheelbase)) {
          _tmpWheelbase = null
        } else {
          _tmpWheelbase = _cursor.getDouble(_columnIndexOfWheelbase)
        }
        val _tmpWheelbaseWithUnits: String?
        if (_cursor.isNull(_columnIndexOfWheelbaseWithUnits)) {
          _tmpWheelbaseWithUnits = null
        } else {
          _tmpWheelbaseWithUnits = _cursor.getString(_columnIndexOfWheelbaseWithUnits)
        }
        val _tmpWidth: Double?
        if (_cursor.isNull(_columnIndexOfWidth)) {
          _tmpWidth = null
        } else {
          _tmpWidth = _cursor.getDouble(_columnIndexOfWidth)
        }
        // The constructor receives all 56 values by position, in column-list order. Adjacent
        // arguments of the same type, such as epaCity and epaCombined, would be silently swapped
        // if the constructor's parameter order changed while this call stayed the same.
        _result =
            VehicleSpecs(_tmpBaseTowingCapacity,_tmpBedLength,_tmpBodySubtype,_tmpBodyType,_tmpBrakeSystem,_tmpCargoVolume,_tmpCurbWeight,_tmpDriveType,_tmpEngineAspiration,_tmpEngineBlockType,_tmpEngineBore,_tmpEngineBoreWithUnits,_tmpEngineBrand,_tmpEngineCamType,_tmpEngineCompression,_tmpEngineCylinders,_tmpEngineDescription,_tmpEngineDisplacement,_tmpEngineStroke,_tmpEngineValves,_tmpEpaCity,_tmpEpaCombined,_tmpEpaHighway,_tmpFrontTirePsi,_tmpFrontTireType,_tmpFrontTrackWidth,_tmpFrontWheelDiameter,_tmpFuelInduction,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelTank2Capacity,_tmpGrossVehicleWeightRating,_tmpGroundClearance,_tmpHeight,_tmpId,_tmpInteriorVolume,_tmpLength,_tmpMaxHp,_tmpMaxPayload,_tmpMaxTorque,_tmpMsrp,_tmpOilCapacity,_tmpPassengerVolume,_tmpRearAxleType,_tmpRearTirePsi,_tmpRearTireType,_tmpRearTrackWidth,_tmpRearWheelDiameter,_tmpRedlineRpm,_tmpTransmissionBrand,_tmpTransmissionDescription,_tmpTransmissionGears,_tmpTransmissionType,_tmpWheelbase,_tmpWheelbaseWithUnits,_tmpWidth)
      } else {
        // error throws IllegalStateException with this message, and the finally block still closes
        // the cursor and releases the query before the exception leaves the method.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go_app.models.vehicle_specs.VehicleSpecs>.")
      }
      // Returned from inside the try, so the finally block runs after the result is built but
      // before the caller receives it.
      return _result
    } finally {
      _cursor.close()
      // Returns the pooled query object so a later read can reuse it. The cursor was already
      // closed on the line above, and neither object is used after this point.
      _statement.release()
    }
  }

  /**
   * Same query, binding and column mapping as fetch. The only difference is the empty case, which
   * returns null instead of throwing.
   */
  public override fun fetchByIdNullable(id: Int): VehicleSpecs? {
    val _sql: String = "SELECT * FROM VehicleSpecs where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are resolved before the cursor is checked for rows. A schema missing a
      // column therefore throws here even when no row matches, rather than returning null.
      val _columnIndexOfBaseTowingCapacity: Int =
          getColumnIndexOrThrow(_cursor, "baseTowingCapacity")
      val _columnIndexOfBedLength: Int = getColumnIndexOrThrow(_cursor, "bedLength")
      val _columnIndexOfBodySubtype: Int = getColumnIndexOrThrow(_cursor, "bodySubtype")
      val _columnIndexOfBodyType: Int = getColumnIndexOrThrow(_cursor, "bodyType")
      val _columnIndexOfBrakeSystem: Int = getColumnIndexOrThrow(_cursor, "brakeSystem")
      val _columnIndexOfCargoVolume: Int = getColumnIndexOrThrow(_cursor, "cargoVolume")
      val _columnIndexOfCurbWeight: Int = getColumnIndexOrThrow(_cursor, "curbWeight")
      val _columnIndexOfDriveType: Int = getColumnIndexOrThrow(_cursor, "driveType")
      val _columnIndexOfEngineAspiration: Int = getColumnIndexOrThrow(_cursor, "engineAspiration")
      val _columnIndexOfEngineBlockType: Int = getColumnIndexOrThrow(_cursor, "engineBlockType")
      val _columnIndexOfEngineBore: Int = getColumnIndexOrThrow(_cursor, "engineBore")
      val _columnIndexOfEngineBoreWithUnits: Int =
          getColumnIndexOrThrow(_cursor, "engineBoreWithUnits")
      val _columnIndexOfEngineBrand: Int = getColumnIndexOrThrow(_cursor, "engineBrand")
      val _columnIndexOfEngineCamType: Int = getColumnIndexOrThrow(_cursor, "engineCamType")
      val _columnIndexOfEngineCompression: Int = getColumnIndexOrThrow(_cursor, "engineCompression")
      val _columnIndexOfEngineCylinders: Int = getColumnIndexOrThrow(_cursor, "engineCylinders")
      val _columnIndexOfEngineDescription: Int = getColumnIndexOrThrow(_cursor, "engineDescription")
      val _columnIndexOfEngineDisplacement: Int = getColumnIndexOrThrow(_cursor, "engineDisplacement")
      val _columnIndexOfEngineStroke: Int = getColumnIndexOrThrow(_cursor, "engineStroke")
      val _columnIndexOfEngineValves: Int = getColumnIndexOrThrow(_cursor, "engineValves")
      val _columnIndexOfEpaCity: Int = getColumnIndexOrThrow(_cursor, "epaCity")
      val _columnIndexOfEpaCombined: Int = getColumnIndexOrThrow(_cursor, "epaCombined")
      val _columnIndexOfEpaHighway: Int = getColumnIndexOrThrow(_cursor, "epaHighway")
      val _columnIndexOfFrontTirePsi: Int = getColumnIndexOrThrow(_cursor, "frontTirePsi")
      val _columnIndexOfFrontTireType: Int = getColumnIndexOrThrow(_cursor, "frontTireType")
      val _columnIndexOfFrontTrackWidth: Int = getColumnIndexOrThrow(_cursor, "frontTrackWidth")
      val _columnIndexOfFrontWheelDiameter: Int = getColumnIndexOrThrow(_cursor, "frontWheelDiameter")
      val _columnIndexOfFuelInduction: Int = getColumnIndexOrThrow(_cursor, "fuelInduction")
      val _columnIndexOfFuelQuality: Int = getColumnIndexOrThrow(_cursor, "fuelQuality")
      val _columnIndexOfFuelTankCapacity: Int = getColumnIndexOrThrow(_cursor, "fuelTankCapacity")
      val _columnIndexOfFuelTank2Capacity: Int = getColumnIndexOrThrow(_cursor, "fuelTank2Capacity")
      val _columnIndexOfGrossVehicleWeightRating: Int =
          getColumnIndexOrThrow(_cursor, "grossVehicleWeightRating")
      val _columnIndexOfGroundClearance: Int = getColumnIndexOrThrow(_cursor, "groundClearance")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "height")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _columnIndexOfInteriorVolume: Int = getColumnIndexOrThrow(_cursor, "interiorVolume")
      val _columnIndexOfLength: Int = getColumnIndexOrThrow(_cursor, "length")
      val _columnIndexOfMaxHp: Int = getColumnIndexOrThrow(_cursor, "maxHp")
      val _columnIndexOfMaxPayload: Int = getColumnIndexOrThrow(_cursor, "maxPayload")
      val _columnIndexOfMaxTorque: Int = getColumnIndexOrThrow(_cursor, "maxTorque")
      val _columnIndexOfMsrp: Int = getColumnIndexOrThrow(_cursor, "msrp")
      val _columnIndexOfOilCapacity: Int = getColumnIndexOrThrow(_cursor, "oilCapacity")
      val _columnIndexOfPassengerVolume: Int = getColumnIndexOrThrow(_cursor, "passengerVolume")
      val _columnIndexOfRearAxleType: Int = getColumnIndexOrThrow(_cursor, "rearAxleType")
      val _columnIndexOfRearTirePsi: Int = getColumnIndexOrThrow(_cursor, "rearTirePsi")
      val _columnIndexOfRearTireType: Int = getColumnIndexOrThrow(_cursor, "rearTireType")
      val _columnIndexOfRearTrackWidth: Int = getColumnIndexOrThrow(_cursor, "rearTrackWidth")
      val _columnIndexOfRearWheelDiameter: Int = getColumnIndexOrThrow(_cursor, "rearWheelDiameter")
      val _columnIndexOfRedlineRpm: Int = getColumnIndexOrThrow(_cursor, "redlineRpm")
      val _columnIndexOfTransmissionBrand: Int = getColumnIndexOrThrow(_cursor, "transmissionBrand")
      val _columnIndexOfTransmissionDescription: Int =
          getColumnIndexOrThrow(_cursor, "transmissionDescription")
      val _columnIndexOfTransmissionGears: Int = getColumnIndexOrThrow(_cursor, "transmissionGears")
      val _columnIndexOfTransmissionType: Int = getColumnIndexOrThrow(_cursor, "transmissionType")
      val _columnIndexOfWheelbase: Int = getColumnIndexOrThrow(_cursor, "wheelbase")
      val _columnIndexOfWheelbaseWithUnits: Int = getColumnIndexOrThrow(_cursor, "wheelbaseWithUnits")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "width")
      // The nullable type lets the else branch assign null rather than throw.
      val _result: VehicleSpecs?
      if (_cursor.moveToFirst()) {
        val _tmpBaseTowingCapacity: Double?
        if (_cursor.isNull(_columnIndexOfBaseTowingCapacity)) {
          _tmpBaseTowingCapacity = null
        } else {
          _tmpBaseTowingCapacity = _cursor.getDouble(_columnIndexOfBaseTowingCapacity)
        }
        val _tmpBedLength: Double?
        if (_cursor.isNull(_columnIndexOfBedLength)) {
          _tmpBedLength = null
        } else {
          _tmpBedLength = _cursor.getDouble(_columnIndexOfBedLength)
        }
        val _tmpBodySubtype: String?
        if (_cursor.isNull(_columnIndexOfBodySubtype)) {
          _tmpBodySubtype = null
        } else {
          _tmpBodySubtype = _cursor.getString(_columnIndexOfBodySubtype)
        }
        val _tmpBodyType: String?
        if (_cursor.isNull(_columnIndexOfBodyType)) {
          _tmpBodyType = null
        } else {
          _tmpBodyType = _cursor.getString(_columnIndexOfBodyType)
        }
        val _tmpBrakeSystem: String?
        if (_cursor.isNull(_columnIndexOfBrakeSystem)) {
          _tmpBrakeSystem = null
        } else {
          _tmpBrakeSystem = _cursor.getString(_columnIndexOfBrakeSystem)
        }
        val _tmpCargoVolume: Double?
        if (_cursor.isNull(_columnIndexOfCargoVolume)) {
          _tmpCargoVolume = null
        } else {
          _tmpCargoVolume = _cursor.getDouble(_columnIndexOfCargoVolume)
        }
        val _tmpCurbWeight: Double?
        if (_cursor.isNull(_columnIndexOfCurbWeight)) {
          _tmpCurbWeight = null
        } else {
          _tmpCurbWeight = _cursor.getDouble(_columnIndexOfCurbWeight)
        }
        val _tmpDriveType: String?
        if (_cursor.isNull(_columnIndexOfDriveType)) {
          _tmpDriveType = null
        } else {
          _tmpDriveType = _cursor.getString(_columnIndexOfDriveType)
        }
        val _tmpEngineAspiration: String?
        if (_cursor.isNull(_columnIndexOfEngineAspiration)) {
          _tmpEngineAspiration = null
        } else {
          _tmpEngineAspiration = _cursor.getString(_columnIndexOfEngineAspiration)
        }
        val _tmpEngineBlockType: String?
        if (_cursor.isNull(_columnIndexOfEngineBlockType)) {
          _tmpEngineBlockType = null
        } else {
          _tmpEngineBlockType = _cursor.getString(_columnIndexOfEngineBlockType)
        }
        val _tmpEngineBore: String?
        if (_cursor.isNull(_columnIndexOfEngineBore)) {
          _tmpEngineBore = null
        } else {
          _tmpEngineBore = _cursor.getString(_columnIndexOfEngineBore)
        }
        val _tmpEngineBoreWithUnits: String?
        if (_cursor.isNull(_columnIndexOfEngineBoreWithUnits)) {
          _tmpEngineBoreWithUnits = null
        } else {
          _tmpEngineBoreWithUnits = _cursor.getString(_columnIndexOfEngineBoreWithUnits)
        }
        val _tmpEngineBrand: String?
        if (_cursor.isNull(_columnIndexOfEngineBrand)) {
          _tmpEngineBrand = null
        } else {
          _tmpEngineBrand = _cursor.getString(_columnIndexOfEngineBrand)
        }
        val _tmpEngineCamType: String?
        if (_cursor.isNull(_columnIndexOfEngineCamType)) {
          _tmpEngineCamType = null
        } else {
          _tmpEngineCamType = _cursor.getString(_columnIndexOfEngineCamType)
        }
        val _tmpEngineCompression: String?
        if (_cursor.isNull(_columnIndexOfEngineCompression)) {
          _tmpEngineCompression = null
        } else {
          _tmpEngineCompression = _cursor.getString(_columnIndexOfEngineCompression)
        }
        val _tmpEngineCylinders: String?
        if (_cursor.isNull(_columnIndexOfEngineCylinders)) {
          _tmpEngineCylinders = null
        } else {
          _tmpEngineCylinders = _cursor.getString(_columnIndexOfEngineCylinders)
        }
        val _tmpEngineDescription: String?
        if (_cursor.isNull(_columnIndexOfEngineDescription)) {
          _tmpEngineDescription = null
        } else {
          _tmpEngineDescription = _cursor.getString(_columnIndexOfEngineDescription)
        }
        val _tmpEngineDisplacement: String?
        if (_cursor.isNull(_columnIndexOfEngineDisplacement)) {
          _tmpEngineDisplacement = null
        } else {
          _tmpEngineDisplacement = _cursor.getString(_columnIndexOfEngineDisplacement)
        }
        val _tmpEngineStroke: Double?
        if (_cursor.isNull(_columnIndexOfEngineStroke)) {
          _tmpEngineStroke = null
        } else {
          _tmpEngineStroke = _cursor.getDouble(_columnIndexOfEngineStroke)
        }
        val _tmpEngineValves: Int?
        if (_cursor.isNull(_columnIndexOfEngineValves)) {
          _tmpEngineValves = null
        } else {
          _tmpEngineValves = _cursor.getInt(_columnIndexOfEngineValves)
        }
        val _tmpEpaCity: Double?
        if (_cursor.isNull(_columnIndexOfEpaCity)) {
          _tmpEpaCity = null
        } else {
          _tmpEpaCity = _cursor.getDouble(_columnIndexOfEpaCity)
        }
        val _tmpEpaCombined: Double?
        if (_cursor.isNull(_columnIndexOfEpaCombined)) {
          _tmpEpaCombined = null
        } else {
          _tmpEpaCombined = _cursor.getDouble(_columnIndexOfEpaCombined)
        }
        val _tmpEpaHighway: Double?
        if (_cursor.isNull(_columnIndexOfEpaHighway)) {
          _tmpEpaHighway = null
        } else {
          _tmpEpaHighway = _cursor.getDouble(_columnIndexOfEpaHighway)
        }
        val _tmpFrontTirePsi: Double?
        if (_cursor.isNull(_columnIndexOfFrontTirePsi)) {
          _tmpFrontTirePsi = null
        } else {
          _tmpFrontTirePsi = _cursor.getDouble(_columnIndexOfFrontTirePsi)
        }
        val _tmpFrontTireType: String?
        if (_cursor.isNull(_columnIndexOfFrontTireType)) {
          _tmpFrontTireType = null
        } else {
          _tmpFrontTireType = _cursor.getString(_columnIndexOfFrontTireType)
        }
        val _tmpFrontTrackWidth: Double?
        if (_cursor.isNull(_columnIndexOfFrontTrackWidth)) {
          _tmpFrontTrackWidth = null
        } else {
          _tmpFrontTrackWidth = _cursor.getDouble(_columnIndexOfFrontTrackWidth)
        }
        val _tmpFrontWheelDiameter: String?
        if (_cursor.isNull(_columnIndexOfFrontWheelDiameter)) {
          _tmpFrontWheelDiameter = null
        } else {
          _tmpFrontWheelDiameter = _cursor.getString(_columnIndexOfFrontWheelDiameter)
        }
        val _tmpFuelInduction: String?
        if (_cursor.isNull(_columnIndexOfFuelInduction)) {
          _tmpFuelInduction = null
        } else {
          _tmpFuelInduction = _cursor.getString(_columnIndexOfFuelInduction)
        }
        val _tmpFuelQuality: String?
        if (_cursor.isNull(_columnIndexOfFuelQuality)) {
          _tmpFuelQuality = null
        } else {
          _tmpFuelQuality = _cursor.getString(_columnIndexOfFuelQuality)
        }
        val _tmpFuelTankCapacity: Double?
        if (_cursor.isNull(_columnIndexOfFuelTankCapacity)) {
          _tmpFuelTankCapacity = null
        } else {
          _tmpFuelTankCapacity = _cursor.getDouble(_columnIndexOfFuelTankCapacity)
        }
        val _tmpFuelTank2Capacity: Double?
        if (_cursor.isNull(_columnIndexOfFuelTank2Capacity)) {
          _tmpFuelTank2Capacity = null
        } else {
          _tmpFuelTank2Capacity = _cursor.getDouble(_columnIndexOfFuelTank2Capacity)
        }
        val _tmpGrossVehicleWeightRating: Double?
        if (_cursor.isNull(_columnIndexOfGrossVehicleWeightRating)) {
          _tmpGrossVehicleWeightRating = null
        } else {
          _tmpGrossVehicleWeightRating = _cursor.getDouble(_columnIndexOfGrossVehicleWeightRating)
        }
        val _tmpGroundClearance: Double?
        if (_cursor.isNull(_columnIndexOfGroundClearance)) {
          _tmpGroundClearance = null
        } else {
          _tmpGroundClearance = _cursor.getDouble(_columnIndexOfGroundClearance)
        }
        val _tmpHeight: Double?
        if (_cursor.isNull(_columnIndexOfHeight)) {
          _tmpHeight = null
        } else {
          _tmpHeight = _cursor.getDouble(_columnIndexOfHeight)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_columnIndexOfId)
        }
        val _tmpInteriorVolume: Double?
        if (_cursor.isNull(_columnIndexOfInteriorVolume)) {
          _tmpInteriorVolume = null
        } else {
          _tmpInteriorVolume = _cursor.getDouble(_columnIndexOfInteriorVolume)
        }
        val _tmpLength: Double?
        if (_cursor.isNull(_columnIndexOfLength)) {
          _tmpLength = null
        } else {
          _tmpLength = _cursor.getDouble(_columnIndexOfLength)
        }
        val _tmpMaxHp: Int?
        if (_cursor.isNull(_columnIndexOfMaxHp)) {
          _tmpMaxHp = null
        } else {
          _tmpMaxHp = _cursor.getInt(_columnIndexOfMaxHp)
        }
        val _tmpMaxPayload: Double?
        if (_cursor.isNull(_columnIndexOfMaxPayload)) {
          _tmpMaxPayload = null
        } else {
          _tmpMaxPayload = _cursor.getDouble(_columnIndexOfMaxPayload)
        }
        val _tmpMaxTorque: Int?
        if (_cursor.isNull(_columnIndexOfMaxTorque)) {
          _tmpMaxTorque = null
        } else {
          _tmpMaxTorque = _cursor.getInt(_columnIndexOfMaxTorque)
        }
        val _tmpMsrp: Double?
        if (_cursor.isNull(_columnIndexOfMsrp)) {
          _tmpMsrp = null
        } else {
          _tmpMsrp = _cursor.getDouble(_columnIndexOfMsrp)
        }
        val _tmpOilCapacity: Double?
        if (_cursor.isNull(_columnIndexOfOilCapacity)) {
          _tmpOilCapacity = null
        } else {
          _tmpOilCapacity = _cursor.getDouble(_columnIndexOfOilCapacity)
        }
        val _tmpPassengerVolume: String?
        if (_cursor.isNull(_columnIndexOfPassengerVolume)) {
          _tmpPassengerVolume = null
        } else {
          _tmpPassengerVolume = _cursor.getString(_columnIndexOfPassengerVolume)
        }
        val _tmpRearAxleType: String?
        if (_cursor.isNull(_columnIndexOfRearAxleType)) {
          _tmpRearAxleType = null
        } else {
          _tmpRearAxleType = _cursor.getString(_columnIndexOfRearAxleType)
        }
        val _tmpRearTirePsi: Double?
        if (_cursor.isNull(_columnIndexOfRearTirePsi)) {
          _tmpRearTirePsi = null
        } else {
          _tmpRearTirePsi = _cursor.getDouble(_columnIndexOfRearTirePsi)
        }
        val _tmpRearTireType: String?
        if (_cursor.isNull(_columnIndexOfRearTireType)) {
          _tmpRearTireType = null
        } else {
          _tmpRearTireType = _cursor.getString(_columnIndexOfRearTireType)
        }
        val _tmpRearTrackWidth: Double?
        if (_cursor.isNull(_columnIndexOfRearTrackWidth)) {
          _tmpRearTrackWidth = null
        } else {
          _tmpRearTrackWidth = _cursor.getDouble(_columnIndexOfRearTrackWidth)
        }
        val _tmpRearWheelDiameter: String?
        if (_cursor.isNull(_columnIndexOfRearWheelDiameter)) {
          _tmpRearWheelDiameter = null
        } else {
          _tmpRearWheelDiameter = _cursor.getString(_columnIndexOfRearWheelDiameter)
        }
        val _tmpRedlineRpm: String?
        if (_cursor.isNull(_columnIndexOfRedlineRpm)) {
          _tmpRedlineRpm = null
        } else {
          _tmpRedlineRpm = _cursor.getString(_columnIndexOfRedlineRpm)
        }
        val _tmpTransmissionBrand: String?
        if (_cursor.isNull(_columnIndexOfTransmissionBrand)) {
          _tmpTransmissionBrand = null
        } else {
          _tmpTransmissionBrand = _cursor.getString(_columnIndexOfTransmissionBrand)
        }
        val _tmpTransmissionDescription: String?
        if (_cursor.isNull(_columnIndexOfTransmissionDescription)) {
          _tmpTransmissionDescription = null
        } else {
          _tmpTransmissionDescription = _cursor.getString(_columnIndexOfTransmissionDescription)
        }
        val _tmpTransmissionGears: Int?
        if (_cursor.isNull(_columnIndexOfTransmissionGears)) {
          _tmpTransmissionGears = null
        } else {
          _tmpTransmissionGears = _cursor.getInt(_columnIndexOfTransmissionGears)
        }
        val _tmpTransmissionType: String?
        if (_cursor.isNull(_columnIndexOfTransmissionType)) {
          _tmpTransmissionType = null
        } else {
          _tmpTransmissionType = _cursor.getString(_columnIndexOfTransmissionType)
        }
        val _tmpWheelbase: Double?
        if (_cursor.isNull(_columnIndexOfWheelbase)) {
          _tmpWheelbase = null
        } else {
          _tmpWheelbase = _cursor.getDouble(_columnIndexOfWheelbase)
        }
        val _tmpWheelbaseWithUnits: String?
        if (_cursor.isNull(_columnIndexOfWheelbaseWithUnits)) {
          _tmpWheelbaseWithUnits = null
        } else {
          _tmpWheelbaseWithUnits = _cursor.getString(_columnIndexOfWheelbaseWithUnits)
        }
        val _tmpWidth: Double?
        if (_cursor.isNull(_columnIndexOfWidth)) {
          _tmpWidth = null
        } else {
          _tmpWidth = _cursor.getDouble(_columnIndexOfWidth)
        }
        // Built only when a row exists. For an id whose row has NULL in, for example, msrp, the
        // returned object carries null for that property rather than zero.
        _result =
            VehicleSpecs(_tmpBaseTowingCapacity,_tmpBedLength,_tmpBodySubtype,_tmpBodyType,_tmpBrakeSystem,_tmpCargoVolume,_tmpCurbWeight,_tmpDriveType,_tmpEngineAspiration,_tmpEngineBlockType,_tmpEngineBore,_tmpEngineBoreWithUnits,_tmpEngineBrand,_tmpEngineCamType,_tmpEngineCompression,_tmpEngineCylinders,_tmpEngineDescription,_tmpEngineDisplacement,_tmpEngineStroke,_tmpEngineValves,_tmpEpaCity,_tmpEpaCombined,_tmpEpaHighway,_tmpFrontTirePsi,_tmpFrontTireType,_tmpFrontTrackWidth,_tmpFrontWheelDiameter,_tmpFuelInduction,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelTank2Capacity,_tmpGrossVehicleWeightRating,_tmpGroundClearance,_tmpHeight,_tmpId,_tmpInteriorVolume,_tmpLength,_tmpMaxHp,_tmpMaxPayload,_tmpMaxTorque,_tmpMsrp,_tmpOilCapacity,_tmpPassengerVolume,_tmpRearAxleType,_tmpRearTirePsi,_tmpRearTireType,_tmpRearTrackWidth,_tmpRearWheelDiameter,_tmpRedlineRpm,_tmpTransmissionBrand,_tmpTransmissionDescription,_tmpTransmissionGears,_tmpTransmissionType,_tmpWheelbase,_tmpWheelbaseWithUnits,_tmpWidth)
      } else {
        // An id with no matching row ends here, and the finally block still closes the cursor
        // before null is returned.
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reads every row of the table into a list. The query has no ORDER BY, so the order is whatever
   * SQLite produces, and callers must not rely on it being sorted by id.
   */
  public override fun fetchAll(): List<VehicleSpecs> {
    val _sql: String = "SELECT * FROM VehicleSpecs"
    // Zero argument slots, since this query has no placeholders. The pooled object is still
    // released in the finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Positions are computed once before the loop and reused for every row, because all rows of
      // one cursor share the same column layout.
      val _columnIndexOfBaseTowingCapacity: Int =
          getColumnIndexOrThrow(_cursor, "baseTowingCapacity")
      val _columnIndexOfBedLength: Int = getColumnIndexOrThrow(_cursor, "bedLength")
      val _columnIndexOfBodySubtype: Int = getColumnIndexOrThrow(_cursor, "bodySubtype")
      val _columnIndexOfBodyType: Int = getColumnIndexOrThrow(_cursor, "bodyType")
      val _columnIndexOfBrakeSystem: Int = getColumnIndexOrThrow(_cursor, "brakeSystem")
      val _columnIndexOfCargoVolume: Int = getColumnIndexOrThrow(_cursor, "cargoVolume")
      val _columnIndexOfCurbWeight: Int = getColumnIndexOrThrow(_cursor, "curbWeight")
      val _columnIndexOfDriveType: Int = getColumnIndexOrThrow(_cursor, "driveType")
      val _columnIndexOfEngineAspiration: Int = getColumnIndexOrThrow(_cursor, "engineAspiration")
      val _columnIndexOfEngineBlockType: Int = getColumnIndexOrThrow(_cursor, "engineBlockType")
      val _columnIndexOfEngineBore: Int = getColumnIndexOrThrow(_cursor, "engineBore")
      val _columnIndexOfEngineBoreWithUnits: Int =
          getColumnIndexOrThrow(_cursor, "engineBoreWithUnits")
      val _columnIndexOfEngineBrand: Int = getColumnIndexOrThrow(_cursor, "engineBrand")
      val _columnIndexOfEngineCamType: Int = getColumnIndexOrThrow(_cursor, "engineCamType")
      val _columnIndexOfEngineCompression: Int = getColumnIndexOrThrow(_cursor, "engineCompression")
      val _columnIndexOfEngineCylinders: Int = getColumnIndexOrThrow(_cursor, "engineCylinders")
      val _columnIndexOfEngineDescription: Int = getColumnIndexOrThrow(_cursor, "engineDescription")
      val _columnIndexOfEngineDisplacement: Int = getColumnIndexOrThrow(_cursor, "engineDisplacement")
      val _columnIndexOfEngineStroke: Int = getColumnIndexOrThrow(_cursor, "engineStroke")
      val _columnIndexOfEngineValves: Int = getColumnIndexOrThrow(_cursor, "engineValves")
      val _columnIndexOfEpaCity: Int = getColumnIndexOrThrow(_cursor, "epaCity")
      val _columnIndexOfEpaCombined: Int = getColumnIndexOrThrow(_cursor, "epaCombined")
      val _columnIndexOfEpaHighway: Int = getColumnIndexOrThrow(_cursor, "epaHighway")
      val _columnIndexOfFrontTirePsi: Int = getColumnIndexOrThrow(_cursor, "frontTirePsi")
      val _columnIndexOfFrontTireType: Int = getColumnIndexOrThrow(_cursor, "frontTireType")
      val _columnIndexOfFrontTrackWidth: Int = getColumnIndexOrThrow(_cursor, "frontTrackWidth")
      val _columnIndexOfFrontWheelDiameter: Int = getColumnIndexOrThrow(_cursor, "frontWheelDiameter")
      val _columnIndexOfFuelInduction: Int = getColumnIndexOrThrow(_cursor, "fuelInduction")
      val _columnIndexOfFuelQuality: Int = getColumnIndexOrThrow(_cursor, "fuelQuality")
      val _columnIndexOfFuelTankCapacity: Int = getColumnIndexOrThrow(_cursor, "fuelTankCapacity")
      val _columnIndexOfFuelTank2Capacity: Int = getColumnIndexOrThrow(_cursor, "fuelTank2Capacity")
      val _columnIndexOfGrossVehicleWeightRating: Int =
          getColumnIndexOrThrow(_cursor, "grossVehicleWeightRating")
      val _columnIndexOfGroundClearance: Int = getColumnIndexOrThrow(_cursor, "groundClearance")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "height")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _columnIndexOfInteriorVolume: Int = getColumnIndexOrThrow(_cursor, "interiorVolume")
      val _columnIndexOfLength: Int = getColumnIndexOrThrow(_cursor, "length")
      val _columnIndexOfMaxHp: Int = getColumnIndexOrThrow(_cursor, "maxHp")
      val _columnIndexOfMaxPayload: Int = getColumnIndexOrThrow(_cursor, "maxPayload")
      val _columnIndexOfMaxTorque: Int = getColumnIndexOrThrow(_cursor, "maxTorque")
      val _columnIndexOfMsrp: Int = getColumnIndexOrThrow(_cursor, "msrp")
      val _columnIndexOfOilCapacity: Int = getColumnIndexOrThrow(_cursor, "oilCapacity")
      val _columnIndexOfPassengerVolume: Int = getColumnIndexOrThrow(_cursor, "passengerVolume")
      val _columnIndexOfRearAxleType: Int = getColumnIndexOrThrow(_cursor, "rearAxleType")
      val _columnIndexOfRearTirePsi: Int = getColumnIndexOrThrow(_cursor, "rearTirePsi")
      val _columnIndexOfRearTireType: Int = getColumnIndexOrThrow(_cursor, "rearTireType")
      val _columnIndexOfRearTrackWidth: Int = getColumnIndexOrThrow(_cursor, "rearTrackWidth")
      val _columnIndexOfRearWheelDiameter: Int = getColumnIndexOrThrow(_cursor, "rearWheelDiameter")
      val _columnIndexOfRedlineRpm: Int = getColumnIndexOrThrow(_cursor, "redlineRpm")
      val _columnIndexOfTransmissionBrand: Int = getColumnIndexOrThrow(_cursor, "transmissionBrand")
      val _columnIndexOfTransmissionDescription: Int =
          getColumnIndexOrThrow(_cursor, "transmissionDescription")
      val _columnIndexOfTransmissionGears: Int = getColumnIndexOrThrow(_cursor, "transmissionGears")
      val _columnIndexOfTransmissionType: Int = getColumnIndexOrThrow(_cursor, "transmissionType")
      val _columnIndexOfWheelbase: Int = getColumnIndexOrThrow(_cursor, "wheelbase")
      val _columnIndexOfWheelbaseWithUnits: Int = getColumnIndexOrThrow(_cursor, "wheelbaseWithUnits")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "width")
      // Sizes the list to the row count up front, so adding rows never grows the backing array.
      // For an empty table the capacity is 0, the loop never runs, and an empty list is returned
      // rather than null.
      val _result: MutableList<VehicleSpecs> = ArrayList<VehicleSpecs>(_cursor.getCount())
      // The cursor starts before the first row, so the first moveToNext lands on row 0. With three
      // rows the body runs three times, and the fourth call returns false and ends the loop.
      while (_cursor.moveToNext()) {
        val _item: VehicleSpecs
        // These locals are declared inside the loop body, so each row starts with fresh values,
        // and a NULL in one row can never carry over a value read from the previous row.
        val _tmpBaseTowingCapacity: Double?
        if (_cursor.isNull(_columnIndexOfBaseTowingCapacity)) {
          _tmpBaseTowingCapacity = null
        } else {
          _tmpBaseTowingCapacity = _cursor.getDouble(_columnIndexOfBaseTowingCapacity)
        }
        val _tmpBedLength: Double?
        if (_cursor.isNull(_columnIndexOfBedLength)) {
          _tmpBedLength = null
        } else {
          _tmpBedLength = _cursor.getDouble(_columnIndexOfBedLength)
        }
        val _tmpBodySubtype: String?
        if (_cursor.isNull(_columnIndexOfBodySubtype)) {
          _tmpBodySubtype = null
        } else {
          _tmpBodySubtype = _cursor.getString(_columnIndexOfBodySubtype)
        }
        val _tmpBodyType: String?
        if (_cursor.isNull(_columnIndexOfBodyType)) {
          _tmpBodyType = null
        } else {
          _tmpBodyType = _cursor.getString(_columnIndexOfBodyType)
        }
        val _tmpBrakeSystem: String?
        if (_cursor.isNull(_columnIndexOfBrakeSystem)) {
          _tmpBrakeSystem = null
        } else {
          _tmpBrakeSystem = _cursor.getString(_columnIndexOfBrakeSystem)
        }
        val _tmpCargoVolume: Double?
        if (_cursor.isNull(_columnIndexOfCargoVolume)) {
          _tmpCargoVolume = null
        } else {
          _tmpCargoVolume = _cursor.getDouble(_columnIndexOfCargoVolume)
        }
        val _tmpCurbWeight: Double?
        if (_cursor.isNull(_columnIndexOfCurbWeight)) {
          _tmpCurbWeight = null
        } else {
          _tmpCurbWeight = _cursor.getDouble(_columnIndexOfCurbWeight)
        }
        val _tmpDriveType: String?
        if (_cursor.isNull(_columnIndexOfDriveType)) {
          _tmpDriveType = null
        } else {
          _tmpDriveType = _cursor.getString(_columnIndexOfDriveType)
        }
        val _tmpEngineAspiration: String?
        if (_cursor.isNull(_columnIndexOfEngineAspiration)) {
          _tmpEngineAspiration = null
        } else {
          _tmpEngineAspiration = _cursor.getString(_columnIndexOfEngineAspiration)
        }
        val _tmpEngineBlockType: String?
        if (_cursor.isNull(_columnIndexOfEngineBlockType)) {
          _tmpEngineBlockType = null
        } else {
          _tmpEngineBlockType = _cursor.getString(_columnIndexOfEngineBlockType)
        }
        val _tmpEngineBore: String?
        if (_cursor.isNull(_columnIndexOfEngineBore)) {
          _tmpEngineBore = null
        } else {
          _tmpEngineBore = _cursor.getString(_columnIndexOfEngineBore)
        }
        val _tmpEngineBoreWithUnits: String?
        if (_cursor.isNull(_columnIndexOfEngineBoreWithUnits)) {
          _tmpEngineBoreWithUnits = null
        } else {
          _tmpEngineBoreWithUnits = _cursor.getString(_columnIndexOfEngineBoreWithUnits)
        }
        val _tmpEngineBrand: String?
        if (_cursor.isNull(_columnIndexOfEngineBrand)) {
          _tmpEngineBrand = null
        } else {
          _tmpEngineBrand = _cursor.getString(_columnIndexOfEngineBrand)
        }
        val _tmpEngineCamType: String?
        if (_cursor.isNull(_columnIndexOfEngineCamType)) {
          _tmpEngineCamType = null
        } else {
          _tmpEngineCamType = _cursor.getString(_columnIndexOfEngineCamType)
        }
        val _tmpEngineCompression: String?
        if (_cursor.isNull(_columnIndexOfEngineCompression)) {
          _tmpEngineCompression = null
        } else {
          _tmpEngineCompression = _cursor.getString(_columnIndexOfEngineCompression)
        }
        val _tmpEngineCylinders: String?
        if (_cursor.isNull(_columnIndexOfEngineCylinders)) {
          _tmpEngineCylinders = null
        } else {
          _tmpEngineCylinders = _cursor.getString(_columnIndexOfEngineCylinders)
        }
        val _tmpEngineDescription: String?
        if (_cursor.isNull(_columnIndexOfEngineDescription)) {
          _tmpEngineDescription = null
        } else {
          _tmpEngineDescription = _cursor.getString(_columnIndexOfEngineDescription)
        }
        val _tmpEngineDisplacement: String?
        if (_cursor.isNull(_columnIndexOfEngineDisplacement)) {
          _tmpEngineDisplacement = null
        } else {
          _tmpEngineDisplacement = _cursor.getString(_columnIndexOfEngineDisplacement)
        }
        val _tmpEngineStroke: Double?
        if (_cursor.isNull(_columnIndexOfEngineStroke)) {
          _tmpEngineStroke = null
        } else {
          _tmpEngineStroke = _cursor.getDouble(_columnIndexOfEngineStroke)
        }
        val _tmpEngineValves: Int?
        if (_cursor.isNull(_columnIndexOfEngineValves)) {
          _tmpEngineValves = null
        } else {
          _tmpEngineValves = _cursor.getInt(_columnIndexOfEngineValves)
        }
        val _tmpEpaCity: Double?
        if (_cursor.isNull(_columnIndexOfEpaCity)) {
          _tmpEpaCity = null
        } else {
          _tmpEpaCity = _cursor.getDouble(_columnIndexOfEpaCity)
        }
        val _tmpEpaCombined: Double?
        if (_cursor.isNull(_columnIndexOfEpaCombined)) {
          _tmpEpaCombined = null
        } else {
          _tmpEpaCombined = _cursor.getDouble(_columnIndexOfEpaCombined)
        }
        val _tmpEpaHighway: Double?
        if (_cursor.isNull(_columnIndexOfEpaHighway)) {
          _tmpEpaHighway = null
        } else {
          _tmpEpaHighway = _cursor.getDouble(_columnIndexOfEpaHighway)
        }
        val _tmpFrontTirePsi: Double?
        if (_cursor.isNull(_columnIndexOfFrontTirePsi)) {
          _tmpFrontTirePsi = null
        } else {
          _tmpFrontTirePsi = _cursor.getDouble(_columnIndexOfFrontTirePsi)
        }
        val _tmpFrontTireType: String?
        if (_cursor.isNull(_columnIndexOfFrontTireType)) {
          _tmpFrontTireType = null
        } else {
          _tmpFrontTireType = _cursor.getString(_columnIndexOfFrontTireType)
        }
        val _tmpFrontTrackWidth: Double?
        if (_cursor.isNull(_columnIndexOfFrontTrackWidth)) {
          _tmpFrontTrackWidth = null
        } else {
          _tmpFrontTrackWidth = _cursor.getDouble(_columnIndexOfFrontTrackWidth)
        }
        val _tmpFrontWheelDiameter: String?
        if (_cursor.isNull(_columnIndexOfFrontWheelDiameter)) {
          _tmpFrontWheelDiameter = null
        } else {
          _tmpFrontWheelDiameter = _cursor.getString(_columnIndexOfFrontWheelDiameter)
        }
        val _tmpFuelInduction: String?
        if (_cursor.isNull(_columnIndexOfFuelInduction)) {
          _tmpFuelInduction = null
        } else {
          _tmpFuelInduction = _cursor.getString(_columnIndexOfFuelInduction)
        }
        val _tmpFuelQuality: String?
        if (_cursor.isNull(_columnIndexOfFuelQuality)) {
          _tmpFuelQuality = null
        } else {
          _tmpFuelQuality = _cursor.getString(_columnIndexOfFuelQuality)
        }
        val _tmpFuelTankCapacity: Double?
        if (_cursor.isNull(_columnIndexOfFuelTankCapacity)) {
          _tmpFuelTankCapacity = null
        } else {
          _tmpFuelTankCapacity = _cursor.getDouble(_columnIndexOfFuelTankCapacity)
        }
        val _tmpFuelTank2Capacity: Double?
        if (_cursor.isNull(_columnIndexOfFuelTank2Capacity)) {
          _tmpFuelTank2Capacity = null
        } else {
          _tmpFuelTank2Capacity = _cursor.getDouble(_columnIndexOfFuelTank2Capacity)
        }
        val _tmpGrossVehicleWeightRating: Double?
        if (_cursor.isNull(_columnIndexOfGrossVehicleWeightRating)) {
          _tmpGrossVehicleWeightRating = null
        } else {
          _tmpGrossVehicleWeightRating = _cursor.getDouble(_columnIndexOfGrossVehicleWeightRating)
        }
        val _tmpGroundClearance: Double?
        if (_cursor.isNull(_columnIndexOfGroundClearance)) {
          _tmpGroundClearance = null
        } else {
          _tmpGroundClearance = _cursor.getDouble(_columnIndexOfGroundClearance)
        }
        val _tmpHeight: Double?
        if (_cursor.isNull(_columnIndexOfHeight)) {
          _tmpHeight = null
        } else {
          _tmpHeight = _cursor.getDouble(_columnIndexOfHeight)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_columnIndexOfId)
        }
        val _tmpInteriorVolume: Double?
        if (_cursor.isNull(_columnIndexOfInteriorVolume)) {
          _tmpInteriorVolume = null
        } else {
          _tmpInteriorVolume = _cursor.getDouble(_columnIndexOfInteriorVolume)
        }
        val _tmpLength: Double?
        if (_cursor.isNull(_columnIndexOfLength)) {
          _tmpLength = null
        } else {
          _tmpLength = _cursor.getDouble(_columnIndexOfLength)
        }
        val _tmpMaxHp: Int?
        if (_cursor.isNull(_columnIndexOfMaxHp)) {
          _tmpMaxHp = null
        } else {
          _tmpMaxHp = _cursor.getInt(_columnIndexOfMaxHp)
        }
        val _tmpMaxPayload: Double?
        if (_cursor.isNull(_columnIndexOfMaxPayload)) {
          _tmpMaxPayload = null
        } else {
          _tmpMaxPayload = _cursor.getDouble(_columnIndexOfMaxPayload)
        }
        val _tmpMaxTorque: Int?
        if (_cursor.isNull(_columnIndexOfMaxTorque)) {
          _tmpMaxTorque = null
        } else {
          _tmpMaxTorque = _cursor.getInt(_columnIndexOfMaxTorque)
        }
        val _tmpMsrp: Double?
        if (_cursor.isNull(_columnIndexOfMsrp)) {
          _tmpMsrp = null
        } else {
          _tmpMsrp = _cursor.getDouble(_columnIndexOfMsrp)
        }
        val _tmpOilCapacity: Double?
        if (_cursor.isNull(_columnIndexOfOilCapacity)) {
          _tmpOilCapacity = null
        } else {
          _tmpOilCapacity = _cursor.getDouble(_columnIndexOfOilCapacity)
        }
        val _tmpPassengerVolume: String?
        if (_cursor.isNull(_columnIndexOfPassengerVolume)) {
          _tmpPassengerVolume = null
        } else {
          _tmpPassengerVolume = _cursor.getString(_columnIndexOfPassengerVolume)
        }
        val _tmpRearAxleType: String?
        if (_cursor.isNull(_columnIndexOfRearAxleType)) {
          _tmpRearAxleType = null
        } else {
          _tmpRearAxleType = _cursor.getString(_columnIndexOfRearAxleType)
        }
        val _tmpRearTirePsi: Double?
        if (_cursor.isNull(_columnIndexOfRearTirePsi)) {
          _tmpRearTirePsi = null
        } else {
          _tmpRearTirePsi = _cursor.getDouble(_columnIndexOfRearTirePsi)
        }
        val _tmpRearTireType: String?
        if (_cursor.isNull(_columnIndexOfRearTireType)) {
          _tmpRearTireType = null
        } else {
          _tmpRearTireType = _cursor.getString(_columnIndexOfRearTireType)
        }
        val _tmpRearTrackWidth: Double?
        if (_cursor.isNull(_columnIndexOfRearTrackWidth)) {
          _tmpRearTrackWidth = null
        } else {
          _tmpRearTrackWidth = _cursor.getDouble(_columnIndexOfRearTrackWidth)
        }
        val _tmpRearWheelDiameter: String?
        if (_cursor.isNull(_columnIndexOfRearWheelDiameter)) {
          _tmpRearWheelDiameter = null
        } else {
          _tmpRearWheelDiameter = _cursor.getString(_columnIndexOfRearWheelDiameter)
        }
        val _tmpRedlineRpm: String?
        if (_cursor.isNull(_columnIndexOfRedlineRpm)) {
          _tmpRedlineRpm = null
        } else {
          _tmpRedlineRpm = _cursor.getString(_columnIndexOfRedlineRpm)
        }
        val _tmpTransmissionBrand: String?
        if (_cursor.isNull(_columnIndexOfTransmissionBrand)) {
          _tmpTransmissionBrand = null
        } else {
          _tmpTransmissionBrand = _cursor.getString(_columnIndexOfTransmissionBrand)
        }
        val _tmpTransmissionDescription: String?
        if (_cursor.isNull(_columnIndexOfTransmissionDescription)) {
          _tmpTransmissionDescription = null
        } else {
          _tmpTransmissionDescription = _cursor.getString(_columnIndexOfTransmissionDescription)
        }
        val _tmpTransmissionGears: Int?
        if (_cursor.isNull(_columnIndexOfTransmissionGears)) {
          _tmpTransmissionGears = null
        } else {
          _tmpTransmissionGears = _cursor.getInt(_columnIndexOfTransmissionGears)
        }
        val _tmpTransmissionType: String?
        if (_cursor.isNull(_columnIndexOfTransmissionType)) {
          _tmpTransmissionType = null
        } else {
          _tmpTransmissionType = _cursor.getString(_columnIndexOfTransmissionType)
        }
        val _tmpWheelbase: Double?
        if (_cursor.isNull(_columnIndexOfWheelbase)) {
          _tmpWheelbase = null
        } else {
          _tmpWheelbase = _cursor.getDouble(_columnIndexOfWheelbase)
        }
        val _tmpWheelbaseWithUnits: String?
        if (_cursor.isNull(_columnIndexOfWheelbaseWithUnits)) {
          _tmpWheelbaseWithUnits = null
        } else {
          _tmpWheelbaseWithUnits = _cursor.getString(_columnIndexOfWheelbaseWithUnits)
        }
        val _tmpWidth: Double?
        if (_cursor.isNull(_columnIndexOfWidth)) {
          _tmpWidth = null
        } else {
          _tmpWidth = _cursor.getDouble(_columnIndexOfWidth)
        }
        // Same positional construction as in the single-row readers, performed once per row.
        _item =
            VehicleSpecs(_tmpBaseTowingCapacity,_tmpBedLength,_tmpBodySubtype,_tmpBodyType,_tmpBrakeSystem,_tmpCargoVolume,_tmpCurbWeight,_tmpDriveType,_tmpEngineAspiration,_tmpEngineBlockType,_tmpEngineBore,_tmpEngineBoreWithUnits,_tmpEngineBrand,_tmpEngineCamType,_tmpEngineCompression,_tmpEngineCylinders,_tmpEngineDescription,_tmpEngineDisplacement,_tmpEngineStroke,_tmpEngineValves,_tmpEpaCity,_tmpEpaCombined,_tmpEpaHighway,_tmpFrontTirePsi,_tmpFrontTireType,_tmpFrontTrackWidth,_tmpFrontWheelDiameter,_tmpFuelInduction,_tmpFuelQuality,_tmpFuelTankCapacity,_tmpFuelTank2Capacity,_tmpGrossVehicleWeightRating,_tmpGroundClearance,_tmpHeight,_tmpId,_tmpInteriorVolume,_tmpLength,_tmpMaxHp,_tmpMaxPayload,_tmpMaxTorque,_tmpMsrp,_tmpOilCapacity,_tmpPassengerVolume,_tmpRearAxleType,_tmpRearTirePsi,_tmpRearTireType,_tmpRearTrackWidth,_tmpRearWheelDiameter,_tmpRedlineRpm,_tmpTransmissionBrand,_tmpTransmissionDescription,_tmpTransmissionGears,_tmpTransmissionType,_tmpWheelbase,_tmpWheelbaseWithUnits,_tmpWidth)
        // Rows are appended in cursor order, so index 0 of the list is the first row SQLite
        // returned.
        _result.add(_item)
      }
      // Callers receive the list as a read-only List. The cursor is closed before they see it, so
      // the list holds plain objects that no longer depend on the database.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the type converter classes this DAO needs. The list is empty because every column is
   * read and written directly as a Double, Int or String, with no conversion class involved.
   */
  public companion object {
    /**
     * JvmStatic makes this a static method on the implementation class itself, so it can be found
     * without an instance of the companion object.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
