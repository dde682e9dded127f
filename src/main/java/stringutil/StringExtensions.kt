/*
 * These String helpers clamp counts to the string length instead of failing, while a negative
 * count throws IllegalArgumentException from require.
 */
package stringutil

inline fun String.drop(count: Int): String {

    require(count >= 0) { "Requested character count $count is less than zero." }

    return substring(count.coerceAtMost(length))
  }

fun String.dropLast(count: Int): String {

    require(count >= 0) { "Requested character count $count is less than zero." }
    // For example, "abc".dropLast(5) takes max(3 - 5, 0) = 0 characters and returns "".
    return take((length - count).coerceAtLeast(0))
  }

fun String.take(count: Int): String {

    require(count >= 0) { "Requested character count $count is less than zero." }
    return substring(0, count.coerceAtMost(length))
  }

 fun CharSequence.firstOrNull(): Char? {

    return if (isEmpty()) null else this[0]
  }
