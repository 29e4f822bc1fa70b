// Stand-in for the runtime that the transform files import: a small working replacement written
// from its callers in this project, with only the members they use.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

/**
 * Reads a JSON payload one value at a time. Every read starts at the next token, so a nested
 * structure read through this deserializer leaves it just after that structure.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = JsonFactory().createParser(payload)

    // True when hasNextElement has read the first token of an element that is not yet consumed.
    private var pending = false

    private fun next(): JsonToken? {
        if (pending) {
            pending = false
            return parser.currentToken()
        }
        return parser.nextToken()
    }

    private fun expect(token: JsonToken) {
        val found = next()
        if (found != token) error("Expected $token but found $found")
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        return object : Deserializer.FieldIterator {
            override fun findNextFieldIndex(): Int? = when (val token = next()) {
                JsonToken.END_OBJECT -> null
                JsonToken.FIELD_NAME -> descriptor.fields.find { it.serialName.name == parser.currentName() }?.index
                    ?: Deserializer.UNKNOWN_FIELD
                else -> error("Expected a field name but found $token")
            }

            override fun deserializeString(): String = when (val token = next()) {
                JsonToken.VALUE_STRING, JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT -> parser.text
                else -> error("Expected a string but found $token")
            }

            override fun skipValue() {
                next()
                parser.skipChildren()
            }
        }
    }

    override fun beginList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return object : Deserializer.ElementIterator {
            override fun hasNextElement(): Boolean {
                val token = next() ?: error("Unexpected end of a list")
                pending = token != JsonToken.END_ARRAY
                return pending
            }
        }
    }
}
