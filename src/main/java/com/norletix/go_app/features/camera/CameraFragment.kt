/*
 * Runs a full-screen camera dialog that takes one photo, writes it to the URI held in the view
 * model's state and reports success or cancellation through a fragment result. After the
 * permission checks in onResume, startCamera binds a preview and an ImageCapture to this
 * fragment's lifecycle. Button taps, the volume-down key and pinch gestures are sent to the view
 * model as events, and flows collected while STARTED apply the resulting zoom, camera selector,
 * flash mode and preview flag back to the camera and the views. The binding, camera,
 * cameraProvider and imageCapture fields are shared between these paths and are only usable once
 * the provider future has completed.
 */
package com.norletix.go_app.features.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentCameraBinding
import com.norletix.go_app.features.camera.CameraScreenContract.State.Zoom.Companion.ZOOM_RATIO_DEFAULT
import com.norletix.go_app.features.camera.CameraScreenContract.State.Zoom.Companion.ZOOM_RATIO_IN
import com.norletix.go_app.features.camera.CameraScreenContract.State.Zoom.Companion.ZOOM_RATIO_OUT
import com.norletix.go_app.extensions.lockPhoneRotation
import com.norletix.go_app.extensions.unlockPhoneRotation
import com.norletix.go_app.views.dialog.FullScreenDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.sign

/**
 * The no-argument constructor must stay, because the framework calls it when it recreates the
 * fragment.
 */
class CameraFragment() : FullScreenDialogFragment() {

    internal lateinit var binding: FragmentCameraBinding
    internal val viewModel: CameraViewModel by viewModels()

    /**
     * Created in onCreate and shut down in onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService

    private lateinit var scaleDetector: ScaleGestureDetector
    /**
     * Stays null until the future in startCamera completes, so every call through it before then
     * does nothing.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Rebuilt on each bindCameraUseCases call; takePhoto and the flash-mode collector act on
     * whichever instance is current.
     */
    internal var imageCapture: ImageCapture? = null
    /**
     * Set by each bind; the zoom collector and the pinch listener read zoom limits and ratios from
     * it.
     */
    private var camera: Camera? = null

    /**
     * Set on the first resume that lacks permission, so a later resume without permission shows
     * the settings alert instead of asking again.
     */
    private var requestedPermissions: Boolean = false

    /**
     * Stores the URI in the arguments, which survive recreation, under the key "output".
     */
    constructor(path: Uri): this() {
        this.arguments = bundleOf("output" to path)
    }

    /**
     * Builds a new Preview and ImageCapture, using the flash mode held in state at this moment,
     * and binds both to the selector held in state.
     */
    internal fun bindCameraUseCases() {
        val preview = Preview.Builder().build().also {
            it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
        }
        imageCapture = ImageCapture.Builder()
            .setFlashMode(viewModel.state.value.flashMode)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()

        try {
            // Unbinds everything first, so repeated calls from onResume or the permission result
            // replace the earlier binding rather than adding to it.
            cameraProvider?.unbindAll()
            camera = cameraProvider?.bindToLifecycle(
                this,
                viewModel.state.value.cameraSelector,
                preview,
                imageCapture!!
            )
            // Applies the stored zoom to the new camera and hides zoom buttons the camera cannot
            // reach.
            camera?.let(::setupZoomControls)
        } catch (exception: Exception) {
            // Binding errors, such as a selector with no matching camera, are only logged, and
            // camera keeps its previous value.
            Timber.tag(TAG).e(exception)
        }
    }

    private fun hideSystemBars() {
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
                // Swiping from the edge shows the hidden bars for a short time; they hide again on
                // their own.
                windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
            }
        }
    }

    private fun launchAppSettingsIntent() {
        val context = context ?: return
        // Opens this app's system settings page, which is the only way left to grant the camera
        // after the rationale and request paths have been used.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun setupListeners() {
        val context = context ?: return

        val flashSupported = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        val backCameraSupported = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
        // Returning true consumes every touch on the viewfinder, so the scale detector receives
        // the full gesture stream.
        binding.viewFinder.setOnTouchListener { _, event ->
            scaleDetector.onTouchEvent(event)
            return@setOnTouchListener true
        }
        // The flash button is shown only when the device reports a camera flash feature.
        binding.flashBtn.run {
            isVisible = flashSupported
            setOnClickListener { toggleFlash() }
        }
        binding.captureBtn.setOnClickListener {
            takePhoto()
        }
        binding.rotateBtn.run {
            isVisible = backCameraSupported
            setOnClickListener {
                toggleCamera()
            }
        }
        binding.closeBtn.setOnClickListener {
            // Reports false so the listener can tell a cancel apart from the OK path below.
            setFragmentResult(KEY_REQUEST_RESULT, bundleOf(KEY_RESULT_ARG_SUCCESS to false))
            this.dismiss()
        }
        binding.retryBtn.setOnClickListener {
            // Clearing the preview flag returns to the live viewfinder so another photo can be
            // taken over the same URI.
            viewModel.onEvent(CameraScreenContract.Event.SetShowingPreview(false))
        }
        binding.okButton.setOnClickListener {
            setFragmentResult(KEY_REQUEST_RESULT, bundleOf(KEY_RESULT_ARG_SUCCESS to true))
            this.dismiss()
        }
        binding.zoom07xBtn.setOnClickListener {
            viewModel.onEvent(
                CameraScreenContract.Event.SetZoom(CameraScreenContract.State.Zoom.FromControl(ZOOM_RATIO_OUT))
            )
        }
        binding.zoom1xBtn.setOnClickListener {
            viewModel.onEvent(
                CameraScreenContract.Event.SetZoom(CameraScreenContract.State.Zoom.FromControl(ZOOM_RATIO_DEFAULT))
            )
        }
        binding.zoom2xBtn.setOnClickListener {
            viewModel.onEvent(
                CameraScreenContract.Event.SetZoom(CameraScreenContract.State.Zoom.FromControl(ZOOM_RATIO_IN))
            )
        }

        // distinctUntilChanged keeps unrelated state changes from resending the same ratio to the
        // camera.
        val zoomFlow = viewModel.state.map { state -> state.zoom }.distinctUntilChanged()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                zoomFlow.collect { zoom ->
                    this@CameraFragment.camera?.cameraControl?.setZoomRatio(zoom.ratio)
                }
            }
        }

        val cameraSelectorFlow = viewModel.state.map { state -> state.cameraSelector }.distinctUntilChanged()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The first collection emits the current selector; before the provider is ready,
                // cameraProvider is null and nothing is bound.
                cameraSelectorFlow.collect { cameraSelector ->
                    try {
                        cameraProvider?.unbindAll()
                        // Rebinds with the existing imageCapture and a new Preview, so a flash
                        // mode set earlier is kept across camera switches.
                        camera = cameraProvider?.bindToLifecycle(
                            this@CameraFragment,
                            cameraSelector,
                            Preview.Builder().build().also { it.setSurfaceProvider(binding.viewFinder.surfaceProvider) },
                            imageCapture
                        )
                        camera?.let(::setupZoomControls)
                    } catch (exception: Exception) {
                        Timber.tag(TAG).e(exception)
                    }
                }
            }
        }

        val flashModeFlow = viewModel.state.map { state -> state.flashMode }.distinctUntilChanged()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flashModeFlow.collect { flashMode ->
                    imageCapture?.flashMode = flashMode
                }
            }
        }

        val showingPreviewFlow = viewModel.state.map { state -> state.showingPreview }.distinctUntilChanged()
        // The confirm view (its image, OK and retry buttons) shows the just-taken photo while the
        // preview flag is set.
        collectConfirmImage(this, Lifecycle.State.STARTED, showingPreviewFlow)
    }

    private fun setupZoomControls(camera: Camera) {
        // Reapplies the ratio from state, because a new binding starts at the camera's default
        // zoom.
        camera.cameraControl.setZoomRatio(viewModel.state.value.zoom.ratio)
        camera.cameraInfo.zoomState.value?.let { zoomState ->
            if (zoomState.minZoomRatio > ZOOM_RATIO_OUT) {
                binding.zoom07xBtn.visibility = View.GONE
            }
            if (zoomState.maxZoomRatio < ZOOM_RATIO_IN) {
                binding.zoom2xBtn.visibility = View.GONE
            }
        }
    }

    private fun showCameraRationaleAlert() {
        val context = context ?: return
        MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
            .setTitle(R.string.cannot_access_camera_title)
            .setMessage(R.string.activity_barcode_scanner_camera_not_granted_prompt)
            .setPositiveButton(R.string.ok_plain_text) { _, _ ->
                requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_PERMISSIONS)
            }.setNegativeButton(R.string.cancel_plain_text) { _, _ ->
                setFragmentResult(KEY_REQUEST_RESULT, bundleOf(KEY_RESULT_ARG_SUCCESS to false))
                this.dismiss()
            }.show()
    }

    private fun showNoCameraAccessAlert() {
        val context = context ?: return
        MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
            .setTitle(R.string.cannot_access_camera_title)
            .setMessage(R.string.cannot_access_camera_message)
            .setPositiveButton(R.string.settings_plain_text) { _, _ ->
                launchAppSettingsIntent()
            }.setNegativeButton(R.string.ok_plain_text) { _, _ ->
                setFragmentResult(KEY_REQUEST_RESULT, bundleOf(KEY_RESULT_ARG_SUCCESS to false))
                this.dismiss()
            }.show()
    }

    private fun startCamera() {
        val context = context ?: return
        // The listener runs on the main thread, so the bind and its view work stay on the UI
        // thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()

            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(context))
    }

    private fun takePhoto() {
        val context = context ?: return
        // The button is enabled again only in onImageSaved; on error the dialog is dismissed
        // instead.
        binding.captureBtn.isEnabled = false

        // Throws if the resolver returns no stream for the URI in state.
        val outputStream = context.contentResolver.openOutputStream(viewModel.state.value.uri) ?: throw IllegalStateException("Failed to open output stream")

        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(outputStream).build()
        imageCapture?.takePicture(outputFileOptions, ContextCompat.getMainExecutor(context), object:
            ImageCapture.OnImageSavedCallback {
            override fun onError(error: ImageCaptureException) {
                // The stream is closed in every outcome: here, after a successful save, and
                // through the elvis branch when imageCapture is null.
                outputStream.close()
                Timber.e(error)
                // The callback can arrive after the dialog is gone, when setting a result and
                // dismissing would fail.
                if (isAdded) { // Don't try to run when this fragment has been destroyed
                    setFragmentResult(KEY_REQUEST_RESULT, bundleOf(KEY_RESULT_ARG_SUCCESS to false))
                    this@CameraFragment.dismiss()
                }
            }

            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                outputStream.close()
                binding.captureBtn.isEnabled = true
                // Switches the view to the confirm view, where OK reports success or retry returns
                // to the viewfinder.
                viewModel.onEvent(CameraScreenContract.Event.SetShowingPreview(true))
            }
        }) ?: outputStream.close()
    }

    private fun toggleCamera() {
        viewModel.onEvent(CameraScreenContract.Event.ToggleCamera)
    }

    private fun toggleFlash() {
        viewModel.onEvent(CameraScreenContract.Event.ToggleFlashMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cameraExecutor = Executors.newSingleThreadExecutor()

        scaleDetector = ScaleGestureDetector(this.requireContext(), object: ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Returning false before a camera with a published zoom state is bound leaves the
                // zoom unchanged.
                val maxZoomRatio = camera?.cameraInfo?.zoomState?.value?.maxZoomRatio ?: return false
                val minZoomRatio = camera?.cameraInfo?.zoomState?.value?.minZoomRatio ?: return false
                val zoomRatio = camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: return false
                val scaleFactor = scaleDetector.scaleFactor
                val lastScaleFactor = viewModel.state.value.zoom.ratio

                if (lastScaleFactor == 0.0f || scaleFactor.sign == lastScaleFactor.sign) {
                    // The new ratio is the camera's current ratio times the gesture's scale
                    // factor, clamped to the camera's range; for example, 2.0 times 1.5 gives 3.0,
                    // which becomes 2.5 if the maximum is 2.5.
                    viewModel.onEvent(CameraScreenContract.Event.SetZoom(
                        CameraScreenContract.State.Zoom.FromPinch(minZoomRatio.coerceAtLeast((zoomRatio * scaleFactor).coerceAtMost(maxZoomRatio)))
                    ))
                } else {
                    viewModel.onEvent(
                        CameraScreenContract.Event.SetZoom(
                            CameraScreenContract.State.Zoom.FromPinch(0f)
                        )
                    )
                }
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {

            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated before setupListeners, because every listener and collector there reads
        // binding.
        binding = FragmentCameraBinding.inflate(layoutInflater, container, false)

        setupListeners()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        cameraExecutor.shutdown()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only a grant starts the camera here; a denial is handled by the next onResume, which
        // then shows the settings alert.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val context: Context = requireContext()

        // On a device with no camera of any kind, nothing is started and the dialog stays empty.
        if (context.packageManager.hasSystemFeature("android.hardware.camera.any")) {
            // Request camera permissions
            if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Posting defers the start until after the current resume pass, once the view is
                // attached.
                binding.root.post { startCamera() }
            } else {
                if (!requestedPermissions) {
                    requestedPermissions = true
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        showCameraRationaleAlert()
                    } else {
                        requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_PERMISSIONS)
                    }
                } else {
                    showNoCameraAccessAlert()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on each start, because the system may show the navigation bar again while the
        // dialog is in the background.
        hideSystemBars()
        // Rotation is unlocked only while this dialog is visible and locked again in onStop.
        activity?.unlockPhoneRotation()
    }

    override fun onStop() {
        super.onStop()

        activity?.lockPhoneRotation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning true for every key means the dialog consumes all key events, not only volume
        // down, which takes a photo on each press.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event.action == KeyEvent.ACTION_DOWN) {
                takePhoto()
            }
            return@setOnKeyListener true
        }
    }

    companion object {
        val TAG: String = CameraFragment::class.java.simpleName
        /**
         * Matched in onRequestPermissionsResult to find the answer to this fragment's camera
         * request.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
        /**
         * Listeners register with this request key and read the boolean stored under
         * KEY_RESULT_ARG_SUCCESS.
         */
        const val KEY_REQUEST_RESULT = "KEY_REQUEST_RESULT"
        const val KEY_RESULT_ARG_SUCCESS = "KEY_RESULT_ARG_SUCCESS"
    }
}
