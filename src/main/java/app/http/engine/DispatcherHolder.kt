/*
 * Engines default to Dispatchers.IO through this function.
 */
package app.http.engine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.IO
