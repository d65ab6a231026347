/*
 * An attachment that also carries a settable URI string and a read-only file URL.
 */
package com.norletix.go_app.models

interface AssetAttachment : Attachment {
    var uriString: String?
    val fileUrl: String?
}
