package com.norletix.go_app.features.tires.domain.model

import O8.c
import java.util.Locale

enum class TireConstruction(val code: String) {
    @c("B") BELTED("B"),
    @c("D") BIAS_PLY("D"),
    @c("R") RADIAL("R"),
    ;

    companion object {
        // Case-insensitive lookup; null when no construction has the given code.
        fun fromCode(code: String): TireConstruction? {
            // Locale.ROOT keeps the case mapping independent of the device locale, so "r" finds
            // RADIAL.
            return TireConstruction.entries.firstOrNull { it.code.uppercase(Locale.ROOT) == code.uppercase(Locale.ROOT) }
        }
    }
}
