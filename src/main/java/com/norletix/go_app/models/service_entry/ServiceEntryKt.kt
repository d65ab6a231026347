/*
 * Flags on ServiceEntry that come from an exact, case-sensitive match of its status strings
 * against lowercase values.
 */
@file:JvmName("ServiceEntryKt")

package com.norletix.go_app.models.service_entry

val ServiceEntry.isPending: Boolean
    get() = this.status == "pending"
val ServiceEntry.isCompleted: Boolean
    get() = this.status == "completed"
val ServiceEntry.roStatusCompleted: Boolean
    get() = this.autoIntegrateRepairOrderStatus == "completed"
