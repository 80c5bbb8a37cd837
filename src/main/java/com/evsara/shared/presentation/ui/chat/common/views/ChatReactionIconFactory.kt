package com.evsara.shared.presentation.ui.chat.common.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import io.getstream.chat.android.compose.ui.util.ReactionIcon
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory
import io.getstream.chat.android.compose.ui.util.ReactionIconResources

/**
 * Custom implementation of [ReactionIconFactory]
 * that provides the app's own reaction icons.
 */
class ChatReactionIconFactory : ReactionIconFactory {

    /**
     * Holds the [ReactionIconResources] for each supported reaction.
     *
     * The supported reactions are thumbs up, surprised, laugh, heart and golf.
     * For any other reaction, [createReactionIcon] throws an [IllegalArgumentException].
     */
    private val reactionIconResources: Map<String, ReactionIconResources> = mapOf(
        thumbsUpKey to ReactionIconResources(
            unselectedIconRes = com.evsara.shared.presentation.R.drawable.emoji_thumbs_up,
            selectedIconRes = com.evsara.shared.presentation.R.drawable.emoji_thumbs_up_selected,
        ),
        surprisedKey to ReactionIconResources(
            unselectedIconRes = com.evsara.shared.presentation.R.drawable.emoji_worried,
            selectedIconRes = com.evsara.shared.presentation.R.drawable.emoji_worried_selected,
        ),
        laughKey to ReactionIconResources(
            unselectedIconRes = com.evsara.shared.presentation.R.drawable.emoji_laugh,
            selectedIconRes = com.evsara.shared.presentation.R.drawable.emoji_laugh_selected,
        ),
        heartKey to ReactionIconResources(
            unselectedIconRes = com.evsara.shared.presentation.R.drawable.emoji_heart,
            selectedIconRes = com.evsara.shared.presentation.R.drawable.emoji_heart_selected,
        ),
        golfKey to ReactionIconResources(
            unselectedIconRes = com.evsara.shared.presentation.R.drawable.emoji_golf,
            selectedIconRes = com.evsara.shared.presentation.R.drawable.emoji_golf_selected,
        ),
    )

    /**
     * Creates reaction icons based on the map of [reactionIconResources].
     *
     * @return A map of [String] reaction and [ReactionIcon] drawable resources.
     */
    @Composable
    override fun createReactionIcons(): Map<String, ReactionIcon> {
        // Keys come from the map itself, so every createReactionIcon call here finds its entry and
        // never throws. Five reactions give five icons and ten painterResource calls.
        return reactionIconResources.mapValues { (type, _) ->
            createReactionIcon(type)
        }
    }

    /**
     * Checks if we have a drawable resource for the given reaction.
     *
     * @param type is the reaction to get the drawable resource.
     * @return if the resource is found in the map of [reactionIconResources].
     */
    override fun hasReactionIcon(type: String): Boolean {
        // This must agree with the map used by createReactionIcon: it returns true exactly for the
        // types that createReactionIcon can build without throwing.
        return reactionIconResources.containsKey(type)
    }

    /**
     * Creates a [ReactionIcon] from the given type.
     *
     * @param type is the reaction with possible selected and unselected states.
     * @return [ReactionIcon] that holds the unselected and selected painters.
     */
    @Composable
    override fun createReactionIcon(type: String): ReactionIcon {
        // An unknown type makes requireNotNull throw IllegalArgumentException. Callers should
        // check hasReactionIcon first.
        val resources = requireNotNull(reactionIconResources[type])

        // painter is the unselected drawable and selectedPainter the selected one. Swapping them
        // inverts the highlight state.
        return ReactionIcon(
            painter = painterResource(resources.unselectedIconRes),
            selectedPainter = painterResource(resources.selectedIconRes),
        )
    }

    /**
     * These strings are the reaction types matched against incoming reactions, so renaming one
     * drops icons for reactions stored under the old name. The text of surprisedKey differs from
     * its drawables, which are the emoji_worried pair.
     */
    companion object {
        private const val thumbsUpKey = "emoji_thumbs_up"
        private const val surprisedKey = "emoji_surprised"
        private const val laughKey = "emoji_laugh"
        private const val heartKey = "emoji_heart"
        private const val golfKey = "emoji_golf"
    }
}
