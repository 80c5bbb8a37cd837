/*
 * Builds midazo detail requests from item records, maps detail responses into MidaZoDetails, and
 * maps hold requests out to their DTO. Missing response fields fall back to empty strings, zeros
 * or empty lists. The DateTimeUtils and timezone passed in turn the response's date-time text into
 * epoch time. The maximum player count does two jobs: it is stored as maxPlayers and it extends
 * the list of available player counts.
 */
package midazo.mappers

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.midazo.dto.GetMidaZoDetailsRequestDto
import com.evsara.shared.networkservice.api.midazo.dto.HoldMidaZoRequestDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoDetailsDto
import midazo.ItemRecordDto
import midazo.MidaZoHoldRequest
import midazo.PlayerCount
import midazo.MidaZoDetails

// Player counts from the slot options, extended past four up to the given maximum
private fun MidaZoDetailsDto.playerCountRange(max: Int): List<Int> {
	// Kinds from PlayerCount.upTo are kept only when they are neither NONE nor GROUP, and each
	// kept kind adds its count.
	val base = buildList {
		PlayerCount.upTo(playerOptions ?: 0).forEach { slot ->
			if (slot != PlayerCount.NONE && slot != PlayerCount.GROUP) add(slot.count)
		}
	}
	// With max 6 this appends 5 and 6, while a max of four or less appends nothing.
	val slotsBeyondFour = if (max > PlayerCount.FOUR.count) (PlayerCount.FOUR.count + 1..max).toList() else emptyList()
	return base + slotsBeyondFour
}

/**
 * The flag decides whether itemId is sent as playerId. When it is false, playerId is null. The two
 * public wrappers below pass false and true.
 */
private fun ItemRecordDto.toRequest(includePlayerId: Boolean, priceId: String, gid: Int?) = GetMidaZoDetailsRequestDto(
	courseId = courseId,
	midaZoId = midaZoId,
	playerCount = playerCount,
	priceId = priceId,
	playerId = itemId.takeIf { includePlayerId },
	gid = gid)

fun ItemRecordDto.toDetailsRequest(priceId: String, gid: Int?) = toRequest(false, priceId, gid)

/**
 * A missing dateTime gives a startTime of 0L rather than a parse.
 */
fun MidaZoDetailsDto.toMidaZoDetails(
	dateUtils: DateTimeUtils,
	timezone: String,
	priceName: String,
) = MidaZoDetails(
	midaZoId = midaZoId.orEmpty(),
	priceId = priceId.orEmpty(),
	promoId = promoId,
	courseId = courseId ?: 0,
	name = description.orEmpty(),
	startTime = dateTime?.let { dateUtils.parseZonedDateTime(it, timezone) } ?: 0L,
	price = price ?: 0.0,
	priceLabel = priceName,
	maxPlayers = maxPlayers ?: 0,
	availablePlayerCounts = playerCountRange(maxPlayers ?: 0),
	amenities = amenities ?: emptyList(),
)

fun MidaZoHoldRequest.toHoldMidaZoRequestDto() = HoldMidaZoRequestDto(
	midaZoId = midaZoId,
	priceId = priceId,
	promoId = promoId,
	courseId = courseId,
	playerCount = playerCount,
	priceLabel = priceLabel,
)

fun ItemRecordDto.toDetailsRequestWithFlag(priceId: String, gid: Int?) = toRequest(true, priceId, gid)
