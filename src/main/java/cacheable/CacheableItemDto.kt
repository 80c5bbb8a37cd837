package cacheable

/** Another name for models.CacheableItemDto, as RepositoryCacheModule imports it. */
typealias CacheableItemDto = models.CacheableItemDto
