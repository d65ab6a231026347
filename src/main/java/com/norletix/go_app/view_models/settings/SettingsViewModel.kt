/*
 * Backs the settings screen: each selection method pushes one Setting value into a LiveData that
 * the screen observes to open that item. Two Unit-valued trigger LiveData are set again to make
 * settings and offlineSettings rebuild through their builders. Logout first asks the
 * submitted-form repository for queued forms and, unless forced, emits on a shared flow to show a
 * pending-inspection dialog instead of selecting LOG_OUT. Turning offline inspections on needs a
 * saved signature URL, and the account-change flag is kept in SavedStateHandle so it survives
 * process recreation.
 */
package com.norletix.go_app.view_models.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.features.settings.SettingsBuilder
import com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsBuilder
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.services.UserPreferencesService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Key under which setAccountChanged writes the flag that isAccountChanged reads back; a missing
 * entry reads as false.
 */
private const val ACCOUNT_CHANGE_KEY = "account_change_key"

class SettingsViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    offlineInspectionsSettingsBuilder: OfflineInspectionsSettingsBuilder,
    settingsBuilder: SettingsBuilder,
    val sessionService: SessionService,
    val userPreferencesService: UserPreferencesService,
    remoteConfigRepository: RemoteConfigRepository,
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository
) : ViewModel() {

    val urls = remoteConfigRepository.urls

    /**
     * Read from the session service on every access rather than cached, so each rebuild after
     * reload sees the current user and account.
     */
    private val user: User?
        get() = sessionService.getUser()

    private val account: Account
        get() = sessionService.account

    /**
     * Computed once at construction from the user present then; false when there is no user or no
     * email, and later session changes do not update it.
     */
    val isNorletix: Boolean = user?.email?.contains("@company.example") ?: false

    /**
     * Starts holding Unit, so settings builds as soon as it is first observed; each later
     * assignment of Unit triggers a fresh build.
     */
    private val loadSettings = MutableLiveData(Unit)
    private val selectSetting = MutableLiveData<Setting>()
    /**
     * switchMap follows the LiveData returned by the latest build call, so observers never see
     * output from an older build.
     */
    val settings = loadSettings.switchMap {
        settingsBuilder.build(user, account, sessionService.hasMultipleAccounts)
    }

    val showSetting: LiveData<Setting> = selectSetting

    private val loadOfflineInspectionSetting = MutableLiveData(Unit)
    val offlineSettings = loadOfflineInspectionSetting.switchMap {
        offlineInspectionsSettingsBuilder.build()
    }

    private val _showSignatureRequiredAlert = MutableLiveData<SingularEvent<Unit>>()
    val showSignatureRequiredAlert: LiveData<SingularEvent<Unit>> get() = _showSignatureRequiredAlert

    /**
     * With default settings it has no replay, so an emission made while nothing collects is
     * dropped.
     */
    private val _showPendingInspectionDialog = MutableSharedFlow<Unit>()
    val showPendingInspectionDialog: SharedFlow<Unit> = _showPendingInspectionDialog.asSharedFlow()

    fun contactSupportSelected() {
        selectSetting.value = Setting.CONTACT_SUPPORT
    }

    fun eapSelected() {
        selectSetting.value = Setting.EAP
    }

    fun editProfileSelected() {
        selectSetting.value = Setting.EDIT_PROFILE
    }

    fun giveFeedbackSelected() {
        selectSetting.value = Setting.GIVE_FEEDBACK
    }

    fun helpCenterSelected() {
        selectSetting.value = Setting.HELP_CENTER
    }

    fun inspectionUploadSelected() {
        selectSetting.value = Setting.INSPECTION_UPLOADS
    }

    fun isAccountChanged(): Boolean {
        return savedStateHandle.get<Boolean>(ACCOUNT_CHANGE_KEY) == true
    }

    fun learnMoreSelected() {
        selectSetting.value = Setting.OFFLINE_HELP_CENTER
    }

    /**
     * With force true the queued forms are ignored and LOG_OUT is selected; with force false, one
     * or more queued forms only emit the dialog event.
     */
    fun logout(force: Boolean = false) {
        submittedInspectionFormRepository.fetchQueuedSubmittedInspectionForms { submittedInspectionForms ->
            if(submittedInspectionForms.isEmpty().not() && !force) {
                // emit is a suspend call, so it runs in viewModelScope, which is cancelled when
                // the view model is cleared.
                viewModelScope.launch {
                    _showPendingInspectionDialog.emit(Unit)
                }
            } else {
                selectSetting.value = Setting.LOG_OUT
            }
        }
    }

    fun notificationSettingSelected() {
        selectSetting.value = Setting.NOTIFICATIONS
    }

    /**
     * Also re-triggers the offline list, so the screen opened for OFFLINE_INSPECTIONS gets a fresh
     * build.
     */
    fun offlineInspectionSettingSelected() {
        selectSetting.value = Setting.OFFLINE_INSPECTIONS
        loadOfflineInspectionSetting.value = Unit
    }

    fun offlineInspectionToggled(isChecked: Boolean) {
        toggleOfflineInspections(isChecked)
    }

    fun photoUploadQualitySelected() {
        selectSetting.value = Setting.PHOTO_UPLOAD_QUALITY
    }

    fun privacyPolicySelected() {
        selectSetting.value = Setting.PRIVACY_POLICY
    }

    fun provideAppFeedbackSelected() {
        selectSetting.value = Setting.PROVIDE_APP_FEEDBACK
    }

    fun releaseNotesSelected() {
        selectSetting.value = Setting.RELEASE_NOTES
    }

    fun reload() {
        loadSettings.value = Unit
    }

    fun reloadOfflineSettings() {
        loadOfflineInspectionSetting.value = Unit
    }

    fun savedSigantureSelected() {
        selectSetting.value = Setting.SAVED_SIGNATURE
    }

    fun setAccountChanged(value: Boolean) {
        savedStateHandle[ACCOUNT_CHANGE_KEY] = value
    }

    /**
     * Removing the signature always turns the feature off, while updating it requests on, which
     * still passes only if preferences hold a signature URL.
     */
    fun signatureRemoved() {
        toggleOfflineInspections(false)
    }

    fun signatureUpdated() {
        toggleOfflineInspections(true)
    }

    fun switchAccountsSelected() {
        selectSetting.value = Setting.SWITCH_ACCOUNTS
    }

    fun trainingVideosSelected() {
        selectSetting.value = Setting.TRAINING_VIDEOS
    }

    fun updatePasswordSelected() {
        selectSetting.value = Setting.UPDATE_PASSWORD
    }

    fun userSettingsSelected() {
        selectSetting.value = Setting.USER_SETTINGS
    }

    /**
     * Example: isChecked true with no saved signature URL leaves the preference untouched,
     * rebuilds only the offline list and posts the alert; isChecked false never checks the
     * signature.
     */
    private fun toggleOfflineInspections(isChecked: Boolean) {
        if(isChecked && userPreferencesService.getSignatureUrl() == null) {
            //call the Observer for this LiveData so the Views know the value was un-toggled
            loadOfflineInspectionSetting.value = Unit
            _showSignatureRequiredAlert.value = SingularEvent(Unit)
        } else {
            // Saves the preference first, then rebuilds both lists so their builders run after the
            // change.
            userPreferencesService.toggleOfflineInspections(isChecked)
            loadSettings.value = Unit
            loadOfflineInspectionSetting.value = Unit
        }
    }

    enum class Setting {
        CONTACT_SUPPORT,
        EDIT_PROFILE,
        GIVE_FEEDBACK,
        HELP_CENTER,
        INSPECTION_UPLOADS,
        LOG_OUT,
        NOTIFICATIONS,
        OFFLINE_HELP_CENTER,
        OFFLINE_INSPECTIONS,
        PHOTO_UPLOAD_QUALITY,
        PRIVACY_POLICY,
        RELEASE_NOTES,
        SAVED_SIGNATURE,
        SWITCH_ACCOUNTS,
        TRAINING_VIDEOS,
        UPDATE_PASSWORD,
        USER_SETTINGS,
        PROVIDE_APP_FEEDBACK,
        EAP
    }
}
