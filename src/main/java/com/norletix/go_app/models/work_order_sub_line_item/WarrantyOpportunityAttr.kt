package com.norletix.go_app.models.work_order_sub_line_item

import com.google.gson.annotations.SerializedName as c
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

/**
 * id and destroy default to null, so only originalSubLineItemId must be supplied.
 */
@Parcelize
@StabilityInferred(parameters = 1)
data class WarrantyOpportunityAttr(
    @c("original_work_order_sub_line_item_id") val originalSubLineItemId: Long,

    @c("id")
    val id: Long? = null,

    @c("_destroy")
    val destroy: Boolean? = null
) : Parcelable
