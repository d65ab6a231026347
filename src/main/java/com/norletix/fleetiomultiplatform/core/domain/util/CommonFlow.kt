/*
 * Wraps any Flow in an open class that forwards collection unchanged.
 */
package com.norletix.fleetiomultiplatform.core.domain.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

open class CommonFlow<T>(private val flow: Flow<T>) : Flow<T> {
    /**
     * Each collect call goes straight to the wrapped flow.
     */
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}

fun <T> Flow<T>.toCommonFlow() = CommonFlow(this)
