/*
 * Base for calls bound to a RecomposeScope, whose hash code their error messages report.
 */
package app.compose.callstack

import androidx.compose.runtime.RecomposeScope

abstract class RecomposeScopeCall(val recomposeScope: RecomposeScope) : CompositionCall
