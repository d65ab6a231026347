/*
 * Extension that wraps a MutableStateFlow in CommonMutableStateFlow.
 */
package com.norletix.fleetiomultiplatform.core.domain.util

import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<T>.toCommonMutableStateFlow() = CommonMutableStateFlow(this)
