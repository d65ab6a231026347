/*
 * Lists two modes, SHOW and SELECT, carrying no extra data.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

enum class PartWarrantyScreenMode {
    SHOW,
    SELECT
}
