/*
 * SortItem ids are these ordinals, so reordering the entries changes those ids.
 */
package giveaways

enum class SortOption {
    TIME_LEFT,
    DATE_ADDED,
    DATE_ENDED,
}
