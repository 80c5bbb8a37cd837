/*
 * Merges domain buddies and pending requests into one list of presentation Buddy items, with
 * buddies first and then requests, each tagged with a request flag.
 */
package com.evsara.shared.presentation.ui.buddies.profile.mappers

import app.models.Mapper
import com.evsara.shared.domain.buddies.Buddy
import buddy.Buddy as DomainBuddy
import javax.inject.Inject

class ProfileBuddyViewDataMapper @Inject constructor() :
	Mapper<ProfileBuddyViewDataMapper.Key, List<Buddy>> {
	
	data class Key(val buddies: List<DomainBuddy>, val requests: List<DomainBuddy>)
	
	override fun map(input: Key): List<Buddy> {
		return mapBuddies(input.buddies, false) + mapBuddies(input.requests, true)
	}
	
	private fun mapBuddies(list: List<DomainBuddy>, isRequestType: Boolean) =
		list.map {
			
			// First and last name are joined by a newline rather than a space, and request entries
			// get true as the last argument.
			Buddy(
				it.id,
				"${it.firstName}\n${it.lastName}",
				it.photoUrl,
				isRequestType
			)
		}
}
