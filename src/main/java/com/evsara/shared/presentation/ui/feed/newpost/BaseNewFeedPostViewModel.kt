/*
 * Drives a screen for writing a new feed post or editing an existing one. The form (description,
 * pictures, allow-comments toggle) lives in one state flow, and one-shot dialog or picker requests
 * live in a separate event flow. Picked pictures go out as a crop event and come back through
 * onPicturesCropped, which stores them and, when editing, uploads local ones at once. onPostClick
 * validates the description and then either creates a post and uploads its local pictures in
 * parallel, or sends only the changed text, picture order and reaction type of the loaded post.
 * Subclasses supply feedItemId, call initData to load the post being edited, and may override the
 * empty hooks.
 */
package com.evsara.shared.presentation.ui.feed.newpost

import alert.AlertState
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.images.utils.BitmapUtils
import com.evsara.shared.presentation.ui.feed.newpost.utils.NewPostStateHolder
import com.evsara.shared.presentation.ui.feed.newpost.utils.PictureActions
import com.evsara.shared.presentation.ui.picture.CroppedPicture
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.feed.resource.DefaultFeedPagedResource
import feedmodel.AddFeedItemInput
import feedmodel.AddPictureInput
import feedmodel.AllowReactionsType
import feedmodel.FeedItem
import feedmodel.RemovePictureInput
import feedmodel.UpdateFeedItemInput
import giveaway.model.InputFieldViewData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.evsara.shared.presentation.ui.feed.newpost.models.NewFeedPostEventState
import com.evsara.shared.presentation.ui.feed.newpost.models.NewFeedPostViewState
import com.evsara.shared.presentation.ui.feed.newpost.models.PostPicture

/**
 * Acts as the PictureActions target, so the picture picker and crop UI call back into the
 * overrides near the end of the class.
 */
@Suppress("LongParameterList", "TooManyFunctions")
abstract class BaseNewFeedPostViewModel(
    private val feedPagedResource: DefaultFeedPagedResource,
    private val feedRepository: FeedRepository,
    private val internalResourceProvider: ResourceProvider,
    private val bitmapUtils: BitmapUtils,
    private val newFeedPostDataHolder: NewPostStateHolder
) : BaseSharedViewModel(), PictureActions {

    /**
     * A non-null value switches on edit mode through isEditing. It also changes the title texts,
     * hides the picture section, and is the id looked up in initData and used for uploads made
     * while editing.
     */
    protected abstract val feedItemId: Int?

    private val maxPictures: Int = 10
    /**
     * Blocks a second createPost or updatePost while one is running; it is set back to false only
     * where the repository save call throws.
     */
    private var isSubmitting = false
    /**
     * The post being edited, set by initData once found and replaced after a save; onPostClick
     * updates when it is set and creates otherwise.
     */
    protected var feedItem: FeedItem? = null

    private val mutableUiState = MutableStateFlow(createInitialState())
    val uiState: StateFlow<NewFeedPostViewState> get() = mutableUiState

    /**
     * Holds a single pending UI request, with Hide meaning none; acknowledgeEvent returns it to
     * Hide. Being a StateFlow, emitting an event equal to the current one does not notify
     * collectors again.
     */
    private val mutableEvents = MutableStateFlow<NewFeedPostEventState>(NewFeedPostEventState.Hide)
    val events: StateFlow<NewFeedPostEventState> get() = mutableEvents

    /**
     * Bitmaps from crop results keyed by picture id, written by onPicturesCropped and read first
     * by onEditPictureClick; each write replaces the map with a modified copy.
     */
    private var bitmapCache: Map<Int, Bitmap> = mutableMapOf()

    fun onDescriptionChange(description: String) {
        viewModelScope.launch {
            val currentState = mutableUiState.value

            // The message is always formatted but kept only past 1024 characters: 1025 characters
            // gives the limit error, while 1024 or fewer clears errorText.
            val error = resourceProvider.formatString(
                R.string.Feed_NewPost_DescriptionLimitError,
                1024
            ).takeIf { description.length > 1024 }

            mutableUiState.emit(
                currentState.copy(
                    description = InputFieldViewData(
                        text = description,
                        errorText = error
                    )
                )
            )
        }
    }

    fun onAddPictureClick() {
        viewModelScope.launch {
            // When the picture list already holds count items, the user gets the max-count event
            // instead of the photo options dialog.
            if (mutableUiState.value.pictures.size == count) {
                mutableEvents.emit(NewFeedPostEventState.MaxPictureCountReached(count))
            } else {
                mutableEvents.emit(NewFeedPostEventState.PhotoOptionsDialog)
            }
        }
    }

    fun onAllowCommentsValueChange(allow: Boolean) {
        viewModelScope.launch {
            mutableUiState.emit(mutableUiState.value.copy(allowComments = allow))
        }
    }

    /**
     * Only positions change and ids stay as they were, which is how updatePost later detects a
     * reorder.
     */
    fun onMovePicture(
        fromIndex: Int,
        toIndex: Int
    ) {
        viewModelScope.launch {
            val currentState = mutableUiState.value
            val pictures = currentState.pictures.toMutableList()
            // For [A, B, C] moving 0 to 2, removeAt leaves [B, C] and add at 2 gives [B, C, A]; an
            // index outside the list throws inside the coroutine.
            val itemToMove = pictures.removeAt(fromIndex)
            pictures.add(toIndex, itemToMove)

            mutableUiState.emit(currentState.copy(pictures = pictures))
        }
    }

    fun onPictureOptionsClick(pictureId: Int) {
        viewModelScope.launch {
            mutableEvents.emit(NewFeedPostEventState.PhotoOptions(pictureId))
        }
    }

    fun onPostClick() {
        viewModelScope.launch {
            // An empty or whitespace-only description gets the required error and stops here
            // without any submission.
            if (mutableUiState.value.description.text.isBlank()) {
                val validatedDescription = mutableUiState.value.description.copy(
                    errorText = resourceProvider.getString(R.string.Feed_NewPost_DescriptionRequiredError)
                )
                mutableUiState.emit(mutableUiState.value.copy(description = validatedDescription))
                return@launch
            }

            // A non-blank text can still carry the length error set by onDescriptionChange; that
            // error is shown as an alert dialog instead of submitting.
            val validationError = mutableUiState.value.description.errorText

            if (validationError == null) {
                // The branch depends on feedItem, not feedItemId, so an edit screen whose post was
                // never found by initData goes through createPost.
                if (feedItem == null) createPost() else updatePost()
            } else {
                mutableState.emit(
                    AlertState.AlertDialogState(
                        AlertDefaults(
                            title = validationError,
                            message = ""
                        )
                    )
                )
            }
        }
    }

    /**
     * Searches only the items fetchItems returns; if the id is absent or the content is not
     * generic content, the form keeps its initial state. Remote pictures get ids 1 to n in URL
     * order, so three URLs become ids 1, 2 and 3, matching the positions updatePost compares.
     */
    protected fun initData() {
        runSafely {
            val items = feedPagedResource.fetchItems()

            items.firstOrNull { it.id == feedItemId }?.let {
                val content = (it.content as? FeedItem.FeedItemContent.FeedItemGenericContent) ?: return@runSafely
                feedItem = it
                val initialState = mutableUiState.value
                // The toggle starts checked only for REACTIONS_AND_COMMENTS; any other reaction
                // type unchecks it.
                mutableUiState.emit(
                    initialState.copy(
                        description = InputFieldViewData(text = it.header.text),
                        pictures = content.pictureUrls.mapIndexed { index, url ->
                            PostPicture.Remote(
                                id = index + 1,
                                url = url
                            )
                        },
                        allowComments = it.allowReactions == AllowReactionsType.REACTIONS_AND_COMMENTS
                    )
                )
            }
        }
    }

    /**
     * Edit mode changes only the two texts and hides the picture section; the description starts
     * empty and comments allowed until initData fills them.
     */
    private fun createInitialState(): NewFeedPostViewState {
        val isEdit = isEditing()

        return NewFeedPostViewState(
            title = internalResourceProvider.getString(
                if (isEdit) {
                    R.string.Feed_EditPost_Title
                } else {
                    R.string.Feed_NewPost_Title
                }
            ),
            buttonTitle = internalResourceProvider.getString(
                if (isEdit) {
                    R.string.Feed_EditPost_SubmitBtn
                } else {
                    R.string.Feed_NewPost_SubmitBtn
                }
            ),
            description = InputFieldViewData(text = ""),
            pictures = emptyList(),
            showPictures = !isEdit,
            allowComments = true
        )
    }

    private fun isEditing() = feedItemId != null

    /**
     * Runs in order: create the post with the trimmed text, apply the comments setting, upload
     * local pictures under the new id, reapply the feed's current args and load a page, then
     * notify the subclass. Only an addPost failure clears isSubmitting and is rethrown.
     */
    private fun createPost() {
        if (isSubmitting) {
            return
        }
        isSubmitting = true
        runSafely(createViewModelScope()) {
            mutableState.emit(AlertState.Loading)
            val addFeedItemInput =
                AddFeedItemInput(mutableUiState.value.description.text.trim())

            val newFeedItem: FeedItem =
                try {
                    feedRepository.addPost(addFeedItemInput)
                } catch (e: Throwable) {
                    isSubmitting = false
                    throw e
                }.let {
                    // Passing null as the previous type always triggers setReaction, since null
                    // never equals the selected type.
                    setAllowReactionsType(it, null)
                }

            // Picture state is read after the post exists, so pictures cropped during creation are
            // included.
            uploadLocalPictures(newFeedItem.id, mutableUiState.value.pictures)
            feedPagedResource.setArgs(feedPagedResource.args)
            feedPagedResource.loadNextPage()
            onFeedPostSaved()
            // A failed picture upload keeps its own event on screen instead of the success alert
            if (mutableEvents.value !is NewFeedPostEventState.UploadError) {
                // In create mode acknowledgeUploadPhotoCompletion shows the new-post success alert
                // after this half-second pause.
                delay(500)
                acknowledgeUploadPhotoCompletion()
            }
            newFeedPostDataHolder.refresh()
            isSubmitting = true
        }
    }

    /**
     * Swaps the picture with this id for a Remote one holding the uploaded URL, keeping its id and
     * list position; with no matching id the list is emitted unchanged.
     */
    private suspend fun replacePictureUrl(
        pictureId: Int,
        url: String
    ) {
        mutableUiState.emit(
            mutableUiState.value.copy(
                pictures = mutableUiState.value.pictures.map {
                    if (it.id == pictureId) {
                        PostPicture.Remote(
                            id = pictureId,
                            url = url
                        )
                    } else {
                        it
                    }
                }
            )
        )
    }

    /**
     * Without a loaded post the IllegalStateException is raised inside runSafely; the request
     * carries only this single URL.
     */
    private suspend fun removePicture(pictureUrl: String) {
        runSafely(createViewModelScope()) {
            val post = feedItem ?: throw IllegalStateException(
                "Feed post not available. Can't remove the picture"
            )
            feedRepository.submitComment(
                RemovePictureInput(
                    postId = post.id,
                    pictureUrls = listOf(pictureUrl)
                )
            )
        }
    }

    /**
     * The toggle maps to REACTIONS_AND_COMMENTS when on and NONE when off, and setReaction is
     * called only when that differs from the previous type. For example, a post with NONE and the
     * toggle still off is returned untouched. A failure goes to processError and returns the item
     * with its old type, so the save carries on.
     */
    private suspend fun setAllowReactionsType(
        feedItem: FeedItem,
        previousAllowReactionType: AllowReactionsType?
    ): FeedItem {
        val selectedAllowReactionType = if (mutableUiState.value.allowComments) {
            AllowReactionsType.REACTIONS_AND_COMMENTS
        } else {
            AllowReactionsType.NONE
        }
        return if (previousAllowReactionType == selectedAllowReactionType) {
            feedItem
        } else {
            try {
                feedRepository.setReaction(feedItem.id, selectedAllowReactionType)
                feedItem.copy(allowReactions = selectedAllowReactionType)
            } catch (e: Throwable) {
                processError(e)
                feedItem
            }
        }
    }

    /**
     * Returns silently when no post is loaded. The trimmed text becomes null when it equals the
     * current header, so unchanged text is not sent.
     */
    private fun updatePost() {
        if (isSubmitting) {
            return
        }
        val post = feedItem ?: return
        isSubmitting = true
        runSafely(createViewModelScope()) {
            mutableState.emit(AlertState.Loading)
            val description = mutableUiState.value.description.text.trim()
                .takeIf { it != post.header.text }
            // Pictures were reordered when an id no longer matches its 1-based position
            val isOrderChanged = mutableUiState.value.pictures
                .mapIndexed { index, it -> it.id == index + 1 }
                .any { !it }
            // savePost runs only if the text or order changed; otherwise the loaded post goes
            // straight to the reaction step. pictureOrder lists Remote pictures only, numbered by
            // their position among them.
            val updatedPost = if (description != null || isOrderChanged) {
                try {
                    feedRepository.savePost(
                        UpdateFeedItemInput(
                            id = post.id,
                            description = description,
                            pictureOrder = mutableUiState.value.pictures
                                .filterIsInstance<PostPicture.Remote>()
                                .mapIndexed { index, it ->
                                    UpdateFeedItemInput.PictureOrder(
                                        url = it.url,
                                        order = index + 1
                                    )
                                }
                        )
                    )
                } catch (e: Throwable) {
                    isSubmitting = false
                    throw e
                }
            } else {
                post
            }.let { setAllowReactionsType(it, it.allowReactions) }
            // Storing the result and replacing it in the feed resource means a later edit compares
            // against the saved text and reaction type.
            feedItem = updatedPost
            feedPagedResource.replaceItem(updatedPost)
            onPostUpdated()
            isSubmitting = true
            delay(500)
            mutableState.emit(
                AlertState.AlertEffect(
                    AlertDefaults(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = resourceProvider.getString(R.string.Feed_EditPost_Success),
                        type = AlertDefaults.Type.Success
                    )
                )
            )
        }
    }

    /**
     * Each Local picture uploads in its own async job, and all of them are awaited together. The
     * order is counted among local pictures only, so [Remote, Local, Local] sends orders 1 and 2.
     * Success turns that picture into Remote through replacePictureUrl. A failure is caught inside
     * its job, passed to processError and sets UploadError, which createPost checks; awaitAll
     * therefore does not throw for these failures.
     */
    private suspend fun uploadLocalPictures(feedItemId: Int, pictures: List<PostPicture>) {
        val deferredJobs: List<Deferred<Unit>> = pictures
            .filterIsInstance<PostPicture.Local>()
            .mapIndexed { index, it ->
                createViewModelScope().async {
                    try {
                        feedRepository.addPicture(
                            AddPictureInput(
                                postId = feedItemId,
                                picture = bitmapUtils.toBase64(it.bitmap),
                                order = index + 1
                            )
                        ).let { url ->
                            replacePictureUrl(
                                pictureId = it.id,
                                url = url
                            )
                        }
                    } catch (e: Throwable) {
                        processError(e)
                        mutableEvents.emit(NewFeedPostEventState.UploadError)
                    }
                }
            }
        awaitAll(*deferredJobs.toTypedArray())
    }

    /**
     * The hooks do nothing here; subclasses override them to react to each step.
     */
    protected open fun onBeforeDeletePicture() {
    }

    protected open fun onEditPictureRequested() {
    }

    protected open fun onPictureDeleted() {
    }

    protected open fun onCameraRequested() {
    }

    protected open fun onGalleryRequested() {
    }

    protected open fun onFeedPostSaved() {
    }

    protected open fun onPostUpdated() {
    }

    protected open fun onPictureCropHandled(handled: Boolean) {
    }

    /**
     * The limit reported to the picture UI is fixed at maxPictures, which is 10.
     */
    override fun getCount(): Int = maxPictures

    override fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableEvents.emit(NewFeedPostEventState.Hide)
        }
    }

    /**
     * Clears the current event first, then reports a generic error through processError.
     */
    override fun onPictureSelectionError() {
        acknowledgeEvent()
        processError(
            Throwable("Picture selection error")
        )
    }

    /**
     * The subclass hook is called whether or not the launched emission has already run.
     */
    override fun onGalleryClick() {
        viewModelScope.launch {
            mutableEvents.emit(NewFeedPostEventState.PicturesPicker)
        }
        onGalleryRequested()
    }

    /**
     * In edit mode it clears both this screen's event and the shared general state; in create mode
     * it shows the new-post success alert and leaves the event unchanged.
     */
    override fun acknowledgeUploadPhotoCompletion() {
        viewModelScope.launch {
            if (isEditing()) {
                acknowledgeEvent()
                acknowledgeGeneralEvent()
            } else {
                mutableState.emit(
                    AlertState.AlertEffect(
                        AlertDefaults(
                            title = resourceProvider.getString(R.string.General_Success_Title),
                            message = resourceProvider.getString(R.string.Feed_NewPost_Success),
                            type = AlertDefaults.Type.Success
                        )
                    )
                )
            }
        }
    }

    override fun onCameraClick() {
        viewModelScope.launch {
            mutableEvents.emit(NewFeedPostEventState.ImagePicker)
        }
        onCameraRequested()
    }

    override fun onPicturesSelected(pictures: List<Bitmap>) {
        // New ids continue after the highest current id. With ids 1 to 3, two new ones get ids 4 and 5.
        val startPictureId = (mutableUiState.value.pictures.maxOfOrNull { it.id } ?: 0) + 1
        val newPictures = pictures.mapIndexed { index, it ->
            PostPicture.Local(
                id = startPictureId + index,
                bitmap = it
            )
        }
        // New pictures are not added to state here; they go to cropping first, and
        // onPicturesCropped inserts them.
        viewModelScope.launch {
            mutableEvents.emit(NewFeedPostEventState.CropPictures(newPictures))
        }
    }

    /**
     * The index is treated as a picture id. A cached bitmap wins and is wrapped as Local under
     * that id; otherwise the stored picture is used. When neither exists nothing is emitted, but
     * the hook is still called.
     */
    override fun onEditPictureClick(index: Int) {
        viewModelScope.launch {
            val picture = bitmapCache[index]
                ?.let {
                    PostPicture.Local(
                        id = index,
                        bitmap = it
                    )
                } ?: mutableUiState.value.pictures.firstOrNull { it.id == index }
            if (picture == null) {
                return@launch
            } else {
                mutableEvents.emit(NewFeedPostEventState.CropPictures(listOf(picture)))
            }
        }
        onEditPictureRequested()
    }

    /**
     * The index is a picture id. When editing, a Remote picture is first removed from the server
     * while Processing is shown; otherwise the picture is only dropped from the list.
     */
    override fun onDeletePictureClick(index: Int) {
        onBeforeDeletePicture()
        runSafely(createViewModelScope()) {
            val picture = mutableUiState.value.pictures.firstOrNull { it.id == index }
            val pictureUrl = (picture as? PostPicture.Remote)?.url
            if (isEditing() && pictureUrl != null) {
                mutableEvents.emit(NewFeedPostEventState.Processing)
                removePicture(pictureUrl)
                acknowledgeEvent()
            }
            val pictures = mutableUiState.value.pictures.filter { it.id != index }
            mutableUiState.emit(mutableUiState.value.copy(pictures = pictures))
            acknowledgeEvent()
            onPictureDeleted()
        }
    }

    /**
     * Each cropped result replaces the stored picture with the same id, or is appended when that
     * id is new, and its bitmap is cached under the id. The hook runs once per result. In create
     * mode the event is simply cleared; in edit mode every Local picture in the list is uploaded
     * right away.
     */
    override fun onPicturesCropped(pictures: List<CroppedPicture>) {
        runSafely {
            val storedPictures = mutableUiState.value.pictures.toMutableList()
            pictures.forEach {
                val picture = it.picture
                if (!storedPictures.any { hit -> hit.id == picture.id }) {
                    storedPictures.add(picture)
                } else {
                    storedPictures.replaceAll { self ->
                        if (self.id == picture.id) {
                            picture
                        } else {
                            self
                        }
                    }
                }
                bitmapCache = bitmapCache.toMutableMap().also { map ->
                    map[picture.id] = it.bitmap
                }
            }
            mutableUiState.emit(mutableUiState.value.copy(pictures = storedPictures))
            pictures.forEach {
                onPictureCropHandled(it.isHandled)
            }
            if (!isEditing()) {
                acknowledgeEvent()
                return@runSafely
            }
            mutableEvents.emit(NewFeedPostEventState.Processing)
            // isEditing returned true above, so feedItemId is non-null here and the exception is
            // not expected.
            val feedItemId = feedItemId
                ?: throw IllegalStateException("Feed item id can't be null at this point")
            uploadLocalPictures(feedItemId, storedPictures)
            acknowledgeEvent()
        }
    }
}
