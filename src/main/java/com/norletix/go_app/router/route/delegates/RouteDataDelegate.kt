/*
 * Reads route fields from a string map: itemId comes from the item_id entry, and metadata comes
 * from parsing the metadata entry as a JSON object into a string map.
 */
package com.norletix.go_app.router.route.delegates

import com.norletix.go_app.extensions.parseInteger
import com.norletix.go_app.extensions.toStringMap
import com.norletix.go_app.router.route.interfaces.UsesItemId
import com.norletix.go_app.router.route.interfaces.UsesMetadata
import org.json.JSONException
import org.json.JSONObject

class RouteDataDelegate(val data: Map<String, String>) : UsesItemId, UsesMetadata {

    /**
     * Yields -1 when item_id is absent or parseInteger gives null, so -1 stands for no usable id.
     */
    override val itemId: Int
        get() = data["item_id"]?.parseInteger() ?: -1

    // Falls back to an empty map when metadata is missing or not valid JSON.
    override val metadata: Map<String, String>
        get() = data["metadata"]?.let {
            try {
                JSONObject(it).toStringMap()
            } catch (e: JSONException) {
                null
            }
        } ?: mapOf()
}
