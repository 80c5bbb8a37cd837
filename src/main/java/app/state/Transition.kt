/*
 * Wraps a label string; the private constructor allows only the companion's Enter and Exit
 * instances.
 */
package app.state

@JvmInline
value class Transition private constructor(val enter: String) :
    Transitional {
    companion object {
        val enter = Transition("Enter")
        val exit = Transition("Exit")
    }

    override fun toString(): String = enter
}
