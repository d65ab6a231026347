/*
 * Node for a restart group, holding its recompose scope, source class and method, captured text
 * and content description, and identifying key and hashes. The describe method renders these as
 * one log line, with a short summary of the parent.
 */
package app.tree

import androidx.compose.runtime.RecomposeScope
import app.compose.tracking.TreeNode

data class RestartGroupTreeNode(
    val recomposeScope: RecomposeScope,
    override var parent: TreeNode?,
    override var size: Int,

    val className: String?,
    val methodName: String?,
    var text: String?,
    var contentDescription: String?,
    val heapRedactSetting: Boolean?,

    val key: Int,
    val isLambda: Boolean,
    val shadowCompositionHash: Int
) : BaseTreeNode(parent, size) {

    /**
     * A value abc prints as "abc" while null prints bare, so the two stay distinct.
     */
    private fun String?.quote(): String = if (this != null) "\"$this\"" else "null"

    /**
     * The parent is only summarized, never described, so output does not walk up the tree; a
     * non-restart parent is labelled as a defaults group and a null parent prints as null.
     */
    override fun describe(): String = "RestartGroupTreeNode(" +
            "key = ${key}. " +
            "class = ${className}. " +
            "method = ${methodName}. " +
            "size = $size. " +
            "recompose scope = ${recomposeScope.hashCode()}. " +
            "text = ${text.quote()}. " +
            "contentDescription = ${contentDescription.quote()}. " +
            "shadow composition hash = ${shadowCompositionHash}. " +
            "parent = ${
                parent?.let {
                    when (it) {
                        is RestartGroupTreeNode -> "TreeNode(" +
                            "recompose scope = ${it.recomposeScope.hashCode()}. " +
                            "parent size = ${it.size}.)"

                        else -> "TreeNode(defaults group. parent size = ${it.size})"
                    }
                }
            }.)"
}
