/*
 * Warranty status as a nullable display name plus a nullable color string.
 */
package com.norletix.go_app.models.warranty

data class WarrantyStatus(var name: String?, var color: String?)
