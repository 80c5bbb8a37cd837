/*
 * The loaded state carries entries and button setup; EmptyGiveaway carries no data.
 */
package giveaway.state

sealed interface ProductState {

    data class Loaded(
        val productName: String,
        val productImage: String,
        val entries: List<GiveawayEntryViewData>,
        val selectedEntryPosition: Int?,
        val displayTerms: Boolean,
        val buttonTitle: String,
        val buttonEnabled: Boolean
    ) : ProductState

    data object EmptyGiveaway : ProductState

}
