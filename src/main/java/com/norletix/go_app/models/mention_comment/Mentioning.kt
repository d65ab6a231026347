/*
 * Reads mentions out of a comment's rich content by walking each state entry and only its direct
 * children, picking those whose data has a contact full name; nested children lists are never
 * visited.
 */
package com.norletix.go_app.models.mention_comment

import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.models.mention_contact.MentionableContact
import com.norletix.go_app.models.mention_contact.MentionableContactPermissions

import java.util.LinkedHashMap

/**
 * Get Comments all mentions, keyed by full name, for editing
 */
val Comment.allMentionsForEditing: MutableMap<String, MentionableContact>
    get() {
        // Insertion-ordered map: a repeated full name keeps its first position, but the later
        // mention replaces its entry, and a missing contact id becomes 0.
        val mentionMap = LinkedHashMap<String, MentionableContact>()
        this.richContent?.state?.forEach { state ->
            state.children?.forEach { child ->
                child.data?.contact?.fullName?.let { mention ->
                    mentionMap[mention] = MentionableContact(
                        false,
                        true,
                        null,
                        "",
                        mention,
                        child.data?.contact?.id ?: 0,
                        "",
                        MentionableContactPermissions(),
                        ""
                    )
                }

            }
        }
        return mentionMap
    }

/**
 * Get Comments all mentions
 */
val Comment.allMentions: MutableList<String>
    get() {
        // Unlike the map above, duplicates are kept, so a name mentioned twice appears twice, in
        // order.
        val mentions = mutableListOf<String>()
        this.richContent?.state?.forEach { state ->
            state.children?.forEach { child ->
                child.data?.contact?.fullName?.let { mention -> mentions.add(mention) }
            }
        }
        return mentions
    }

/**
 * Get Comments mentions without permissions
 */
fun Comment.getMentionsWithoutPermissions(): List<String> {
    // Keeps children whose data has canWatch false; children with null data are skipped, and a
    // missing full name becomes an empty string rather than being dropped.
    return this.richContent?.state?.flatMap { state ->
        state.children?.filter { child -> child.data?.canWatch == false }
            ?.map { child -> child.data?.contact?.fullName.orEmpty() }
            ?: emptyList()
    } ?: emptyList()
}
