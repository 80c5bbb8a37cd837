package identifiers

import java.util.UUID

/**
 * Makes ids that are unique across the app's lifetime, such as the source key a screen registers
 * its data under.
 */
object IdGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
