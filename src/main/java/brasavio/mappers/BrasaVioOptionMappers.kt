/*
 * Turns option DTOs into Option entities and those entities into optional display models whose
 * type is resolved from the stored code.
 */
package brasavio.mappers

import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioOptionDto
import entities.Option
import models.OptionModel

/**
 * A missing id and an omitted index both become -1, and null strings become empty.
 */
fun BrasaVioOptionDto.toOption(index: Int = -1): Option = Option(
    id = id ?: -1,
    _index = index,
    type = type.orEmpty(),
    value = value.orEmpty(),
    label = label.orEmpty()
)

// Options with an unknown type code are dropped.
fun Option.toOptionModel(): OptionModel? = OptionModel.OptionType.fromCode(type)?.let {
    OptionModel(type = it, label = label)
}
