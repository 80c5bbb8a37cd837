package handicap

/** NetworkServiceModule's name for the service that ServiceJFactory provides. */
typealias HandicapApi = standalone.StandaloneApi
