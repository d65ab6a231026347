/*
 * Serves comments from two places: a remote API for app comments and a local DAO for
 * inspection-item comments. Remote comments are loaded in pages through a data source factory and
 * returned with a network-state stream. Saves go through the API on a background thread and report
 * back through LiveData. Local inserts and deletes are fire-and-forget background work, and reads
 * return observable LiveData straight from the DAO.
 */
package com.norletix.go_app.repositories.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.norletix.go_app.api.CommentApi
import com.norletix.go_app.data_source.comment.CommentDataSourceFactory
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.Attachable
import com.norletix.go_app.models.Attachment
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.comment.Comment
import javax.inject.Inject
import javax.inject.Named
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Response

class CommentRepository @Inject constructor(
	private val database: AppDatabase,
	@Named("base_comment_api") val api: CommentApi,
	@Named("comment_api_ignore_null") val apiIgnoreNulls: CommentApi
	// Not an AttachmentRepository: that interface takes the shared model's attachables, while
	// the comment lists here page the app's own Comment.
) {

	fun getAttachments(
		id: Int?,
		type: Attachable.AttachableType
	): RemotePagedListing<Comment> {
		val sourceFactory = CommentDataSourceFactory(
			id,
			type.toString(),
			api
		)

		// Tracks whichever data source the factory created most recently, so the state stays
		// current after the paged list invalidates and a new source replaces the old one.
		val networkState = sourceFactory.dataSourceSet.switchMap {
			it.networkStateChanged
		}

		// Setting the initial hint to 10 makes the first load the same size as later pages,
		// instead of the library's default of three pages.
		val pagedListConfig = PagedList.Config.Builder()
			.setEnablePlaceholders(false)
			.setInitialLoadSizeHint(10)
			.setPageSize(10)
			.build()

		val data = LivePagedListBuilder(sourceFactory, pagedListConfig).build()

		return RemotePagedListing(data, networkState)
	}

	suspend fun deleteAttachment(attachment: Attachment) {
		api.delete(attachment.id!!)
	}

	fun fetchInspectionItemComment(
		submittedInspectionFormId: Int?,
		inspectionItemId: Int?,
		vehicleId: Int?
	): LiveData<com.norletix.go.common.model.Comment?> = database.commentDao().fetchObservable(submittedInspectionFormId, inspectionItemId, vehicleId)

	fun deleteInspectionItemComment(comment: com.norletix.go.common.model.Comment) {
		doAsync {
			database.commentDao().delete(comment)
		}
	}

	fun deleteFromInspection(
		submittedInspectionFormId: Int?,
		vehicleId: Int?
	) {
		doAsync {
			database.commentDao().deleteFromInspection(
				submittedInspectionFormId,
				vehicleId
			)
		}
	}

	fun saveComment(comment: Comment): LiveData<NetworkState<Comment>> {

		val liveData = MutableLiveData<NetworkState<Comment>>(NetworkState.Loading())

		// Runs on the UI thread because LiveData.value may only be set there. The submitted
		// comment's userFullName is copied onto the returned body. A successful response with no
		// body yields Success(null).
		fun AnkoAsyncContext<CommentRepository>.processResponse(response: Response<Comment>, comment: Comment) {
			uiThread {
				if (response.isSuccessful) {
					val body = response.body()
					body?.userFullName = comment.userFullName
					liveData.value = NetworkState.Success(body)
				} else {
					liveData.value = NetworkState.Error(response.errorBody())
				}
			}
		}

		try {
			doAsync {
				try {
					// A null id means the comment is new and is created; otherwise it is updated
					// by id.
					val call = if (comment.id == null) {
						apiIgnoreNulls.create(comment)
					} else {
						apiIgnoreNulls.update(comment.id, comment)
					}
					// This is a blocking call, which is why the whole block runs inside doAsync.
					val response = call.execute()
					processResponse(response, comment)
				} catch (e: Exception) {
					// Any failure while building or running the call is reported as an error with
					// no body.
					uiThread { liveData.value = NetworkState.Error(null) }
				}
			}
		} catch (e: Exception) {
			liveData.value = NetworkState.Error(null)
		}

		// Returned at once, holding Loading until the background call posts a result.
		return liveData
	}

	fun saveInspectionItemComment(comment: com.norletix.go.common.model.Comment) {
		doAsync { database.commentDao().insert(comment) }
	}
}
