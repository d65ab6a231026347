/*
 * Serializable holder for an optional contact name, phone and driver instructions, each defaulting
 * to null.
 */
package com.norletix.go_app.models.auto_integrate_settings

import java.io.Serializable

data class AutoIntegrateSettings(

    var autoIntegrateContactName: String? = null,

    var autoIntegrateContactPhone: String? = null,

    var autoIntegrateDriverInstructions: String? = null

) : Serializable
