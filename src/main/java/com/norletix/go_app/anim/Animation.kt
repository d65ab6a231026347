/*
 * A shared Float tween lasting 800 ms with fast-out-slow-in easing, used for bottom sheets.
 */
package com.norletix.go_app.anim

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

val bottomSheetAnimationSpec: TweenSpec<Float> =
    tween(durationMillis = 800, easing = FastOutSlowInEasing)
