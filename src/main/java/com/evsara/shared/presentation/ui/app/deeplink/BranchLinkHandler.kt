package com.evsara.shared.presentation.ui.app.deeplink

import com.evsara.shared.common.utils.JsonSerializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import requests.NavigationRequest

/**
 * What a clicked Branch link carried: the deep-link path to open and a confirmation code, each
 * null when the link had none.
 */
data class BranchLinkData(
    val url: String?,
    val code: String?,
    val params: Map<String, Any>,
)

/** A clicked link as the main screen routes it: its parameters and where it asks to go, if anywhere. */
sealed interface DeepLinkResult {
    data class Navigate(val map: Map<String, Any>, val navigationRequest: NavigationRequest?) : DeepLinkResult
}

/**
 * Receives the result of each Branch session start (the referring parameters) and hands the
 * clicked link's data to whoever observes it.
 */
class BranchLinkHandler(private val jsonSerializer: JsonSerializer) {

    private val initialized = MutableStateFlow(false)

    /**
     * False until the first Branch session result arrives, with or without a link or an error.
     */
    val isInitialized: StateFlow<Boolean>
        get() = initialized

    /**
     * The last clicked link; null before any. A session without a clicked link leaves it as it is.
     */
    private val linkData = MutableStateFlow<BranchLinkData?>(null)

    /**
     * The Branch session callback's parameters and error message. An error or a session that was
     * not opened from a link only marks the handler initialized.
     */
    fun handleLink(referringParams: JSONObject?, errorMessage: String?) {
        if (errorMessage == null && referringParams?.optBoolean(CLICKED_LINK_KEY) == true) {
            val params = jsonSerializer.fromJsonMap(
                referringParams.toString(),
                String::class.java,
                Any::class.java
            )
            linkData.value = BranchLinkData(
                url = params[DEEP_LINK_PATH_KEY] as? String,
                code = params[CODE_KEY] as? String,
                params = params,
            )
        }
        initialized.value = true
    }

    fun observeLinkData(): Flow<BranchLinkData?> = linkData

    fun observe(): Flow<BranchLinkData?> = linkData

    /** Each clicked link: one with a confirmation code is an account link, else its path is a feed link. */
    fun observeDeepLinks(): Flow<DeepLinkResult> = linkData.filterNotNull().map { link ->
        val request = when {
            link.code != null -> NavigationRequest.Account
            link.url != null -> NavigationRequest.NavigationRequestItem(link.url)
            else -> null
        }
        DeepLinkResult.Navigate(link.params, request)
    }

    /**
     * Forgets the last clicked link, once it has been acted on.
     */
    fun clear() {
        linkData.value = null
    }

    private companion object {
        const val CLICKED_LINK_KEY = "+clicked_branch_link"
        const val DEEP_LINK_PATH_KEY = "\$deeplink_path"
        const val CODE_KEY = "code"
    }
}
