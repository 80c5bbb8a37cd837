package com.evsara.golfapp.presentation.ui.scoring

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import com.evsara.golfapp.presentation.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrivingRangeTest : ScoringTestBase() {

    /**
     * Picked in GPS scoring's course choice, the facility's range shows its target with the
     * distance from where the player stands; ending the session goes back to the score list.
     */
    @Test
    fun showsTheTargetsFromThePlayersPosition() {
        signedInAtCourse()
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 44.9771; longitude = -93.2655; accuracy = 5f; time = System.currentTimeMillis()
        }
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(here)
        launch {
            openScoreList()
            tap(string(R.string.Scoring_GPS_Title))
            tap(string(R.string.DrivingRange_OptionTitle) + " - Practice Range")
            // The 100 Flag, as facility.json places it.
            waitFor { shows("100 Flag") && shows(yardsTo(here, 44.978, -93.2655)) }
            tap(string(R.string.DrivingRange_EndBtn))
            waitFor { !shows("100 Flag") && shows(string(R.string.Scoring_GPS_Title)) }
        }
    }
}
