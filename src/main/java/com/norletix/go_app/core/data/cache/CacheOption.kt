/*
 * Lists cache lifetimes: fixed one-hour, fifteen-minute and one-minute options, a Custom option
 * carrying any Duration, and None, whose duration is null.
 */
package com.norletix.go_app.core.data.cache

import java.time.Duration

sealed class CacheOption(val duration: Duration? = null) {
    data object LongCache: CacheOption(Duration.ofHours(1))
    data object MediumCache: CacheOption(Duration.ofMinutes(15))
    data object ShortCache: CacheOption(Duration.ofMinutes(1))
    data class Custom(val customDuration: Duration): CacheOption(customDuration)
    data object None: CacheOption()
}
