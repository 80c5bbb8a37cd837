package profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evsara.golfapp.presentation.R

/**
 * The rows of the profile tab's menu, in order: the profile screens (account, bookings,
 * memberships, giveaways), then the settings, help, the legal pages, the contact options, support,
 * log out and about.
 */
enum class ProfileMenuItem(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    Account(R.string.MyAccount_Title, R.drawable.ic_user),
    Bookings(R.string.BookingList_Title, R.drawable.ic_flag),
    Memberships(R.string.Membership_Title, R.drawable.ic_card),
    Giveaways(R.string.MyGiveaways_Title, R.drawable.gift),
    Settings(R.string.Settings_Title, R.drawable.settings),
    Help(R.string.Profile_HelpTitle, R.drawable.info_circle),
    Privacy(R.string.CreateAccount_PrivacyTitle, R.drawable.info_circle),
    Terms(R.string.CreateAccount_TermsTitle, R.drawable.info_circle),
    Contact(R.string.ContactUs_SendMessage, R.drawable.ic_contact),
    Support(R.string.Profile_SupportTitle, R.drawable.ic_mail),
    Logout(R.string.MyAccount_LogOutBtn, R.drawable.ic_logout),
    About(R.string.Profile_AboutTitle, R.drawable.info_circle),
}
