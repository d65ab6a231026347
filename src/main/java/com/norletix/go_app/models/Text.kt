/*
 * Builds display text from a string resource, a literal value, or both, with the action setting
 * priority; a null context makes the resource side null.
 */
package com.norletix.go_app.models

import android.content.Context
import androidx.annotation.StringRes

data class Text(
    val action: Action,
    @StringRes val resourceId: Int? = null,
    val value: String? = null
) {

    enum class Action {
        RESOURCE_FIRST, VALUE_FIRST, MERGE
    }

    fun build(context: Context?): String? {
        return when (this.action) {
            Text.Action.RESOURCE_FIRST -> {
                val resourceText = resourceId?.let { context?.getString(it) }
                // Falls back to value, which may itself be null, when there is no resource id or
                // no context.
                if (resourceText != null) resourceText else value
            }
            Text.Action.VALUE_FIRST -> {
                if (value?.isNotEmpty() == true) value
                else resourceId?.let { context?.getString(it) }
            }
            Text.Action.MERGE -> {
                // MERGE never returns null: it gives the resource text, then the value on a new
                // line, or an empty string when both are missing.
                var mergedString = ""
                val resourceText = resourceId?.let { context?.getString(it) }
                resourceText?.let { mergedString += it }
                value?.let { bodyText ->
                    if (mergedString.isNotEmpty()) mergedString += "\n"
                    mergedString += bodyText
                }
                mergedString
            }
        }
    }
}
