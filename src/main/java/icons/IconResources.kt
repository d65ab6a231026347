/*
 * Each member is a drawable resource id read from the app's R class, grouped by the comment above
 * its block; the object holds no logic. Several names share one drawable, so pointing one name at
 * new artwork leaves the names that share it unchanged. @DrawableRes lets lint flag these ints
 * where another resource type is expected.
 */
package icons

import androidx.annotation.DrawableRes
import com.norletix.go_app.R

/**
 * The drawables the shared UI components, shortcuts and notification screens show, under the
 * names those screens use.
 */
object IconResources {
    // Shortcuts and record types
    @DrawableRes val fuel = R.drawable.ic_line_fuel
    @DrawableRes val meter = R.drawable.ic_line_meter
    @DrawableRes val inspection = R.drawable.ic_line_inspection
    @DrawableRes val issue = R.drawable.ic_issues
    @DrawableRes val shop = R.drawable.ic_line_service_shop
    @DrawableRes val barcode = R.drawable.ic_line_barcode_scan
    /**
     * generic shows the vehicle placeholder drawable.
     */
    @DrawableRes val generic = R.drawable.ic_vehicle_placeholder
    @DrawableRes val customize = R.drawable.ic_edit
    @DrawableRes val viewAllIcon = R.drawable.ic_grid

    // Navigation and actions
    @DrawableRes val back = R.drawable.ic_back
    /**
     * This is the same drawable as back.
     */
    @DrawableRes val iconBack = R.drawable.ic_back
    @DrawableRes val add = R.drawable.ic_add
    @DrawableRes val delete = R.drawable.ic_delete

    // Notification kinds
    @DrawableRes val dueIcon = R.drawable.ic_stopwatch
    @DrawableRes val alertIcon = R.drawable.ic_line_alert
    @DrawableRes val faultIcon = R.drawable.ic_caution_status
    @DrawableRes val watchIcon = R.drawable.ic_eye
    @DrawableRes val statusChangedIcon = R.drawable.ic_info_status
    @DrawableRes val resolvedIcon = R.drawable.ic_resolved_status
    @DrawableRes val createdIcon = R.drawable.ic_add_circle
    @DrawableRes val commentedIcon = R.drawable.ic_comment
    @DrawableRes val linkedVehicleIcon = R.drawable.ic_link_outline
    /**
     * fieldIcon shares ic_edit with customize.
     */
    @DrawableRes val fieldIcon = R.drawable.ic_edit
    @DrawableRes val defaultIcon = R.drawable.ic_notification
    @DrawableRes val Mark_As_Read = R.drawable.ic_notification_read
    @DrawableRes val Mark_as_Archive_Gray = R.drawable.ic_archive
    @DrawableRes val Mark_as_Restore = R.drawable.ic_restore

    // Notification channels (checked and unchecked toggles)
    @DrawableRes val pushChecked = R.drawable.ic_notification_fill
    /**
     * Each channel has a checked and an unchecked drawable. Push uses the filled and off
     * notification drawables, and email uses a filled check square and an empty box.
     */
    @DrawableRes val pushUnchecked = R.drawable.ic_notification_off
    @DrawableRes val emailChecked = R.drawable.ic_check_square_fill
    @DrawableRes val emailUnchecked = R.drawable.ic_unchecked_box

    // Component samples and previews
    @DrawableRes val icon = R.drawable.ic_circle
    /**
     * This is the same drawable as add.
     */
    @DrawableRes val buttonIcon = R.drawable.ic_add
    @DrawableRes val sampleIcon = R.drawable.ic_star
    /**
     * previewIcon shares ic_star with sampleIcon.
     */
    @DrawableRes val previewIcon = R.drawable.ic_star
    /**
     * The chip bar samples use a check for the primary chip and a close circle for the secondary
     * one.
     */
    @DrawableRes val primaryChipBarIcon = R.drawable.ic_check
    @DrawableRes val secondaryChipBarIcon = R.drawable.ic_close_circle
}
