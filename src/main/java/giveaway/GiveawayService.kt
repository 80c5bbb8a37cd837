/*
 * Lets this package use giveawayapi's GiveawayService without an import.
 */
package giveaway

typealias GiveawayService = giveawayapi.GiveawayService
