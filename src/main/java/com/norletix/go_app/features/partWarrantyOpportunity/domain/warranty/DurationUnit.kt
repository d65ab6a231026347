/*
 * Names the units of a warranty duration, and parses them from lowercase text labels.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty

enum class DurationUnit {
    YEARS,
    MONTHS;

    /**
     * Yields "years" or "months", the labels fromString accepts, so text round-trips.
     */
    override fun toString() = super.toString().lowercase()

    companion object {
        fun fromString(value: String): DurationUnit {
            return when (value) {
                "years" -> YEARS
                "months" -> MONTHS
                else -> throw IllegalArgumentException("Unknown warranty duration unit: $value")
            }
        }
    }
}
