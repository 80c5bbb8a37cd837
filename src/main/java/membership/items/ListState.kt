package membership.items

/**
 * [ListState] that describes the current state of the UI
 *
 */
sealed interface ListState {
    /**
     * Loading and Error carry no data.
     */
    object Loading : ListState

    object Error : ListState

    data class Data(
        val items: List<Item>
    ) : ListState {
        /**
         * Every field is a String, so values are shown as given.
         */
        data class Item(
            val name: String,
            val code: String,
            val number: String,
            val startDate: String,
            val endDate: String
        )
    }
}
