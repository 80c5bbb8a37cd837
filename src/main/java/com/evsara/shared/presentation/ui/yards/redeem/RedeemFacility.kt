package com.evsara.shared.presentation.ui.yards.redeem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import com.evsara.shared.presentation.ui.common.styles.AppColors
import com.evsara.shared.presentation.ui.common.styles.AppDimens
import facility.Facility

/** Whether golf cash can pay the cash price: the facility offers golf cash. */
internal val Facility?.isYardsPriceEnabled: Boolean get() = this?.isBrasaVioEnabled == true

/** Whether a card can pay the cash price: the facility sells online. */
internal val Facility?.redemptionSettings: Boolean get() = this?.onlineStore == true

/** Where a redeemed item is picked up: the facility's name. */
internal val Facility?.deliveryOptions: String get() = this?.name.orEmpty()

/** The space above the redeem sheet's content: it starts below the sheet's title. */
internal val AppDimens.topPadding: Dp get() = sheetHeaderHeight

/** The colour of the redeem sheet's loading indicator. */
internal val AppColors.progressIndicator: Color get() = primary
