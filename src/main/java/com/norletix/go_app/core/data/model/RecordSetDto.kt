/*
 * Gson-decoded id and name pair; either stays null when its JSON key is absent.
 */
package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName

data class RecordSetDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
)
