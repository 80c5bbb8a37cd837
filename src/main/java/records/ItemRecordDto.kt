package records

/** The first commit's name for midazo.ItemRecordDto, as RepositoryCacheModule imports it. */
typealias ItemRecordDto = midazo.ItemRecordDto
