package buddies

import buddy.Buddy

/** Pending buddy requests split by the stored selection flag: alreadySelected are the requests received, notSelected the requests sent. */
data class BuddyGroups(val alreadySelected: List<Buddy>, val notSelected: List<Buddy>)
