/*
 * Callback fired when a part location row is tapped.
 */
package com.norletix.go_app.features.parts.detail

import com.norletix.go.common.model.PartLocation

interface PartLocationViewHolderListener {
  fun onPartLocationSelected(partLocation: PartLocation)
}
