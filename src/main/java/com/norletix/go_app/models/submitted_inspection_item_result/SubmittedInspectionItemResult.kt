/*
 * Stores one submitted inspection item's result as a Room row that is also Parcelable. Fields
 * marked @Ignore are not stored as columns, and fields marked ExcludeSerialization are left out of
 * serialization. The extension functions at the end choose which image location to show, trying
 * each source in a fixed order.
 */
package com.norletix.go_app.models.submitted_inspection_item_result

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.norletix.go.common.global.serialization.ExcludeSerialization
import com.norletix.go_app.features.submitted_inspection_forms.data.local.converters.SubmittedInspectionItemResultValueConverter
import kotlinx.parcelize.Parcelize

/**
 * The composite index speeds queries that filter by inspectionFormId and vehicleId together, or by
 * inspectionFormId alone, since it is the leading column.
 */
@Entity(
    indices = [
        Index(value = ["inspectionFormId", "vehicleId"])
    ]
)
/**
 * Room cannot store the sealed Value type directly, so this converter maps it to and from a column
 * value.
 */
@TypeConverters(SubmittedInspectionItemResultValueConverter::class)
@Parcelize
data class SubmittedInspectionItemResult(
    var fileUrl: String? = null,
    @Ignore var fullFileUrl: String? = null,
    @ExcludeSerialization
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    @ExcludeSerialization var inspectionFormId: Int? = null,
    var label: String? = null,
    @ExcludeSerialization @Ignore var localUri: String? = null,
    var meterEntryFileUrl: String? = null,
    @Ignore var fullMeterEntryFileUrl: String? = null,
    @ExcludeSerialization @Ignore var localMeterEntryUri: String? = null,
    var secondaryMeterEntryFileUrl: String? = null,
    @Ignore var fullSecondaryMeterEntryFileUrl: String? = null,
    @ExcludeSerialization @Ignore var localSecondaryMeterEntryUri: String? = null,
    var signatureFileSize: Int? = null,
    var signatureFileMimeType: String? = null,
    var signatureFileUrl: String? = null,
    @Ignore var fullSignatureFileUrl: String? = null,
    var text: String? = null,
    var value: Value? = null,
    @ExcludeSerialization var vehicleId: Int? = null
) : Parcelable {
    sealed class Value : Parcelable {
        @Parcelize
        data class StringValue(val data: String) : Value()

        @Parcelize
        data class TireReadingValue(val data: TireReadingInspectionResult) : Value()
    }
}

/**
 * A local URI wins, then the full URL, then fileUrl. For example, with only fileUrl set, it
 * returns fileUrl. With all three null, it returns null.
 */
fun SubmittedInspectionItemResult.availableImageUrl(): String? =
    localUri
        ?: fullFileUrl
        ?: fileUrl

fun SubmittedInspectionItemResult.availableMeterImageUrl(): String? =
    localMeterEntryUri
        ?: fullMeterEntryFileUrl
        ?: meterEntryFileUrl

fun SubmittedInspectionItemResult.availableSecondaryMeterImageUrl(): String? =
    localSecondaryMeterEntryUri
        ?: fullSecondaryMeterEntryFileUrl
        ?: secondaryMeterEntryFileUrl

/**
 * Signatures have no local URI field, so only the full URL and then the stored URL are tried.
 */
fun SubmittedInspectionItemResult.availableSignatureImageUrl(): String? =
    fullSignatureFileUrl ?: signatureFileUrl
