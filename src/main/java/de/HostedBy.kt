/*
 * Immutable value holding an id, name and HostType, read only through getter properties.
 */
package de

import hosts.HostType

data class HostedBy(
    private val id: Int,
    private val name: String,
    private val type: HostType
) {
    val idValue: Int
        get() = id
    val nameValue: String
        get() = name
    val typeValue: HostType
        get() = type
}
