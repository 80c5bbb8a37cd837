package app.models

/** Turns one value into another, e.g. domain models into view data. */
interface Mapper<I, O> {
    fun map(input: I): O
}
