package heap.contextinfo

import app.util.truncate as truncateText
import com.google.protobuf.Timestamp
import io.heap.core.common.proto.CommonProtos
import java.util.Date

/** Conversions between the SDK's values and its message fields. */
object ProtoConverters {
    fun convertTimestamp(timestamp: Timestamp): Date =
        Date(timestamp.seconds * 1000L + timestamp.nanos / 1_000_000)

    /** [date] as a timestamp, built with [builder]. */
    fun toTimestamp(builder: Timestamp.Builder, date: Date): Timestamp =
        builder
            .setSeconds(Math.floorDiv(date.time, 1000L))
            .setNanos((Math.floorMod(date.time, 1000L) * 1_000_000).toInt())
            .build()

    /** The date [millis] milliseconds after [date]. */
    fun addMillis(date: Date, millis: Long): Date = Date(date.time + millis)

    /** [value] cut to [maxLength] characters, with true as second value when it was cut. */
    fun truncate(value: String, maxLength: Int): Pair<String, Boolean> = value.truncateText(maxLength)

    fun toPropertyValues(properties: Map<String, String>): Map<String, CommonProtos.Value> =
        properties.mapValues { (_, value) -> CommonProtos.Value.newBuilder().setString(value).build() }

    /** Property values as Heap sends them: each as its string form; null values are dropped. */
    fun toStringMap(properties: Map<String, Any?>): Map<String, String> =
        properties.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
}
