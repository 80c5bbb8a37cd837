/*
 * The wallet summary is either initial or holds balance text, an optional giveaway count, and the
 * wallet items.
 */
package wallet.summary

import wallet.WalletItem

sealed interface WalletState {
    object Initial : WalletState
    data class Data(
        val balance: String,
        val giveawayCount: Int?,
        val items: List<WalletItem>,
    ) : WalletState
}
