package com.evsara.shared.presentation.ui.common.views.screens

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.R
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/*
    A Compose view hosted in its own window that covers the whole screen.

    - creates a window with match parent
    - takes the LifecycleOwner, ViewModelStoreOwner and SavedStateRegistryOwner of the given view
    - call attach() with the composition context and to set composition
 */
@SuppressLint("ViewConstructor")
internal class FullScreenLayout(
    private val composeView: View,
    uniqueId: UUID,
    private val softInputMode: Int? = null
) : AbstractComposeView(composeView.context) {

    /**
     * Stays false until attach() supplies the parent context and content, so adding to the window
     * first creates no composition.
     */
    private var shouldCreateComposition: Boolean = false
    private val windowManager = composeView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val layoutParams = createLayoutParams()
    private val contentState: MutableState<@Composable () -> Unit> =
        mutableStateOf({})
    private val content: @Composable () -> Unit get() = contentState.value

    init {
        id = android.R.id.content
        // The window is not a child of the host view, so lookups would not find these owners; they
        // are copied from the host view.
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Key for this view's saved state; the UUID keeps instances apart and stays stable across
        // recreation.
        setTag(R.id.compose_view_saveable_id_tag, "CustomLayout:$uniqueId")
    }

    private fun createLayoutParams(): WindowManager.LayoutParams =
        WindowManager.LayoutParams().also {
            // A panel window sits above the host's window, which is named by its token.
            it.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL

            it.token = composeView.applicationWindowToken

            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.MATCH_PARENT

            // Translucent so uncovered areas show the window underneath.
            it.format = PixelFormat.TRANSLUCENT

            // Lets the window extend beyond the screen bounds and system bars.
            it.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS

            // When null, the platform's default soft input mode applies.
            if (softInputMode != null) {
                it.softInputMode = softInputMode
            }
        }

    private fun setContent(content: @Composable () -> Unit) {
        this.contentState.value = content
    }

    @Composable
    override fun Content() {
        content()
    }

    // Don't create the composition when added / attached to the window
    // We want early access to it via attach and defer creating composition
    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    /**
     * Sets the parent compositionContext and content of this layout and creates composition when
     * added to hierarchy
     */
    fun attach(compositionContext: CompositionContext, content: @Composable () -> Unit) {
        setParentCompositionContext(compositionContext)
        setContent(content)
        setShouldCreateComposition(true)
    }

    fun setShouldCreateComposition(boolean: Boolean) {
        shouldCreateComposition = boolean
    }

    fun addToWindow() {
        windowManager.addView(this, layoutParams)
    }

    fun dispose() {
        // Composition is released before the view leaves the window.
        super.disposeComposition()
        setViewTreeLifecycleOwner(null)
        windowManager.removeViewImmediate(this)
    }
}
