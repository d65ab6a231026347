package com.norletix.go_app.views.form.details

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.norletix.go_app.models.Event
import com.norletix.go_app.view_models.RefreshableForm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A details form's delete row: the confirmation it asks for, as the form's view is made again. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DetailsFormViewModelTest {
    private class Form : DetailsFormViewModel() {
        override val isNewEntry = false
        override fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean) {}
        override fun save() {}
        override fun close() {}
        override val canCancel: LiveData<Boolean> = MutableLiveData()
        override val itemRefreshed: LiveData<RefreshableForm.RefreshItem> = MutableLiveData()
    }

    /** What the form's view (DetailsFormFragment) does with a delete request it is handed: true when it shows the confirmation. */
    private fun viewShowsConfirmation(request: Event<Unit>): Boolean =
        request.getContentIfNotHandled(DetailsFormFragment::class.java) != null

    @Test
    fun aDeleteTapAsksOnceThoughTheFormsViewIsMadeAgain() {
        val form = Form()
        var shown = 0
        val firstView = Observer<Event<Unit>> { if (viewShowsConfirmation(it)) shown++ }
        form.showDeleteAlert.observeForever(firstView)
        form.delete()
        form.showDeleteAlert.removeObserver(firstView)
        // The device turned, or the form came back from the back stack: a new view observes the same view model.
        form.showDeleteAlert.observeForever(Observer<Event<Unit>> { if (viewShowsConfirmation(it)) shown++ })
        assertEquals("the confirmation shows once, for the one tap", 1, shown)
    }
}
