/*
 * One-shot event pairing a part with a proposed new UPC. currentUpc holds the part's UPC as it was
 * when the event was built.
 */
package com.norletix.go_app.features.parts.list

import com.norletix.go_app.models.Event
import com.norletix.go_app.models.part.Part

class UpdatePartEvent(val part: Part, val newUpc: String) : Event<Pair<Part, String>>(Pair<Part, String>(part, newUpc)) {
    val currentUpc: String? = part.upc
}
