package mapper

import facility.Facility
import javax.inject.Inject
import model.FacilityDetailsViewData

/**
 * The facility as its details screen shows it.
 */
class FacilityDetailsViewDataMapper @Inject constructor() {
    fun map(facility: Facility): FacilityDetailsViewData = with(facility.address) {
        FacilityDetailsViewData(
            name = facility.name,
            // e.g. "1 Fairway Dr, Springfield, IL 62701"; blank parts are left out
            address = listOf(address1, address2, city, "$state $postalCode".trim())
                .filter { it.isNotBlank() }
                .joinToString(", "),
            latitude = facility.latitude,
            longitude = facility.longitude,
            phone = facility.phone,
            email = facility.externalEmail,
            courses = facility.courses.map { it.name },
        )
    }
}
