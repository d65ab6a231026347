/*
 * Lets the user draw a signature and hands the result to the host activity, either as a URL
 * returned by an upload when the device is online or, when the launching intent allows offline
 * signatures, as the path of a local JPEG. onCreate reads two boolean extras from the activity
 * intent. onCreateView wires the pad, the clear and save buttons and the save-as-signature switch.
 * onViewCreated collects isSavingSignature to show progress on the save button. saveSignature
 * picks between upload, local file and error toasts, and the Compose app bar configuration is
 * switched on in onStart and off in onStop.
 */
package com.norletix.go_app.features.signature_pad

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentSignaturePadBinding
import com.norletix.go_app.extensions.createTempImageFile
import com.norletix.go_app.extensions.setShowProgress
import com.norletix.go_app.services.FileService
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.compose.FLAppBar
import com.github.gcacace.signaturepad.views.SignaturePad
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class SignaturePadFragment : Hilt_SignaturePadFragment(), ComposeAppBar {

    private lateinit var binding: FragmentSignaturePadBinding

    @Inject
    lateinit var fileService: FileService

    @Inject
    lateinit var userPreferencesService: UserPreferencesService

    /**
     * Set in onAttach only when the host context implements SignaturePadListener; while it is
     * null, a save still runs but nobody receives the URL or path.
     */
    var listener: SignaturePadListener? = null
    /**
     * Read from the intent in onCreate; it only matters when there is no connection, where it
     * allows writing the signature to a local file instead of showing the no-internet toast.
     */
    private var offlineSignature: Boolean = false
    /**
     * When the toggle is hidden this is forced true, otherwise it starts false and follows the
     * switch; it decides whether an uploaded URL is also stored through setSignatureUrl.
     */
    private var saveAsSignature: Boolean = false
    private lateinit var signaturePad: SignaturePad

    private val appBarDelegate = ComposeFragmentAppBar()
    /**
     * The default true is always replaced in onCreate by an extra that defaults to false, so the
     * switch is shown only when the intent sets that extra to true.
     */
    private var showSaveToggle: Boolean = true
    /**
     * Set true before an upload and false in both upload callbacks; the offline branch never
     * changes it, so no progress is shown there.
     */
    private val isSavingSignature: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private fun clearSignature() {
        signaturePad.clear()
    }

    private fun saveSignature() {
        // A detached fragment has no context, so the tap is ignored.
        val context = this.context ?: return

        // Block entering a blank signature
        if (signaturePad.isEmpty) {
            Toast.makeText(
                context,
                context.getString(R.string.fragment_signature_pad_attempt_to_save_blank_signature),
                Toast.LENGTH_LONG,
            ).show()
            return
        }

        // Only exceptions thrown synchronously, for example while building the bitmap for upload,
        // reach the memory-error toast; the upload callbacks and the doAsync block run later,
        // outside this try.
        try {
            Toast.makeText(
                context,
                context.getString(R.string.fragment_signature_pad_saving_signature),
                Toast.LENGTH_LONG,
            ).show()
            // Uses milliseconds since the epoch, so two saves in the same millisecond get the same
            // name.
            val signatureFilename = "signature_${Date().time}"
            // Connectivity is checked when save is tapped, and being online takes precedence over
            // offlineSignature.
            val hasConnection = NetworkService(context).hasConnection()

            if (hasConnection) {
                // emit is a suspend function, so even this non-suspending StateFlow update needs a
                // coroutine.
                lifecycleScope.launch {
                    isSavingSignature.emit(true)
                }
                fileService.uploadBitmap(
                    signaturePad.signatureBitmap,
                    signatureFilename,
                    { fileUrl, _ ->
                        lifecycleScope.launch {
                            isSavingSignature.emit(false)
                        }
                        // The flag is read when the callback runs, so flipping the switch during
                        // an upload changes the outcome.
                        if (saveAsSignature) {
                            userPreferencesService.setSignatureUrl(fileUrl)
                        }
                        listener?.saveSignature(fileUrl)
                    },
                    {
                        lifecycleScope.launch {
                            isSavingSignature.emit(false)
                        }
                        Toast.makeText(
                            context,
                            context.getString(R.string.fragment_signature_pad_error),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                )
            } else if (offlineSignature) {
                // Anko runs file creation and compression on a background thread, and uiThread
                // posts the outcome back to the main thread.
                doAsync {
                    // An IOException leaves photoFile null, which later shows the generic error
                    // toast instead of notifying the listener.
                    val photoFile: File? = try {
                        this@SignaturePadFragment.createTempImageFile(signatureFilename)
                    } catch (ex: IOException) {
                        // Error occurred while creating the File
                        null
                    }

                    if (photoFile != null) {
                        // compressionPercentage is passed as JPEG quality, which Android expects
                        // in the range 0 to 100.
                        val quality = userPreferencesService.photoUploadQuality
                        FileOutputStream(photoFile).use { out ->
                            signaturePad.signatureBitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                quality.compressionPercentage,
                                out
                            )
                        }
                    }
                    uiThread {
                        if (photoFile != null) {
                            // In this branch the listener receives a filesystem path rather than
                            // an uploaded URL.
                            listener?.saveSignature(photoFile.path)
                        } else {
                            Toast.makeText(
                                context,
                                context.getString(R.string.fragment_signature_pad_error),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            } else {
                // Offline without permission for a local signature, so nothing is saved.
                Toast.makeText(
                    context,
                    context.getString(R.string.fragment_signature_pad_error_no_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.getString(R.string.fragment_signature_pad_error_memory),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        /**
         * Takes no arguments because its settings come from the host activity's intent extras.
         */
        fun newInstance(): SignaturePadFragment {
            return SignaturePadFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is SignaturePadListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comparing with true turns a missing intent, which gives null, into false.
        offlineSignature = requireActivity().intent?.getBooleanExtra("com.norletix.go_app.offline", false) == true
        showSaveToggle = requireActivity().intent?.getBooleanExtra("com.norletix.go_app.show_save_toggle", false) == true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignaturePadBinding.inflate(inflater, container, false)

        signaturePad = binding.fragmentSignaturePadSignaturePad

        // Without the toggle every uploaded signature is also saved as the user's signature.
        if (!showSaveToggle) {
            saveAsSignature = true
            binding.fragmentSignaturePadSwitchSaveAsSignature.visibility = View.GONE
        } else {
            // The switch's initial checked state is never read, so saveAsSignature stays false
            // until the user changes the switch.
            binding.fragmentSignaturePadSwitchSaveAsSignature.setOnCheckedChangeListener { _, isChecked ->
                saveAsSignature = isChecked
            }
        }

        binding.fragmentSignaturePadBtnClear.setOnClickListener { clearSignature() }
        binding.fragmentSignaturePadBtnSave.setOnClickListener { saveSignature() }
        // Save is enabled by onSigned and disabled by onClear; the help text disappears once
        // drawing starts and returns after a clear.
        signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {
                binding.fragmentSignaturePadTvHelpText.visibility = View.GONE
            }

            override fun onSigned() {
                binding.fragmentSignaturePadBtnSave.isEnabled = true
            }

            override fun onClear() {
                binding.fragmentSignaturePadTvHelpText.visibility = View.VISIBLE
                binding.fragmentSignaturePadBtnSave.isEnabled = false
            }
        })

        // The navigation icon finishes the whole host activity rather than popping a back stack.
        binding.appBar.setContent {
            GoTheme {
                FLAppBar(
                    title = stringResource(id = R.string.fragment_signature_pad_update_signature),
                    modifier = Modifier.statusBarsPadding(),
                    onNavigationClick = { activity?.finish() },
                    icon = Icons.Filled.ArrowBack,
                    containerColor = NorletixTheme.color.gray.gray900,
                    titleColor = NorletixTheme.color.paper,
                    contentColor = NorletixTheme.color.paper,
                    elevation = 0.dp,
                )
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Calls with only enabled, relying on the interface defaults for both colours; onStop
        // undoes it before super.onStop.
        useComposeAppbarConfig(true)
    }

    override fun onStop() {
        useComposeAppbarConfig(false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // repeatOnLifecycle stops collecting below STARTED and restarts afterwards, and StateFlow
        // replays its latest value, so the button shows the current saving state when the user
        // returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                isSavingSignature.collect { isSaving ->
                    binding.fragmentSignaturePadBtnSave.setShowProgress(
                        showProgress = isSaving,
                        textId = R.string.fragment_signature_pad_save
                    )
                }
            }
        }

        // Apply insets to SwitchCompat to prevent overlap with navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.fragmentSignaturePadSwitchSaveAsSignature) { view, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()
            )
            // Top padding is set to zero because only the bottom edge and side cutouts can overlap
            // the switch.
            view.setPadding(insets.left, 0, insets.right, insets.bottom)
            // Consuming the insets stops them from being dispatched to the switch's children.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun Fragment.useComposeAppbarConfig(
        enabled: Boolean,
        statusBarColor: Color,
        navigationBarColor: Color
    ) {
        with(appBarDelegate) {
            // The labelled this is the Fragment receiver, so the delegate works on the same
            // fragment that was passed to this method.
            this@useComposeAppbarConfig.useComposeAppbarConfig(enabled, statusBarColor, navigationBarColor)
        }
    }
}
