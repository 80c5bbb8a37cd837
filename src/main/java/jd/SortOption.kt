package jd

/** The giveaway list's sort options, for the files that import them from this package. */
typealias SortOption = giveaways.SortOption
