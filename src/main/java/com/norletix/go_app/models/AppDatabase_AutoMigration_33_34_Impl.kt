/*
 * Moves the Room database from schema version 33 to 34 by adding a labels column to Vehicle and
 * creating the LabelDto table.
 */
package com.norletix.go_app.models

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("ClassName")
internal class AppDatabase_AutoMigration_33_34_Impl : Migration(33, 34) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // A NOT NULL column needs a default so that rows already in Vehicle receive a value.
        db.execSQL("ALTER TABLE `Vehicle` ADD COLUMN `labels` TEXT NOT NULL DEFAULT ''")
        // IF NOT EXISTS stops this statement from failing when the table is already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LabelDto` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
