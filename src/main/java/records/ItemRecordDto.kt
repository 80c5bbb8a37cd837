package records

/** Another name for midazo.ItemRecordDto, as RepositoryCacheModule imports it. */
typealias ItemRecordDto = midazo.ItemRecordDto
