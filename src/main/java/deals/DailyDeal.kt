package deals

import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewData

/** A daily deal as the Home tab lists it: one promoted tee time of the chosen day. */
typealias DailyDeal = MidaZoItemViewData
