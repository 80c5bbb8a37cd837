package vellevex

/** The first commit's name for midazo.PromotedVelleVex, as the Home tab's loaders import it. */
typealias PromotedVelleVex = midazo.PromotedVelleVex
