/*
 * Turns remote spin-and-win config DTOs into the app's config, dropping any value whose type
 * matches no slot kind.
 */
package dramerex.mappers

import com.evsara.shared.repository.config.dto.SpinAndWinConfigDto
import dramerex.SpinAndWinConfig

fun SpinAndWinConfigDto.Value.toSlot(): SpinAndWinConfig.Slot? =
	SpinAndWinConfig.Slot.Kind.all()
		.firstOrNull { it.code == type }
		?.let { SpinAndWinConfig.Slot(probability ?: 0.0, it, order ?: Int.MAX_VALUE) }

fun SpinAndWinConfigDto.toConfig() = SpinAndWinConfig(
	name = name.orEmpty(),
	value = values?.mapNotNull { it.toSlot() } ?: emptyList())
