/*
 * A no-argument action that does nothing; the preview passes it as the picture click.
 */
package com.evsara.shared.presentation.ui.profile.edit

internal object PictureClickNoOp: (() -> Unit) { override fun invoke() {} }
