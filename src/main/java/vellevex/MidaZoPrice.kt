package vellevex

/** Another name for midazo.MidaZoPrice, as the Home tab's loaders import it. */
typealias MidaZoPrice = midazo.MidaZoPrice
