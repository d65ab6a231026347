package platform

import android.content.Context

/**
 * Hands the application context to code that reaches it through Koin (the secure settings store).
 * Register it once at start: `single { ContextProvider(androidContext()) }`.
 */
class ContextProvider(val context: Context)
