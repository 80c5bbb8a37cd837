/*
 * A no-argument action that does nothing; the preview passes it as the username focus handler.
 */
package com.evsara.shared.presentation.ui.profile.edit

internal object UsernameFocusNoOp: (() -> Unit) { override fun invoke() {} }
