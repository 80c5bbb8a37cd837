/*
 * Turns a tee time's prices into one screen action on the view model's event stream. With exactly
 * one price it emits a direct booking. Otherwise it emits a price choice, with each label made
 * from the price name and its formatted amount joined by " - ".
 */
package com.evsara.golfapp.presentation.ui.home.tab

import deals.DailyDeal
import deals.Price
import app.home.state.ScreenAction
import kotlinx.coroutines.CoroutineScope
import vellevex.MidaZoPrice

/**
 * Handles book click for a tee time.
 */
internal class BookClickHandler(
    private val prices: List<MidaZoPrice>,
    private val dailyDeal: DailyDeal,
    private val model: HomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when {
            // Only a single price skips the chooser; an empty list also goes to the choice branch
            // and emits a choice with no entries.
            prices.size == 1 -> {
                val price = prices.first()
                model.events.emit(
                    ScreenAction.BookMidaZo(
                        id = dailyDeal.courseId,
                        priceId = price.id,
                        price = price.amount.toString()
                    )
                )
            }

            else -> model.events.emit(
                ScreenAction.SelectPrice(
                    prices.map { price ->
                        Price(
                            midaZoId = dailyDeal.courseId,
                            priceId = price.id,
                            label = "${price.name} - ${
                                model.formatCostAmountUseCase(price.amount)
                            }"
                        )
                    }
                )
            )

        }
    }
}
