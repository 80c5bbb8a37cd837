/*
 * Copies recipient, message and amount unchanged into the send-gift request DTO.
 */
package brasavio.mappers

import com.evsara.shared.networkservice.api.brasavio.dto.SendGiftRequestDto
import models.GiftRequest

fun GiftRequest.toSendGiftRequest() = SendGiftRequestDto(
    recipient = recipient,
    message = message,
    amount = amount
)
