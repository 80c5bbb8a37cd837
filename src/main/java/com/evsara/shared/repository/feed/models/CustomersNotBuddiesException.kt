/*
 * Exception for an API error, falling back to code -1 and a fixed message when null.
 */
package com.evsara.shared.repository.feed.models

import com.evsara.shared.common.models.exceptions.ApiException

class CustomersNotBuddiesException(errorCode: Int?, message: String?) :
    ApiException(errorCode ?: -1, message ?: "Customers must be buddies") {

    /**
     * Reports the message as given, possibly null, not the default passed to ApiException.
     */
    override val message: String? = message
}
