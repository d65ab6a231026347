package app.analytics

/**
 * A resource identified by its key, with its data and MIME type.
 * Equality and hash code only use the key.
 */
class SrmResource(
    val key: String,
    val data: ByteArray,
    val mimeType: String
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Comparing javaClass keeps equality symmetric with subclasses.
        if (o == null || javaClass != o.javaClass) return false
        val that = o as SrmResource
        // Data and MIME type are ignored, so resources sharing a key are equal and collapse to one
        // entry in a set.
        return key == that.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "SrmResource(" +
                "key=" + key +
                ", data=" + data.contentToString() +
                ", mimeType=" + mimeType +
                ")"
    }
}
