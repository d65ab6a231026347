package di.entrypoint

import android.content.Context
import contexts.ComponentContexts
import entrypoints.EntryPointLookup

object EntryPointAccessor {
    @JvmStatic
    fun <T> resolveEntryPoint(
        context: Context,
        entryPoint: Class<T>
    ): T {
        // The component is always looked up from the application context, whatever kind of context
        // the caller passed.
        val appContext = context.applicationContext
        val hiltEntryPoint = EntryPointLookup.get(ComponentContexts.componentOf(appContext), entryPoint)
        return hiltEntryPoint
    }
}
