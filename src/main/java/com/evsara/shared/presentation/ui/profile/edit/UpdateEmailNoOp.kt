/*
 * A no-argument action that does nothing; the preview passes it as the email update.
 */
package com.evsara.shared.presentation.ui.profile.edit

internal object UpdateEmailNoOp: (() -> Unit) { override fun invoke() {} }
