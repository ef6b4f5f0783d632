// Stand-in for Firebase Messaging, which needs a Google project and Google's push servers: it keeps the subscribed topics.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    val topics = mutableSetOf<String>()

    fun subscribeToTopic(topic: String) {
        topics.add(topic)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
