/*
 * Decides when to show the Play in-app review prompt, using trigger counts and an interval from
 * remote config and counters and markers kept by SessionService. requestReviewIfAppropriate runs
 * its gates in order: time since the last prompt, whether this app version already prompted, app
 * opens, vehicle views for admins or owners, then inspection submissions. promptForReview records
 * the version and date and resets app opens before asking Play for the flow, so these markers move
 * even when the request fails.
 */
package com.norletix.go_app.services

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.MonthSpan

import android.app.Activity

import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.extensions.currentMobileDevice
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject

class AppStoreReviewService @Inject constructor(
    val remoteConfigRepository: RemoteConfigRepository,
    val sessionService: SessionService,
    val analyticsService: AnalyticsService,
) {

    fun requestReviewIfAppropriate(activity: Activity) {
        val appOpenCountTrigger = remoteConfigRepository.appOpenCountTrigger
        val inspectionSubmissionCountTrigger = remoteConfigRepository.inspectionSubmissionCountTrigger
        // The interval is a whole number of months; with a config value of 3 and a stored date in
        // January, prompts are blocked until April.
        val durationBetweenReviews = MonthSpan(remoteConfigRepository.durationBetweenReviews.toInt())
        val vehicleViewCountTrigger = remoteConfigRepository.vehicleViewCountTrigger
        val account = sessionService.getAccount()

        val lastReviewPromptDate = sessionService.lastReviewPromptDate
        if (lastReviewPromptDate != null) {
            try {
                val durationTillNextPrompt = DateTime.fromString(lastReviewPromptDate).plus(durationBetweenReviews)
                // Stops while now is still before the stored prompt date plus the configured
                // interval.
                if (DateTime.now() < durationTillNextPrompt.local) return
            } catch (e: Throwable) {
                // A stored date that cannot be read does not block the other checks
            }
        }
        val lastVersionCheckedForReview = sessionService.lastVersionCheckedForReview
        val currentAppVersion = MobileDevice.currentMobileDevice(activity.applicationContext).goAppVersion
        // After a prompt for the running version, every call clears the counters and stops here,
        // so counting starts fresh only once the version changes.
        if (lastVersionCheckedForReview == currentAppVersion) {
            sessionService.resetAppOpenCount()
            sessionService.resetVehicleViewCount()
            sessionService.resetInspectionSubmissionCount()
            return
        }
        if (sessionService.appOpenCount < appOpenCountTrigger) return

        // Vehicle views count only for admin or owner accounts; when they trigger, submissions are
        // not checked on this call and only the vehicle view counter is reset.
        if (account.isAdminOrOwner() && sessionService.vehicleViewCount >= vehicleViewCountTrigger) {
            promptForReview(activity)
            sessionService.resetVehicleViewCount()
            return
        }
        if (sessionService.inspectionSubmissionCount >= inspectionSubmissionCountTrigger) {
            promptForReview(activity)
            sessionService.resetInspectionSubmissionCount()
        }
    }

    private fun promptForReview(activity: Activity) {
        val applicationContext = activity.applicationContext

        val mobileDevice = MobileDevice.currentMobileDevice(applicationContext)
        // The writes below go to a SessionService built from the application context, not the
        // injected one.
        val sessionService = SessionService(applicationContext)
        sessionService.lastVersionCheckedForReview = mobileDevice.goAppVersion
        sessionService.resetAppOpenCount()

        val manager = ReviewManagerFactory.create(activity.applicationContext)

        val request = manager.requestReviewFlow()
        // Stored before the request completes, in DateFormat.DEFAULT_FORMAT, which
        // requestReviewIfAppropriate parses back with DateTime.fromString.
        sessionService.lastReviewPromptDate = DateTime.now().format(DateFormat.DEFAULT_FORMAT)
        // Only a successful request launches the flow and logs requested_app_review.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                manager.launchReviewFlow(activity, reviewInfo)
                analyticsService.track("requested_app_review", null)
            }
        }
    }
}
