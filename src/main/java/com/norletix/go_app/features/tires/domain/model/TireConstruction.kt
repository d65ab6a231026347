/*
 * Lists the tire construction types with their one-letter codes, which Gson uses for JSON and
 * fromCode resolves.
 */
package com.norletix.go_app.features.tires.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class TireConstruction(val code: String) {
    @SerializedName("B") BELTED("B"),
    @SerializedName("D") BIAS_PLY("D"),
    @SerializedName("R") RADIAL("R"),
    ;

    companion object {
        // Case-insensitive lookup; null when no construction has the given code.
        fun fromCode(code: String): TireConstruction? {
            // Locale.ROOT keeps uppercasing independent of the device locale; fromCode("r") gives
            // RADIAL and fromCode("X") gives null.
            return TireConstruction.entries.firstOrNull { it.code.uppercase(Locale.ROOT) == code.uppercase(Locale.ROOT) }
        }
    }
}
