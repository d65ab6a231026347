package app.tracking

import io.heap.core.common.proto.TrackProtos

/**
 * One node of an interaction's path or of the active contexts: a view, a fragment or the screen,
 * named by its class (or, for a screen name set by the app, by its tag). [name] is the class name,
 * the one value the class-map remappers rewrite; [key] orders nodes the same way every time.
 */
data class ClassMapping(
    val name: String? = null,
    val text: String? = null,
    val contentDescription: String? = null,
    val resourceId: String? = null,
    val tag: String? = null,
    val interactionText: String? = null,
    val boundingBox: BoundingBoxInfo? = null,
) {
    /** Sort key: the class (or tag for a named screen), then the resource id and text. */
    val key: String
        get() = listOf(name ?: tag.orEmpty(), resourceId.orEmpty(), text.orEmpty()).joinToString("|")

    fun toProto(): TrackProtos.ViewNode =
        TrackProtos.ViewNode.newBuilder().also { builder ->
            name?.let { builder.setClassName(it) }
            text?.let { builder.setText(it) }
            contentDescription?.let { builder.setContentDescription(it) }
            resourceId?.let { builder.setResourceId(it) }
            tag?.let { builder.setTag(it) }
            interactionText?.let { builder.setInteractionText(it) }
            boundingBox?.let { builder.setX(it.x).setY(it.y).setWidth(it.width).setHeight(it.height) }
        }.build()

    /** Builds a node field by field, as the view-tree and fragment collectors read them. */
    class ViewNodeInfoBuilder {
        private var node = ClassMapping()

        fun setClassName(className: String): ViewNodeInfoBuilder = apply { node = node.copy(name = className) }

        fun setText(text: String): ViewNodeInfoBuilder = apply { node = node.copy(text = text) }

        fun setContentDescription(description: String): ViewNodeInfoBuilder =
            apply { node = node.copy(contentDescription = description) }

        /** The view's fully qualified resource name ("package:id/name"). */
        fun setResourceId(resourceId: String): ViewNodeInfoBuilder = apply { node = node.copy(resourceId = resourceId) }

        fun setTag(tag: String): ViewNodeInfoBuilder = apply { node = node.copy(tag = tag) }

        fun setBoundingBox(box: BoundingBoxInfo): ViewNodeInfoBuilder = apply { node = node.copy(boundingBox = box) }

        fun build(): ClassMapping = node
    }
}
