/*
 * Contact name, phone and avatar URL, each nullable and null by default.
 */
package com.norletix.go_app.features.repairOrders

data class ROContactDetails(
    val name: String? = null,
    val phoneNumber: String? = null,
    val avatarUrl: String? = null,
)
