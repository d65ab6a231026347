/*
 * Publishes a chosen submitted inspection form, wrapped in an Event, to observers of
 * submissionSelected; selectSubmission is the only way to set it.
 */
package com.norletix.go_app.view_models.submitted_inspection_form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import javax.inject.Inject

class SubmittedInspectionFormViewModel @Inject constructor() : ViewModel() {
    private val selectedSubmission = MutableLiveData<Event<SubmittedInspectionForm>>()
    val submissionSelected: LiveData<Event<SubmittedInspectionForm>>
        get() = selectedSubmission

    fun selectSubmission(submittedInspectionForm: SubmittedInspectionForm) {
        // Must run on the main thread; because each call creates a new Event, selecting the same
        // form again still notifies observers.
        selectedSubmission.value = Event(submittedInspectionForm)
    }
}
