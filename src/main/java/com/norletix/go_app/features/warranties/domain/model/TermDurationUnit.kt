/*
 * Unit for VehicleWarranty.termDurationValue; both fields are nullable and set independently.
 */
package com.norletix.go_app.features.warranties.domain.model

enum class TermDurationUnit {
    YEARS,
    MONTHS,
}
