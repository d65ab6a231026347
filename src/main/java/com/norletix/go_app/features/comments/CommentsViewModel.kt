/*
 * Drives a comments screen for one commentable record: it reads the record's id, type and
 * local-mode flags from the saved state, overlays local removals and edits on a paged comment
 * stream, and publishes everything through one State flow plus one-shot effects. UI events enter
 * through onEvent, which runs an action (edit, delete, save, translate, mention search, contact
 * overview) and then logs an analytics name. Removed and replaced comments are held as id-keyed
 * StateFlows combined over the paging data, so a change shows without refetching pages. In local
 * mode comments live in in-memory lists that the caller reads through localComments, and pusher
 * comment events for the same record are appended to localItems. The init block must build
 * commentItems before load publishes it into the state.
 */
package com.norletix.go_app.features.comments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.global.utils.connectivity.Connectivity
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.AccountPermissible
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.MentionableContact
import com.norletix.go.common.model.Permissible
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.RichContentContact
import com.norletix.go.common.model.getAllMentionsForEditing
import com.norletix.go.common.session.language.GetAppLanguage
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.features.attachments.AttachableLocalCommentEvent
import com.norletix.go_app.features.attachments.LocalCommentEvent
import com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewBuilder
import com.norletix.go_app.features.contacts.presentation.overview.ContactOverviewState
import com.norletix.go_app.models.getWordAtPosition
import com.norletix.go_app.models.getWords
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.fuel_entry.FuelEntryRepository
import com.norletix.go_app.repositories.group.GroupRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.mention_comment.MentionCommentRepository
import com.norletix.go_app.repositories.mention_contact.MentionContactRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository
import com.norletix.go_app.repositories.vehicle_renewal_reminder.VehicleRenewalReminderRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.services.FileService
import com.norletix.go_app.util.pusher.GoPusherEvents
import com.norletix.go_app.util.pusher.PusherClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class CommentsViewModel @AssistedInject constructor(
    val sessionService: SessionService,
    internal val contactOverviewBuilder: ContactOverviewBuilder,
    val contactRepository: ContactRepository,
    private val mentionContactRepository: MentionContactRepository,
    val equipmentRepository: EquipmentRepository,
    val partRepository: PartRepository,
    val workOrderRepository: WorkOrderRepository,
    internal val fuelEntryRepository: FuelEntryRepository,
    val issueRepository: IssueRepository,
    val serviceEntryRepository: ServiceEntryRepository,
    val serviceReminderRepository: ServiceReminderRepository,
    internal val renewalReminderRepository: VehicleRenewalReminderRepository,
    val groupRepository: GroupRepository,
    val vehicleRepository: VehicleRepository,
    val vehicleAssignmentRepository: VehicleAssignmentRepository,
    val remoteConfigRepository: RemoteConfigRepository,
    val fileService: FileService,
    val getAppLanguage: GetAppLanguage,
    val analyticsService: AnalyticsService,
    val featureFlags: FeatureFlags,
    savedStateHandle: SavedStateHandle,
    @Assisted internal val mentionCommentRepository: MentionCommentRepository,
    @Assisted val pusherClient: PusherClient,
    @Assisted private val connectivity: Connectivity,
    @Assisted private val comments: List<Comment>,
) : ViewModel(), CommentsScreenContract, ViewModelWithEffect<CommentsScreenContract.Effect>, Permissible {
    /**
     * Holds the effect stream: sendEffect pushes into it, and the effect property exposes it to
     * the screen.
     */
    private val effectDelegate = EffectFlowViewModel<CommentsScreenContract.Effect>()

    /**
     * Assigned once in init: either the repository's paged comments mapped to UI models and cached
     * in viewModelScope, or a single empty PagingData when commentableId is null.
     */
    private var allCommentItems: Flow<PagingData<CommentUiModel>>
    /**
     * Ids of comments hidden locally, as Int. Adding an id makes the combined commentItems flow
     * emit again without that comment.
     */
    internal val removedCommentItems = MutableStateFlow<Set<Int>>(emptySet())
    /**
     * Replacement UI models keyed by Int id. Adding a pair whose key already exists overwrites the
     * earlier entry, so the latest updateItem call for a comment wins.
     */
    internal val updatedCommentItems = MutableStateFlow<Map<Int, CommentUiModel>>(emptyMap())
    /**
     * The filtered and patched paged flow that updateUiState stores as State.items.
     */
    private val commentItems: Flow<PagingData<CommentUiModel>>

    /**
     * Checks permissions of the COMMENTS type for the session account; createable, readable and
     * updateable all delegate here.
     */
    private val accountPermissible = AccountPermissible(sessionService.account, PermissionTypes.COMMENTS)

    /**
     * True only when the stored value is exactly true; a missing key or false gives false.
     */
    private val focusKeyboard: Boolean = savedStateHandle.get<Boolean>("focusKeyboard") == true
    /**
     * When null, init pages nothing and mention searches send a null watchableId.
     */
    internal val commentableId: Long? = savedStateHandle["commentableId"]
    internal val commentableType: String = savedStateHandle["commentableType"] ?: ""
    /**
     * An explicit saved value wins; otherwise local mode is on only when commentableId is -1. With
     * no key, -1L gives true, while null or any other id gives false.
     */
    internal val localMode: Boolean = savedStateHandle["localMode"] ?: (commentableId == -1L)
    /**
     * ORed with createable() in updateUiState, so the screen can allow creating comments even
     * without account permission.
     */
    private val localModeCanCreate: Boolean = savedStateHandle["localCanCreate"] ?: false
    internal val localAssetId: Int = savedStateHandle["localModeAssetId"] ?: -1
    /**
     * Used as the title of the AssetInfoBoxModel that load publishes.
     */
    internal val localAssetName: String = savedStateHandle["localModeAssetName"] ?: ""
    internal val localAssetType: String = savedStateHandle["localModeAssetType"] ?: ""
    /**
     * Passed to contactOverviewBuilder.build when a mentioned contact's overview is loaded.
     */
    internal val preferences: List<Preference<String>> = getPreferences(sessionService.account)

    /**
     * Starts with the remote-config editor delay and the translation feature flag; every other
     * field keeps the State defaults until updateUiState runs.
     */
    internal val _state = MutableStateFlow(
        CommentsScreenContract.State(
            rteLoadDelay = remoteConfigRepository.samsungRteDelay,
            translationsEnabled = featureFlags.commentTranslations.enabled
        )
    )
    /**
     * Maps a contact's full name to the contact. InsertMentionCompleted adds entries, and edit
     * clears the map and refills it from the comment being edited.
     */
    internal val mentions = LinkedHashMap<String, MentionableContact>()

    /**
     * Read from the session only on first use, in isTranslatable; later changes to the session
     * user are not picked up.
     */
    private val userId: Int? by lazy { sessionService.user?.id }

    /**
     * Comments shown in the local list. They are seeded from the assisted comments and appended by
     * pusher events. In non-local mode, load empties this list right after setupLocalComments
     * fills it.
     */
    internal val localItems: MutableList<Comment> = mutableListOf()
    /**
     * Results of saving new comments, handed out through localComments.
     */
    internal val localAdded: MutableList<Comment> = mutableListOf()
    /**
     * Results of saving edited comments, handed out through localComments.
     */
    internal val localEdited: MutableList<Comment> = mutableListOf()
    /**
     * Comments deleted in local mode. They are removed from localItems only when localComments is
     * read.
     */
    internal val localDeleted: MutableList<Comment> = mutableListOf()

    init {
        // Each paged comment gets its translation state from isTranslatable. cachedIn keeps the
        // loaded pages, so the combine below and later collectors reuse them instead of
        // refetching.
        allCommentItems = if (commentableId != null) {
            mentionCommentRepository.getComments()
                .map { pagingData -> pagingData.map { it.toUiModel(isTranslatable(it)) } }
                .cachedIn(viewModelScope)
        } else {
            // Without a commentable id there is nothing to page, so the remote list is empty.
            flowOf(PagingData.empty())
        }

        // Paged comments with local removals and edits applied on top
        commentItems = combine(
            allCommentItems,
            removedCommentItems,
            updatedCommentItems,
        ) { item, removeIds, updateMap ->
            item
                .filter { comment ->
                    comment.comment.id !in removeIds
                }
                .map { comment ->
                    updateMap[comment.comment.id] ?: comment
                }
        }

        // setupLocalComments seeds localItems and the first state, load then publishes
        // commentItems through updateUiState, and the pusher callback is installed last.
        setupLocalComments()
        load()
        setupPusherClient()
    }

    /**
     * Marks the comment as not translated in onStart, translates into the app language in work,
     * and on error puts the unchanged model back by id.
     */
    internal fun translate(comment: CommentUiModel) = viewModelScope.run {
        onStart {
            updateItem(comment.copy(comment = comment.comment, translationState = CommentTranslationState.NONE))
        }
        work { translate(comment, getAppLanguage().code) }
        onError { updateItem(comment) }
    }

    /**
     * Callback forms of the permission checks, all delegating to accountPermissible.
     */
    override fun createable(then: (Boolean) -> Unit) = accountPermissible.createable(then)
    override fun readable(then: (Boolean) -> Unit) = accountPermissible.readable(then)
    override fun sendEffect(effect: CommentsScreenContract.Effect) = effectDelegate.sendEffect(effect)
    override fun updateable(then: (Boolean) -> Unit) = accountPermissible.updateable(then)

    /**
     * The repository returns the translated comment, and its richContent is taken from the
     * translation for the target: "fr" and "es" pick their own entry, and any other code falls
     * back to en. For example, "de" shows the English rich content. updateItem then swaps the
     * model into the paged list by id.
     */
    internal suspend fun translate(comment: CommentUiModel, to: String) {
        val translated = mentionCommentRepository.translate(comment.comment, to)
        translated.richContent = when (to) {
            "fr" -> translated.translations?.fr?.attributes?.richContent
            "es" -> translated.translations?.es?.attributes?.richContent
            else -> translated.translations?.en?.attributes?.richContent
        }
        val newComment = comment.copy(
            comment = translated,
            translationState = CommentTranslationState.TRANSLATED,
        )
        updateItem(newComment)
    }

    override fun createable(): Boolean = accountPermissible.createable()
    /**
     * The inner when performs each event's work and yields an analytics value. The outer when logs
     * that value's name under the "CommentsEvent" tag unless it is None.
     */
    override fun onEvent(event: CommentsScreenContract.Event) {
        when (val analytics = when (event) {
            is CommentsScreenContract.Event.Refresh -> {
                CommentsAnalyticsEvents.ListRefresh
            }

            is CommentsScreenContract.Event.CommentUpdated -> {
                // Searches for mention suggestions based on the word at the caret.
                updateMentionables(event.input, event.position)
                CommentsAnalyticsEvents.None
            }

            is CommentsScreenContract.Event.MentionChanged -> {
                updateMentionablesFromRichText(event.mention)
                CommentsAnalyticsEvents.None
            }

            is CommentsScreenContract.Event.InsertMentionCompleted -> {
                // Registers the contact by full name, then calls updateMentionables with the name
                // so it is appended to state.mentions and suggestions are cleared. mentionToInsert
                // then asks the editor to insert it.
                mentions[event.mentionableContact.fullName] = event.mentionableContact
                updateMentionables("", 0, event.mentionableContact.fullName)

                _state.update {
                    it.copy(richTextState = it.richTextState.copy(mentionToInsert = event.mentionableContact))
                }
                CommentsAnalyticsEvents.MentionAdded
            }

            is CommentsScreenContract.Event.MentionedContactClicked -> {
                // After a load error the overview is not opened, and nothing is logged.
                if (!_state.value.isError) {
                    loadContactOverview(event.contact)
                    CommentsAnalyticsEvents.ListOpened
                } else {
                    CommentsAnalyticsEvents.None
                }
            }

            is CommentsScreenContract.Event.CommentMenuClicked -> {
                showMenu(event.comment)
                CommentsAnalyticsEvents.MenuClicked
            }

            is CommentsScreenContract.Event.MenuDismissed -> {
                // Closes the comment menu.
                _state.update { it.copy(commentMenu = null) }
                CommentsAnalyticsEvents.None
            }

            is CommentsScreenContract.Event.ContactOverviewDismissed -> {
                if (!_state.value.isError) {
                    _state.update { it.copy(contactOverviewState = null) }
                }
                CommentsAnalyticsEvents.None
            }

            is CommentsScreenContract.Event.MenuEditClicked -> {
                // Loads the menu's comment into the editor.
                edit()
                CommentsAnalyticsEvents.MenuClickedEdit
            }

            is CommentsScreenContract.Event.MenuDeleteClicked -> {
                // Deletes the comment held in the open menu.
                delete()
                CommentsAnalyticsEvents.Deleted
            }

            is CommentsScreenContract.Event.MenuEditCancelClicked -> {
                if (!_state.value.isError) {
                    _state.update {
                        it.copy(
                            editingComment = null,
                        )
                    }
                }
                CommentsAnalyticsEvents.None
            }

            is CommentsScreenContract.Event.RichContentStateChanged -> {
                // Empty or null html also empties the mention list. The send button is enabled
                // only when html is present; html "" gives mentions [] and sendEnabled false.
                if (!_state.value.isError) {
                    val newState = event.value
                    val emptyHtmlContent = newState.htmlContent.isNullOrEmpty()

                    _state.update {
                        it.copy(
                            mentions = if (emptyHtmlContent) {
                                mutableListOf()
                            } else {
                                it.mentions
                            },
                            richTextState = event.value.copy(
                                toolbarState = event.value.toolbarState.copy(
                                    sendEnabled = !newState.htmlContent.isNullOrEmpty()
                                )
                            )
                        )
                    }
                }
                CommentsAnalyticsEvents.None
            }

            is CommentsScreenContract.Event.SaveComment -> {
                // Saves a new comment, or the one being edited, from the editor content.
                save(event)
                CommentsAnalyticsEvents.None
            }

            is CommentsScreenContract.Event.LocalCommentsUpdated -> {
                // Posts the local list to EventBus, but only in local mode.
                localCommentsChanged()
                CommentsAnalyticsEvents.LocalChanged
            }

            is CommentsScreenContract.Event.TranslateComment -> {
                translate(event.comment)
                CommentsAnalyticsEvents.Translate
            }

            is CommentsScreenContract.Event.ShowOriginalComment -> {
                showOriginalComment(event.comment)
                CommentsAnalyticsEvents.Original
            }

            is CommentsScreenContract.Event.ContactsOverviewEvent -> {
                // Forwarded to the screen as effects; no state changes here.
                sendEffect(CommentsScreenContract.Effect.ContactsOverviewEvent(event.overviewEvent))
                CommentsAnalyticsEvents.ContactOverviewEvent
            }

            is CommentsScreenContract.Event.LinkClicked -> {
                sendEffect(CommentsScreenContract.Effect.LinkClicked(event.url))
                CommentsAnalyticsEvents.LinkClicked
            }

            is CommentsScreenContract.Event.ShowHideTabBar -> {
                sendEffect(CommentsScreenContract.Effect.ShowHideTabBar(event.show))
                CommentsAnalyticsEvents.None
            }
        }) {
            // None marks events that are not logged.
            CommentsAnalyticsEvents.None -> {}
            else -> Timber.tag("CommentsEvent").i(analytics.name)
        }
    }

    override fun readable(): Boolean = accountPermissible.readable()

    override fun updateable(): Boolean = accountPermissible.updateable()

    /**
     * The snapshot is replaced in onStart by the state with isLoading set, and work reads the menu
     * comment from it. If no menu is open, nothing is deleted. In local mode the comment is only
     * recorded in localDeleted; in both modes its id is hidden from the paged list. On error only
     * loading is cleared, so the menu stays open.
     */
    private fun delete() {
        var currentState = state.value
        viewModelScope.run {
            onStart {
                currentState = _state.updateAndGet { it.copy(isLoading = true) }
            }
            work {
                currentState.commentMenu?.comment?.let { comment ->
                    if (localMode) {
                        localDeleted.add(comment)
                    } else {
                        mentionCommentRepository.delete(comment)
                    }
                    removeItem(comment.toUiModel(isTranslatable(comment)))
                }
            }
            onError { _state.update { it.copy(isLoading = false) } }
            onComplete {
                _state.update { it.copy(isLoading = false, commentMenu = null) }
            }
        }
    }

    /**
     * Does nothing unless a menu comment exists. It rebuilds the mention map from the comment,
     * publishes the mention names, closes the menu and puts the comment into editing without
     * scrolling.
     */
    private fun edit() {
        state.value.commentMenu?.comment?.let { comment ->
            mentions.clear()
            mentions += comment.getAllMentionsForEditing()

            val mentionNames = mutableListOf<String>()
            // distinct drops repeated contacts, so each name is listed once.
            mentionNames.addAll(mentions.values.distinct().map { it.fullName })

            _state.update {
                it.copy(
                    mentions = mentionNames,
                    commentMenu = null,
                    editingComment = comment.toUiModel(isTranslatable(comment)),
                    scrollToBottom = false,
                )
            }
        }
    }

    /**
     * Newest first: sorted ascending by createdAt, then reversed. It is recomputed on every read,
     * so callers get a fresh list.
     */
    internal val sortedLocalItems: List<CommentUiModel>
        get() = localItems.sortedBy { it.createdAt }.reversed().map { it.toUiModel(isTranslatable(it)) }

    /**
     * Returns NONE for the user's own comments, for comments without an original locale and for
     * comments already in the app language; otherwise AVAILABLE. A comment by another user with
     * originalLocale "fr" viewed in "en" gives AVAILABLE.
     */
    internal fun isTranslatable(comment: Comment): CommentTranslationState {
        val originalLocale = comment.translations?.originalLocale
        return if (
            comment.userId == userId ||
            originalLocale == null ||
            originalLocale == getAppLanguage().code
        ) {
            CommentTranslationState.NONE
        } else {
            CommentTranslationState.AVAILABLE
        }
    }

    /**
     * With reload true, as after saving, the spinner is not turned on during start. Success
     * publishes the full state. Failure sets isError, which turns many event handlers into no-ops.
     */
    private fun load(reload: Boolean = false) {
        if (!localMode) {
            localItems.clear()
        }

        viewModelScope.run {
            onStart { _state.update { it.copy(isLoading = !reload, isError = false) } }
            work { updateUiState(AssetInfoBoxModel(title = localAssetName)) }
            onError { _state.update { it.copy(isLoading = false, isError = true) } }
        }
    }

    /**
     * Clears any old overview first so a stale contact is not shown, fetches the contact by id and
     * builds a Success state with the preferences. On failure no overview is shown.
     */
    private fun loadContactOverview(mentionedContact: RichContentContact) {
        viewModelScope.run {
            onStart { _state.update { it.copy(contactOverviewState = null) } }
            work {
                val contact = contactRepository.getContact(mentionedContact.id)
                _state.update { it.copy(contactOverviewState = ContactOverviewState.Success(contactOverviewBuilder.build(contact, preferences))) }
            }
            onError { _state.update { it.copy(contactOverviewState = null) } }
        }
    }

    /**
     * Posts the current localItems list object to EventBus; outside local mode nothing happens.
     */
    private fun localCommentsChanged() {
        if (localMode) {
            EventBus.getDefault().post(LocalCommentEvent(localItems))
        }
    }

    /**
     * Comments without an id are ignored; otherwise the id is converted with toInt and added to
     * the hidden set.
     */
    internal fun removeItem(item: CommentUiModel) {
        item.comment.id?.let { id ->
            removedCommentItems.update { it + id.toInt() }
        }
    }

    /**
     * The snapshot taken in onStart decides between edit and create. An edit copies the edited
     * comment with the new plain text and html and clears richContent. A new comment is built for
     * this commentable id and type. Null html is stored as "". On error only loading is cleared,
     * so the editing comment is kept.
     */
    private fun save(event: CommentsScreenContract.Event.SaveComment) {
        var currentState = state.value
        viewModelScope.run {
            onStart {
                currentState = _state.updateAndGet { it.copy(isLoading = true) }
            }
            work {
                val editing = currentState.editingComment?.comment
                val comment = editing?.copy(comment = event.value.plainText)?.apply {
                    htmlContent = event.value.htmlContent ?: ""
                    richContent = null
                } ?: Comment(commentableId = commentableId, commentableType = commentableType, comment = event.value.plainText).apply {
                    htmlContent = event.value.htmlContent ?: ""
                }
                // The repository's returned comment, not the local draft, is what gets recorded
                // and shown.
                val saved = mentionCommentRepository.save(comment)
                if (currentState.editingComment == null) {
                    localAdded.add(saved)
                    // The paged list asks the server again, so the new comment shows after the reload below.
                    mentionCommentRepository.invalidateCommentList()
                } else {
                    // Edits are patched into the visible page by id instead of reloading.
                    localEdited.add(saved)
                    updateItem(saved.toUiModel(isTranslatable(saved)))
                }
            }
            onComplete {
                _state.update { it.copy(isLoading = false, editingComment = null) }
                // Uses the snapshot taken in onStart, since editingComment has just been cleared in
                // the live state.
                if (currentState.editingComment == null) {
                    load(true)
                }
            }
            onError { _state.update { it.copy(isLoading = false) } }
        }
    }

    /**
     * Seeds localItems from the assisted comments, publishes them newest first, asks for a scroll
     * to the bottom and logs ListOpened.
     */
    private fun setupLocalComments() {
        localItems.addAll(comments)
        _state.update { current ->
            current.copy(
                localItems = sortedLocalItems,
                contactOverviewState = null,
                scrollToBottom = true,
                scrollToTop = false,
            )
        }
        Timber.tag("CommentsEvent").i("ListOpened")
    }

    /**
     * Assigning the callback replaces any handler already set on the client. Only comment events
     * whose commentable id and type match this screen are appended; other events are ignored.
     */
    private fun setupPusherClient() {
        pusherClient.onPusherEvent = { event ->
            when (event) {
                is GoPusherEvents.CommentEvent -> {
                    if (event.data.commentableId == commentableId && event.data.commentableType == commentableType) {
                        localItems.add(event.data)
                        _state.update { current ->
                            current.copy(
                                localItems = sortedLocalItems,
                                contactOverviewState = null,
                                scrollToBottom = true,
                                scrollToTop = false,
                            )
                        }
                    }
                }
                else -> {
                    // No action taken
                }
            }
        }
    }

    /**
     * The second CommentMenu argument is true only when the comment's userId equals the session
     * user's id; the last two are always true here.
     */
    private fun showMenu(comment: Comment) {
        _state.update {
            it.copy(
                commentMenu = CommentMenu(
                    comment,
                    comment.userId == sessionService.user?.id,
                    true,
                    true,
                ),
                scrollToBottom = false,
            )
        }
    }

    /**
     * Mirrors translate. The rich content is restored from the translation matching
     * originalLocale, with en for any other or missing locale. It is written onto the same comment
     * object the model holds, then marked AVAILABLE so it can be translated again. On error the
     * model is put back.
     */
    private fun showOriginalComment(comment: CommentUiModel) = viewModelScope.run {
        onStart {
            updateItem(comment.copy(comment = comment.comment, translationState = CommentTranslationState.NONE))
        }
        work {
            val original = comment.comment
            val translations = original.translations
            original.richContent = when (translations?.originalLocale) {
                "fr" -> translations.fr?.attributes?.richContent
                "es" -> translations.es?.attributes?.richContent
                else -> translations?.en?.attributes?.richContent
            }
            updateItem(comment.copy(comment = original, translationState = CommentTranslationState.AVAILABLE))
        }
        onError { updateItem(comment) }
    }

    /**
     * Comments without an id are ignored; otherwise the model is stored under the id's toInt
     * value, replacing any earlier entry.
     */
    internal fun updateItem(item: CommentUiModel) {
        item.comment.id?.let { id ->
            updatedCommentItems.update { it + (id.toInt() to item) }
        }
    }

    private fun updateMentionables(
        input: String,
        position: Int,
        mention: String? = null,
    ) {
        if (!_state.value.isError) {
            if (mention != null) {
                _state.update {
                    it.copy(
                        mentionableContacts = null,
                        mentions = it.mentions.apply { add(mention) },
                        contactOverviewState = null,
                        scrollToBottom = false,
                    )
                }
            } else if (input.isEmpty()) {
                _state.update {
                    it.copy(mentionableContacts = null, contactOverviewState = null, scrollToBottom = false)
                }
            } else {
                // Text without any words gives no suggestion update.
                input.getWords().takeIf { it.isNotEmpty() }?.let {
                    input.getWordAtPosition(position)?.let { atWord ->
                        atWord.string.replace("\n@", "@").also { word ->
                            if (word.contains("@") && word.length > 1) {
                                // The repository is configured through properties before fetch.
                                // watchableId is null for a missing or -1 commentable id and the
                                // Int id otherwise, and results are sorted by name.
                                mentionContactRepository.search = word.replace("@", "")
                                mentionContactRepository.watchableId =
                                    if (commentableId == null || commentableId == -1L) {
                                        null
                                    } else {
                                        commentableId.toInt()
                                    }
                                mentionContactRepository.watchableType = commentableType
                                mentionContactRepository.sort = "name asc"

                                _state.update {
                                    it.copy(
                                        mentionableContacts =
                                        mentionContactRepository.fetch(),
                                    )
                                }
                            } else {
                                _state.update {
                                    it.copy(mentionableContacts = null, contactOverviewState = null, scrollToBottom = false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same search rules as updateMentionables, but the rich-text editor supplies the mention text
     * directly instead of text plus caret.
     */
    private fun updateMentionablesFromRichText(mention: String) {
        if (!_state.value.isError) {
            if (mention.isEmpty()) {
                _state.update {
                    it.copy(mentionableContacts = null, contactOverviewState = null, scrollToBottom = false)
                }
            } else {
                mention.replace("\n@", "@").also { word ->
                    if (word.contains("@") && word.length > 1) {
                        mentionContactRepository.search = word.replace("@", "")
                        mentionContactRepository.watchableId =
                            if (commentableId == null || commentableId == -1L) {
                                null
                            } else {
                                commentableId.toInt()
                            }
                        mentionContactRepository.watchableType = commentableType
                        mentionContactRepository.sort = "name asc"

                        _state.update {
                            it.copy(
                                mentionableContacts =
                                mentionContactRepository.fetch(),
                            )
                        }
                    } else {
                        _state.update {
                            it.copy(mentionableContacts = null, contactOverviewState = null, scrollToBottom = false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds most of the state in one update. Connectivity is sampled at call time. Suggestions
     * and the contact overview default to null, so a call with defaults clears them. Loading and
     * error flags are both reset.
     */
    internal fun updateUiState(
        assetModel: AssetInfoBoxModel,
        contactOverview: ContactOverviewState? = null,
        mentionableContacts: Flow<PagingData<MentionableContact>>? = null,
    ) {
        _state.update { state ->
            state.copy(
                isNoConnection = !connectivity.isConnected(),
                sessionUserId = sessionService.user?.id,
                isNonMentionable = NonMentionables.isNonMentionable(commentableType),
                assetModel = assetModel,
                mentionableContacts = mentionableContacts,
                localMode = localMode,
                localItems = sortedLocalItems,
                items = commentItems,
                contactOverviewState = contactOverview,
                canCreate = createable() || localModeCanCreate,
                isLoading = false,
                isError = false,
                focusKeyboard = focusKeyboard,
            )
        }
    }

    /**
     * Effects exposed from the delegate.
     */
    override val effect get() = effectDelegate.effect
    /**
     * Read-only view of _state.
     */
    override val state get() = _state.asStateFlow()

    /**
     * Reading this property mutates state: it removes locally deleted comments from localItems and
     * then hands these same list objects to the event.
     */
    val localComments: AttachableLocalCommentEvent
        get() {
            localItems.removeAll(localDeleted)
            return AttachableLocalCommentEvent(
                localAdded = localAdded,
                localEdited = localEdited,
                localAfterDeletes = localItems,
            )
        }

    /**
     * Unregisters this instance from the default EventBus when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    @AssistedFactory interface Factory {
        fun create(
            mentionCommentRepository: MentionCommentRepository,
            pusherClient: PusherClient,
            connectivity: Connectivity,
            comments: List<Comment>,
        ): CommentsViewModel
    }
}
