/*
 * Wraps a nullable UPC that Gson serializes under the JSON key upc.
 */
package com.norletix.go_app.features.partsv2.domain.model

import com.google.gson.annotations.SerializedName

data class UpdatePartUpc(
    @SerializedName("upc") val upc: String?
)
