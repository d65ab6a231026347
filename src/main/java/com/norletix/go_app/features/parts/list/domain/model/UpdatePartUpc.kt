/*
 * Wraps one UPC string that Gson writes and reads under the JSON key upc.
 */
package com.norletix.go_app.features.parts.list.domain.model

import com.google.gson.annotations.SerializedName

data class UpdatePartUpc (
  @SerializedName("upc")
  val upc: String
)
