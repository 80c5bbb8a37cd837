/*
 * Holds one title and value pair, both kept as strings.
 */
package giveaway.model

data class TitleValueEntry(val title: String, val value: String)
