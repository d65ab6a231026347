/*
 * Sorts a scanned QR code into one of three paths and posts the result on the HomeViewModel as a
 * SingularEvent. The paths are a scannable link, a part lookup, or a general item search.
 */
package com.norletix.go_app.view_models.home

import com.norletix.go_app.models.QrCode
import com.norletix.go_app.models.SingularEvent

internal class QrCodeResultHandler(
    private val qrCode: QrCode,
    private val viewModel: HomeViewModel
) {
    suspend fun handle() {
        // Data beginning with the default API URL plus "s/" or "m/v/" is posted whole as a
        // scannable.
        if (qrCode.data.startsWith("${viewModel.environment.norletixDefaultApiUrl}s/") ||
            qrCode.data.startsWith("${viewModel.environment.norletixDefaultApiUrl}m/v/")
        ) {
            viewModel.foundScannable.postValue(SingularEvent(qrCode.data))
        } else if (qrCode.isPartQrCode) {
            val query = mapOf("q[id_eq]" to "${qrCode.partId}")
            // The part is looked up by id and only the first match is used. If nothing matches,
            // the part id is posted as not found.
            val part = viewModel.partRepository
                .queryPart(query)
                .firstOrNull()

            if (part != null) {
                viewModel.foundPart.postValue(
                    SingularEvent(
                        HomeViewModel.ScanPartResult(
                            part = part,
                            partLocationId = qrCode.partLocationId?.toString()
                        )
                    )
                )
            } else {
                viewModel.notFoundQrCode.postValue(SingularEvent(qrCode.partId.toString()))
            }
        } else {
            // Anything else is searched by its raw data, and the callback posts that raw data as
            // not found.
            viewModel.findMatchingItems(
                qrCode.data,
                { viewModel.notFoundQrCode.postValue(SingularEvent(qrCode.data)) }
            )
        }
    }
}
