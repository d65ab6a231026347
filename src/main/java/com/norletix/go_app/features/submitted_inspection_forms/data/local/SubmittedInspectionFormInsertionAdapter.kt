/*
 * Writes SubmittedInspectionForm entities to their table for Room, one statement per entity.
 * createQuery gives a 30-column INSERT OR REPLACE, and bind fills its placeholders in the same
 * column order. Plain values are bound directly, with booleans as 1 or 0 and floats widened to
 * double. The inspection form, the issue resolutions, both submitted item lists and the issues
 * reviews are first turned into strings by converters read from the dao. Any null value, or any
 * null converter result, binds SQL NULL.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.models.issue_resolution.IssuesReviews
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

/**
 * The dao is kept only for its converter fields, which bind reads on every call, so they must be
 * set before the first insert.
 */
class SubmittedInspectionFormInsertionAdapter(
    database: RoomDatabase,
    private val dao: SubmittedInspectionFormDao_Impl,
) : EntityInsertionAdapter<SubmittedInspectionForm>(database) {
    protected override fun createQuery(): String {
        // OR REPLACE means an insert that collides with an existing key replaces that row instead
        // of failing. Placeholder n binds the n-th listed column, so adding a column needs a new
        // name, a new ?, and a new bind step at the matching index.
        return "INSERT OR REPLACE INTO `SubmittedInspectionForm` (`queued`,`queueId`,`commentsCount`,`contactId`,`duration`,`errorJson`,`failedItems`,`id`,`imagesCount`,`inspectionForm`,`inspectionFormId`,`inspectionFormVersionId`,`issueResolutionsAttributes`,`startedAt`,`startingLatitude`,`startingLongitude`,`submittedAt`,`submittedFromVersion`,`submissionIdentifier`,`submittedInspectionItems`,`submittedInspectionItemsAttributes`,`submittedLatitude`,`submittedLongitude`,`submittedOffline`,`user`,`userImage`,`vehicleId`,`vehicleName`,`vehicleImageUrl`,`issuesReviews`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Each step reads one property and binds it at a fixed index from 1 to 30; a null value binds
     * NULL, so no index is left unbound.
     */
    protected override fun bind(statement: SupportSQLiteStatement, entity: SubmittedInspectionForm) {
        // queued is non-null, so it always binds a number: true gives 1, false gives 0.
        val _tmpQueued: Int = if (entity.queued) 1 else 0
        statement.bindLong(1, _tmpQueued.toLong())
        // queueId is already a Long, so it binds with no conversion, unlike the Int fields, which
        // go through toLong().
        val _tmpQueueId: Long? = entity.queueId
        if (_tmpQueueId == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, _tmpQueueId)
        }
        val _tmpCommentsCount: Int? = entity.commentsCount
        if (_tmpCommentsCount == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, _tmpCommentsCount.toLong())
        }
        val _tmpContactId: Int? = entity.contactId
        if (_tmpContactId == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpContactId.toLong())
        }
        // Text columns such as duration, startedAt and submittedAt are bound as strings without
        // parsing.
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpDuration)
        }
        val _tmpErrorJson: String? = entity.errorJson
        if (_tmpErrorJson == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpErrorJson)
        }
        val _tmpFailedItems: Int? = entity.failedItems
        if (_tmpFailedItems == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpFailedItems.toLong())
        }
        // The primary key binds at index 8, the same column the deletion adapter and the by-id
        // statements match on.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpId.toLong())
        }
        val _tmpImagesCount: Int? = entity.imagesCount
        if (_tmpImagesCount == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpImagesCount.toLong())
        }
        // The whole inspection form object is stored as one string in column 10; if the converter
        // returns null, NULL is stored.
        val _tmpInspectionForm: InspectionForm? = entity.inspectionForm
        val _tmpInspectionFormJson: String? = dao.__inspectionFormConverter.fromInspectionForm(_tmpInspectionForm)
        if (_tmpInspectionFormJson == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmpInspectionFormJson)
        }
        val _tmpInspectionFormId: Int? = entity.inspectionFormId
        if (_tmpInspectionFormId == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmpInspectionFormId.toLong())
        }
        val _tmpInspectionFormVersionId: Int? = entity.inspectionFormVersionId
        if (_tmpInspectionFormVersionId == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmpInspectionFormVersionId.toLong())
        }
        // The issue resolutions list is stored as a single string in column 13, not as rows of a
        // separate table.
        val _tmpIssueResolutionsAttributes: ArrayList<IssueResolution>? =
            entity.issueResolutionsAttributes
        val _tmpIssueResolutionsAttributesJson: String? =
            dao.__issueResolutionsAttributesConverter.fromIssueResolutionAttributesList(
                _tmpIssueResolutionsAttributes
            )
        if (_tmpIssueResolutionsAttributesJson == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, _tmpIssueResolutionsAttributesJson)
        }
        val _tmpStartedAt: String? = entity.startedAt
        if (_tmpStartedAt == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, _tmpStartedAt)
        }
        // Coordinates are Float on the entity and are bound with bindDouble, so 1.5f is stored as
        // 1.5.
        val _tmpStartingLatitude: Float? = entity.startingLatitude
        if (_tmpStartingLatitude == null) {
            statement.bindNull(15)
        } else {
            statement.bindDouble(15, _tmpStartingLatitude.toDouble())
        }
        val _tmpStartingLongitude: Float? = entity.startingLongitude
        if (_tmpStartingLongitude == null) {
            statement.bindNull(16)
        } else {
            statement.bindDouble(16, _tmpStartingLongitude.toDouble())
        }
        val _tmpSubmittedAt: String? = entity.submittedAt
        if (_tmpSubmittedAt == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, _tmpSubmittedAt)
        }
        val _tmpSubmittedFromVersion: String? = entity.submittedFromVersion
        if (_tmpSubmittedFromVersion == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, _tmpSubmittedFromVersion)
        }
        val _tmpSubmissionIdentifier: String? = entity.submissionIdentifier
        if (_tmpSubmissionIdentifier == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, _tmpSubmissionIdentifier)
        }
        // submittedInspectionItems and submittedInspectionItemsAttributes hold the same item type
        // but use separate converters and separate columns, 20 and 21.
        val _tmpSubmittedInspectionItems: List<SubmittedInspectionItem>? =
            entity.submittedInspectionItems
        val _tmpSubmittedInspectionItemsJson: String? =
            dao.__submittedInspectionItemConverter.fromSubmittedInspectionItemsList(
                _tmpSubmittedInspectionItems
            )
        if (_tmpSubmittedInspectionItemsJson == null) {
            statement.bindNull(20)
        } else {
            statement.bindString(20, _tmpSubmittedInspectionItemsJson)
        }
        // The attributes list goes through its own converter, so the two lists may be stored in
        // different string forms.
        val _tmpSubmittedInspectionItemsAttributes: List<SubmittedInspectionItem>? =
            entity.submittedInspectionItemsAttributes
        val _tmpSubmittedInspectionItemsAttributesJson: String? =
            dao.__submittedInspectionItemAttributesConverter.fromSubmittedInspectionItemsAttributesList(
                _tmpSubmittedInspectionItemsAttributes
            )
        if (_tmpSubmittedInspectionItemsAttributesJson == null) {
            statement.bindNull(21)
        } else {
            statement.bindString(21, _tmpSubmittedInspectionItemsAttributesJson)
        }
        val _tmpSubmittedLatitude: Float? = entity.submittedLatitude
        if (_tmpSubmittedLatitude == null) {
            statement.bindNull(22)
        } else {
            statement.bindDouble(22, _tmpSubmittedLatitude.toDouble())
        }
        val _tmpSubmittedLongitude: Float? = entity.submittedLongitude
        if (_tmpSubmittedLongitude == null) {
            statement.bindNull(23)
        } else {
            statement.bindDouble(23, _tmpSubmittedLongitude.toDouble())
        }
        // submittedOffline can hold three states: null binds NULL, true binds 1 and false binds 0,
        // so unknown stays apart from false.
        val _tmpSubmittedOffline: Boolean? = entity.submittedOffline
        val _tmpSubmittedOfflineValue: Int? = if (_tmpSubmittedOffline != null) {
            (if (_tmpSubmittedOffline) 1 else 0)
        } else {
            null
        }
        if (_tmpSubmittedOfflineValue == null) {
            statement.bindNull(24)
        } else {
            statement.bindLong(24, _tmpSubmittedOfflineValue.toLong())
        }
        // user and userImage are bound as plain strings at 25 and 26.
        val _tmpUser: String? = entity.user
        if (_tmpUser == null) {
            statement.bindNull(25)
        } else {
            statement.bindString(25, _tmpUser)
        }
        val _tmpUserImage: String? = entity.userImage
        if (_tmpUserImage == null) {
            statement.bindNull(26)
        } else {
            statement.bindString(26, _tmpUserImage)
        }
        // vehicleId at 27 is the value the form-and-vehicle delete statement matches against.
        val _tmpVehicleId: Int? = entity.vehicleId
        if (_tmpVehicleId == null) {
            statement.bindNull(27)
        } else {
            statement.bindLong(27, _tmpVehicleId.toLong())
        }
        val _tmpVehicleName: String? = entity.vehicleName
        if (_tmpVehicleName == null) {
            statement.bindNull(28)
        } else {
            statement.bindString(28, _tmpVehicleName)
        }
        val _tmpVehicleImageUrl: String? = entity.vehicleImageUrl
        if (_tmpVehicleImageUrl == null) {
            statement.bindNull(29)
        } else {
            statement.bindString(29, _tmpVehicleImageUrl)
        }
        // The issues reviews object is the last column, 30; its converter result is bound like the
        // other converted fields.
        val _tmpIssuesReviews: IssuesReviews? = entity.issuesReviews
        val _tmpIssuesReviewsJson: String? = dao.__issuesReviewConverter.fromIssuesReviews(_tmpIssuesReviews)
        if (_tmpIssuesReviewsJson == null) {
            statement.bindNull(30)
        } else {
            statement.bindString(30, _tmpIssuesReviewsJson)
        }
    }
}
