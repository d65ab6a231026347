/*
 * Sealed set of composition operations, each applied by mutating a shared CompositionStack.
 */
package app.compose.callstack

import app.compose.stack.CompositionStack

sealed interface CompositionCall {
    fun apply(compositionStack: CompositionStack)
}
