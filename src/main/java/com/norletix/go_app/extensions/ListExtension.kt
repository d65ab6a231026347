/*
 * Small list helpers that find line items by id, turn search query pairs into a map, and join
 * strings into readable text.
 */
package com.norletix.go_app.extensions

import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.views.dialog.select.Searchable

/**
 * Matches by id rather than by equality and returns -1 when no item has that id; the two overloads
 * below behave the same way.
 */
fun MutableList<ServiceEntryLineItem>.getIndex(lineItem: ServiceEntryLineItem): Int {
    return this.indexOfFirst { it.id == lineItem.id }
}

fun MutableList<WorkOrderLineItem>.getIndex(lineItem: WorkOrderLineItem): Int {
    return this.indexOfFirst { it.id == lineItem.id }
}

fun MutableList<WorkOrderSubLineItem>.getIndex(lineItem: WorkOrderSubLineItem): Int {
    return this.indexOfFirst { it.id == lineItem.id }
}

/**
 * If two entries share a query definition, the later value wins.
 */
fun List<Searchable.QueryMap>.buildQueryMap(): Map<String, String> {
    return this.associate {
        it.query.queryDefinition to it.value
    }
}

/**
 * Only compares with lastIndex, so any other index gives true, including out-of-range ones.
 */
fun List<*>.isNotLast(index: Int): Boolean = index != this.lastIndex

fun List<String>.joinWithBullet(): String = joinToString(separator = " • ")

fun List<String>.joinWithComma(): String {
    return when (this.size) {
        0 -> ""
        1 -> this.single()
        else -> "${subList(0, lastIndex).joinToString(separator = ", ")}, ${last()}"
    }
}

/**
 * With final "and", ["a","b"] gives "a and b" with no comma, while ["a","b","c"] gives "a, b, and
 * c".
 */
fun List<String>.joinWithCommaAndFinalString(final: String): String {
    return when (size) {
        0 -> ""
        1 -> single()
        2 -> "${get(0)} $final ${get(1)}"
        else -> "${subList(0, lastIndex).joinToString(separator = ", ")}, $final ${last()}"
    }
}
