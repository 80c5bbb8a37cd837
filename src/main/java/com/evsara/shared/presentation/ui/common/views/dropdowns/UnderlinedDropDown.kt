/*
 * Shows a read-only underlined field with the chosen item's text, and opens a menu of every item
 * when the field is tapped. The Box measures its own pixel width on layout and passes it to the
 * menu as dp, so the menu matches the field. The caller owns the selection: it passes
 * selectedIndex in and gets the picked DropDownItem back through the callback. The shown text
 * therefore changes only when the caller supplies a new index. The arrow icon is drawn over the
 * field at the Box's right end.
 */
package com.evsara.shared.presentation.ui.common.views.dropdowns

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.sharedColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextFieldWithValue
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextFieldColors
import model.DropDownItem

@Composable
fun UnderlinedDropDown(
    modifier: Modifier = Modifier,
    label: String = "",
    items: List<DropDownItem>,
    selectedIndex: Int?,
    onItemSelectionChange: (DropDownItem) -> Unit
) {
    // Local open state; tapping the field sets it, and dismissing the menu or clicking an item
    // clears it.
    var expanded by remember { mutableStateOf(false) }
    // Recomputed only when items or selectedIndex change. A null index, or one past the end (index
    // 2 with two items), yields null, and the field then shows an empty string instead of
    // throwing.
    val selectedItem = remember(items, selectedIndex) { selectedIndex?.let {
        items.getOrNull(
            selectedIndex
        )
    } }
    // Pixel width of the Box, 0 until the first layout pass reports a size through
    // onGloballyPositioned.
    var width by remember {
        mutableStateOf(0)
    }
    Box(
        modifier = modifier.onGloballyPositioned { layoutCoordinates ->
            width = layoutCoordinates.size.width
        }
    ) {
        // Disabled and read-only, so the field takes no focus or typing, and taps reach only the
        // noRippleClickable handler that opens the menu.
        UnderlinedTextFieldWithValue(
            value = selectedItem?.text ?: "",
            onValueChange = {},
            label = label,
            readOnly = true,
            enabled = false,
            modifier = Modifier.noRippleClickable { expanded = true },
            colors = UnderlinedTextFieldColors(
                textColor = MaterialTheme.sharedColors.onSurface
            )
        )
        // The menu takes the measured width of the whole field
        val dropdownWidth = with(LocalDensity.current) {
            width.toDp()
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.width(dropdownWidth)
        ) {
            // The menu is closed before the callback runs. The callback receives the item itself,
            // not its position, so a caller that tracks selectedIndex must find the index from the
            // item.
            items.forEach { category ->
                DropdownMenuItem(
                    text = {
                        AppText(
                            text = category.text,
                            color = MaterialTheme.sharedColors.onSurface,
                            style = MaterialTheme.sharedTypography.body
                        )
                    },
                    onClick = {
                        expanded = false
                        onItemSelectionChange(category)
                    }
                )
            }
        }
        // The arrow is decorative with no content description. CenterEnd pins it to the right end,
        // and the bottom padding keeps it off the underline.
        Image(
            modifier = Modifier
                .padding(bottom = MaterialTheme.sharedSpacing.dropDownIconPadding)
                .align(Alignment.CenterEnd),
            painter = painterResource(R.drawable.ic_down_arrow),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.sharedColors.onSurface)
        )
    }
}

/**
 * Both previews select index 0, so they show "9". This one leaves label at its empty default.
 */
@Preview
@Composable
private fun UnderlinedDropDownNoLabelPreview() {
    UnderlinedDropDown(
        items = listOf(
            DropDownItem(
                9,
                "9"
            ),
            DropDownItem(
                18,
                "18"
            )
        ),
        selectedIndex = 0,
        onItemSelectionChange = {

        }
    )
}
@Preview
@Composable
private fun UnderlinedDropDownPreview() {
    UnderlinedDropDown(
        label = "Label",
        items = listOf(
            DropDownItem(
                9,
                "9"
            ),
            DropDownItem(
                18,
                "18"
            )
        ),
        selectedIndex = 0,
        onItemSelectionChange = {

        }
    )
}
