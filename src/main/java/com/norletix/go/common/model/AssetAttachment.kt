/*
 * Attachment that also carries a local URI string and a remote file URL.
 */
package com.norletix.go.common.model

interface AssetAttachment : Attachment {
    var uriString: String?
    val fileUrl: String?
}
