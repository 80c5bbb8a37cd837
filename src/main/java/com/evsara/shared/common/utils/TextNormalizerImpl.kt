package com.evsara.shared.common.utils

import java.text.Normalizer

class TextNormalizerImpl : TextNormalizer {

    /** Unicode-normalized (NFKC) and trimmed. */
    override fun normalize(input: String): String = Normalizer.normalize(input, Normalizer.Form.NFKC).trim()

    /** Normalized, without whitespace or control characters, e.g. a typed email " Ann@X.com\n". */
    override fun sanitize(input: String): String =
        normalize(input).filterNot { it.isWhitespace() || it.isISOControl() }
}
