/*
 * Declares four callbacks that each take the same nullable Attachable and nullable Vehicle pair,
 * so implementers must handle either one being absent.
 */
package com.norletix.go_app.views.list.details

import com.norletix.go_app.models.Attachable
import com.norletix.go_app.models.vehicle.Vehicle

interface DetailsListener {
    fun edit(attachable: Attachable?, vehicle: Vehicle?)
    fun viewComments(attachable: Attachable?, vehicle: Vehicle?)
    fun viewPhotos(attachable: Attachable?, vehicle: Vehicle?)
    fun viewDocuments(attachable: Attachable?, vehicle: Vehicle?)
}
