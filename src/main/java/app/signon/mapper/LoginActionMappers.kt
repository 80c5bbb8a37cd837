package app.signon.mapper

import com.evsara.shared.networkservice.api.customer.dto.LoginActionDto
import login.LoginAction
import login.LoginActionType

/**
 * A missing or unknown type can't be acted on, so it fails the request.
 */
fun LoginActionDto.toLoginAction() = LoginAction(
    type = LoginActionType.fromValue(type) ?: error("Unknown login action type: $type"),
    facilityName = facilityName,
    sreKey = sreKey,
    reEnrollment = reEnrollment ?: false,
)
