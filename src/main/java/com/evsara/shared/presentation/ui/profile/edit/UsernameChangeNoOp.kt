/*
 * Ignores typed text; used by the preview and for a read-only username field.
 */
package com.evsara.shared.presentation.ui.profile.edit

internal object UsernameChangeNoOp: ((String) -> Unit) { override fun invoke(p1: String) {} }
