/*
 * Builds yard info or a typed reward from a yards info DTO, using zero and empty text for missing
 * fields.
 */
package app.yards.mappers

import app.rewards.EarnYardType
import app.rewards.YardReward
import com.evsara.shared.networkservice.common.models.dto.yards.YardsInfoDto
import de.YardsInfo

fun YardsInfoDto.toYardInfo() = YardsInfo(
    amount = yards ?: 0,
    description = message ?: "",
    limit = expiresInHours ?: 0
)

/**
 * A null receiver gives null rather than a reward; delayType defaults to NONE.
 */
fun YardsInfoDto?.toTypedYardInfoOrNull(type: EarnYardType, delayType: YardReward.DelayType = YardReward.DelayType.NONE) =
    this?.let {
        YardReward(
            amount = it.yards ?: 0,
            description = it.message ?: "",
            delayType = delayType,
            type = type
        )
    }
