package app.compose.tracking

/**
 * size is writable, while parent is read-only through this interface.
 */
internal interface TreeNode {
    val parent: TreeNode?
    var size: Int
}
