// Stand-in for the runtime that the transform files import: a small working replacement written
// from its callers in this project, with only the members they use.
package aws.smithy.kotlin.runtime.http.util

/**
 * Percent-encodes every UTF-8 byte of the string but the unreserved characters (letters, digits,
 * "-", ".", "_", "~"), so the result stays one path segment: "a/b c" gives "a%2Fb%20c".
 */
fun String.encodeLabel(): String = buildString {
    for (byte in this@encodeLabel.toByteArray(Charsets.UTF_8)) {
        val code = byte.toInt() and 0xFF
        val char = code.toChar()
        if (char in 'A'..'Z' || char in 'a'..'z' || char in '0'..'9' || char in "-._~") {
            append(char)
        } else {
            append("%%%02X".format(code))
        }
    }
}
