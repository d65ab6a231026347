/*
 * Runs a dismissable picker that gets a photo or document from the camera, the gallery or the
 * system file picker and hands the result to a listener found in onAttach. onCreateView either
 * opens the camera or gallery directly or inflates a photo or document bottom sheet whose buttons
 * lead to the same launch methods. Each launch first checks the needed runtime permission, and
 * permission results come back through onRequestPermissionsResult to retry or explain. Gallery and
 * file results arrive in onActivityResult, while camera results arrive through a fragment result
 * from the child CameraFragment. In every case the view model resolves the URI, and the picker
 * dismisses itself afterwards.
 */
package com.norletix.go_app.features.attachments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment.AttachmentType
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogBottomSheetAddDocumentBinding
import com.norletix.go_app.databinding.DialogBottomSheetAddPhotoBinding
import com.norletix.go_app.features.camera.CameraFragment
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.view_models.AssetPickerViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class AssetPickerFragment : Hilt_AssetPickerFragment() {

    enum class State {
        UPLOADING,
        SUCCESS,
        FAILED,
    }

    companion object {
        const val TAG = "AssetPickerFragment"

        /**
         * Returns null when any fragment is already registered under TAG in the given manager, so
         * a second picker is not built while one is present. This guard only works if callers add
         * the returned fragment under TAG.
         */
        fun newInstance(fragmentManager: FragmentManager,
                        attachable: Attachable,
                        assetName: String?,
                        canViewAssets: Boolean,
                        attachmentType: AttachmentType,
                        key: String? = null,
                        launchCamera: Boolean = false,
                        launchGallery: Boolean = false): AssetPickerFragment? {
            val fragmentFromManager = fragmentManager.findFragmentByTag(TAG)
            return if (fragmentFromManager != null) {
                null
            } else {
                newInstance(
                    attachable,
                    assetName,
                    canViewAssets,
                    attachmentType,
                    key,
                    launchCamera,
                    launchGallery
                )
            }
        }

        /**
         * Builds the fragment with no duplicate check and packs every argument into the arguments
         * bundle under fixed string keys. assetName and key may be null, and putString stores the
         * null as it is.
         */
        @Deprecated("Deprecated")
        fun newInstance(
            attachable: Attachable,
            assetName: String?,
            canViewAssets: Boolean,
            attachmentType: AttachmentType,
            key: String? = null,
            launchCamera: Boolean = false,
            launchGallery: Boolean = false
        ): AssetPickerFragment {
            return AssetPickerFragment().apply {
                arguments = Bundle().apply {
                    putString("com.norletix.go_app.asset_name", assetName)
                    putParcelable("com.norletix.go_app.attachable", attachable)
                    putParcelable("com.norletix.go_app.type", attachmentType)
                    putBoolean("com.norletix.go_app.view_assets", canViewAssets)
                    putString("com.norletix.go_app.key", key)
                    putBoolean("com.norletix.go_app.launch_camera", launchCamera)
                    putBoolean("com.norletix.go_app.launch_gallery", launchGallery)
                }
            }
        }
    }

    /**
     * Assigned in onAttach. When it is null, every selection, failure and view request is dropped
     * without notice.
     */
    private var listener: AssetPickerFragmentListener? = null
    /**
     * Scoped to this fragment, so the launch state and photo path survive configuration changes
     * that recreate the view.
     */
    private val viewModel: AssetPickerViewModel by viewModels()

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = File(activity?.filesDir, "/photos")
        storageDir.mkdirs()

        val imageFile: File = File.createTempFile("fl_${timeStamp}_", ".jpg", storageDir)

        viewModel.setPhotoPath(imageFile.path)
        return imageFile
    }

    /**
     * On API 33 and above, images are read through READ_MEDIA_IMAGES rather than
     * READ_EXTERNAL_STORAGE. Every request, check and rationale call uses this one getter so they
     * always name the same permission.
     */
    private val galleryStoragePermission: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /**
     * Opens the system app-details screen for the given package. This is the only way left for the
     * user to grant a permission after it has been denied without further prompts.
     */
    private fun launchAppSettingsIntent(packageName: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    /**
     * Does nothing when the fragment is detached. If the file cannot be created, the error is only
     * logged, and no dialog or listener callback follows. getUriForFile requires a FileProvider
     * declared with the authority packageName.provider whose paths cover the photos directory.
     */
    private fun launchCamera() {
        context?.let { context ->
            val photoFile = try {
                createImageFile()
            } catch (e: IOException) {
                Timber.e(e)
                null
            }
            if (photoFile != null) {
                val photoFileUri = FileProvider.getUriForFile(context, "${context.packageName}.provider", photoFile)
                // Shown in the child manager so its outcome reaches the fragment result listener
                // registered in onStart.
                CameraFragment(photoFileUri).show(childFragmentManager, CameraFragment.TAG)
            }
        }
    }

    /**
     * Reports failure with the same attachable, type and key as a success would, so the listener
     * can tell which request failed.
     */
    private fun onAssetCaptureFailed() {
        listener?.assetAttachmentSelectionFailed(
            viewModel.attachable,
            viewModel.attachmentType,
            viewModel.key
        )
    }

    /**
     * Request code NorletixConstants.LAUNCH_CAMERA is the camera, NorletixConstants.LAUNCH_GALLERY
     * the gallery and NorletixConstants.LAUNCH_FILE_PICKER the document picker; only
     * NorletixConstants.LAUNCH_FILE_PICKER is treated as a document.
     */
    private fun onAssetCaptured(requestCode: Int, uri: Uri) {
        listener?.assetAttachmentSelected(
            attachable = viewModel.attachable,
            attachmentType = viewModel.attachmentType,
            // Request code NorletixConstants.LAUNCH_FILE_PICKER is the document picker
            attachableUri = viewModel.attachableUri(
                uri,
                requestCode == NorletixConstants.LAUNCH_FILE_PICKER
            ),
            key = viewModel.key,
        )
    }

    /**
     * The rationale check is false on a first request and true after an earlier plain denial. A
     * first-time request therefore goes straight to the system prompt.
     */
    private fun requestCameraPermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showCameraRationaleAlert()
        } else {
            // Request code NorletixConstants.REQUEST_CAMERA_PERMISSION is matched in
            // onRequestPermissionsResult to launch the camera or show the no-access alert.
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                NorletixConstants.REQUEST_CAMERA_PERMISSION
            )
        }
    }

    /**
     * The document sheet offers only a camera capture and a file choice; there is no option to
     * view existing assets.
     */
    private fun setupDocumentPickerDialog(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DialogBottomSheetAddDocumentBinding.inflate(inflater, container, false)
        binding.dialogBottomSheetAddDocumentBtnTakePhoto.setOnClickListener {
            showCamera()
        }
        binding.dialogBottomSheetAddDocumentBtnChooseFile.setOnClickListener {
            showFiles()
        }
        binding.dialogBottomSheetAddPhotoBtnCancel.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    private fun setupImagePickerDialog(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DialogBottomSheetAddPhotoBinding.inflate(inflater, container, false)
        binding.dialogBottomSheetAddPhotoBtnTakePhoto.setOnClickListener {
            showCamera()
        }
        binding.dialogBottomSheetAddPhotoBtnChoose.setOnClickListener {
            showGallery()
        }
        binding.dialogBottomSheetAddPhotoBtnCancel.setOnClickListener {
            dismiss()
        }
        // Shown only when the view model allows viewing assets. A tap passes the attachable to the
        // listener and closes the picker without any capture.
        binding.dialogBottomSheetAddPhotoBtnView.apply {
            visibility = if (viewModel.canViewAssets) View.VISIBLE else View.GONE
            setOnClickListener {
                listener?.viewPhotos(viewModel.attachable)
                dismiss()
            }
        }
        return binding.root
    }

    /**
     * On a device without any camera, neither branch runs and the tap does nothing. With a camera
     * but no permission, the request flow takes over, and a later grant reaches launchCamera
     * through onRequestPermissionsResult.
     */
    private fun showCamera() {
        activity?.let { activity ->
            val hasCamera = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            val hasCameraPermission = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

            if (hasCamera && hasCameraPermission) {
                launchCamera()
            } else if (hasCamera && !hasCameraPermission) {
                requestCameraPermission()
            }
        }
    }

    /**
     * Shown when the user has denied the camera once before. OK asks again with the same request
     * code, and Cancel closes the whole picker, since this refers to the fragment inside the
     * listener lambda.
     */
    private fun showCameraRationaleAlert() {
        context?.let { context ->
            MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                .setTitle(R.string.cannot_access_camera_title)
                .setMessage(R.string.cannot_take_picture_prompt)
                .setPositiveButton(R.string.ok_plain_text) { _, _ ->
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        NorletixConstants.REQUEST_CAMERA_PERMISSION
                    )
                }
                .setNegativeButton(R.string.cancel_plain_text) { _, _ ->
                    this.dismiss()
                }
                .show()
        }
    }

    private fun showFiles() {
        val filePickerIntent = Intent(Intent.ACTION_GET_CONTENT)
        filePickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
        filePickerIntent.type = "*/*"
        // Request code NorletixConstants.LAUNCH_FILE_PICKER: document picker
        startActivityForResult(filePickerIntent, NorletixConstants.LAUNCH_FILE_PICKER)
    }

    /**
     * Before permission is granted, this only starts the permission flow, and nothing is launched
     * in that call.
     */
    private fun showGallery() {
        activity?.let { activity ->
            val packageManager = activity.packageManager
            // Without permission, this either explains why it is needed or asks directly with code
            // NorletixConstants.REQUEST_GALLERY_PERMISSION; a grant re-enters showGallery.
            if (ContextCompat.checkSelfPermission(activity, galleryStoragePermission) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(galleryStoragePermission)) {
                    showStorageRationaleAlert()
                } else {
                    requestPermissions(
                        arrayOf(galleryStoragePermission),
                        NorletixConstants.REQUEST_GALLERY_PERMISSION
                    )
                }
            } else {
                val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                // The gallery is started only if a photo file can be created and the fragment
                // still has a context; otherwise the tap ends silently. Creating the file also
                // replaces the photo path stored in the view model.
                val photoFile = try {
                    createImageFile()
                } catch (e: IOException) {
                    Timber.e(e)
                    null
                }
                if (photoFile != null && context != null) {
                    galleryIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    // If no installed app handles the pick intent, nothing is started and the
                    // picker stays open.
                    if (galleryIntent.resolveActivity(packageManager) != null) {
                        // Request code NorletixConstants.LAUNCH_GALLERY: gallery image picker
                        startActivityForResult(galleryIntent, NorletixConstants.LAUNCH_GALLERY)
                    }
                }
            }
        }
    }

    /**
     * Reached after the camera permission is denied. Settings opens the app-details page but
     * leaves the picker open, while OK closes it.
     */
    private fun showNoCameraAccessAlert() {
        context?.let { context ->
            MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                .setTitle(R.string.cannot_access_camera_title)
                .setMessage(R.string.cannot_access_camera_message)
                .setPositiveButton(R.string.settings_plain_text) { _, _ ->
                    context.packageName?.let { packageName ->
                        launchAppSettingsIntent(packageName)
                    }
                }
                .setNegativeButton(R.string.ok_plain_text) { _, _ ->
                    this.dismiss()
                }
                .show()
        }
    }

    /**
     * The storage counterpart of the camera alert: Settings leaves the picker open, and OK
     * dismisses it.
     */
    private fun showNoStorageAccessAlert() {
        context?.let { context ->
            MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                .setTitle(R.string.fragment_asset_picker_gallery_not_granted)
                .setMessage(R.string.fragment_asset_picker_gallery_not_granted_message)
                .setPositiveButton(R.string.settings_plain_text) { _, _ ->
                    context.packageName?.let { packageName ->
                        launchAppSettingsIntent(packageName)
                    }
                }
                .setNegativeButton(R.string.ok_plain_text) { _, _ ->
                    this.dismiss()
                }
                .show()
        }
    }

    /**
     * Shown after an earlier plain denial of gallery access. OK re-requests with the gallery
     * request code, so a grant re-enters showGallery.
     */
    private fun showStorageRationaleAlert() {
        context?.let { context ->
            MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                .setTitle(R.string.fragment_asset_picker_gallery_not_granted)
                .setMessage(R.string.fragment_asset_picker_gallery_not_granted_prompt)
                .setPositiveButton(R.string.ok_plain_text) { _, _ ->
                    requestPermissions(arrayOf(
                        galleryStoragePermission
                    ), NorletixConstants.REQUEST_GALLERY_PERMISSION)
                }
                .setNegativeButton(R.string.cancel_plain_text) { _, _ ->
                    this.dismiss()
                }
                .show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // NorletixConstants.LAUNCH_GALLERY: gallery image picker,
        // NorletixConstants.LAUNCH_FILE_PICKER: document picker
        if (listOf(NorletixConstants.LAUNCH_GALLERY, NorletixConstants.LAUNCH_FILE_PICKER)
                .contains(requestCode) && resultCode == Activity.RESULT_OK
        ) {
            val uri = viewModel.selectedUri(requestCode, data)
            if (uri != null) {
                onAssetCaptured(requestCode, uri)
            } else {
                onAssetCaptureFailed()
            }
        }

        dismiss()
    }

    /**
     * A listener-implementing parent fragment takes precedence over the hosting activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.listener = when {
            parentFragment is AssetPickerFragmentListener -> {
                parentFragment as AssetPickerFragmentListener
            }
            context is AssetPickerFragmentListener -> {
                context
            }
            else -> {
                null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The state guard stops a recreated view from launching the camera or gallery again after
        // a rotation, because the state lives in the view model. When launchCamera and
        // launchGallery are both true, only the camera runs. The state is set even if the launch
        // only started a permission request. For example, a gallery launch with permission missing
        // records GalleryLaunched, and after a rotation no second prompt is made.
        if (viewModel.state != AssetPickerViewModel.State.CameraLaunched &&
            viewModel.state != AssetPickerViewModel.State.GalleryLaunched) {
            when {
                viewModel.launchCamera -> {
                    showCamera()
                    viewModel.state = AssetPickerViewModel.State.CameraLaunched
                }
                viewModel.launchGallery -> {
                    showGallery()
                    viewModel.state = AssetPickerViewModel.State.GalleryLaunched
                }
                else -> when (viewModel.attachmentType) {
                    AttachmentType.Photo -> {
                        val view = setupImagePickerDialog(inflater, container)
                        viewModel.state = AssetPickerViewModel.State.ShowingBottomSheet
                        return view
                    }
                    AttachmentType.Document -> {
                        val view = setupDocumentPickerDialog(inflater, container)
                        viewModel.state = AssetPickerViewModel.State.ShowingBottomSheet
                        return view
                    }
                    else -> null
                }
            }
        }

        return null
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first result is read. An empty array, as on an interrupted request, makes
        // grantResult null, which counts as neither granted nor denied and falls through to super.
        val grantResult = grantResults.getOrNull(0)
        val permissionGranted = grantResult == PackageManager.PERMISSION_GRANTED
        val permissionDenied = grantResult == PackageManager.PERMISSION_DENIED

        // NorletixConstants.REQUEST_CAMERA_PERMISSION: camera permission request,
        // NorletixConstants.REQUEST_GALLERY_PERMISSION: gallery permission request
        if (requestCode == NorletixConstants.REQUEST_CAMERA_PERMISSION && permissionGranted) {
            launchCamera()
        } else if (requestCode == NorletixConstants.REQUEST_CAMERA_PERMISSION && permissionDenied) {
            showNoCameraAccessAlert()
        } else if (requestCode == NorletixConstants.REQUEST_GALLERY_PERMISSION && permissionGranted) {
            showGallery()
        } else if (requestCode == NorletixConstants.REQUEST_GALLERY_PERMISSION && permissionDenied) {
            showNoStorageAccessAlert()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Registering with this as lifecycle owner delivers the result only while the fragment is
     * started. Re-registering on each start replaces the earlier listener for the same key.
     */
    override fun onStart() {
        super.onStart()

        // Result of the camera dialog started by launchCamera
        childFragmentManager.setFragmentResultListener(
            "KEY_REQUEST_RESULT",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("KEY_RESULT_ARG_SUCCESS")) {
                // Request code NorletixConstants.LAUNCH_CAMERA marks a camera capture when the
                // result is resolved into a URI.
                viewModel.selectedUri(NorletixConstants.LAUNCH_CAMERA, null)?.let { uri ->
                    onAssetCaptured(NorletixConstants.LAUNCH_CAMERA, uri)
                } ?: onAssetCaptureFailed()
            }

            // Runs for every camera result, so a capture reported as unsuccessful just closes the
            // picker without a failure callback.
            dismiss()
        }
    }
}
