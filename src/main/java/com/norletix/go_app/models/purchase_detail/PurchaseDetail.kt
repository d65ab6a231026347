/*
 * Defines the PurchaseDetail record, which Room stores as a table and Android can pass between
 * components as a Parcelable. writeToParcel and the CREATOR's createFromParcel share one
 * hand-written format. Each nullable non-string field gets an int flag before it: 0 for null, 1
 * for present. Both sides must visit the eleven properties in the same order.
 */
package com.norletix.go_app.models.purchase_detail

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.comment.CommentConverter
import com.norletix.go_app.models.custom_field.CustomFieldHashMapConverter
import com.norletix.go_app.models.document.DocumentConverter
import com.norletix.go_app.models.image.ImageConverter
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.meter_entry.MeterEntryConverter

import java.util.HashMap

@StabilityInferred(parameters = 0)
@Entity
@TypeConverters(
    CommentConverter::class,
    CustomFieldHashMapConverter::class,
    DocumentConverter::class,
    ImageConverter::class,
    MeterEntryConverter::class,
)
data class PurchaseDetail(
    var comment: String? = null,
    override var customFields: HashMap<String, @JvmSuppressWildcards Any?>? = hashMapOf(),
    var date: String? = null,
    @PrimaryKey var id: Int? = null,
    var meterEntry: MeterEntry? = null,
    var meterEntryAttributes: MeterEntry? = null,
    var price: Double? = null,
    var vendorId: Int? = null,
    var vendorName: String? = null,
    var warrantyExpirationDate: String? = null,
    var warrantyExpirationMeterValue: Double? = null,
) : Parcelable, CustomFieldable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PurchaseDetail> =
            object : Parcelable.Creator<PurchaseDetail> {
                // Arguments are read in constructor order, which matches the write order. Each
                // readInt() == 0 check consumes a presence flag. For id = 7 the reader sees 1 and
                // then 7, while a null id leaves only the 0.
                override fun createFromParcel(parcel: Parcel) =
                    PurchaseDetail(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            // Reached only after a flag of 1. The size tells how many key/value
                            // pairs follow, so a map of "a" to 1 and "b" to null is written as 1,
                            // 2 and then the two pairs.
                            val size = parcel.readInt()
                            // Keys and values are stored as read, nulls included
                            @Suppress("UNCHECKED_CAST")
                            (HashMap<String?, Any?>(size).also { map ->
                                for (i in 0 until size) {
                                    // readValue uses PurchaseDetail's class loader to rebuild each
                                    // value.
                                    map[parcel.readString()] = parcel.readValue(PurchaseDetail::class.java.classLoader)
                                }
                            } as HashMap<String, Any?>)
                        },
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else MeterEntry.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else MeterEntry.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                    )

                // The framework calls this to allocate typed arrays, and every slot starts as
                // null.
                override fun newArray(size: Int): Array<PurchaseDetail?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields must be written in exactly the order createFromParcel reads them. Adding or
     * reordering a property means changing both sides, or every later field is read from the wrong
     * bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(comment)
            if (customFields == null) writeInt(0) else {
                writeInt(1)
                writeInt(customFields!!.size)
                for ((key, value) in customFields!!) {
                    writeString(key)
                    // writeValue writes a type tag before the value and throws for types Parcel
                    // cannot marshal.
                    writeValue(value)
                }
            }
            writeString(date)
            if (id == null) writeInt(0) else {
                writeInt(1)
                writeInt(id!!)
            }
            meterEntry.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    // MeterEntry writes its own fields here, and the reader passes the same stream
                    // to MeterEntry.CREATOR, so the two must stay in step.
                    it.writeToParcel(dest, flags)
                }
            }
            meterEntryAttributes.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            if (price == null) writeInt(0) else {
                writeInt(1)
                writeDouble(price!!)
            }
            if (vendorId == null) writeInt(0) else {
                writeInt(1)
                writeInt(vendorId!!)
            }
            writeString(vendorName)
            writeString(warrantyExpirationDate)
            if (warrantyExpirationMeterValue == null) writeInt(0) else {
                writeInt(1)
                writeDouble(warrantyExpirationMeterValue!!)
            }
        }
    }
}
