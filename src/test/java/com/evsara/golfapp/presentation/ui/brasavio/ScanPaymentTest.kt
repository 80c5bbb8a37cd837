/*
 * Pays a payment request by a scanned code without a camera. The test walks to the scan screen and
 * finds the ScanPaymentViewModel among the live view models. It then calls onCodeScanned on that
 * model, taps the priced pay button and checks that the backend marks the code paid. The camera
 * permission is granted through Robolectric's shadow of the Application before launch.
 */
package com.evsara.golfapp.presentation.ui.brasavio

import android.Manifest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ActivityScenario
import backend.WalletArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.context
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.presentation.ui.brasavio.scan.ScanPaymentViewModel
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitForText
import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Scan to pay. Robolectric has no camera: the scanned text goes where the scanner view hands it,
 * to the scan screen's view model (onCodeScanned).
 */
@RunWith(RobolectricTestRunner::class)
class ScanPaymentTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /** The view models of the activity and of each destination its navigation keeps. */
    private fun ViewModelStore.models(): List<ViewModel> = keys().mapNotNull { get(it) }.flatMap { model ->
        if (model.javaClass.name != "androidx.navigation.NavControllerViewModel") listOf(model)
        else (model.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(model) as Map<*, *>)
            .values.flatMap { (it as ViewModelStore).models() }
    }

    @Test
    fun scannedCodePaysItsPayment() {
        val email = "pat@example.com"
        backendRule.signedIn(email)
        backendRule.backend.account(email).brasaVio[769] = 50.0
        // 12.0 against a balance of 50.0, so the $12.00 button is enabled.
        val code = WalletArea.of(backendRule.backend).addPaymentRequest(769, "Pro shop", 12.0)
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            composeRule.payTheCourse()
            // The scan description shows only once the scan destination, and with it its view
            // model, exists; searching the stores earlier could find nothing.
            composeRule.waitForText(text(R.string.PaymentCode_ScanQRDescription))
            // onActivity runs on the main thread. models() reads NavControllerViewModel's private
            // viewModelStores map by reflection to reach each destination's store, and single()
            // fails if the scan model is missing or present twice.
            scenario.onActivity { activity ->
                activity.viewModelStore.models().filterIsInstance<ScanPaymentViewModel>().single().onCodeScanned(code)
            }
            // The button can carry $12.00 only after onCodeScanned has turned the code into the
            // request's amount.
            composeRule.tap(text(R.string.SendBrasaVio_Btn, "$12.00"))
            composeRule.waitForText(text(R.string.PaymentSuccess_Title))
        }
        assertTrue(WalletArea.of(backendRule.backend).isPaid(code))
    }
}
