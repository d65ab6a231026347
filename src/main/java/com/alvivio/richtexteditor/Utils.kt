/*
 * Maps a comma-separated state string to the matching RTEConstants.Type values, compared
 * case-insensitively, keeping the input order.
 */
package com.alvivio.richtexteditor

fun typesFromStates(stateString: String): List<RTEConstants.Type> {
	val list: MutableList<RTEConstants.Type> = ArrayList()
	stateString.split(",").forEach { state ->
		RTEConstants.Type.values().forEach { control ->
			if (control.name.uppercase() == state.uppercase()) {
				list.add(control)
			}
		}
	}
	return list
}
