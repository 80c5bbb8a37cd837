package cacheable

/** The first commit's name for models.CacheableItemDto, as RepositoryCacheModule imports it. */
typealias CacheableItemDto = models.CacheableItemDto
