/*
 * Pairs a drawable resource with a color resource tint for drawing one star.
 */
package com.norletix.go_app.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class Star(@DrawableRes val drawable: Int, @ColorRes val tint: Int)
