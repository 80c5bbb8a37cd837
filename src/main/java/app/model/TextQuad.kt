/*
 * Passes up to four nullable strings, each null by default, to BaseTextQuad.
 */
package app.model

import app.base.BaseTextQuad

open class TextQuad @JvmOverloads constructor(s1: String? = null, s2: String? = null, s3: String? = null, s4: String? = null) :
    BaseTextQuad(
        s1,
        s2,
        s3,
        s4,
    )
