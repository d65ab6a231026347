/*
 * Shows the user's saved signature image, or a no-signature message, and lets them add, replace or
 * remove it from the options menu. The signature URL stored in UserPreferencesService controls
 * both what refresh() shows and which menu items onPrepareOptionsMenu makes visible. Adding and
 * updating both open SignaturePadActivity for a result, and a saved-signature result code triggers
 * another refresh(). Removing clears the stored URL, tells the activity-scoped SettingsViewModel,
 * and refreshes.
 */
package com.norletix.go_app.features.settings.saved_signature

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.RequestOptions
import com.norletix.go.common.session.tracker.delegate.DefaultScreenTracker
import com.norletix.go.common.session.tracker.delegate.LifecycleAwareScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentSavedSignatureBinding
import com.norletix.go_app.extensions.loadImageFromUri
import com.norletix.go_app.features.signature_pad.SignaturePadActivity
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.services.FileService
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.view_models.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SavedSignatureFragment :
    Hilt_SavedSignatureFragment(), ComposeAppBar by ComposeFragmentAppBar(), ScreenTracker by DefaultScreenTracker(),
    LifecycleAwareScreenTracker {

    override val supportActionBarTitle: String get() = getString(R.string.fragment_saved_signature_title)

    override val supportActionBarSubtitle: String? get() = null

    // --- View Bindings ---

    internal lateinit var binding: FragmentSavedSignatureBinding

    // --- Injections ---

    @Inject
    lateinit var userPreferencesService: UserPreferencesService

    /**
     * Resolves the stored signature reference into a URL that can be loaded as an image.
     */
    @Inject
    lateinit var fileService: FileService

    // --- View Models ---

    private val settingsViewModel by activityViewModels<SettingsViewModel>()

    companion object {
        fun newInstance(
        ) = SavedSignatureFragment()
    }

    // region Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useComposeAppbarConfig(enabled = false)
        // Without this, the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected are never called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binding must be assigned before refresh(), which reads it; the lateinit field would
        // throw if it were accessed first.
        binding = FragmentSavedSignatureBinding.inflate(inflater, container, false)
        refresh()
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_saved_signature, menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The signature pad reports a saved signature with result code
        // SignaturePadActivity.RESULT_SIGNATURE_SAVED
        if (resultCode == SignaturePadActivity.RESULT_SIGNATURE_SAVED) {
            refresh()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Add and update run the same flow; only one of them is visible at a time, depending
            // on whether a URL is stored.
            R.id.menu_saved_signature_add -> {
                updateSignature()
                return true
            }
            R.id.menu_saved_signature_remove -> {
                removeSignature()
                return true
            }
            R.id.menu_saved_signature_update -> {
                updateSignature()
                return true
            }
        }

        // Returning false lets other menu handlers process items this fragment does not own.
        return false
    }

    /**
     * Visibility follows the stored URL: null shows only add, while any non-null value shows
     * remove and update and hides add.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // When the fragment is detached, the items keep whatever visibility they were inflated
        // with.
        if (context == null) return

        val addItem = menu.findItem(R.id.menu_saved_signature_add)
        val removeItem = menu.findItem(R.id.menu_saved_signature_remove)
        val updateItem = menu.findItem(R.id.menu_saved_signature_update)
        val url = userPreferencesService.getSignatureUrl()

        if (url == null) {
            addItem.isVisible = true
            removeItem.isVisible = false
            updateItem.isVisible = false
        } else {
            addItem.isVisible = false
            removeItem.isVisible = true
            updateItem.isVisible = true
        }
    }

    // endregion Lifecycle Methods

    // region Private Methods

    private fun refresh() {
        if (context == null) return

        // The URL is read fresh on every call, so a change in preferences shows up on the next
        // refresh.
        val signatureUrl = userPreferencesService.getSignatureUrl()
        if (signatureUrl != null) {
            binding.fragmentSavedSignatureTvNoSignature.visibility = GONE
            binding.fragmentSavedSignatureIvSignatureImage.visibility = VISIBLE
            // Resolve the signed URL off the main thread, then load the image on the main thread
            lifecycleScope.launch(Dispatchers.IO) {
                val filePickerSignatureUrl = fileService.getSignedFileUrl(signatureUrl, true, null, null)
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.fragmentSavedSignatureIvSignatureImage.loadImageFromUri(
                        filePickerSignatureUrl, requestOptions = RequestOptions().centerInside(),
                    )
                }
            }
        } else {
            // No stored URL: show the placeholder text and hide the image view.
            binding.fragmentSavedSignatureTvNoSignature.visibility = VISIBLE
            binding.fragmentSavedSignatureIvSignatureImage.visibility = GONE
        }
    }

    private fun updateSignature() {
        // With no context, nothing is launched and the menu tap does nothing.
        context?.let {
            val intent = SignaturePadActivity.newIntent(
                it,
                false,
                false,
            )
            // The outcome comes back through onActivityResult, which refreshes when the signature
            // pad reports that a signature was saved.
            startActivityForResult(intent, NorletixConstants.SIGNATURE_PAD_SAVED)
        }
    }

    private fun removeSignature() {
        if (context == null) return

        // Clearing comes before refresh() so that refresh reads a null URL and switches to the
        // placeholder.
        userPreferencesService.clearSignatureUrl()
        // Lets observers of the shared SettingsViewModel react to the removal.
        settingsViewModel.signatureRemoved()
        refresh()
    }

    // endregion Private Methods
}
