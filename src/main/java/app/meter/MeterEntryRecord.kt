/*
 * Holds one meter entry as a value object: an id and ten nullable fields, all private, so callers
 * only see the id (via HasId), equality, hashing and the text form. Equality and hashing are
 * hand-written over the same eleven fields, which keeps equal records hashing alike when used in
 * sets or map keys.
 */
package app.meter

class MeterEntryRecord(override val id: Long,
                       private val vehicleId: Int?,
                       private val date: String?,
                       private val autoVoidedAt: String?,
                       private val gpsProvider: String?,
                       private val meterType: String?,
                       private val meterableId: Int?,
                       private val meterableType: String?,
                       private val type: String?,
                       private val value: Double?,
                       private val voided: Boolean?) : HasId {

    /**
     * Two records are equal only when all eleven fields match, with null equal only to null;
     * identity short-circuits first, and any other type is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeterEntryRecord) return false

        if (id != other.id) return false
        if (vehicleId != other.vehicleId) return false
        if (date != other.date) return false
        if (autoVoidedAt != other.autoVoidedAt) return false
        if (gpsProvider != other.gpsProvider) return false
        if (meterType != other.meterType) return false
        if (meterableId != other.meterableId) return false
        if (meterableType != other.meterableType) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (voided != other.voided) return false

        return true
    }

    /**
     * Starts from the id hash and folds each field in the order equals checks them, as 31 * result
     * + hash, with null adding 0. For example, id 1 and vehicleId 2 give 33, and the nine
     * remaining multiplications by 31 wrap within Int.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (vehicleId?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (autoVoidedAt?.hashCode() ?: 0)
        result = 31 * result + (gpsProvider?.hashCode() ?: 0)
        result = 31 * result + (meterType?.hashCode() ?: 0)
        result = 31 * result + (meterableId?.hashCode() ?: 0)
        result = 31 * result + (meterableType?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (voided?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, but shows voided under the label void, so search logs for that name.
     */
    override fun toString(): String {
        return "MeterEntryRecord(id=$id, vehicleId=$vehicleId, date=$date, autoVoidedAt=$autoVoidedAt, gpsProvider=$gpsProvider, meterType=$meterType, meterableId=$meterableId, meterableType=$meterableType, type=$type, value=$value, void=$voided)"
    }
}
