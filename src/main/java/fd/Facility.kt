package fd

/** The facility a redemption is made at; null while none is loaded. */
typealias Facility = facility.Facility?
