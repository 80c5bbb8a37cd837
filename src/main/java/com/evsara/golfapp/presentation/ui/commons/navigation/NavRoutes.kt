package com.evsara.golfapp.presentation.ui.commons.navigation

import analytics.EventParam
import bottomnav.BottomNavTab

/**
 * The app's navigation routes. A route with arguments is built from its values; built without
 * them it is the pattern ("{nameArg}" placeholders) that its destination is registered under.
 */
sealed class NavRoutes(val route: String) {

    /** The app's start: loads what the app needs, then gives way to Home or the logged-out graph. */
    object Splash : NavRoutes("splash")

    /**
     * The signed-in app (the main screen with its tabs). Inside the main screen it is also the home
     * tab's graph, which opens on [Tab].
     */
    object Home : NavRoutes("home") {
        object Tab : NavRoutes("home/tab")
        object FacilityDetails : NavRoutes("home/facility-details")
        object Notifications : NavRoutes("home/notifications")
    }

    /**
     * The logged-out graph. Its start destination is [Onboarding].
     */
    object Login : NavRoutes("login") {
        object Onboarding : NavRoutes("login/onboarding")

        class SignOn(
            email: String = "{$EMAIL_ARG}",
            sreKey: String = "{$SRE_KEY_ARG}",
            reEnrollment: String = "{$RE_ENROLLMENT_ARG}",
        ) : NavRoutes("login/sign-on/$email?$SRE_KEY_ARG=$sreKey&$RE_ENROLLMENT_ARG=$reEnrollment")

        class SignIn(email: String = "{$EMAIL_ARG}") : NavRoutes("login/sign-in/$email")

        /** Without a code the account is created with a password. */
        class CreateAccount(email: String = "{$EMAIL_ARG}", code: String = "{$CODE_ARG}") :
            NavRoutes("login/create-account/$email?$CODE_ARG=$code")

        class ResetPassword(email: String = "{$EMAIL_ARG}") :
            NavRoutes("login/reset-password?$EMAIL_ARG=$email")

        /** The email and the reset token sent to it. */
        class NewPassword(email: String = "{$EMAIL_ARG}", token: String = "{$TOKEN_ARG}") :
            NavRoutes("login/new-password/$email/$token")
    }

    object MainRoutes : NavRoutes("main") {
        object Root : NavRoutes("main/root")
        object Login : NavRoutes("main/login")
        class Detail(type: BottomNavTab? = null) :
            NavRoutes("main/detail/${type?.ordinal ?: "{$TYPE_ARG}"}")

        class Score(id: Int? = null, type: Int? = null) :
            NavRoutes("main/score/${id ?: "{$ID}"}/${type ?: "{$TYPE_ARG}"}")
    }

    object TabRoutes : NavRoutes("tabs") {
        class Tab(index: Int? = null) : NavRoutes("tabs/${index ?: "{$INDEX_ARG}"}")
    }

    /** The giveaway list opened from a widget (the feed, the yards shop); the source travels as its ordinal. */
    class Sheet(source: EventParam.GiveawayParams.GiveawaySource? = null) :
        NavRoutes("giveaways/list/${source?.ordinal ?: "{access_point}"}")

    /** The wallet tab's graph; it opens on [TabRoute]. */
    object BrasaVioRoutes : NavRoutes("brasavio") {
        object TabRoute : NavRoutes("brasavio/tab")
        object BrasaVioHomeRoute : NavRoutes("brasavio/home")
        object ScanRoute : NavRoutes("brasavio/scan")
        object PaymentCodeRoute : NavRoutes("brasavio/payment-code")
        object BrasaVioSummaryRoute : NavRoutes("brasavio/summary")
        class BrasaVioDetailRoute(id: String = "{$ID}") : NavRoutes("brasavio/detail/$id")
        object BrasaVioExpiringRoute : NavRoutes("brasavio/expiring")
        object ReloadRoute : NavRoutes("brasavio/reload")
        object BrasaVioPaymentRoute : NavRoutes("brasavio/payment")
        object BrasaVioTransferRoute : NavRoutes("brasavio/transfer")
        object BrasaVioSettingsRoute : NavRoutes("brasavio/settings")
    }

    object ProfileRoutes : NavRoutes("profile") {
        class Profile(id: Int? = null) : NavRoutes("profile/customer/${id ?: "{$ID_ARG}"}")
        class Match(id: Int? = null) : NavRoutes("profile/match/${id ?: "{$ID_ARG}"}")
        /** The facility's driving range with this id ("id"), opened from the GPS course choice. */
        class Course(id: Int? = null) : NavRoutes("profile/course/${id ?: "{$ID}"}")
    }

    object SearchRoutes : NavRoutes("search") {
        object Search : NavRoutes("search/main")
    }

    /**
     * AppNavigator's navigateToSettings and closeDialog: each caller tracks opening the yards store,
     * or the ways to earn yards, with it, so they lead there.
     */
    object SettingsRoutes : NavRoutes("settings") {
        object Settings : NavRoutes(Yards.route)
        object CloseDialog : NavRoutes(Yards.Earn.route)
    }

    object WebRoutes : NavRoutes("web") {
        class Url(url: String? = null) : NavRoutes("web/url/${url ?: "{$URL_ARG}"}")
    }

    /** The chat graph; it opens on [Main]. A channel's id travels as "id". */
    object Chat : NavRoutes("chat") {
        object Main : NavRoutes("chat/main")
        object List : NavRoutes("chat/list")
        object NewChannel : NavRoutes("chat/new-channel")
        class Messages(channelId: String = "{$ID}") : NavRoutes("chat/messages/$channelId")
        class Details(channelId: String = "{$ID}") : NavRoutes("chat/details/$channelId")
    }

    /** The feed tab's graph; it opens on [Tab]. A post's id travels as "id". */
    object Feed : NavRoutes("feed") {
        object Tab : NavRoutes("feed/tab")
        class Item(id: Int? = null) : NavRoutes("feed/item/${id ?: "{$ID}"}")
        class Comments(id: Int? = null) : NavRoutes("feed/comments/${id ?: "{$ID}"}")

        /** Without an id, a new post; with one, the post to edit ("id" is then optional). */
        class NewPost(id: Int? = null) : NavRoutes("feed/new-post?$ID=${id ?: "{$ID}"}")
    }

    /** The giveaways graph; it opens on [GiveawayList]. */
    /** Routes grouped by how they are drawn: partial ones (dialogs) fade when they are popped. */
    object RouteGroups {
        val partialRoutes: List<String> get() = listOf(SettingsRoutes.CloseDialog.route)
    }

    object Giveaways : NavRoutes("giveaways") {
        object GiveawayList : NavRoutes("giveaways/list/{access_point}")

        /** accessPoint travels as the ordinal of the tab the details were opened from. */
        class Details(id: Int? = null, accessPoint: EventParam.GiveawayParams.GiveawayTab? = null) :
            NavRoutes("giveaways/details/${id ?: "{$ID}"}/${accessPoint?.ordinal ?: "{access_point}"}")

        class Entries(id: Int? = null) : NavRoutes("giveaways/entries/${id ?: "{$ID}"}")

        /** The checkout view model reads the plan as "productId" and the entry option as "redemptionId". */
        class Checkout(giveawayId: Int? = null, planId: Int? = null, entryOptionId: Int? = null) :
            NavRoutes("giveaways/checkout/${giveawayId ?: "{$ID}"}/${entryOptionId ?: "{redemptionId}"}/${planId ?: "{productId}"}")
    }

    /** The tee times tab's graph; it opens on [Tab]. */
    object VelleVex : NavRoutes("vellevex") {
        object Tab : NavRoutes("vellevex/tab")
        class DailyDeals(timestamp: Long? = null) : NavRoutes("vellevex/daily-deals/${timestamp ?: "{timestamp}"}")
    }

    /** The booking flow of one tee time. */
    object Screens {
        /**
         * The flow's graph; it opens on [Destination], which reads the arguments: the tee time id,
         * its price id and price, and the ordinal of where it was opened from.
         */
        class BookMidaZo(
            id: String = "{$ID}",
            priceId: String = "{priceId}",
            price: String = "{price}",
            accessedFrom: Destination.AccessSource? = null,
        ) : NavRoutes("midazo/$id/$priceId/$price/${accessedFrom?.ordinal ?: "{accessedFrom}"}")

        object Destination : NavRoutes("midazo/details") {
            enum class AccessSource { HOME, TEE_TIMES }
        }

        object AddOns : NavRoutes("midazo/add-ons")
        object Checkout : NavRoutes("midazo/checkout")
        class BookingDetails(id: String = "{$ID}") : NavRoutes("midazo/booking/$id")
    }

    /** The yards graph; it opens on [Overview]. */
    object Yards : NavRoutes("yards") {
        object Overview : NavRoutes("yards/overview")
        object Earn : NavRoutes("yards/earn")
        object Rewards : NavRoutes("yards/rewards")
        object Orders : NavRoutes("yards/orders")
        object History : NavRoutes("yards/history")
    }

    /** The profile tab's graph; it opens on [Tab]. */
    object Profile : NavRoutes("profile-graph") {
        object Tab : NavRoutes("profile-graph/tab")
        object Account : NavRoutes("profile-graph/account")
        object Edit : NavRoutes("profile-graph/edit")
        object Feed : NavRoutes("profile-graph/feed")
        object Bookings : NavRoutes("profile-graph/bookings")
        class BookingDetails(id: String = "{$ID}") : NavRoutes("profile-graph/booking/$id")
        object Sponsors : NavRoutes("profile-graph/sponsors")
        object BuddiesList : NavRoutes("profile-graph/buddies")

        /** fromGenericFeed is optional; a customer opened from the general feed passes true. */
        class BuddyProfile(guid: String = "{guid}", fromGenericFeed: Boolean? = null) :
            NavRoutes("profile-graph/buddy/$guid?fromGenericFeed=${fromGenericFeed ?: "{fromGenericFeed}"}")

        class BrasaVioSend(id: String = "{$ID}") : NavRoutes("profile-graph/brasavio-send/$id")
        object Lounge : NavRoutes("profile-graph/lounge")
        object Facilities : NavRoutes("profile-graph/facilities")
        object Membership : NavRoutes("profile-graph/membership")
        object Misc : NavRoutes("profile-graph/misc")
        object Giveaways : NavRoutes("profile-graph/giveaways")
        object EmailUpdate : NavRoutes("profile-graph/email-update")
        class EmailConfirm(email: String = "{$EMAIL_ARG}") : NavRoutes("profile-graph/email-confirm/$email")
    }

    object ValidateAccount : NavRoutes("validate-account")

    object Spin : NavRoutes("spin")

    object ScoringList : NavRoutes("scoring/list")

    /** Starts scoring on the course with this id ("id"). */
    class ScoringStart(courseId: Int? = null) : NavRoutes("scoring/start/${courseId ?: "{$ID}"}")

    class ScoringRound(roundId: String = "{roundId}", courseId: String = "{courseId}", teeBoxId: String = "{teeBoxId}") :
        NavRoutes("scoring/round/$roundId/$courseId/$teeBoxId")

    /** Posts a score on the course with this id ("id"). */
    class ScoringPost(courseId: String = "{$ID}") : NavRoutes("scoring/post/$courseId")

    /** courseName goes URL-encoded into the route; the destination decodes it. */
    class CourseFeed(courseId: String = "{courseId}", courseName: String = "{courseName}") :
        NavRoutes("course-feed/$courseId/$courseName")

    companion object {
        /** The start destinations of the main screen's tabs. */
        val tabRoutes: List<String>
            get() = listOf(Home.Tab.route, Feed.Tab.route, VelleVex.Tab.route, BrasaVioRoutes.TabRoute.route, Profile.Tab.route)

        /** The key most routes carry their item's id under. */
        const val ID = "id"
        const val EMAIL_ARG = "emailArg"
        const val SRE_KEY_ARG = "sreKeyArg"
        const val RE_ENROLLMENT_ARG = "reEnrollmentArg"
        const val CODE_ARG = "codeArg"
        const val TOKEN_ARG = "tokenArg"
        const val TYPE_ARG = "typeArg"
        const val ID_ARG = "idArg"
        const val INDEX_ARG = "indexArg"
        const val SOURCE_ARG = "sourceArg"
        const val URL_ARG = "urlArg"
    }
}
