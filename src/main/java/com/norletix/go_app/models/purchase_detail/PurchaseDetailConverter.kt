/*
 * Room type converter that stores a whole PurchaseDetail as JSON text through gson(), mapping null
 * to null in both directions.
 */
package com.norletix.go_app.models.purchase_detail

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.TypeConverter

import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

@StabilityInferred(parameters = 1)
class PurchaseDetailConverter {

    @TypeConverter
    fun fromPurchaseDetail(purchaseDetail: PurchaseDetail?): String? {
        if (purchaseDetail == null) {
            return null
        }
        return gson().toJson(purchaseDetail)
    }

    @TypeConverter
    fun toPurchaseDetail(purchaseDetailString: String?): PurchaseDetail? {
        if (purchaseDetailString == null) {
            return null
        }
        // Gson fills the object by reflection on its fields, independently of the Parcelable
        // format.
        return gson().fromJson(purchaseDetailString, object : TypeToken<PurchaseDetail?>() {}.type)
    }
}
