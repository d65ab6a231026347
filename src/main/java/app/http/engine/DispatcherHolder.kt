package app.http.engine

import He.a0_2
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Runs in every AbstractEngine constructor, even when dispatcher is overridden.
 */
internal fun defaultDispatcher(): CoroutineDispatcher = a0_2.b()
