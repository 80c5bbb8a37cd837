package ob

/** The first commit's name for teetimelist.MidaZoList, as HomeViewState imports it. */
typealias MidaZoList = teetimelist.MidaZoList
