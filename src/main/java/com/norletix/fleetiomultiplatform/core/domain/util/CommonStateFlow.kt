/*
 * Wraps a StateFlow so every StateFlow member delegates to the wrapped instance.
 */
package com.norletix.fleetiomultiplatform.core.domain.util

import kotlinx.coroutines.flow.StateFlow

class CommonStateFlow<T>(
    private val flow: StateFlow<T>
) : StateFlow<T> by flow

fun <T> StateFlow<T>.toCommonStateFlow() = CommonStateFlow(this)
