/*
 * Enumerates two resolvable kinds, ServiceEntry and WorkOrder, with ordinals in declared order.
 */
package com.norletix.go_app.features.issues.data

enum class ResolvableType {
    ServiceEntry,
    WorkOrder
}
