/*
 * Exception for rejected input; its Builder holds the message until build.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.model

class ValidationException(message: String?) : ApplicationCostProfilerException(message) {
    class Builder {
        var message: String? = null

        fun build(): ValidationException = ValidationException(message)
    }
}
