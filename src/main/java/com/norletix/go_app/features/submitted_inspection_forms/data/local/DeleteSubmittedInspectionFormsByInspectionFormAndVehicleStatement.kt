/*
 * Supplies Room with reusable SQL that deletes every SubmittedInspectionForm row matching both an
 * inspection form and a vehicle.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteSubmittedInspectionFormsByInspectionFormAndVehicleStatement(db: RoomDatabase) :
    SharedSQLiteStatement(db) {
    public override fun createQuery(): String {
        // Bind inspectionFormId at index 1 and vehicleId at index 2; the extra newlines and spaces
        // do not change the SQL.
        val query = "\n    " +
                "DELETE FROM SubmittedInspectionForm \n" +
                "    where inspectionFormId = ?\n" +
                "    and vehicleId = ?\n" +
                "    "
        return query
    }
}
