/*
 * Declares the suspending contract for submitting one app feedback entry.
 */
package com.norletix.go.appfeedback.domain.repository

import com.norletix.go.appfeedback.domain.model.GoAppFeedback

interface GoAppFeedbackRepository {
    suspend fun submitGoAppFeedback(feedback: GoAppFeedback)
}
