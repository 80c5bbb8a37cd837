/*
 * Registers the app's giveaways view model with Hilt and passes the repository, data mapper and
 * resource provider unchanged to the shared base class, which supplies all behaviour.
 */
package com.evsara.golfapp.presentation.ui.profile.giveaways

import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.profile.giveaways.BaseMyGiveawaysViewModel
import com.evsara.shared.repository.giveaway.GiveawayRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import viewdata.DataSource

@HiltViewModel
class MyGiveawaysViewModel @Inject constructor(
    giveawayRepository: GiveawayRepository,
    viewDataMapper: DataSource,
    internalResourceProvider: ResourceProvider,
) : BaseMyGiveawaysViewModel(giveawayRepository, viewDataMapper, internalResourceProvider)
