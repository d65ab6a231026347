/*
 * Saves the work order with the view model's vehicle and turns the outcome into Event-wrapped
 * NetworkState values emitted to the LiveData scope. On success it refreshes the view model and
 * emits Success. On an HTTP error it emits Error with the response's error body.
 */
package com.norletix.go_app.view_models.work_order.detail

import androidx.lifecycle.LiveDataScope
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import retrofit2.HttpException

internal class WorkOrderDetailViewModelWorkOrderUpdated1(private val repository: WorkOrderRepository, private val workOrder: WorkOrder, private val viewModel: WorkOrderDetailViewModel) {

    suspend operator fun invoke(liveDataScope: LiveDataScope<Event<NetworkState<WorkOrder>>>) {

                // Timeouts become failures; other cancellations propagate
                val result = try {
                    Result.success(repository.saveWorkOrder(workOrder, viewModel.vehicle, false))
                } catch (e: TimeoutCancellationException) {
                    Result.failure(e)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                if (result.isSuccess) {
                    // The refresh runs before the Success emit, so observers react after the view
                    // model holds the saved order.
                    viewModel.refreshWorkOrder(result.getOrThrow())
                    liveDataScope.emit(Event(NetworkState.Success(result.getOrThrow())))
                }
                // Failures other than HttpException, such as timeouts, emit nothing. The error
                // body is null when the exception carries no response.
                if (result.exceptionOrNull() is HttpException) {
                    val response = (result.exceptionOrNull() as HttpException).response()
                    liveDataScope.emit(Event(NetworkState.Error(response?.errorBody())))
                }
    }
}
