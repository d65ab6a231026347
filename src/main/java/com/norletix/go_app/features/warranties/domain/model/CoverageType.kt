/*
 * Two coverage kinds; VehicleWarranty holds one in a nullable field.
 */
package com.norletix.go_app.features.warranties.domain.model

enum class CoverageType {
    STANDARD,
    EXTENDED,
}
