/*
 * A no-argument action that does nothing; the preview passes it as the save click.
 */
package com.evsara.shared.presentation.ui.profile.edit

internal object SaveClickNoOp: (() -> Unit) { override fun invoke() {} }
