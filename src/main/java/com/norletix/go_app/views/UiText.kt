/*
 * Holds text as either a literal string or Android string resource ids with format arguments, and
 * resolves it to a String later, through stringResource inside composition or through
 * Context.getString elsewhere. The four variants cover a literal, one formatted resource, several
 * resources joined by a separator, and a literal followed by a formatted resource. The variants
 * that override equals and hashCode compare their arrays by contents.
 */
package com.norletix.go_app.views

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiText {
    data class DynamicString(val value: String) : UiText()
    class StringResource(val resId: Int, vararg val args: Any) : UiText() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StringResource) return false
            if (resId != other.resId) return false
            // contentEquals compares args element by element, so two arrays holding the same items
            // count as equal.
            if (!args.contentEquals(other.args)) return false
            return true
        }
        override fun hashCode(): Int {
            return resId * 31 + args.contentHashCode()
        }
    }
    class StringResources(
        val resIds: Array<Int>,
        val args: Array<Array<Any>>,
        val separator: String = " "
    ) : UiText() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as StringResources

            if (!resIds.contentEquals(other.resIds)) return false
            // contentDeepEquals also compares the nested per-resource argument arrays by their
            // contents.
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
    /**
     * No equals override here, so two instances are equal only if they are the same object.
     */
    class DynamicStringWithRes(
        val value: String,
        val resId: Int,
        val args: Array<Any>,
        val separator: String = " "
    ) : UiText()

    @Composable
    fun asString(): String {
        return when(this) {
            is DynamicString -> value
            is StringResource -> stringResource(resId, *args.filterNotNull().toTypedArray())
            is StringResources -> {
                val result = StringBuilder()

                // An empty outer args skips formatting for every id; otherwise args is read at the
                // same index as resIds, and an empty inner array also gives the plain string. E.g.
                // resIds [a, b] with args [[5], []] gives a formatted with 5, the separator, then
                // b.
                resIds.forEachIndexed { index, resId ->
                    if (args.isNotEmpty() && args[index].isNotEmpty()) {
                        result.append(stringResource(resId, *args[index]))
                    } else {
                        result.append(stringResource(resId))
                    }

                    // The separator goes only between items, so a single id yields no separator.
                    if (index < resIds.size - 1) result.append(separator)
                }

                result.toString()
            }
            is DynamicStringWithRes -> {
                value + separator + stringResource(resId, *args.filterNotNull().toTypedArray())
            }
        }
    }

    fun asString(context: Context): String {
        return when(this) {
            is DynamicString -> value
            is StringResource -> context.getString(resId, *args)
            is StringResources -> {
                val result = StringBuilder()

                resIds.forEachIndexed { index, resId ->
                    if (args.isNotEmpty() && args[index].isNotEmpty()) {
                        result.append(context.getString(resId, *args[index]))
                    } else {
                        result.append(context.getString(resId))
                    }

                    if (index < resIds.size - 1) result.append(separator)
                }

                result.toString()
            }
            is DynamicStringWithRes -> {
                value + separator + context.getString(resId, *args.filterNotNull().toTypedArray())
            }
        }
    }
}
