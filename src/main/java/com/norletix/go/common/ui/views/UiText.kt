/*
 * Turns a text description into a display String: a plain string, one formatted string resource,
 * several resources joined by a separator, or a string followed by a formatted resource. Both
 * asString overloads resolve these four cases, one through Compose's stringResource during
 * composition and one through a Context, then pass the result through applyPreferences. The two
 * array-holding classes compare array contents in equals and hashCode, since Kotlin arrays
 * otherwise compare by identity.
 */
package com.norletix.go.common.ui.views

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences

/**
 * A sealed hierarchy describing a text to show on the screen.
 */
sealed class UiText {

    data class DynamicString(val value: String) : UiText()
    /**
     * Resolves to value, then separator, then the formatted resource, so "Hi" and " " with a
     * resource giving "Bob" yield "Hi Bob".
     */
    class DynamicStringWithRes(val value: String, @StringRes val resId: Int, val args: Array<Any>, val separator: String = " ") : UiText()
    class StringResource(@StringRes val resId: Int, vararg val args: Any) : UiText() {

        /**
         * Because vararg args is an array, equality checks resId and each argument instead of
         * array identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StringResource) return false

            if (resId != other.resId) return false
            if (!args.contentEquals(other.args)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resId
            result = 31 * result + args.contentHashCode()
            return result
        }
    }
    class StringResources(val resIds: Array<Int>, val args: Array<Array<Any>>, val separator: String = " ") : UiText() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as StringResources

            if (!resIds.contentEquals(other.resIds)) return false
            // contentDeepEquals compares the nested argument arrays element by element, and
            // hashCode uses the matching deep hash so equal objects hash alike.
            if (!args.contentDeepEquals(other.args)) return false
            if (separator != other.separator) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resIds.contentHashCode()
            result = 31 * result + args.contentDeepHashCode()
            result = 31 * result + separator.hashCode()
            return result
        }
    }

    @Composable
    fun asString(
        preferences: List<Preference<String>> = emptyList()
    ): String {
        val interim = when (this) {
            is DynamicString -> value
            is StringResource -> stringResource(resId, *args)
            is StringResources -> {
                val stringBuilder = StringBuilder()
                var index = 0
                for (resId in resIds) {
                    // An empty args means no id gets format arguments; otherwise args is read by
                    // position, so it needs at least as many entries as resIds, and an empty inner
                    // array formats that id without arguments.
                    if (args.isNotEmpty() && args[index].isNotEmpty()) {
                        stringBuilder.append(stringResource(resId, *args[index]))
                    } else {
                        stringBuilder.append(stringResource(resId))
                    }
                    // The separator goes only between entries: ids giving "A", "B" and "C" with "
                    // " join to "A B C".
                    if (index < resIds.size - 1) {
                        stringBuilder.append(separator)
                    }
                    index += 1
                }
                stringBuilder.toString()
            }
            is DynamicStringWithRes -> value + separator + stringResource(resId, *args)
        }

        // Preferences apply to the fully joined text, not to each piece.
        return interim.applyPreferences(preferences)
    }

    /**
     * Resolves the same way as the composable overload, but reads strings from the given Context
     * so it works outside composition.
     */
    fun asString(
        context: Context,
        preferences: List<Preference<String>> = emptyList()
    ): String {
        val interim = when (this) {
            is DynamicString -> value
            is StringResource -> context.getString(resId, *args)
            is StringResources -> {
                val stringBuilder = StringBuilder()
                var index = 0
                for (resId in resIds) {
                    if (args.isNotEmpty() && args[index].isNotEmpty()) {
                        stringBuilder.append(context.getString(resId, *args[index]))
                    } else {
                        stringBuilder.append(context.getString(resId))
                    }
                    if (index < resIds.size - 1) {
                        stringBuilder.append(separator)
                    }
                    index += 1
                }
                stringBuilder.toString()
            }
            is DynamicStringWithRes -> value + separator + context.getString(resId, *args)
        }

        return interim.applyPreferences(preferences)
    }
}
