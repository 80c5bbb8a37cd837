// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.ui.util

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** The painters of one reaction type: unselected and selected. */
data class ReactionIcon(
    val painter: Painter,
    val selectedPainter: Painter,
)

/** The drawables of one reaction type, from which its [ReactionIcon] is painted. */
data class ReactionIconResources(
    @DrawableRes val unselectedIconRes: Int,
    @DrawableRes val selectedIconRes: Int,
)

/** Gives the icons of the reaction types the message list shows; other types are not offered. */
interface ReactionIconFactory {
    fun hasReactionIcon(type: String): Boolean

    @Composable
    fun createReactionIcon(type: String): ReactionIcon

    @Composable
    fun createReactionIcons(): Map<String, ReactionIcon>
}
