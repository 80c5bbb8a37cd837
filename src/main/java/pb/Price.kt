package pb

/** The first commit's name for deals.Price, as ScreenAction imports it. */
typealias Price = deals.Price
