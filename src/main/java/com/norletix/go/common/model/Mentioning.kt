package com.norletix.go.common.model

/**
 * Parsing the mentions from the comment
 */
fun Comment.getAllMentions(): List<String> {
    // Duplicate names are kept; children without a contact name are skipped.
    val mentionedNames = mutableListOf<String>()

    // Mentioned Users
    richContent?.state?.forEach { state ->
        // Parse the child data for contact
        state.children?.forEach { childData ->
            childData.data?.contact?.fullName?.let { contactName ->
                mentionedNames.add(contactName)
            }
        }
    }

    return mentionedNames
}

/**
 * Parsing the mentions from the comment
 */
fun Comment.getAllMentionsForEditing(): Map<String, MentionableContact> {
    val mentionedNames = mutableMapOf<String, MentionableContact>()

    // Mentioned Users
    richContent?.state?.forEach { state ->
        // Parse the child data for contact
        state.children?.forEach { childData ->
            childData.data?.contact?.fullName?.let { contactName ->

                val contactId = childData.data?.contact?.id ?: 0
                // Only name and id come from the comment, with id 0 when absent; other arguments
                // are placeholders.
                val contact = MentionableContact(
                    false,
                    true,
                    null,
                    "",
                    contactName,
                    contactId,
                    "",
                    MentionableContactPermissions(),
                    ""
                )

                // Keyed by name, so contacts sharing a name collapse to the last one.
                mentionedNames[contactName] = contact
            }
        }
    }

    return mentionedNames
}

/**
 * Parsing the mentions from the comment
 */
fun Comment.getMentionsWithoutPermissions(): List<String> {
    val results = mutableListOf<String>()

    // Mentioned Users
    richContent?.state?.forEach { state ->
        // Parse the child data for contact
        state.children?.forEach { childData ->
            if (childData.data?.canWatch == false) {
                // Only an explicit canWatch false counts, not null; a missing name still adds an
                // empty entry.
                val name = childData.data?.contact?.fullName ?: ""
                results.add(name)
            }
        }

    }

    return results
}
