package buddies

/** A customer's round statistics shown on the profile. */
data class RoundStats(val handicap: Int, val rounds: Double)
