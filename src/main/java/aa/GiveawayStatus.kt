package aa

/** The giveaway list's tabs, for the files that import them from this package. */
typealias GiveawayStatus = giveawaylist.GiveawayStatus
