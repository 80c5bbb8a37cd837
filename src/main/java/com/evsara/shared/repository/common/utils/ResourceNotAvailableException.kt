package com.evsara.shared.repository.common.utils

import com.evsara.shared.common.models.exceptions.ApiException

/**
 * The exception thrown when a requested resource is not present anywhere.
 */
class ResourceNotAvailableException(errorCode: Int? = null, override val message: String? = null) : ApiException(errorCode ?: -1, message)
