/*
 * Holds the data for one channel menu entry: its title, its icon painter, its icon and label
 * tints, and the ChannelMenuAction it triggers.
 */
package channels

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ui.ChannelMenuAction

class ChannelMenuItem(
    val title: String,
    val iconTint: Color,
    val iconPainter: Painter,
    val labelTint: Color,
    val action: ChannelMenuAction,
)
