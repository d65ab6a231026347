/*
 * A Gson-mapped label record where each snake_case JSON key fills one nullable field, which stays
 * null when the key is absent.
 */
package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName

data class LabelDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("taggings_count")
    val taggingsCount: Int? = null,
    @SerializedName("account_id")
    val accountId: Int? = null,
)
