/*
 * Holds one membership offer with prices, day counts and links. Every field is nullable, so a
 * missing value arrives as null, and the class compares by value.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.model.entity

data class Membership(val category: String?,
                      val daysCount: Int?,
                      val description: String?,
                      val freezeDaysCount: Int?,
                      val fullDescriptionUrl: String?,
                      val id: String?,
                      val imageUrl: String?,
                      val isMembership: Boolean?,
                      val name: String?,
                      val needVerification: Boolean?,
                      val oldPrice: Int?,
                      val price: Int?)
