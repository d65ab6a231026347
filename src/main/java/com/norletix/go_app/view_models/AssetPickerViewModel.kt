/*
 * Holds the arguments of an asset-picking screen, read once from saved state, and turns the result
 * of a camera, gallery or document-picker launch into a file Uri. The camera path depends on
 * order: setPhotoPath must record the photo file path before selectedUri or attachableUri reads
 * it. Document picks are copied into the cache directory so the returned Uri points to a local
 * file. The state field tracks the launch stage but only callers change it.
 */
package com.norletix.go_app.view_models

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.extensions.resolveFileName
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.AttachableUri
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class AssetPickerViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    enum class State {
        PreLaunch,
        CameraLaunched,
        GalleryLaunched,
        ShowingBottomSheet
    }

    private var currentPhotoPath: String = ""

    val assetName: String? = savedStateHandle.get("com.norletix.go_app.asset_name")
    /**
     * A missing or non-Attachable value makes this cast throw when the view model is created.
     */
    val attachable: Attachable =
        savedStateHandle.get<Any>("com.norletix.go_app.attachable") as Attachable
    /**
     * Defaults to Photo when no type was passed.
     */
    val attachmentType: Attachment.AttachmentType =
        savedStateHandle.get("com.norletix.go_app.type") ?: Attachment.AttachmentType.Photo
    val key: String? = savedStateHandle.get("com.norletix.go_app.key")
    /**
     * Absent or null flags read as false.
     */
    val canViewAssets: Boolean = savedStateHandle.get<Boolean>("com.norletix.go_app.view_assets") == true
    val launchCamera: Boolean = savedStateHandle.get<Boolean>("com.norletix.go_app.launch_camera") == true
    val launchGallery: Boolean = savedStateHandle.get<Boolean>("com.norletix.go_app.launch_gallery") == true
    var state: State = State.PreLaunch

    /**
     * Recomputed on each read, so it always reflects the latest setPhotoPath call.
     */
    private val uriFromCamera: Uri
        get() = Uri.fromFile(File(currentPhotoPath))

    /**
     * A document keeps its input Uri as output; anything else gets the camera photo Uri as output,
     * whatever the input.
     */
    fun attachableUri(inputUri: Uri, isDocument: Boolean = false): AttachableUri =
        AttachableUri(
            input = inputUri,
            output = if (isDocument) inputUri else uriFromCamera
        )

    /**
     * Maps the launch request code to the picked Uri; unknown codes or missing intent data give
     * null.
     */
    @Suppress("NestedBlockDepth")
    fun selectedUri(requestCode: Int, data: Intent?): Uri? = when (requestCode) {
        // camera
        NorletixConstants.LAUNCH_CAMERA -> uriFromCamera
        // gallery
        NorletixConstants.LAUNCH_GALLERY -> data?.data
        // document picker: copy the picked content into the cache directory
        NorletixConstants.LAUNCH_FILE_PICKER ->
            data?.data?.let { inputUri ->
                val contentResolver = AlviVioApplication.applicationContext().contentResolver
                // keep only the last path segment so the copy stays inside the cache directory
                val tempFileName = File(inputUri.resolveFileName(contentResolver).orEmpty()).name
                // A cache file of the same name is reused: createNewFile leaves it, and the output
                // stream overwrites its contents.
                val outputFile =
                    File(AlviVioApplication.applicationContext().cacheDir, tempFileName)
                outputFile.createNewFile()

                val inputStream = AlviVioApplication.applicationContext().contentResolver
                    .openInputStream(inputUri)
                // If openInputStream gives null, nothing is copied and the Uri of the empty file
                // is still returned.
                inputStream.use {
                    FileOutputStream(outputFile).use { outputStream ->
                        inputStream?.copyTo(outputStream)
                    }
                }

                Uri.fromFile(outputFile)
            }
        else -> null
    }

    /**
     * Must run before a camera result is read through selectedUri or attachableUri.
     */
    fun setPhotoPath(path: String) {
        currentPhotoPath = path
    }
}
