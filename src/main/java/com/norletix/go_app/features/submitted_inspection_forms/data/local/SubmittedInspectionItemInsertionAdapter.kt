/*
 * Writes SubmittedInspectionItem rows with INSERT OR REPLACE, so a row that clashes with an
 * existing one on a unique constraint replaces it instead of failing. The DAO's insert methods
 * call this adapter inside their transactions, and for each entity bind fills the 22 placeholders
 * in the column order of createQuery. Object-valued fields go through the converter instances
 * owned by the DAO passed in, the same ones fetchAll uses to read them back, so both directions
 * agree on the stored text.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming", "ClassName", "RedundantSuppression", "NAME_SHADOWING", "LocalVariableName", "LocalVariableName")
@SuppressWarnings("unchecked", "deprecation")
internal class SubmittedInspectionItemInsertionAdapter(
    db: RoomDatabase,
    private val dao: SubmittedInspectionItemDao_Impl,
) : EntityInsertionAdapter<SubmittedInspectionItem>(db) {


    /**
     * The column list, the count of ? marks and the bind indexes below must stay in step. Adding a
     * column means adding a placeholder and a bind index; a mismatch makes the statement fail or
     * writes values under the wrong column.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SubmittedInspectionItem` (`comments`,`commentsAttributes`,`commentsCount`,`id`,`images`,`imagesAttributes`,`imagesCount`,`inspectionFormId`,`inspectionItem`,`inspectionItemId`,`latitude`,`longitude`,`meterEntryAttributes`,`meterEntryValue`,`result`,`secondaryMeterEntryAttributes`,`secondaryMeterEntryValue`,`sectionTitle`,`submittedAt`,`submittedInspectionFormId`,`vehicleId`,`fixedIssue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Every nullable field binds NULL explicitly rather than being skipped. The compiled statement
     * is reused across the entities of a batch, so a skipped index could keep the previous
     * entity's value.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: SubmittedInspectionItem) {
        // The converter's output may be null, in which case the column receives NULL.
        val _tmp: String? = dao.__commentConverter.fromCommentsList(entity.comments)
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmp)
        }
        val _tmp_1: String? = dao.__commentConverter.fromCommentsList(entity.commentsAttributes)
        if (_tmp_1 == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmp_1)
        }
        if (entity.commentsCount == null) {
            statement.bindNull(3)
        } else {
            // Int fields are widened to Long because bindLong is the only integer binder; for
            // example, a commentsCount of 3 binds as 3L.
            statement.bindLong(3, entity.commentsCount!!.toLong())
        }
        if (entity.id == null) {
            statement.bindNull(4)
        } else {
            // id is already a Long and binds without widening, unlike the Int columns.
            statement.bindLong(4, entity.id!!)
        }
        val _tmp_2: String? = dao.__imageConverter.fromImagesList(entity.images)
        if (_tmp_2 == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmp_2)
        }
        val _tmp_3: String? = dao.__imageConverter.fromImagesList(entity.imagesAttributes)
        if (_tmp_3 == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmp_3)
        }
        if (entity.imagesCount == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, entity.imagesCount!!.toLong())
        }
        if (entity.inspectionFormId == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, entity.inspectionFormId!!.toLong())
        }
        val _tmp_4: String? = dao.__inspectionItemConverter.fromInspectionItem(entity.inspectionItem)
        if (_tmp_4 == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmp_4)
        }
        if (entity.inspectionItemId == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, entity.inspectionItemId!!.toLong())
        }
        if (entity.latitude == null) {
            statement.bindNull(11)
        } else {
            // Float coordinates are widened to double for binding, and fetchAll narrows them back
            // with getFloat.
            statement.bindDouble(11, entity.latitude!!.toDouble())
        }
        if (entity.longitude == null) {
            statement.bindNull(12)
        } else {
            statement.bindDouble(12, entity.longitude!!.toDouble())
        }
        // The primary and secondary meter-entry attributes below both use fromMeterEntry, at
        // positions 13 and 16.
        val _tmp_5: String? = dao.__meterEntryConverter.fromMeterEntry(entity.meterEntryAttributes)
        if (_tmp_5 == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, _tmp_5)
        }
        if (entity.meterEntryValue == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, entity.meterEntryValue!!)
        }
        // The result is stored as the converter's text. fetchAll reverses it with toResult on the
        // same converter instance.
        val _tmp_6: String? = dao.__submittedInspectionItemResultConverter.fromResult(entity.result)
        if (_tmp_6 == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, _tmp_6)
        }
        val _tmp_7: String? = dao.__meterEntryConverter.fromMeterEntry(entity.secondaryMeterEntryAttributes)
        if (_tmp_7 == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, _tmp_7)
        }
        if (entity.secondaryMeterEntryValue == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, entity.secondaryMeterEntryValue!!)
        }
        if (entity.sectionTitle == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, entity.sectionTitle!!)
        }
        if (entity.submittedAt == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, entity.submittedAt!!)
        }
        if (entity.submittedInspectionFormId == null) {
            statement.bindNull(20)
        } else {
            statement.bindLong(20, entity.submittedInspectionFormId!!.toLong())
        }
        if (entity.vehicleId == null) {
            statement.bindNull(21)
        } else {
            statement.bindLong(21, entity.vehicleId!!.toLong())
        }
        // fixedIssue is a non-null Boolean, stored as 1 for true and 0 for false. fetchAll reads
        // any nonzero value back as true.
        val _tmp_8: Int = if (entity.fixedIssue) 1 else 0
        statement.bindLong(22, _tmp_8.toLong())
    }
}
