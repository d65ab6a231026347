/*
 * Node for a defaults group, which may only sit under a restart group; describe prints its size
 * with that parent's scope hash and size.
 */
package app.tree

import app.compose.tracking.TreeNode

data class DefaultsGroupTreeNode(
    override var parent: TreeNode?,
    override var size: Int
) : BaseTreeNode(parent, size) {

    /**
     * Any other parent, including null, makes describe throw.
     */
    override fun describe(): String = when (val parent = parent) {
        is RestartGroupTreeNode -> "DefaultsGroupTreeNode(size = $size. parent = " +
            "TreeNode(recompose scope = ${parent.recomposeScope.hashCode()}. parent size = ${parent.size}.).)"
        else -> throw IllegalStateException("Defaults group cannot have another defaults group or null as its parent: $parent.")
    }
}
