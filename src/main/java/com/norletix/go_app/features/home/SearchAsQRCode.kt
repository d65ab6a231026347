/*
 * Non-part QR codes fall back to barcode search, while part codes are looked up by id and shown
 * with their optional location.
 */
package com.norletix.go_app.features.home

import com.norletix.go_app.features.home.usecases.ScanPartResult
import com.norletix.go_app.models.QrCode

internal suspend fun HomeViewModel.searchAsQRCode(qrCode: QrCode) {
    if (!qrCode.isPartQrCode) {
        searchAsBarcode(qrCode.data)
        return
    }

    // The query filters on the exact part id.
    val params: Map<String, String> = mapOf("q[id_eq]" to qrCode.partId.toString())
    val parts = partRepository.queryPart(params)

    // An empty result sends no effect.
    parts.firstOrNull()?.let { part ->

        sendEffect(
            HomeScreenContract.Effect.ActivityEffect(
                HomeScreenContract.Event.ShowPart(
                    ScanPartResult(
                        part,
                        qrCode.partLocationId?.toString()
                    )
                )
            )
        )
    }
}
