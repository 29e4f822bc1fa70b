// Stand-in for the runtime that the transform files import: a small working replacement written
// from its callers in this project, with only the members they use.
package aws.smithy.kotlin.runtime.serde

interface Deserializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator

    fun beginList(descriptor: SdkFieldDescriptor): ElementIterator

    interface FieldIterator {
        /**
         * The index of the next member's descriptor, UNKNOWN_FIELD for a member that no descriptor
         * names, or null when the structure has ended.
         */
        fun findNextFieldIndex(): Int?

        /**
         * A string value, or the text of a number.
         */
        fun deserializeString(): String

        /**
         * Skips the next value, whatever its shape.
         */
        fun skipValue()
    }

    interface ElementIterator {
        fun hasNextElement(): Boolean
    }

    companion object {
        const val UNKNOWN_FIELD: Int = -1
    }
}

fun Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> Unit) {
    beginStruct(descriptor).block()
}

fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    beginList(descriptor).block()
