/*
 * Returns the second pair's number when StringUtils.isNonBlank accepts the strings of both the
 * first two pairs, and null otherwise; for [("a",1),("b",7)] that check decides between 7 and
 * null.
 */
package app.util

import strings.StringUtils

object NonBlankPairMapper : (List<Pair<String, Int>>) -> Int? {
    override fun invoke(list: List<Pair<String, Int>>): Int? {
        // A list with fewer than two elements throws IndexOutOfBoundsException.
        val key1 = list[0].first
        val intValue1 = key1
        val second = list[1]
        val key = second.first
        val key2 = second.second
        val intValue2 = key
        if (StringUtils.isNonBlank(intValue1) && StringUtils.isNonBlank(intValue2)) {
            return key2
        } else {
            return null
        }
    }
}
