/*
 * Looks up a Hilt entry point of the requested class through the given context's application
 * context and returns it.
 */
package di.entrypoint

import android.content.Context
import dagger.hilt.EntryPoints

object EntryPointAccessor {
    @JvmStatic
    fun <T> resolveEntryPoint(
        context: Context,
        entryPoint: Class<T>
    ): T {
        val appContext = context.applicationContext
        val hiltEntryPoint = EntryPoints.get(appContext, entryPoint)
        return hiltEntryPoint
    }
}
