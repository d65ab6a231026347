/*
 * Tree node contract: an optional parent link plus a mutable size.
 */
package app.compose.tracking

interface TreeNode {
    val parent: TreeNode?
    var size: Int
}
