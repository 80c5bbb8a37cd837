package analytics

import analytics.EventParam.EventParams.ToggleState
import analytics.EventParam.UserParams
import org.junit.Assert.assertEquals
import org.junit.Test

class EventParamTest {

    /** The permission states go out under their user properties as their labels, not as the enum. */
    @Test
    fun permissionStatusesAreSentAsTheirLabels() {
        val properties = AnalyticsProperties()
            .addProperty(UserParams.PushNotificationsStatus(ToggleState.ENABLED))
            .addProperty(UserParams.LocationStatus(ToggleState.DISABLED))
        assertEquals(mapOf("push_notif_status" to "enabled", "location_status" to "disabled"), properties.map)
    }
}
