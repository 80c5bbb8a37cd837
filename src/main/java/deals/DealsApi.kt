package deals

/** NetworkServiceModule's name for the service that ServiceCFactory provides. */
typealias DealsApi = customerdata.CustomerApi
