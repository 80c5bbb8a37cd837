package favorites

/** NetworkServiceModule's name for the service that ServiceDFactory provides. */
typealias FavoritesMobileApi = facility.FacilityService
