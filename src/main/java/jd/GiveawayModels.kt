package jd

// The giveaway models under the package GiveawayRepositoryImplementation imports them from.

typealias CheckoutGiveawayInput = giveaways.CheckoutGiveawayInput
typealias Giveaway = giveaways.Giveaway
typealias GiveawayEntry = giveaways.GiveawayEntry
typealias GiveawayOrderInput = giveaways.GiveawayOrderInput
typealias GetGiveawaysInput = giveaways.GetGiveawaysInput
typealias GetGiveawayCheckoutDataInput = giveaways.GetGiveawayCheckoutDataInput
