/*
 * Wraps a RawToken and exposes its head, tail, body and value strings. A Token can also be built
 * from a string through the TokenFactory singleton. Equality, hashing and the text form all rest
 * on value alone.
 */
package app.token

import androidx.compose.runtime.m1_2

@m1_2
class Token internal constructor(
    raw: RawToken
) {
    internal val raw: RawToken

    constructor(s: String) : this(
        TokenFactory.instance().createRawToken(s)
    ) { }

    init {
        this.raw = raw
    }

    val head: String
        get() = raw.head

    val tail: String
        get() = raw.tail

    val body: String
        get() = raw.body

    val value: String
        get() = raw.value

    /**
     * Two tokens whose raw parts differ but whose value strings match count as equal, which keeps
     * equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Token) {
            return false
        }
        return if (this === other) {
            true
        } else value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }

    companion object {
        fun createDefault(): Token {
            return TokenFactory.instance()
                .getTokens()[0]
        }
    }
}
