/*
 * Shows a dialog for choosing a color, first from a fixed grid of round swatches and then, after
 * the trailing button is tapped, from a continuous picker. ColorPickerDialog owns the selected
 * color, the palette flag and the grid's measured height. The grid reports its height so the
 * palette can take the same height when swapped in. OK passes the chosen color to onColorSelected
 * and then calls onDismiss, while Cancel only calls onDismiss.
 */
package com.evsara.shared.presentation.ui.common.views.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.godaddy.android.colorpicker.ClassicColorPicker
import com.google.accompanist.flowlayout.FlowRow
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.colors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.utils.appClickable
import androidx.compose.material3.MaterialTheme
import preview.DarkAndLightThemePreview

@Composable
fun ColorPickerDialog(
	title: String? = stringResource(R.string.General_PickColor),
	onColorSelected: (color: Color) -> Unit,
	onDismiss: () -> Unit,
) {
	var selectedColor: Color? by remember { mutableStateOf(null) }
	// Keyed on selectedColor, so it is recomputed on each selection; without the key it would keep
	// its first value, false, and OK would stay disabled.
	val isValid by remember(selectedColor) { mutableStateOf(selectedColor != null) }
	// Only ever set to true, so once the palette opens the dialog keeps it until closed.
	var showPalette by remember { mutableStateOf(false) }
	// Height measured from the predefined colors layout, reused for the palette
	var size by remember { mutableStateOf(0f) }

	// Reads the state above, so switching layouts or selecting a color recomposes the dialog
	// content.
	val body = @Composable {
		if (showPalette) {
			// Converts the stored pixel height to dp, e.g. 330 px at density 2.75 gives 120 dp,
			// keeping the dialog the same height when the palette replaces the grid.
			val density = LocalDensity.current
			PaletteLayout(
				modifier = Modifier.height(with(density) { size.toDp() }),
				selected = selectedColor,
			) { color ->
				selectedColor = color
			}
		} else {
			// Records the grid height in pixels after each layout; it is the source of the palette
			// height above.
			PredefinedColorsLayout(
				modifier = Modifier.onGloballyPositioned { size = it.size.height.toFloat() },
				selected = selectedColor,
				onColorSelected = { selectedColor = it },
				onClick = { showPalette = true },
			)
		}
	}

	CommonDialog(
		title = title,
		content = body,
		positiveButton = DialogButtonViewData(
			title = stringResource(R.string.General_OK),
			isEnabled = isValid,
			onClick = {
				selectedColor?.let {
					// OK is disabled while nothing is selected, so this null check only guards the
					// callback.
					onColorSelected(it)
				}
				onDismiss()
			},
		),
		negativeButton = DialogButtonViewData(
			title = stringResource(R.string.General_Cancel),
			onClick = onDismiss,
		),
	)
}

/**
 * Renders the dialog with no-op callbacks for preview in both themes.
 */
@DarkAndLightThemePreview
@Composable
private fun ColorPickerPreview() {
	ColorPickerDialog(
		onColorSelected = {
		},
		onDismiss = {
		},
	)
}

@Composable
fun PaletteLayout(
	modifier: Modifier = Modifier,
	selected: Color?,
	onColorSelected: (color: Color) -> Unit,
) {
	// Passes Color.Unspecified when nothing is selected yet, and converts each change from the
	// library's color type to a Compose Color.
	ClassicColorPicker(
		modifier = modifier,
		color = selected ?: Color.Unspecified,
		showAlphaBar = false,
		onColorChanged = { color ->
			onColorSelected(color.toColor())
		},
	)
}

@Composable
private fun PredefinedColorsLayout(
	modifier: Modifier = Modifier,
	selected: Color?,
	onColorSelected: (color: Color) -> Unit,
	onClick: () -> Unit,
) {
	FlowRow(
		modifier = modifier
			.fillMaxWidth()
			.padding(horizontal = MaterialTheme.sharedSpacing.surface),
		mainAxisSpacing = 8.dp,
		crossAxisSpacing = 8.dp,
	) {
		// Each swatch is a 44 dp circle; tapping one makes it the selection.
		PredefinedColors.forEach { color ->
			Box(
				modifier = Modifier
					.size(44.dp)
					.background(color, CircleShape)
					.appClickable { onColorSelected(color) },
				contentAlignment = Alignment.Center,
			) {
				// A check mark appears only on a swatch equal to the selection, so a palette color
				// matching no swatch shows none.
				if (color == selected) {
					Image(
						painter = painterResource(R.drawable.ic_checked),
						contentDescription = null,
						colorFilter = ColorFilter.tint(MaterialTheme.colors.iconTint),
					)
				}
			}
		}
		// Sized like a swatch so it lines up in the flow; its button opens the palette.
		Box(
			modifier = Modifier
				.size(44.dp),
			contentAlignment = Alignment.Center,
		) {
			IconButton(
				modifier = Modifier.size(34.dp),
				onClick = onClick,
			) {
			}
		}
	}
}

/**
 * A getter, so a new list of 19 colors is built on each access.
 */
private val PredefinedColors: List<Color>
	get() = listOf(
		Color(0xFF_F34334), Color(0xFF_E71E62), Color(0xFF_9B27AE), Color(0xFF_663AB5), Color(0xFF_3D51B4),
		Color(0xFF_2096F2), Color(0xFF_00BCD2), Color(0xFF_009687), Color(0xFF_4BAE50), Color(0xFF_CCDD39),
		Color(0xFF_FFEC3A), Color(0xFF_FD9800), Color(0xFF_FE5722), Color(0xFF_795547), Color(0xFF_9F9F9F),
		Color(0xFF_5F7D88), Color(0xFF_000000), Color(0xFF_444444), Color(0xFF_FFFFFF),
	)
