/*
 * Turns the rows of a paged database query into Vehicle objects so that a list of vehicles can be
 * loaded page by page. The parent LimitOffsetPagingSource runs the query with a limit and offset
 * for each page and hands the resulting cursor to convertRows. convertRows looks up every column
 * index by name once, then walks the rows and copies each column into a fresh Vehicle. Plain
 * columns are read directly. Text columns that hold structured values are decoded through
 * converter objects held on the dao passed to the constructor, so this class and that dao must
 * agree on which converters exist.
 */
package com.norletix.go_app.features.inspections.data.local

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import com.norletix.go_app.models.vehicle.Vehicle

/**
 * The paging source is tied to one query and one database; each page it loads is a window of that
 * query's result, and the rows of each window go through convertRows below.
 */
internal class FrequentlyInspectedVehiclesPagingSource(
    query: RoomSQLiteQuery,
    private val dao: InspectionFormVehicleJoinDao_Impl,
    database: RoomDatabase,
    tableNames: Array<out String>,
) : LimitOffsetPagingSource<Vehicle>(query, database, *tableNames) {

    /**
     * Called by the parent with a cursor for a single page and returns that page's vehicles in
     * cursor order. The result has one Vehicle per remaining row, and a cursor with no rows gives
     * an empty list. Any exception from a column lookup, a cursor read or a converter escapes and
     * fails the whole page.
     */
    override fun convertRows(cursor: Cursor): List<Vehicle> {
        // Each index is looked up by column name, so the order of columns in the query does not
        // matter, but every name must be present exactly as spelled: if the query lacks, say,
        // lastInspectedAt, getColumnIndexOrThrow throws before any row is read.
        val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "aiEnabled")
        val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "color")
        val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "comments")
        val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "commentsCount")
        val columnIndexOrThrow5 = getColumnIndexOrThrow(cursor, "currentMeterDate")
        val columnIndexOrThrow6 = getColumnIndexOrThrow(cursor, "currentMeterValue")
        val columnIndexOrThrow7 = getColumnIndexOrThrow(cursor, "customFields")
        val columnIndexOrThrow8 = getColumnIndexOrThrow(cursor, "defaultImageUrl")
        val columnIndexOrThrow9 = getColumnIndexOrThrow(cursor, "defaultImageUrlMedium")
        val columnIndexOrThrow10 = getColumnIndexOrThrow(cursor, "documents")
        val columnIndexOrThrow11 = getColumnIndexOrThrow(cursor, "driver")
        val columnIndexOrThrow12 = getColumnIndexOrThrow(cursor, "documentsCount")
        val columnIndexOrThrow13 = getColumnIndexOrThrow(cursor, "fuelEntriesCount")
        val columnIndexOrThrow14 = getColumnIndexOrThrow(cursor, "fuelTypeId")
        val columnIndexOrThrow15 = getColumnIndexOrThrow(cursor, "fuelTypeName")
        val columnIndexOrThrow16 = getColumnIndexOrThrow(cursor, "fuelVolumeUnits")
        val columnIndexOrThrow17 = getColumnIndexOrThrow(cursor, "groupId")
        val columnIndexOrThrow18 = getColumnIndexOrThrow(cursor, "groupName")
        // The number in each index variable follows the order of these lookups, not the column
        // order or the alphabet, so every assignment below must keep using the variable that
        // matches its own column name.
        val columnIndexOrThrow19 = getColumnIndexOrThrow(cursor, "id")
        val columnIndexOrThrow20 = getColumnIndexOrThrow(cursor, "images")
        val columnIndexOrThrow21 = getColumnIndexOrThrow(cursor, "imagesCount")
        val columnIndexOrThrow22 = getColumnIndexOrThrow(cursor, "inspectionSchedulesCount")
        val columnIndexOrThrow23 = getColumnIndexOrThrow(cursor, "issuesCount")
        val columnIndexOrThrow24 = getColumnIndexOrThrow(cursor, "labels")
        val columnIndexOrThrow25 = getColumnIndexOrThrow(cursor, "licensePlate")
        val columnIndexOrThrow26 = getColumnIndexOrThrow(cursor, "loanAccountNumber")
        val columnIndexOrThrow27 = getColumnIndexOrThrow(cursor, "loanAmount")
        val columnIndexOrThrow28 = getColumnIndexOrThrow(cursor, "loanEndedAt")
        val columnIndexOrThrow29 = getColumnIndexOrThrow(cursor, "loanInterestRate")
        val columnIndexOrThrow30 = getColumnIndexOrThrow(cursor, "loanNotes")
        val columnIndexOrThrow31 = getColumnIndexOrThrow(cursor, "loanPayment")
        val columnIndexOrThrow32 = getColumnIndexOrThrow(cursor, "loanStartedAt")
        val columnIndexOrThrow33 = getColumnIndexOrThrow(cursor, "loanVendorId")
        val columnIndexOrThrow34 = getColumnIndexOrThrow(cursor, "loanVendorName")
        val columnIndexOrThrow35 = getColumnIndexOrThrow(cursor, "manageVehicle")
        val columnIndexOrThrow36 = getColumnIndexOrThrow(cursor, "maxDailyMeterEntryValue")
        val columnIndexOrThrow37 =
            getColumnIndexOrThrow(cursor, "maxDailySecondaryMeterEntryValue")
        val columnIndexOrThrow38 = getColumnIndexOrThrow(cursor, "maxMeterEntryValue")
        val columnIndexOrThrow39 = getColumnIndexOrThrow(cursor, "maxSecondaryMeterValue")
        val columnIndexOrThrow40 = getColumnIndexOrThrow(cursor, "make")
        val columnIndexOrThrow41 = getColumnIndexOrThrow(cursor, "meterName")
        val columnIndexOrThrow42 = getColumnIndexOrThrow(cursor, "meterUnit")
        val columnIndexOrThrow43 = getColumnIndexOrThrow(cursor, "model")
        val columnIndexOrThrow44 = getColumnIndexOrThrow(cursor, "name")
        val columnIndexOrThrow45 = getColumnIndexOrThrow(cursor, "notes")
        val columnIndexOrThrow46 = getColumnIndexOrThrow(cursor, "ownership")
        val columnIndexOrThrow47 = getColumnIndexOrThrow(cursor, "permissions")
        val columnIndexOrThrow48 = getColumnIndexOrThrow(cursor, "purchaseDetail")
        val columnIndexOrThrow49 = getColumnIndexOrThrow(cursor, "registrationState")
        val columnIndexOrThrow50 = getColumnIndexOrThrow(cursor, "residualValue")
        val columnIndexOrThrow51 = getColumnIndexOrThrow(cursor, "secondaryMeter")
        val columnIndexOrThrow52 = getColumnIndexOrThrow(cursor, "secondaryMeterDate")
        val columnIndexOrThrow53 = getColumnIndexOrThrow(cursor, "secondaryMeterName")
        val columnIndexOrThrow54 = getColumnIndexOrThrow(cursor, "secondaryMeterUnit")
        val columnIndexOrThrow55 = getColumnIndexOrThrow(cursor, "secondaryMeterValue")
        val columnIndexOrThrow56 = getColumnIndexOrThrow(cursor, "serviceEntriesCount")
        // This is the last column looked up; its value is copied into lastInspectedAt at the end
        // of the loop.
        val columnIndexOrThrow57 = getColumnIndexOrThrow(cursor, "serviceRemindersCount")
        val columnIndexOrThrow58 = getColumnIndexOrThrow(cursor, "specs")
        val columnIndexOrThrow59 = getColumnIndexOrThrow(cursor, "systemOfMeasurement")
        val columnIndexOrThrow60 = getColumnIndexOrThrow(cursor, "trim")
        val columnIndexOrThrow61 = getColumnIndexOrThrow(cursor, "typeName")
        val columnIndexOrThrow62 =
            getColumnIndexOrThrow(cursor, "vehicleRenewalRemindersCount")
        val columnIndexOrThrow63 = getColumnIndexOrThrow(cursor, "vehicleStatusId")
        val columnIndexOrThrow64 = getColumnIndexOrThrow(cursor, "vehicleStatusColor")
        val columnIndexOrThrow65 = getColumnIndexOrThrow(cursor, "vehicleStatusName")
        val columnIndexOrThrow66 = getColumnIndexOrThrow(cursor, "vehicleTypeId")
        val columnIndexOrThrow67 = getColumnIndexOrThrow(cursor, "vehicleTypeName")
        val columnIndexOrThrow68 = getColumnIndexOrThrow(cursor, "vendorName")
        val columnIndexOrThrow69 = getColumnIndexOrThrow(cursor, "vin")
        val columnIndexOrThrow70 = getColumnIndexOrThrow(cursor, "workOrdersCount")
        val columnIndexOrThrow71 = getColumnIndexOrThrow(cursor, "year")
        val columnIndexOrThrow72 = getColumnIndexOrThrow(cursor, "axleConfig")
        val columnIndexOrThrow73 = getColumnIndexOrThrow(cursor, "warrantiesCount")
        val columnIndexOrThrow74 = getColumnIndexOrThrow(cursor, "warrantiesActiveCount")
        val columnIndexOrThrow75 = getColumnIndexOrThrow(cursor, "vehicleAssigned")
        val columnIndexOrThrow76 = getColumnIndexOrThrow(cursor, "lastInspectedAt")
        // The list is sized from cursor.count, so a page of 20 rows allocates room for 20 vehicles
        // up front and never grows while the loop runs.
        val arrayList = ArrayList<Vehicle>(cursor.count)
        // moveToNext starts from the cursor's current position and returns false after the last
        // row, so the loop expects a cursor that is still positioned before its first row; any
        // rows already passed would be skipped.
        while (cursor.moveToNext()) {
            // A new Vehicle is built for each row, and every field listed below is assigned on it,
            // to null when the column is NULL; fields of Vehicle not read here keep whatever the
            // empty constructor sets.
            val item = Vehicle()
            // Booleans are stored as integers, so any non-zero value maps to true: 1 or 2 gives
            // true, 0 gives false, and SQL NULL gives null rather than false.
            item.aiEnabled =
                if (cursor.isNull(columnIndexOrThrow)) null else cursor.getInt(columnIndexOrThrow)
                    ?.let { it != 0 }
            item.color =
                if (cursor.isNull(columnIndexOrThrow2)) null else cursor.getString(columnIndexOrThrow2)
            // Structured fields arrive as text and are decoded by a converter held on the dao. A
            // NULL column is passed to the converter as null, and what the field ends up holding
            // in that case is whatever the converter returns for null.
            item.comments =
                dao.__commentConverter.toCommentsList(if (cursor.isNull(columnIndexOrThrow3)) null else cursor.getString(columnIndexOrThrow3))
            // Integer.valueOf boxes the read into a nullable Int, which keeps a NULL count
            // distinct from a count of zero.
            item.commentsCount =
                if (cursor.isNull(columnIndexOrThrow4)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow4))
            item.currentMeterDate =
                if (cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(columnIndexOrThrow5)
            // Numeric columns such as meter values and loan amounts are read with getDouble; a
            // NULL column again becomes null rather than 0.0.
            item.currentMeterValue =
                if (cursor.isNull(columnIndexOrThrow6)) null else cursor.getDouble(columnIndexOrThrow6)
            item.customFields =
                dao.__customFieldHashMapConverter.toCustomFieldsHashMap(if (cursor.isNull(columnIndexOrThrow7)) null else cursor.getString(columnIndexOrThrow7))
            item.defaultImageUrl =
                if (cursor.isNull(columnIndexOrThrow8)) null else cursor.getString(columnIndexOrThrow8)
            item.defaultImageUrlMedium =
                if (cursor.isNull(columnIndexOrThrow9)) null else cursor.getString(columnIndexOrThrow9)
            item.documents =
                dao.__documentConverter.toDocumentsList(if (cursor.isNull(columnIndexOrThrow10)) null else cursor.getString(columnIndexOrThrow10))
            // driver is the one field here decoded into a single contact rather than a list or
            // map, using the same null-to-converter rule as the other structured fields.
            item.driver =
                dao.__contactConverter.toContact(if (cursor.isNull(columnIndexOrThrow11)) null else cursor.getString(columnIndexOrThrow11))
            // documentsCount is read after driver even though its index number comes later, so the
            // order of assignments here is not the order of the index lookups.
            item.documentsCount =
                if (cursor.isNull(columnIndexOrThrow12)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow12))
            item.fuelEntriesCount =
                if (cursor.isNull(columnIndexOrThrow13)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow13))
            item.fuelTypeId =
                if (cursor.isNull(columnIndexOrThrow14)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow14))
            item.fuelTypeName =
                if (cursor.isNull(columnIndexOrThrow15)) null else cursor.getString(columnIndexOrThrow15)
            item.fuelVolumeUnits =
                if (cursor.isNull(columnIndexOrThrow16)) null else cursor.getString(columnIndexOrThrow16)
            item.groupId =
                if (cursor.isNull(columnIndexOrThrow17)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow17))
            item.groupName =
                if (cursor.isNull(columnIndexOrThrow18)) null else cursor.getString(columnIndexOrThrow18)
            item.id =
                if (cursor.isNull(columnIndexOrThrow19)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow19))
            item.images =
                dao.__imageConverter.toImagesList(if (cursor.isNull(columnIndexOrThrow20)) null else cursor.getString(columnIndexOrThrow20))
            item.imagesCount =
                if (cursor.isNull(columnIndexOrThrow21)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow21))
            item.inspectionSchedulesCount =
                if (cursor.isNull(columnIndexOrThrow22)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow22))
            item.issuesCount =
                if (cursor.isNull(columnIndexOrThrow23)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow23))
            // labels is read with getString directly, without the isNull branch used for every
            // other column, so whatever getString yields for a NULL value is passed to the label
            // converter as is.
            item.labels =
                dao.__labelDtoTypeConverter.toLabelDtoList(cursor.getString(columnIndexOrThrow24))
            item.licensePlate =
                if (cursor.isNull(columnIndexOrThrow25)) null else cursor.getString(columnIndexOrThrow25)
            item.loanAccountNumber =
                if (cursor.isNull(columnIndexOrThrow26)) null else cursor.getString(columnIndexOrThrow26)
            item.loanAmount =
                if (cursor.isNull(columnIndexOrThrow27)) null else cursor.getDouble(columnIndexOrThrow27)
            item.loanEndedAt =
                if (cursor.isNull(columnIndexOrThrow28)) null else cursor.getString(columnIndexOrThrow28)
            item.loanInterestRate =
                if (cursor.isNull(columnIndexOrThrow29)) null else cursor.getDouble(columnIndexOrThrow29)
            item.loanNotes =
                if (cursor.isNull(columnIndexOrThrow30)) null else cursor.getString(columnIndexOrThrow30)
            item.loanPayment =
                if (cursor.isNull(columnIndexOrThrow31)) null else cursor.getDouble(columnIndexOrThrow31)
            item.loanStartedAt =
                if (cursor.isNull(columnIndexOrThrow32)) null else cursor.getString(columnIndexOrThrow32)
            item.loanVendorId =
                if (cursor.isNull(columnIndexOrThrow33)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow33))
            item.loanVendorName =
                if (cursor.isNull(columnIndexOrThrow34)) null else cursor.getString(columnIndexOrThrow34)
            // manageVehicle uses the same integer-to-boolean rule as aiEnabled: any non-zero value
            // is true and NULL stays null.
            item.manageVehicle = if (cursor.isNull(columnIndexOrThrow35)) null else cursor.getInt(
                columnIndexOrThrow35
            )?.let { it != 0 }
            item.maxDailyMeterEntryValue =
                if (cursor.isNull(columnIndexOrThrow36)) null else cursor.getDouble(columnIndexOrThrow36)
            item.maxDailySecondaryMeterEntryValue =
                if (cursor.isNull(columnIndexOrThrow37)) null else cursor.getDouble(
                    columnIndexOrThrow37
                )
            item.maxMeterEntryValue =
                if (cursor.isNull(columnIndexOrThrow38)) null else cursor.getDouble(columnIndexOrThrow38)
            item.maxSecondaryMeterValue =
                if (cursor.isNull(columnIndexOrThrow39)) null else cursor.getDouble(columnIndexOrThrow39)
            item.make =
                if (cursor.isNull(columnIndexOrThrow40)) null else cursor.getString(columnIndexOrThrow40)
            item.meterName =
                if (cursor.isNull(columnIndexOrThrow41)) null else cursor.getString(columnIndexOrThrow41)
            item.meterUnit =
                if (cursor.isNull(columnIndexOrThrow42)) null else cursor.getString(columnIndexOrThrow42)
            item.model =
                if (cursor.isNull(columnIndexOrThrow43)) null else cursor.getString(columnIndexOrThrow43)
            item.name =
                if (cursor.isNull(columnIndexOrThrow44)) null else cursor.getString(columnIndexOrThrow44)
            item.notes =
                if (cursor.isNull(columnIndexOrThrow45)) null else cursor.getString(columnIndexOrThrow45)
            item.ownership =
                if (cursor.isNull(columnIndexOrThrow46)) null else cursor.getString(columnIndexOrThrow46)
            // The permissions text is decoded into a map by its converter, and a NULL column is
            // passed to the converter as null.
            item.permissions =
                dao.__permissionTypesHashMapConverter.toPermissionsHashMap(if (cursor.isNull(columnIndexOrThrow47)) null else cursor.getString(
                    columnIndexOrThrow47
                ))
            // The purchase detail is decoded from text into a single object, and a NULL column
            // reaches the converter as null.
            item.purchaseDetail =
                dao.__purchaseDetailConverter.toPurchaseDetail(if (cursor.isNull(columnIndexOrThrow48)) null else cursor.getString(
                    columnIndexOrThrow48
                ))
            item.registrationState =
                if (cursor.isNull(columnIndexOrThrow49)) null else cursor.getString(columnIndexOrThrow49)
            item.residualValue =
                if (cursor.isNull(columnIndexOrThrow50)) null else cursor.getDouble(columnIndexOrThrow50)
            // secondaryMeter is stored as an integer and read as a nullable boolean, so 0 gives
            // false, any other value gives true, and NULL gives null.
            item.secondaryMeter = if (cursor.isNull(columnIndexOrThrow51)) null else cursor.getInt(
                columnIndexOrThrow51
            )?.let { it != 0 }
            item.secondaryMeterDate =
                if (cursor.isNull(columnIndexOrThrow52)) null else cursor.getString(columnIndexOrThrow52)
            item.secondaryMeterName =
                if (cursor.isNull(columnIndexOrThrow53)) null else cursor.getString(columnIndexOrThrow53)
            item.secondaryMeterUnit =
                if (cursor.isNull(columnIndexOrThrow54)) null else cursor.getString(columnIndexOrThrow54)
            item.secondaryMeterValue =
                if (cursor.isNull(columnIndexOrThrow55)) null else cursor.getDouble(columnIndexOrThrow55)
            item.serviceEntriesCount =
                if (cursor.isNull(columnIndexOrThrow56)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow56))
            item.serviceRemindersCount =
                if (cursor.isNull(columnIndexOrThrow57)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow57))
            // The vehicle specs are decoded from their text column by the specs converter on the
            // dao, with NULL passed through as null.
            item.specs =
                dao.__vehicleSpecsConverter.toVehicleSpecs(if (cursor.isNull(columnIndexOrThrow58)) null else cursor.getString(
                    columnIndexOrThrow58
                ))
            item.systemOfMeasurement =
                if (cursor.isNull(columnIndexOrThrow59)) null else cursor.getString(columnIndexOrThrow59)
            item.trim =
                if (cursor.isNull(columnIndexOrThrow60)) null else cursor.getString(columnIndexOrThrow60)
            item.typeName =
                if (cursor.isNull(columnIndexOrThrow61)) null else cursor.getString(columnIndexOrThrow61)
            // This uses the same boxed nullable read as the other counts, split over several
            // lines; a NULL column gives null and 0 gives 0.
            item.vehicleRenewalRemindersCount =
                if (cursor.isNull(columnIndexOrThrow62)) null else Integer.valueOf(
                    cursor.getInt(
                        columnIndexOrThrow62
                    )
                )
            item.vehicleStatusId =
                if (cursor.isNull(columnIndexOrThrow63)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow63))
            item.vehicleStatusColor =
                if (cursor.isNull(columnIndexOrThrow64)) null else cursor.getString(columnIndexOrThrow64)
            item.vehicleStatusName =
                if (cursor.isNull(columnIndexOrThrow65)) null else cursor.getString(columnIndexOrThrow65)
            item.vehicleTypeId =
                if (cursor.isNull(columnIndexOrThrow66)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow66))
            item.vehicleTypeName =
                if (cursor.isNull(columnIndexOrThrow67)) null else cursor.getString(columnIndexOrThrow67)
            item.vendorName =
                if (cursor.isNull(columnIndexOrThrow68)) null else cursor.getString(columnIndexOrThrow68)
            item.vin =
                if (cursor.isNull(columnIndexOrThrow69)) null else cursor.getString(columnIndexOrThrow69)
            item.workOrdersCount =
                if (cursor.isNull(columnIndexOrThrow70)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow70))
            item.year =
                if (cursor.isNull(columnIndexOrThrow71)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow71))
            // axleConfig is the last structured field on this row, decoded from text by its own
            // converter with the same null pass-through.
            item.axleConfig =
                dao.__axleConfigConverter.toAxleConfig(if (cursor.isNull(columnIndexOrThrow72)) null else cursor.getString(
                    columnIndexOrThrow72
                ))
            // Both warranty counts are read as boxed Ints, so a row can have a NULL active count
            // next to a non-null total.
            item.warrantiesCount =
                if (cursor.isNull(columnIndexOrThrow73)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow73))
            item.warrantiesActiveCount =
                if (cursor.isNull(columnIndexOrThrow74)) null else Integer.valueOf(cursor.getInt(columnIndexOrThrow74))
            // vehicleAssigned follows the same boolean rule as the other flags, so an unassigned
            // row stored as 0 reads as false, not null.
            item.vehicleAssigned = if (cursor.isNull(columnIndexOrThrow75)) null else cursor.getInt(
                columnIndexOrThrow75
            )?.let { it != 0 }
            // lastInspectedAt is copied as raw text, with no parsing, so its format is whatever
            // the query returns.
            item.lastInspectedAt =
                if (cursor.isNull(columnIndexOrThrow76)) null else cursor.getString(
                    columnIndexOrThrow76
                )
            // A vehicle is added only after all of its fields are set, so a converter that throws
            // part way through a row leaves that row out and ends the whole page with the
            // exception.
            arrayList.add(item)
        }
        // The list goes back to the parent, which wraps it as the page for the requested offset;
        // the cursor is not closed here.
        return arrayList
    }
}
