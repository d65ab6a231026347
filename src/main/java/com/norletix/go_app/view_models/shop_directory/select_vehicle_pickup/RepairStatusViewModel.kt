/*
 * Loads a vehicle, a service entry and a shop by the IDs held in the saved state handle, then the
 * entry's invoice URL, into one state flow that the screen observes. Screen events come in through
 * onEvent and leave as one-off view events through the delegate's event flow. Showing an invoice
 * needs the invoice URL that the initial load stores. The invoice is downloaded into a temp file,
 * kept in a field and reused while its URI still loads. Call events turn a shop phone number or
 * the hotline string resource into a number formatted for the device's country.
 */
package com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import android.net.Uri
import android.telephony.PhoneNumberUtils

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.shop_directory.select_vehicle_pickup.RepairStatusEvent
import com.norletix.go_app.features.shop_directory.select_vehicle_pickup.RepairStatusViewEvent
import com.norletix.go_app.features.shop_directory.select_vehicle_pickup.RepairStatusViewState
import com.norletix.go_app.globals.ComposeNetworkState
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.services.FileService
import com.norletix.go_app.util.UriUtil

import com.fullstory.FS
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.util.Locale

import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.HttpException
import javax.inject.Inject

@Suppress("ViewModelTopOfFileRegion")
class RepairStatusViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    sessionService: SessionService,
    private val vehicleRepository: VehicleRepository,
    private val serviceEntryRepository: ServiceEntryRepository,
    private val maintenanceProviderRepository: MaintenanceProviderRepository,
    private val fileService: FileService,
    private val uriUtil: UriUtil,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), EventFlowEmitter<RepairStatusViewEvent> {
    /**
     * Events sent through sendEvent are forwarded to this delegate, and its events flow is exposed
     * unchanged.
     */
    private val delegate = EventFlowViewModel<RepairStatusViewEvent>()

    override fun sendEvent(event: RepairStatusViewEvent) {
        delegate.sendEvent(event)
    }

    override val events = delegate.events

    /**
     * Starts with only the session account's preferences; vehicle, entry, shop and invoice URL
     * stay at the view state's defaults until loading fills them.
     */
    private val _uiState = MutableStateFlow(
        ComposeNetworkState<RepairStatusViewState>(
            viewState = RepairStatusViewState(
                preferences = getPreferences(sessionService.account),
            ),
        ),
    )
    val uiState: StateFlow<ComposeNetworkState<RepairStatusViewState>> get() = _uiState

    /**
     * These IDs are read once at construction; if any of the three is absent,
     * loadRepairOrderDetails returns early and the state stays at its initial value.
     */
    private var vehicleId: Int? = savedStateHandle["vehicle_id"]
    private var serviceEntryId: Int? = savedStateHandle["service_entry_id"]
    private var shopId: Int? = savedStateHandle["shop_id"]
    /**
     * Set only after a successful download, so later ShowInvoice events can skip the network.
     */
    private var cachedInvoiceFile: FlFile? = null

    init {
        loadRepairOrderDetails()
    }

    @Suppress("TooGenericExceptionCaught")
    private fun loadRepairOrderDetails() {
        // All three IDs are required; a single missing one skips the whole load, including the
        // invoice lookup.
        val vehicleId = vehicleId ?: return
        val serviceEntryId = serviceEntryId ?: return
        val shopId = shopId ?: return
        // Errors raised inside the block are passed to the failure callback, which reports them as
        // UnableToLoadDetails.
        makeSafeApiRequest(
            _uiState,
            failure = { e, _, _ -> sendEvent(RepairStatusViewEvent.ShowMessage(RepairStatusViewEvent.Message.UnableToLoadDetails(e))) },
        ) {
            // The three fetches run one after another, and the state is written once after all of
            // them succeed, so the screen never shows a partial set.
            val vehicle = vehicleRepository.getVehicle(vehicleId)
            val repairOrder = serviceEntryRepository.getServiceEntry(serviceEntryId)
            val shop = maintenanceProviderRepository.getShop(shopId)
            _uiState.value = _uiState.value.mutateViewState {
                it.copy(
                    vehicle = vehicle,
                    serviceEntry = repairOrder,
                    shop = shop,
                )
            }
            // The invoice is fetched in its own try block, so an invoice error does not discard
            // the details already stored; only HttpException is caught here.
            try {
                val invoice = serviceEntryRepository.getInvoice(serviceEntryId)
                val invoiceUrl = invoice.url
                _uiState.value = _uiState.value.mutateViewState {
                    it.copy(
                        invoiceUrl = invoiceUrl,
                    )
                }
            } catch (e: HttpException) {
                // A 404 is not reported as an error.
                if (e.code() != HttpURLConnection.HTTP_NOT_FOUND) {
                    sendEvent(
                        RepairStatusViewEvent.ShowMessage(
                            RepairStatusViewEvent.Message.FailedToDownloadInvoice(
                                e,
                            ),
                        ),
                    )
                }
            }
        }
    }

    fun onEvent(event: RepairStatusEvent) {
        when (event) {
            is RepairStatusEvent.ShowInvoice -> {
                // The cached file is reused only while its URI is still reported as loadable; if
                // the temp file is no longer loadable, the invoice is downloaded again.
                val invoiceFile = cachedInvoiceFile?.takeIf {
                    uriUtil.isLoadable(Uri.parse(it.fileUri)) == UriUtil.UriLoadable.YES
                }
                if (invoiceFile != null) {
                    sendEvent(RepairStatusViewEvent.ShowInvoice(invoiceFile))
                } else {
                    makeSafeApiRequest(
                        _uiState,
                        failure = { e, _, _ -> sendEvent(RepairStatusViewEvent.ShowMessage(RepairStatusViewEvent.Message.FailedToDownloadInvoice(e))) },
                    ) {
                        // The URL comes from the state written by the initial load; when no
                        // invoice URL was stored, for example after a 404, this block does nothing
                        // and sends no event.
                        _uiState.value.viewState.invoiceUrl?.let { invoiceUrl ->
                            val fullInvoiceUrl = fileService.getFullFileUrl(invoiceUrl)
                            val fileToSend = downloadInvoiceFile(fullInvoiceUrl)
                            if (fileToSend != null) {
                                // Caching happens before the event is sent, so a repeated tap
                                // reuses this file.
                                cachedInvoiceFile = fileToSend
                                sendEvent(
                                    RepairStatusViewEvent.ShowInvoice(
                                        fileToSend,
                                    ),
                                )
                            } else {
                                // A null download result has no exception, so the message carries
                                // null as its cause.
                                sendEvent(RepairStatusViewEvent.ShowMessage(RepairStatusViewEvent.Message.FailedToDownloadInvoice(null)))
                            }
                        }
                    }
                }
            }

            is RepairStatusEvent.ShowVehicleDetail -> {
                // A vehicle without an id produces no navigation event.
                event.vehicle.id?.let { vId ->
                    sendEvent(RepairStatusViewEvent.ShowVehicleDetail(vId, event.vehicle.name))
                }
            }

            is RepairStatusEvent.CallShop -> {
                event.shop.phone?.let { shopPhone ->
                    val formattedNumber = PhoneNumberUtils.formatNumber(shopPhone, Locale.getDefault().country) ?: shopPhone
                    sendEvent(RepairStatusViewEvent.CallNumber(formattedNumber))
                }
            }

            is RepairStatusEvent.CallNorletixShopHotline -> {
                // The hotline number is read from a string resource through the application
                // context rather than from the event.
                val norletixHotlineNumber = AlviVioApplication.applicationContext().getString(R.string.norletix_hotline_number)
                val formattedNumber = PhoneNumberUtils.formatNumber(norletixHotlineNumber, Locale.getDefault().country) ?: norletixHotlineNumber
                sendEvent(RepairStatusViewEvent.CallNumber(formattedNumber))
            }
        }
    }

    // Saves the invoice to a temp file and returns it as a shareable file, or null when the status is unsuccessful or there is no body or content type.
    private suspend fun downloadInvoiceFile(serviceEntryInvoiceUrl: String): FlFile? = withContext(ioDispatcher) {
        // A new client is built for each download, with FullStory interceptors added before build;
        // the call is run through Firebase Performance's execute wrapper.
        val okHttpClient = OkHttpClient.Builder().apply {
            FS.okhttp_addInterceptors(this)
        }.build()
        val request = Request.Builder().get().url(serviceEntryInvoiceUrl).build()
        val invoiceContentResponse = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        // The response is closed before returning null.
        if (!invoiceContentResponse.isSuccessful) {
            invoiceContentResponse.close()
            return@withContext null
        }
        // With no body, let yields null and the function returns null.
        invoiceContentResponse.body?.let { body ->
            val mediaType = body.contentType()
            val invoiceMimeType = mediaType?.let { "${it.type}/${it.subtype}" }
            // The subtype becomes the file extension; for example, a content type of
            // application/pdf gives the MIME type "application/pdf" and the suffix ".pdf".
            val invoiceSubType = body.contentType()?.subtype
            // The whole body is read into memory before the file is written.
            val bytes = body.bytes()
            val tempFile = fileService.createTempDocFile("msi_invoice_", ".$invoiceSubType")
            FileOutputStream(tempFile).use { output -> output.write(bytes) }
            // The temp file is handed out as a URI built for sharing, not as a raw path.
            val fileUri = uriUtil.getUriForSharing(tempFile)
            // The temp file has already been written when the content type is missing, but null is
            // returned in that case.
            if (invoiceMimeType != null) {
                FlFile(
                    fileUri.toString(),
                    invoiceMimeType,
                )
            } else {
                null
            }
        }
    }
}
