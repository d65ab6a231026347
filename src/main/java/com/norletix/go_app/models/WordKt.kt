/*
 * Splits a string into words at single spaces and answers cursor-style lookups on them. getWords
 * does the splitting, and each position helper reruns it, treating a position as the slot after a
 * character.
 */
package com.norletix.go_app.models

fun String.getWords(): List<Word> {
    val words = arrayListOf<Word>()
    val stringWord = StringBuilder()
    var wordIndex = 0

    this.forEachIndexed { index, character ->
        if (character == ' ') {
            words.add(
                Word(
                    stringWord.toString(),
                    index - stringWord.length,
                    index - 1,
                    wordIndex
                )
            )
            stringWord.clear()
            wordIndex += 1
        } else {
            // The last character closes the final word, so cd becomes 3..4 with index 1, and a
            // trailing space adds no empty word.
            if (index == this.length - 1) {
                stringWord.append(character)
                words.add(
                    Word(
                        stringWord.toString(),
                        index - stringWord.length + 1,
                        index,
                        wordIndex
                    )
                )
                stringWord.clear()
                wordIndex += 1
            } else {
                stringWord.append(character)
            }
        }
    }

    return words
}

fun String.getStringBeforeCharacterAtPosition(character: Char, position: Int): String {
    // Returns the text before position that follows the last occurrence of character, or empty if
    // it is absent; "hi @bo" with '@' and 6 gives bo.
    return this.subSequence(0, position).toString().substringAfterLast(character, "")
}

fun String.getWordAtPosition(position: Int): Word? {
    for (word in this.getWords()) {
        if (position - 1 in word.start..word.end) return word
    }
    return null
}

fun String.getFirstWordBeforePosition(position: Int): Word? {
    if (position < 0) return null
    val word = this.getWordAtPosition(position)
    // Steps back one slot at a time, so in "ab cd" position 3 falls between words and yields ab.
    if (word != null) return word else return this.getFirstWordBeforePosition(position - 1)
}

fun String.getWordsBeforePosition(position: Int, maxCount: Int = 1): List<Word> {
    val words = this.getWords()
    val firstWord = this.getFirstWordBeforePosition(position)

    firstWord?.let { beforeWord ->
        val wordsBeforeIndex: java.util.ArrayList<Word> = arrayListOf()
        words.forEachIndexed { index, word ->
            if (index <= beforeWord.index) {
                wordsBeforeIndex.add(word)
            }
        }
        // Keep the last maxCount words, in their original order
        return wordsBeforeIndex.reversed().take(maxCount).reversed()
    } ?: return arrayListOf()
}
