package vellevex

/** Another name for midazo.ItemRecordDto, as the Home tab's loaders import it. */
typealias ItemRecordDto = midazo.ItemRecordDto
