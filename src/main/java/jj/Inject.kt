package jj

// The decompiled short package of javax.inject, for the Kotlin files that import Inject from it.
typealias Inject = javax.inject.Inject
