/*
 * Renders a tappable field that shows the selected item, with a menu beneath it listing every
 * item. Picking an item closes the menu and reports that item to the caller. The local expanded
 * flag is set by the field's click and cleared by a dismiss request or a selection. After each
 * layout the column writes its own pixel width into state, and that width, converted to dp, sizes
 * the menu. Selection is not stored here: the caller must pass a new selectedIndex back for the
 * field's text to change.
 */
package com.evsara.shared.presentation.ui.common.views.dropdowns

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import model.DropDownItem
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.texts.AppText

@Composable
fun DropDownBox(
    modifier: Modifier = Modifier,
    spacing: Dp = MaterialTheme.sharedSpacing.regular,
    shape: Shape? = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius),
    color: Color = MaterialTheme.appColors.surface,
    label: String? = null,
    placeholderStyle: TextStyle? = null,
    textStyle: TextStyle = MaterialTheme.sharedTypography.sharedTypographyValue,
    items: List<DropDownItem>,
    selectedIndex: Int,
    onItemSelectionChange: (DropDownItem) -> Unit,
) {
    var isExpanded by remember { mutableStateOf(false) }

    // selectedIndex must lie within items, so an empty list or an out-of-range index throws
    // IndexOutOfBoundsException. The lookup is redone only when the list or the index changes.
    val selectedItem = remember(key1 = items, key2 = selectedIndex) { items[selectedIndex] }
    // Measured width of the column, used to size the menu to match it
    val textFieldWidth = remember { mutableStateOf(0) }

    // IntrinsicSize.Max sizes the column to its widest child's maximum intrinsic width. That
    // measured width becomes the menu width below, so the menu matches the field.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .onGloballyPositioned { coordinates ->
                textFieldWidth.value = coordinates.size.width
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DropDownTextField(
            spacing = spacing,
            shape = shape,
            color = color,
            label = label,
            placeholderStyle = placeholderStyle,
            textStyle = textStyle,
            text = selectedItem.label,
            onClick = {
                isExpanded = true
            }
        )

        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.regular))

        // The measured pixel width is converted with the current density, so 300 px at density 2.0
        // gives 150 dp. It is 0 until the first layout pass has run.
        val width = with(LocalDensity.current) {
            textFieldWidth.value.toDp()
        }

        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = {
                isExpanded = false
            },
            modifier = Modifier.width(width = width),
        ) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        AppText(
                            text = item.title,
                            color = MaterialTheme.appColors.onSurface,
                            style = MaterialTheme.sharedTypography.itemText
                        )
                    },
                    onClick = remember(onItemSelectionChange, item) {
                        {
                            // This remembered lambda is rebuilt only when the callback or the item
                            // changes. It hides the menu first and then passes the chosen item
                            // out.
                            isExpanded = false
                            onItemSelectionChange(item)
                        }
                    }
                )
            }
        }
    }
}

@Preview
@Composable
private fun DropDownBoxPreview() {
    // Previews two items with the first one selected, so the field shows that item's label.
    DropDownBox(
        items = listOf(
            DropDownItem(9, "9"),
            DropDownItem(18, "18")
        ),
        selectedIndex = 0,
        onItemSelectionChange = {}
    )
}
