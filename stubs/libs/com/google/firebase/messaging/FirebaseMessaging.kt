// Stand-in for Firebase Messaging, which needs a Google project and Google's push servers: it keeps the subscribed
// topics and gives this install a push token of its own.
package com.google.firebase.messaging

import java.util.UUID

class FirebaseMessaging private constructor() {
    val topics = mutableSetOf<String>()
    val token = UUID.randomUUID().toString()

    fun subscribeToTopic(topic: String) {
        topics.add(topic)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
