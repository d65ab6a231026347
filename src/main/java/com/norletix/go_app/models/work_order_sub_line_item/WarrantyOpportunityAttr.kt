/*
 * Carries the id of the original sub line item for a warranty opportunity. Gson maps each field to
 * the JSON key in its annotation, and Parcelize generates the parcel code.
 */
package com.norletix.go_app.models.work_order_sub_line_item

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 1)
data class WarrantyOpportunityAttr(
    @SerializedName("original_work_order_sub_line_item_id") val originalSubLineItemId: Long,

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("_destroy")
    val destroy: Boolean? = null
) : Parcelable
