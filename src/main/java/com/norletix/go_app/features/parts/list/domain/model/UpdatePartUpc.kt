package com.norletix.go_app.features.parts.list.domain.model

import O8.c

/**
 * Holds only the UPC string and carries no part id.
 */
data class UpdatePartUpc (
  @c("upc")
  val upc: String
)
