package favorites

/** NetworkServiceModule's name for the API that ServiceEFactory provides. */
typealias FavoritesApi = facility.FacilityApi
