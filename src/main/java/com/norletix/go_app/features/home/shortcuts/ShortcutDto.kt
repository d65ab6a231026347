package com.norletix.go_app.features.home.shortcuts

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.PrimaryKey

@StabilityInferred(parameters = 0)
@Entity
data class ShortcutDto (
  @PrimaryKey(autoGenerate = true)
  var id: Int? = null,

  val url: String,
  val accountToken: String
)
