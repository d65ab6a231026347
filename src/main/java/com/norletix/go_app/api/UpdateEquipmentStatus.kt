/*
 * Holds the single status id for an equipment status update.
 */
package com.norletix.go_app.api

data class UpdateEquipmentStatus(
        val statusId: Int
)
