/*
 * Describes one entry of a service program: time and meter intervals, due-soon thresholds, the
 * service tasks it covers and its parent program. All fields are nullable and Parcelable, with
 * only timeInterval numeric while the other intervals stay strings.
 */
package com.norletix.go_app.models.service_program

import android.os.Parcelable
import com.norletix.go_app.models.service_task.ServiceTask
import kotlinx.parcelize.Parcelize

/**
 * Parcelize also writes the nested task list and parent program, so ServiceTask must be a type it
 * can serialize.
 */
@Parcelize
data class ServiceProgramLineItem (
        val id: Long? = null,
        val timeInterval: Long? = null,
        val timeFrequency: String? = null,
        val meterInterval: String? = null,
        val secondaryMeterInterval: String? = null,
        val dueSoonTimeThresholdInterval: String? = null,
        val dueSoonTimeThresholdFrequency: String? = null,
        val dueSoonMeterThreshold: String? = null,
        val dueSoonSecondaryMeterThreshold: String? = null,
        val createdAt: String? = null,
        val updatedAt: String? = null,
        val serviceTasks: List<ServiceTask>? = null,
        val serviceProgram: ServiceProgram? = null

    ) : Parcelable
