package vellevex

/** Another name for midazo.PromotedVelleVex, as the Home tab's loaders import it. */
typealias PromotedVelleVex = midazo.PromotedVelleVex
