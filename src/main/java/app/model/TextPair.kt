/*
 * Passes up to two nullable strings, both null by default, to BaseTextPair.
 */
package app.model

import app.base.BaseTextPair

open class TextPair @JvmOverloads constructor(s1: String? = null, s2: String? = null) :
    BaseTextPair(
        s1,
        s2,
    )
