// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.client.api.models

/** Asks for a channel's state; [messagesLimit] caps the newest messages returned. */
class QueryChannelRequest(var messagesLimit: Int = 30)

/** Asks for the users that [filter] matches, [limit] of them from [offset]. */
class QueryUsersRequest(
    val filter: io.getstream.chat.android.models.FilterObject,
    val offset: Int,
    val limit: Int,
)

/** Asks for the channels that [filter] matches in [querySort] order, [limit] of them from [offset]. */
class QueryChannelsRequest(
    val filter: io.getstream.chat.android.models.FilterObject,
    val offset: Int,
    val limit: Int,
    val querySort: io.getstream.chat.android.models.querysort.QuerySorter<io.getstream.chat.android.models.Channel>,
    val messageLimit: Int,
    val memberLimit: Int,
)
