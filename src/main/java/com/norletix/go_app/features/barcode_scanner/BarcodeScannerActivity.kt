/*
 * Scans a barcode with the back camera and returns the first readable one to the calling activity
 * as its result, then closes. onResume checks for a camera and the camera permission, asks for the
 * permission once (first showing a rationale dialog when the platform advises one), and starts the
 * camera either straight away or from onRequestPermissionsResult. startCamera binds a preview and
 * an image analysis use case, and BarCodeAnalyzer examines frames on a single-thread executor. Its
 * callback packs the text and format into a ScannedBarcode and finishes the activity. The bound
 * Camera is kept so that the flash button can flip the torch.
 */
package com.norletix.go_app.features.barcode_scanner

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ActivityBarcodeScannerBinding
import com.norletix.go_app.globals.NorletixConstants
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import dagger.hilt.android.AndroidEntryPoint
import app.instrumentation.ViewInstrumentation
import kotlinx.parcelize.Parcelize
import notification.capture.NotificationCapture
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@AndroidEntryPoint
class BarcodeScannerActivity : Hilt_BarcodeScannerActivity() {

    companion object {
        private const val TAG = "BarcodeScannerActivity"
    }

    /**
     * Parcelable so it can travel as an Intent extra; format holds the ML Kit Barcode format
     * constant and text holds the raw value.
     */
    @Parcelize
    data class ScannedBarcode(var format: Int, var text: String) : Parcelable

    private lateinit var binding: ActivityBarcodeScannerBinding
    /**
     * Set on the first permission attempt. On any later resume without the permission, the
     * settings dialog is shown instead of asking again, so the user is not prompted in a loop.
     */
    private var requestedPermissions = false
    /**
     * Created in onCreate and shut down in onDestroy; analysis runs on its single thread, so
     * frames are handled one at a time.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Null until bindToLifecycle succeeds; toggleFlash does nothing while it is null.
     */
    private var camera: Camera? = null

    /**
     * listener receives the barcode text first and its format constant second.
     */
    private class BarCodeAnalyzer(private val listener: (String, Int) -> Unit) : ImageAnalysis.Analyzer {
        /**
         * analyze filters what this option lets through, dropping results with an empty raw value
         * or an unknown format.
         */
        private val options = BarcodeScannerOptions.Builder().enableAllPotentialBarcodes().build()
        private val scanner = BarcodeScanning.getClient(options)

        @ExperimentalGetImage
        override fun analyze(proxy: ImageProxy) {
            // Frames without a media image are not analysed.
            proxy.image?.let {
                // Passing the rotation lets ML Kit read the frame upright regardless of sensor
                // orientation.
                val inputImage = InputImage.fromMediaImage(it, proxy.imageInfo.rotationDegrees)
                // Only items[0] is considered: if a frame holds two codes and the first has an
                // empty value, nothing is reported for that frame.
                scanner.process(inputImage).addOnSuccessListener { items ->
                    items.firstOrNull()?.let { barcode ->
                        barcode.rawValue?.takeIf { text -> text.isNotEmpty() && barcode.format != Barcode.FORMAT_UNKNOWN }?.let { text ->
                            listener(text, barcode.format)
                        }
                    }
                    // Closing the proxy releases the frame so ImageAnalysis can deliver the next
                    // one; it runs whether or not a barcode was reported.
                    proxy.close()
                }.addOnFailureListener {
                    Timber.e(it)
                    // Failed frames are closed too, so one error does not stall analysis.
                    proxy.close()
                }
            }
        }
    }

    /**
     * OK repeats the camera request with the same request code, and Cancel ends the activity
     * without setting a result.
     */
    private fun showCameraRationaleAlert() {
        val ad = MaterialAlertDialogBuilder(this, R.style.NorletixAlertDialog)
        ad
            .setTitle(R.string.cannot_access_camera_title)
            .setMessage(R.string.activity_barcode_scanner_camera_not_granted_prompt)
            .setPositiveButton(R.string.ok_plain_text) { v, which ->
                ViewInstrumentation.onDialogClick(v, which)
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    NorletixConstants.REQUEST_CAMERA_PERMISSION
                )
            }
            .setNegativeButton(R.string.cancel_plain_text) { v, which ->
                ViewInstrumentation.onDialogClick(v, which)
                finish()
            }
            .show()
    }

    /**
     * Shown on a later resume while permission is still denied; once the user grants camera access
     * in Settings, the next onResume starts the camera.
     */
    private fun showNoCameraAccessAlert() {
        val ad = MaterialAlertDialogBuilder(this, R.style.NorletixAlertDialog)
        ad
            .setTitle(R.string.cannot_access_camera_title)
            .setMessage(R.string.cannot_access_camera_message)
            .setPositiveButton(R.string.settings_plain_text) { v, which ->
                ViewInstrumentation.onDialogClick(v, which)
                launchAppSettingsIntent()
            }
            .setNegativeButton(R.string.ok_plain_text) { v, which ->
                ViewInstrumentation.onDialogClick(v, which)
                finish()
            }
            .show()
    }

    private fun launchAppSettingsIntent() {
        // The "package" scheme with this app's package name points the details screen at this app.
        val uri = Uri.fromParts("package", packageName, null)
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = uri
        }.also {
            startActivity(it)
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, where CameraX expects bindToLifecycle to be
        // called.
        cameraProviderFuture.addListener(
            {
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder()
                    .build()
                    .also {
                        it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                    }
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                try {
                    // onResume may call startCamera on every resume, so use cases from an earlier
                    // call are cleared before binding again.
                    cameraProvider.unbindAll()
                    val imageAnalyzer = ImageAnalysis.Builder().build().also {
                        it.setAnalyzer(
                            cameraExecutor,
                            BarCodeAnalyzer { barcode, symbologyId ->
                                Timber.tag(TAG).d("BarcodeScannerActivity $barcode Format $symbologyId")
                                // The callback runs on cameraExecutor's thread, not the main
                                // thread.
                                val intent = Intent()
                                val scanned = ScannedBarcode(symbologyId, barcode)
                                intent.putExtra("com.norletix.go_app.barcode", scanned)
                                // The caller reads result code
                                // NorletixConstants.BARCODE_SCANNED and the
                                // "com.norletix.go_app.barcode" extra, so both must stay in step
                                // with it.
                                setResult(NorletixConstants.BARCODE_SCANNED, intent)
                                // setResult must come before finish for the caller to receive the
                                // barcode.
                                finish()
                            },
                        )
                    }

                    // Binding to this activity's lifecycle lets CameraX stop and restart the
                    // camera as the activity pauses and resumes.
                    camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalyzer)
                } catch (e: Exception) {
                    // Binding failures are only logged; the screen stays without a preview.
                    Timber.tag(TAG).e(e)
                }
            },
            ContextCompat.getMainExecutor(this),
        )
    }

    private fun toggleFlash() {
        camera?.cameraInfo?.let { cameraInfo ->
            camera?.cameraControl?.let { camera ->
                // A torch state of 1 means the torch is currently on
                val state = cameraInfo.torchState.value as? Int
                // For example, a state of 1 gives enableTorch(false), while 0 or a null value
                // turns the torch on.
                val enableTorch = state == 1
                camera.enableTorch(!enableTorch)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate.
        NotificationCapture.handleActivityCreate(this)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val cameraFlash = applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        // The flash button is hidden on devices reporting no camera flash.
        binding.activityBarcodeScannerBtn.visibility = if (!cameraFlash) View.GONE else View.VISIBLE
        binding.activityBarcodeScannerBtn.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            toggleFlash()
        }
        // Created here so it exists before onResume can call startCamera.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown accepts no new tasks but lets already queued analysis finish.
        cameraExecutor.shutdown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NorletixConstants.REQUEST_CAMERA_PERMISSION matches the request code passed to every
        // requestPermissions call in this class.
        if (requestCode == NorletixConstants.REQUEST_CAMERA_PERMISSION) {
            // Only the first entry is checked because only CAMERA is requested. An empty array or
            // a denial starts nothing, and since requestedPermissions is already true, the next
            // onResume shows the settings dialog.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With no camera at all, the activity stays open without a preview or any dialog.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return
        }
        val cameraPermissionGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
        if (!cameraPermissionGranted) {
            if (!requestedPermissions) {
                requestedPermissions = true
                // When the platform advises no rationale, the system permission dialog is
                // requested directly.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showCameraRationaleAlert()
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        NorletixConstants.REQUEST_CAMERA_PERMISSION
                    )
                }
            } else {
                showNoCameraAccessAlert()
            }
        } else {
            startCamera()
        }
    }
}
