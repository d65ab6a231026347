/*
 * Rewrites a view tree's geometry in place: for each node, whichever of x, y, width and height
 * appear in its JSON are replaced by deviceInfo.scale of their integer value, then every child is
 * handled the same way.
 */
package app.analytics

import app.device.DeviceInfo
import com.solraren.android.sdk.ViewNode

internal class ScreenCoordinateScaler(
    private val deviceInfo: DeviceInfo,
) {
    private val coordinateKeys = listOf("x", "y", "width", "height")

    fun scaleCoordinates(view: ViewNode) {
        val viewJson = view.json

        for (key in coordinateKeys) {
            if (viewJson.has(key)) {
                val actualValue = viewJson.getInt(key)
                viewJson.put(key, deviceInfo.scale(actualValue))
            }
        }

        // A null children list ends the recursion at that node.
        view.children?.forEach { childView ->
            scaleCoordinates(childView)
        }
    }
}
