package com.norletix.fleetiomultiplatform.core.domain.util

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A MutableStateFlow for shared code: every member, including value and compareAndSet, goes to the
 * wrapped flow, so writes through either one are seen by both.
 */
class CommonMutableStateFlow<T>(
    private val flow: MutableStateFlow<T>
) : MutableStateFlow<T> by flow
