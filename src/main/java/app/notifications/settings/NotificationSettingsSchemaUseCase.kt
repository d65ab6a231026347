/*
 * Assembles the notification settings model from three parts: an email channel whose hint and
 * notes depend on the user's email status, a fixed push channel, and categories ordered by
 * WatchModuleKeys. The only null return is when fetching the user fails. A failed schema fetch
 * still yields both channels, with no categories. Within each module key, server categories with
 * that key are kept, and their notification types are reordered and filtered by
 * WatchSettingsRegistry.
 */
package app.notifications.settings

import com.norletix.fleetiomultiplatform.core.network.ApiResult
import app.notifications.ChannelModel
import app.notifications.NotificationSchema
import app.notifications.watch.VehicleWatchSettings
import app.notifications.watch.WatchModuleKeys
import app.notifications.watch.WatchSettingsRegistry
import com.norletix.fleetiomultiplatform.core.user.domain.model.User
import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory
import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationSchemaDto
import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationTypeModel
import com.norletix.fleetiomultiplatform.core.user.domain.model.EmailStatus
import localization.LocalizedStrings
import localization.NotificationStrings
import notifications.schema.NotificationSchemaDataSource
import useremail.GetUser2
import useremail.GetUserEmailStatus

/**
 * High-level use-case for building the [NotificationSchema] model.
 */
class NotificationSettingsSchemaUseCase(
    private val dataSource: NotificationSchemaDataSource,
    private val getUser: GetUser2,
) {
    suspend operator fun invoke(): NotificationSchema? {
        val localizedStrings = LocalizedStrings()
        // A non-success user result ends the call before any email-status or schema work.
        val user = when (val userResult = getUser.invoke()) {
            is ApiResult.Success -> userResult.data
            else -> return null
        }

        val userEmailStatus = GetUserEmailStatus(
            getUser = getUser,
        ).invoke(user)

        // ToggleWithMessage fills both the hint and the notes from its message. ToggleWithError
        // puts its error in the hint and leaves the notes empty. Every other status gets the
        // address-required hint and empty notes.
        val emailModel = ChannelModel.EmailModel(
            key = "enable_email_notifications",
            label = localizedStrings.localize(NotificationStrings.Email),
            hint = when (userEmailStatus) {
                is EmailStatus.ToggleWithMessage ->
                    localizedStrings.localize(
                        NotificationStrings.EmailAlertRecipients,
                        userEmailStatus.message,
                    )

                is EmailStatus.ToggleWithError ->
                    localizedStrings.localize(
                        NotificationStrings.EmailUnconfirmed,
                        userEmailStatus.error,
                    )

                else -> localizedStrings.localize(NotificationStrings.EmailRequiresAddress)
            },
            notes = when (userEmailStatus) {
                is EmailStatus.ToggleWithMessage ->
                    localizedStrings.localize(
                        NotificationStrings.EmailExclusionNote,
                        userEmailStatus.message,
                    )

                else -> ""
            },
            emailStatus = userEmailStatus,
        )

        // Push text is the same for every user.
        val pushModel = ChannelModel.PushModel(
            key = "enable_mobile_push_notifications",
            label = localizedStrings.localize(NotificationStrings.Push),
            hint = localizedStrings.localize(NotificationStrings.PushDescription),
            notes = localizedStrings.localize(NotificationStrings.DeviceExclusionNote),
        )

        // Stays empty unless the schema fetch succeeds; on success, categories are appended in
        // module-key order.
        val notificationSchemaCategories = mutableListOf<NotificationCategory>()
        when (val schemaResult = dataSource.get()) {
            is ApiResult.Success -> {
                for (topLevel in WatchModuleKeys.moduleKeys()) {
                    // A spacer key adds a placeholder category, and the server loop below still
                    // runs for that key as well.
                    if (topLevel == "spacer") {
                        notificationSchemaCategories.add(
                            NotificationCategory(
                                label = "spacer",
                                topLevelToggleKey = "spacer",
                            ),
                        )
                    }
                    // The collaboration module gets a locally built category with one
                    // comment-mention type. It is placed before any server category that shares
                    // the key.
                    if (topLevel == "watch_collaboration_module") {
                        notificationSchemaCategories.add(
                            NotificationCategory(
                                notificationTypes = listOf(
                                    NotificationTypeModel(
                                        label = localizedStrings.localize(NotificationStrings.CommentMention),
                                        hint = localizedStrings.localize(
                                            NotificationStrings.CommentMentionDescription,
                                        ),
                                        email = "watch_comment_mention_email",
                                        pushMobile = "watch_comment_mention_push_mobile",
                                    ),
                                ),
                                topLevelToggleKey = "watch_collaboration_module",
                                label = "watch_collaboration_module",
                            ),
                        )
                    }
                    val serviceSchemaCategories = mutableListOf<NotificationCategory>()
                    // Server categories are matched to the current module by topLevelToggleKey, so
                    // one whose key is absent from moduleKeys is left out.
                    for (category in schemaResult.data.categories) {
                        if (category.topLevelToggleKey != topLevel) continue
                        val notificationTypes = mutableListOf<NotificationTypeModel>()
                        // Types are rebuilt in registry order. A spacer id adds a spacer type, and
                        // every type whose label contains the id is appended. So ids X then Y put
                        // all X-matching types before the Y-matching ones, a type matching both
                        // appears twice, and one matching neither is dropped.
                        for (orderingId in WatchSettingsRegistry.keysForModule(category.topLevelToggleKey)) {
                            if (orderingId == "spacer") {
                                notificationTypes.add(
                                    NotificationTypeModel(
                                        label = "spacer",
                                    ),
                                )
                            }
                            category.notificationTypes.forEach {
                                // Labels match by substring, and a null label never matches.
                                if (it.label?.contains(orderingId) == true) {
                                    notificationTypes.add(it)
                                }
                            }
                        }
                        // copy keeps the server category's other fields. Only the vehicle module
                        // gets extra settings; every other module gets an empty list.
                        serviceSchemaCategories.add(
                            category.copy(
                                notificationTypes = notificationTypes,
                                extraSettings = when (topLevel) {
                                    "watch_vehicle_module" -> VehicleWatchSettings.extraSettings()
                                    else -> listOf()
                                },
                            ),
                        )
                    }
                    notificationSchemaCategories.addAll(serviceSchemaCategories)
                }
            }

            else -> {}
        }

        return NotificationSchema(
            email = emailModel,
            push = pushModel,
            categories = notificationSchemaCategories,
        )
    }
}
