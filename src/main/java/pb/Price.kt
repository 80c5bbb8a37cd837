package pb

/** Another name for deals.Price, as ScreenAction imports it. */
typealias Price = deals.Price
