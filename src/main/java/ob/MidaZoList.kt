package ob

/** Another name for teetimelist.MidaZoList, as HomeViewState imports it. */
typealias MidaZoList = teetimelist.MidaZoList
