/*
 * Turns a raw Pusher event into a GoPusherEvents value. The event's data string is parsed as a
 * JSON object. Only a "Comment" event is read further: its data field becomes a Comment, and the
 * author's name and image are copied in from the nested user contact.
 */
package com.norletix.go_app.util.pusher

import com.pusher.client.channel.PusherEvent
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.MentionableContact
import com.norletix.go_app.serialization.gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class DefaultPusherEventParser : PusherEventParser {

    override fun parse(event: PusherEvent): GoPusherEvents {
        val json = JsonParser().parse(event.data).asJsonObject

        // Only "Comment" is mapped; every other event name yields Unknown.
        return when (event.eventName) {
            "Comment" -> {
                parseComment(json)
            }
            else -> GoPusherEvents.Unknown
        }
    }

    private fun parseComment(json: JsonObject): GoPusherEvents {
        val comment = gson().fromJson(json.get(JSON_DATA_FIELD), Comment::class.java)

        // The contact is read from data.user.contact. If either nested object is absent, the
        // chained calls throw, and parse throws too.
        val user = gson().fromJson(
            json.get(JSON_DATA_FIELD).asJsonObject.get(JSON_USER_FIELD).asJsonObject.get(JSON_CONTACT_FIELD),
            MentionableContact::class.java
        )

        // If the contact has no default image, userImageUrl stays null.
        comment.userImageUrl = user.defaultImage?.secureFileUrl
        comment.userFullName = user.fullName

        return GoPusherEvents.CommentEvent(comment)
    }

    companion object {
        const val JSON_DATA_FIELD = "data"
        const val JSON_USER_FIELD = "user"
        const val JSON_CONTACT_FIELD = "contact"
    }
}
