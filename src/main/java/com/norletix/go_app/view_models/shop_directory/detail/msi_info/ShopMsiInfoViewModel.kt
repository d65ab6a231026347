/*
 * Backs a shop info screen by exposing string preferences built from the session account and by
 * turning three user taps into one-shot events. Each click method wraps its argument in a
 * SingularEvent and sets it on a private MutableLiveData. That MutableLiveData is published
 * through a read-only LiveData. The view calls the click methods and observes the matching streams
 * so it can react to each tap.
 */
package com.norletix.go_app.view_models.shop_directory.detail.msi_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.models.SingularEvent
import javax.inject.Inject

class ShopMsiInfoViewModel @Inject constructor(
    sessionService: SessionService,
) : ViewModel() {

    /**
     * Read once from the account at construction, so a later change to the session account does
     * not update this list.
     */
    val preferences: List<Preference<String>> = getPreferences(sessionService.account)

    private val dropdownPromptClicked = MutableLiveData<SingularEvent<Unit>>()
    val showDropdownPromptAlert: LiveData<SingularEvent<Unit>> = dropdownPromptClicked

    private val learnMoreLinkClicked = MutableLiveData<SingularEvent<String>>()
    val showLearnMoreLink: LiveData<SingularEvent<String>> = learnMoreLinkClicked

    private val hotlineNumberClicked = MutableLiveData<SingularEvent<String>>()
    val callHotlineNumber: LiveData<SingularEvent<String>> = hotlineNumberClicked

    fun dropdownPromptClicked() {
        // Assigning value must happen on the main thread, so these click methods are meant to be
        // called from UI callbacks.
        dropdownPromptClicked.value = SingularEvent(Unit)
    }

    fun hotlineNumberClicked(hotlineNumber: String) {
        this.hotlineNumberClicked.value = SingularEvent(hotlineNumber)
    }

    fun learnMoreLinkClicked(learnMoreLink: String) {
        learnMoreLinkClicked.value = SingularEvent(learnMoreLink)
    }
}
