package com.evsara.shared.repository.common.utils

import com.evsara.shared.common.models.exceptions.ApiException

/**
 * The backend answered, but its answer could not be turned into the stored form.
 */
class ResourceParseException(override val message: String? = "Unable to parse the response") : ApiException(-1, message)
