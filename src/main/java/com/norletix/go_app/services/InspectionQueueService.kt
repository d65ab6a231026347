/*
 * Uploads submitted inspection forms one at a time: each locally stored image, photo or signature
 * file is sent through FilepickerService first, and then the form itself goes through the API.
 * addToQueue saves a form and appends its id to an in-memory first-in-first-out list. startQueue
 * takes the head id only when there is a connection and no upload holds the single upload slot.
 * Every finished or abandoned upload frees the slot and calls startQueue again, so the list drains
 * in series. submitForm sends one form at once and returns LiveData that moves from Loading to
 * Success or Error. The form is saved again after each file upload, so progress survives in the
 * database between passes.
 */
package com.norletix.go_app.services

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.api.SubmittedInspectionFormApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.image.Image
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionFormDao
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.io.IOException
import java.io.InputStream

class InspectionQueueService {
    private val api = SubmittedInspectionFormApi.get()
    private val commentDao = AppDatabase.get().commentDao()
    /**
     * Ids wait here in order and stay listed while their upload runs; they leave only when the
     * upload succeeds or its attempts run out.
     */
    private var queuedInspectionIds = ArrayList<Int>()
    /**
     * The single upload slot: null means free, otherwise it holds the id of the form whose upload
     * startQueue must wait on.
     */
    private var currentInspectionUploadId: Int? = null

    companion object {
        /**
         * Application context captured once with the companion; it is used for the network check,
         * the content resolver, FilepickerService and error strings.
         */
        internal val context = AlviVioApplication.applicationContext()

        /**
         * One eagerly built instance, so the queue list and upload slot are shared by every caller
         * of get().
         */
        private val instance = InspectionQueueService()
        fun get(): InspectionQueueService {
            return instance
        }
    }

    /**
     * A null form is ignored; otherwise the save happens before the id is queued, so startQueue's
     * later fetch by id can find the row.
     */
    fun addToQueue(inspectionForm: SubmittedInspectionForm?, submittedInspectionFormDao: SubmittedInspectionFormDao) {
        inspectionForm?.let {
            doAsync {
                submittedInspectionFormDao.insert(it)

                uiThread {
                    AlviVioApplication.updateAppBanner(NetworkService(context).hasConnection())

                    it.id?.let { inspectionId ->
                        if (currentInspectionUploadId == null || currentInspectionUploadId != inspectionId) {
                            if (!queuedInspectionIds.contains(inspectionId)) {
                                queuedInspectionIds.add(inspectionId)
                            }
                        }

                        startQueue(submittedInspectionFormDao)
                    }
                }
            }
        }
    }

    /**
     * Skips the queue: the upload starts without waiting for the background insert, and it takes
     * the slot only if the slot is free.
     */
    fun submitForm(submittedInspectionForm: SubmittedInspectionForm, submittedInspectionFormDao: SubmittedInspectionFormDao): LiveData<NetworkState<SubmittedInspectionForm>> {
        doAsync {
            submittedInspectionFormDao.insert(submittedInspectionForm)
        }

        return uploadInspection(submittedInspectionForm, submittedInspectionFormDao)
    }

    fun startQueue(submittedInspectionFormDao: SubmittedInspectionFormDao) {
        val networkService = NetworkService(context)

        // All three conditions must hold; otherwise nothing starts, and a later addToQueue or
        // finished upload calls this again.
        if (networkService.hasConnection() && currentInspectionUploadId == null && queuedInspectionIds.isNotEmpty()) {
            queuedInspectionIds.firstOrNull()?.let { id ->
                currentInspectionUploadId = id
                doAsync {
                    val submittedInspectionForm = submittedInspectionFormDao.fetch(id)

                    uploadInspection(submittedInspectionForm, submittedInspectionFormDao)
                }
            }
        }
    }

    private fun uploadInspection(submittedInspectionForm: SubmittedInspectionForm, submittedInspectionFormDao: SubmittedInspectionFormDao): LiveData<NetworkState<SubmittedInspectionForm>> {
        // Claims the upload slot, when free, before any work, which is what makes startQueue wait.
        if (currentInspectionUploadId == null) currentInspectionUploadId = submittedInspectionForm.id
        // One counter shared by file uploads and the final form post, and never reset on success,
        // so a call allows three failures in total across all of its passes.
        var retryCount = 0

        // Returned at once in Loading state; only the final outcome is posted to it.
        val networkState = MutableLiveData<NetworkState<SubmittedInspectionForm>>(NetworkState.Loading())

        // Uploads one pending file per pass and runs again afterwards; the form itself is sent once no file is pending
        fun uploadInspection() {
            // Attempts run while the count is 0, 1 or 2; the third failure sends control to the
            // else branch, which gives up.
            if (retryCount < 3) {
                doAsync {
                    var isFormReady = true

                    submittedInspectionForm.submittedInspectionItems.forEachIndexed { index, submittedInspectionItem ->
                        val imageRelatedToFile: Image? = submittedInspectionItem.images?.firstOrNull { it.fileUrl == null }
                        val isInspectionItemSignature: Boolean = submittedInspectionItem.inspectionItem?.let { inspectionItem ->
                            inspectionItem.isInspectionItemType(InspectionItem.InspectionItemType.SIGNATURE)
                        } ?: false
                        val isInspectionItemPhoto: Boolean = submittedInspectionItem.inspectionItem?.let { inspectionItem ->
                            inspectionItem.isInspectionItemType(InspectionItem.InspectionItemType.PHOTO)
                        } ?: false
                        val shouldUpdateSignature: Boolean = isInspectionItemSignature && submittedInspectionItem.result?.signatureFileUrl == null
                        val shouldUpdatePhoto: Boolean = isInspectionItemPhoto && submittedInspectionItem.result?.fileUrl == null


                        // Images take priority over the item's own file. For example, a photo item
                        // with two unsent images and no result fileUrl needs three passes: image
                        // one, image two, then the result's localUri.
                        val localUri: String? =
                                if (imageRelatedToFile != null) {
                                    imageRelatedToFile.uriString
                                } else if (shouldUpdatePhoto || shouldUpdateSignature) {
                                    submittedInspectionItem.result?.localUri
                                } else {
                                    null
                                }

                        if (localUri != null) {
                            isFormReady = false
                            val uri = Uri.parse(localUri)
                            // A failure to open the stream counts as an attempt and starts a fresh
                            // pass; the return stops this pass so two passes never run side by
                            // side.
                            val inputStream: InputStream? = try {
                                context.contentResolver?.openInputStream(uri)
                            } catch (e: Exception) {
                                retryCount += 1
                                uploadInspection()
                                return@doAsync
                            }
                            val size: Long = FilepickerService.get(context).getFileSize(uri)
                            val fileName: String = localUri.substringAfterLast("/")

                            if (inputStream != null) {
                                FilepickerService.get(context).uploadImage(
                                    inputStream,
                                    fileName,
                                    size.toInt(),
                                    { result, contentType ->
                                        if (isInspectionItemSignature) {
                                            // With no existing result, a new one is built holding
                                            // only the signature URL and the item's form and
                                            // vehicle ids.
                                            if (submittedInspectionForm.submittedInspectionItems[index].result == null) {
                                                submittedInspectionForm.submittedInspectionItems[index].result =
                                                        SubmittedInspectionItemResult(
                                                                signatureFileUrl = result,
                                                                inspectionFormId = submittedInspectionItem.inspectionFormId,
                                                                vehicleId = submittedInspectionItem.vehicleId,
                                                        )
                                            } else {
                                                submittedInspectionForm.submittedInspectionItems[index].result?.signatureFileUrl = result
                                            }

                                            // The attributes field is refreshed from the items so
                                            // the changed result goes with the form when it is
                                            // posted.
                                            submittedInspectionForm.submittedInspectionItemsAttributes = submittedInspectionForm.submittedInspectionItems

                                        } else {
                                            if (imageRelatedToFile != null) {
                                                val updatedImage = imageRelatedToFile.copy(
                                                        fileName = fileName,
                                                        fileUrl = result,
                                                        contentType = contentType
                                                )
                                                submittedInspectionItem.images?.let { imagesList ->
                                                    val updatedImages = ArrayList(imagesList)
                                                    // The image is matched by its local uriString and
                                                    // replaced in a copied list; if no match is found,
                                                    // it is appended.
                                                    val imageIndex = updatedImages.indexOfFirst { it.uriString == updatedImage.uriString }

                                                    if (imageIndex in 0..(updatedImages.size - 1)) {
                                                        updatedImages[imageIndex] = updatedImage
                                                    } else {
                                                        updatedImages.add(updatedImage)
                                                    }

                                                    submittedInspectionItem.images = updatedImages

                                                    submittedInspectionForm.submittedInspectionItems[index].imagesAttributes = updatedImages
                                                    submittedInspectionForm.submittedInspectionItemsAttributes = submittedInspectionForm.submittedInspectionItems

                                                    // Save
                                                    doAsync {
                                                        submittedInspectionFormDao.insert(submittedInspectionForm)
                                                    }

                                                    // Reupload
                                                    uploadInspection()

                                                    // Leaves the callback before the code below, so
                                                    // finishing an image never overwrites the item's
                                                    // result.
                                                    return@uploadImage
                                                }
                                            }

                                            // In this branch the item is not a signature, so the
                                            // new result always carries the URL as fileUrl. That
                                            // makes shouldUpdatePhoto false on the next pass, and
                                            // the item's file is not sent again.
                                            submittedInspectionForm.submittedInspectionItems[index].result =
                                                    SubmittedInspectionItemResult(
                                                            fileUrl = if (isInspectionItemSignature) null else result,
                                                            signatureFileUrl = if (isInspectionItemSignature) result else null,
                                                            inspectionFormId = submittedInspectionItem.inspectionFormId,
                                                            vehicleId = submittedInspectionItem.vehicleId,
                                                    )
                                        }

                                        // Save
                                        doAsync {
                                            submittedInspectionFormDao.insert(submittedInspectionForm)
                                        }

                                        // Reupload
                                        uploadInspection()
                                    },
                                    {
                                        // A failed file upload counts as an attempt; on the third
                                        // failure the timeout text is stored on the form before
                                        // the pass below gives up.
                                        retryCount += 1
                                        if (retryCount >= 3) {
                                            doAsync {
                                                submittedInspectionForm.errorJson = context.getString(R.string.generic_timeout_error_format, ErrorType.PHOTO_UPLOAD_TIME_OUT.key)
                                                submittedInspectionFormDao.insert(submittedInspectionForm)
                                            }
                                        }

                                        uploadInspection()
                                    }
                                )

                                // Ends the pass after starting one file upload; the callbacks
                                // above start the next pass, so files go strictly one after
                                // another.
                                return@doAsync
                            }
                        }
                    }

                    // Reached only when no item yielded a localUri in this pass, that is, every
                    // file already has a remote URL.
                    if (isFormReady) {
                        val response = try {
                            // A blocking call, which is allowed here because it runs inside
                            // doAsync off the UI thread.
                            api.create(submittedInspectionForm).execute()
                        } catch (e: IOException) {
                            // A network failure is retried from the UI thread, the same thread the
                            // other retry paths below use.
                            uiThread {
                                retryCount += 1
                                uploadInspection()
                            }
                            return@doAsync
                        }

                        if (response.isSuccessful) {
                            // Locally stored comments for this inspection and vehicle are deleted
                            // only when the form reports more than zero comments.
                            submittedInspectionForm.commentsCount?.let {
                                if (it > 0) {
                                    commentDao.deleteFromInspection(submittedInspectionForm.id, submittedInspectionForm.vehicleId)
                                }
                            }

                            // Once the server accepts the form, its local row is removed, so it no
                            // longer appears among pending forms.
                            submittedInspectionFormDao.delete(submittedInspectionForm.id)
                        } else {
                            // A 503 stores a generic timeout message keyed by ErrorType; any other
                            // failure stores the raw error body. The form is saved either way so
                            // the error survives the retry.
                            if (response.code() == 503) {
                                submittedInspectionForm.errorJson = context.getString(R.string.generic_timeout_error_format, ErrorType.INSPECTION_UPLOAD_TIME_OUT.key)
                            } else {
                                submittedInspectionForm.errorJson = response.errorBody()?.string()
                            }

                            submittedInspectionFormDao.insert(submittedInspectionForm)
                        }

                        uiThread {
                            if (response.isSuccessful) {
                                // On success the id leaves the list and the slot is freed, but
                                // only if this form holds it; a submitForm upload that ran beside
                                // a queued one leaves that one's slot alone.
                                submittedInspectionForm.id?.let { queuedInspectionIds.remove(it) }
                                if (currentInspectionUploadId == submittedInspectionForm.id) currentInspectionUploadId = null

                                // The next queued form is started before Success is posted to
                                // observers.
                                startQueue(submittedInspectionFormDao)
                                networkState.postValue(NetworkState.Success())

                                AlviVioApplication.updateAppBannerCount()
                            } else {
                                // Non-success HTTP responses are retried too, so a persistent
                                // server error uses up the three attempts and ends in the branch
                                // below.
                                retryCount += 1
                                uploadInspection()
                            }
                        }
                    }
                }
            } else {
                // Attempts are exhausted: observers get an error with no payload, while any
                // errorJson stays stored on the form.
                networkState.postValue(NetworkState.Error(null))

                // The id must leave the list; otherwise startQueue's firstOrNull would pick the
                // same failing form again on every run.
                if (queuedInspectionIds.contains(submittedInspectionForm.id)) {
                    submittedInspectionForm.id?.let { inspectionFormId ->
                        queuedInspectionIds.remove(inspectionFormId)
                    }
                }

                // The slot is freed only if this form holds it, and then the next queued form
                // starts.
                if (currentInspectionUploadId == submittedInspectionForm.id) currentInspectionUploadId = null

                startQueue(submittedInspectionFormDao)
            }
        }

        // Runs the first pass at once; the check runs on the caller's thread and the work moves to
        // doAsync.
        uploadInspection()

        return networkState
    }

    /**
     * Each key fills the generic_timeout_error_format string to show which stage timed out: the
     * form post or a file upload.
     */
    enum class ErrorType(val key: String) {
        INSPECTION_UPLOAD_TIME_OUT("Inspection upload"),
        PHOTO_UPLOAD_TIME_OUT("Photo upload")
    }
}
