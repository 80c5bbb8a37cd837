package account

/** NetworkServiceModule's name for the service that ServiceAFactory provides. */
typealias AccountApi = coredata.CoreApi
