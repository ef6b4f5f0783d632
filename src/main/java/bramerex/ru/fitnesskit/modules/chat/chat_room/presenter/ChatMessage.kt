/*
 * A chat message as shown: author name and its text.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.presenter

class ChatMessage(val author: String, val text: String)
