/*
 * Profile of a chat partner, holding only the full name.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.presenter

class UserProfileData(val fullName: String)
