/*
 * Maps VelraNoData into the network request DTO, copying fields under new names.
 */
package velrano

import com.evsara.shared.networkservice.common.models.dto.integration.GenerateVelraNoUrlRequestDto
import feedsharedata.VelraNoData

/**
 * The date is passed as golfDate and the message as content.
 */
internal fun VelraNoData.toVelraNoUrlRequestDto() =
    GenerateVelraNoUrlRequestDto(
        userId = userId,
        courseId = courseId,
        golfDate = date,
        content = message
    )
