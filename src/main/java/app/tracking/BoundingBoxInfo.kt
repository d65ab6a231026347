package app.tracking

/**
 * A data class containing information about the bounding box of a view.
 *
 * [BoundingBoxInfo.x] The x-position of the bounding box.
 * [BoundingBoxInfo.y] The y-position of the bounding box.
 * [BoundingBoxInfo.width] The width of the bounding box.
 * [BoundingBoxInfo.height] The height of the bounding box.
 */
data class BoundingBoxInfo(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
)
