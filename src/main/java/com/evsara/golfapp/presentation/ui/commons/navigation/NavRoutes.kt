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

    object Home : NavRoutes("home")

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
            NavRoutes("main/score/${id ?: "{$ID_ARG}"}/${type ?: "{$TYPE_ARG}"}")
    }

    object TabRoutes : NavRoutes("tabs") {
        class Tab(index: Int? = null) : NavRoutes("tabs/${index ?: "{$INDEX_ARG}"}")
    }

    class Sheet(source: EventParam.GiveawayParams.GiveawaySource? = null) :
        NavRoutes("sheet/${source?.label ?: "{$SOURCE_ARG}"}")

    object BrasaVioRoutes : NavRoutes("brasavio") {
        object BrasaVioSettingsRoute : NavRoutes("brasavio/settings")
    }

    object ProfileRoutes : NavRoutes("profile") {
        class Profile(id: Int? = null) : NavRoutes("profile/customer/${id ?: "{$ID_ARG}"}")
        class Match(id: Int? = null) : NavRoutes("profile/match/${id ?: "{$ID_ARG}"}")
        class Course(id: Int? = null) : NavRoutes("profile/course/${id ?: "{$ID_ARG}"}")
    }

    object SearchRoutes : NavRoutes("search") {
        object Search : NavRoutes("search/main")
    }

    object SettingsRoutes : NavRoutes("settings") {
        object Settings : NavRoutes("settings/main")
        object CloseDialog : NavRoutes("settings/close-dialog")
    }

    object WebRoutes : NavRoutes("web") {
        class Url(url: String? = null) : NavRoutes("web/url/${url ?: "{$URL_ARG}"}")
    }

    object ChatRoutes : NavRoutes("chat") {
        class Channel(channelId: String? = null) :
            NavRoutes("chat/channel/${channelId ?: "{$CHANNEL_ID_ARG}"}")
    }

    companion object {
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
        const val CHANNEL_ID_ARG = "channelIdArg"
    }
}
