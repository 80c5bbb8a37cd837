/*
 * Gives giveawayapi.GiveawayService the name u7.GiveawayService.
 */
package u7

typealias GiveawayService = giveawayapi.GiveawayService
