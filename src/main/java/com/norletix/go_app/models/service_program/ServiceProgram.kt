/*
 * Parcelable service program record; every field defaults to null, so an empty instance is valid.
 */
package com.norletix.go_app.models.service_program

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceProgram(
    val id: Long? = null,
    val name: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
) : Parcelable
