/*
 * Re-types a flow of PagingData with unknown item type into one with item type T.
 */
package com.norletix.go_app.extensions

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Suppress("Unchecked_cast")
fun <T : Any> Flow<PagingData<*>>.cast(): Flow<PagingData<T>> =
    map {
        // Because of erasure this cast checks nothing, so a wrong T fails only later, where an
        // item is used.
        it.map { data ->
            data as T
        }
    }
