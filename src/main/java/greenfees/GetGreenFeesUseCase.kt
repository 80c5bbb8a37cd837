package greenfees

import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/** The title of a booking's green-fee row: "Green fees (4 x $33.75)", the amount split per player. */
class GetGreenFeesUseCase @Inject constructor(
    private val resourceProvider: ResourceProvider,
) {
    fun format(playerCount: Int, amount: Double): String {
        val title = resourceProvider.getString(R.string.BookingDetails_GreenFeesTitle)
        if (playerCount <= 0) return title
        val perPlayer = NumberFormat.getCurrencyInstance(Locale.US).format(amount / playerCount)
        return "$title ($playerCount x $perPlayer)"
    }
}
