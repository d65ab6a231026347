package com.norletix.go_app.models.service_entry

/**
 * The answer of GET service_entries/{id}/msi_invoice.pdf: where the invoice PDF can be fetched.
 */
data class MsiInvoice(
    val url: String? = null,
)
