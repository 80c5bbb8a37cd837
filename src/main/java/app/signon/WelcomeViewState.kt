/*
 * Welcome form state, starting with an empty email field and the default facility.
 */
package app.signon

import facility.FacilityDefaults
import giveaway.model.InputFieldViewData

data class WelcomeViewState(
    val email: InputFieldViewData = InputFieldViewData(""),
    val facility: String = FacilityDefaults.defaultFacility(),
)
