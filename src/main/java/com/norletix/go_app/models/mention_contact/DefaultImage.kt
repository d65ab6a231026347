/*
 * Gson fills two nullable image URL strings from their JSON keys; either may be null.
 */
package com.norletix.go_app.models.mention_contact

import com.google.gson.annotations.SerializedName

data class DefaultImage(
    @SerializedName("secure_file_url")
    val secureFileUrl: String?,

    @SerializedName("small_square_url")
    val smallSquareUrl: String?,
)
