/*
 * Signals an API error with status code 126 and passes the given message on to ApiException.
 */
package com.evsara.shared.repository.giveaway.models

import com.evsara.shared.common.models.exceptions.ApiException

class PurchaseLimitException(
    override val message: String?
) : ApiException(STATUS_CODE, message) {

    companion object {
        const val STATUS_CODE = 126
    }
}
