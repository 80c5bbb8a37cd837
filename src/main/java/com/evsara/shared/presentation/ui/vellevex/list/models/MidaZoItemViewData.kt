package com.evsara.shared.presentation.ui.vellevex.list.models

import midazo.MidaZoPrice

/**
 * One tee time (or daily deal) of a list: its start time, course, price text (one price, or the
 * cheapest to the dearest), the player spots, and the price options booking chooses from.
 */
data class MidaZoItemViewData(
    val id: String,
    val time: String,
    val courseName: String,
    val price: String,
    val playerSpots: String,
    val holeName: String?,
    val prices: List<MidaZoPrice>,
)
