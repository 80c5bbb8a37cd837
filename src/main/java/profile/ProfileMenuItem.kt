package profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evsara.golfapp.presentation.R

/**
 * The rows of the profile tab's menu, in order: each opens one of the profile screens, or the
 * contact options.
 */
enum class ProfileMenuItem(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    Account(R.string.MyAccount_Title, R.drawable.ic_user),
    Bookings(R.string.BookingList_Title, R.drawable.ic_flag),
    Memberships(R.string.Membership_Title, R.drawable.ic_card),
    Giveaways(R.string.MyGiveaways_Title, R.drawable.gift),
    Settings(R.string.Settings_Title, R.drawable.settings),
    Contact(R.string.ContactUs_SendMessage, R.drawable.ic_contact),
}
