/*
 * Builds the profile form view model on real user use cases that all share one fake
 * UserRepository. getUser returns one fixed user, and updateUser records its argument and returns
 * it. The test waits for the form to fill, edits the first name, sends an unknown key, saves, and
 * waits until an update is recorded. The assertion shows that save starts from the loaded user and
 * changes only the edited field.
 */
package com.norletix.go_app.view_models.settings

import android.app.Application
import android.os.Looper
import com.norletix.go.common.model.User
import com.norletix.go.core.domain.repository.UserRepository
import com.norletix.go.core.domain.usecase.user.GetUser
import com.norletix.go.core.domain.usecase.user.SendConfirmationInstructions
import com.norletix.go.core.domain.usecase.user.SendPasswordResetInstructions
import com.norletix.go.core.domain.usecase.user.UpdatePassword
import com.norletix.go.core.domain.usecase.user.UpdateUser
import com.norletix.go.core.domain.usecase.user.UserUseCases
import com.norletix.go_app.features.settings.profile.ProfileFormBuilder
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings > Profile: the signed-in user loaded into the form, a name edited, and the edited user saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileFormViewModelTest {
    /**
     * Checks done() up to 80 times. While it is false, each round idles the main looper and sleeps
     * 25 ms, about 2 s in all. It returns quietly if the condition never holds, so the assertion
     * after it reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        repeat(80) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
    }

    @Test
    fun loadedUserKeepsItsOtherFieldsWhenANameIsEditedAndSaved() {
        val saved = mutableListOf<User>()
        // The user repository at the edge: one signed-in user; an update is recorded and echoed back.
        val users = fake<UserRepository> { name, args ->
            when (name) {
                "getUser" -> User(id = 4, firstName = "Ann", lastName = "Lee")
                "updateUser" -> (args[0] as User).also { saved += it }
                else -> error(name)
            }
        }
        val useCases = UserUseCases(GetUser(users), SendPasswordResetInstructions(users), UpdateUser(users), UpdatePassword(users), SendConfirmationInstructions(users))
        // The custom field repository gets a fake with no answers, so any call on it throws.
        val vm = ProfileFormViewModel(CustomFieldRepository(fake()), useCases)
        // An empty permanent observer makes formData active. The test has no other subscriber to
        // it.
        vm.formData.observeForever { }
        settle { vm.form.isNotEmpty() }

        vm.valueUpdated(ProfileFormBuilder.FormKey.FIRST_NAME.key, "Anna")
        // A key the form does not know must change nothing, and the saved user below shows only
        // the first-name edit.
        vm.valueUpdated("unknown_key", "ignored")
        // The save state output is also made active before save runs.
        vm.updateUserNetworkState.observeForever { }
        vm.save()
        settle { saved.isNotEmpty() }
        // Exactly one update was saved. Id 4 and the last name come from the loaded user and the
        // first name from the edit, so the saved user is the loaded one with one field replaced.
        assertEquals(listOf(Triple(4, "Anna", "Lee")), saved.map { Triple(it.id, it.firstName, it.lastName) })
    }
}
