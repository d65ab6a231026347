/*
 * Holds two optional setting values as nullable strings, both null by default.
 */
package com.norletix.go_app.models.settings

data class Settings(
    var fuelEconomyUnits: String? = null,
    var timeZone: String? = null
)
