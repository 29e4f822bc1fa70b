/*
 * Exception for an access-denied error; its Builder holds the message until build.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.model

class AccessDeniedException(message: String?) : ApplicationCostProfilerException(message) {
    class Builder {
        var message: String? = null

        fun build(): AccessDeniedException = AccessDeniedException(message)
    }
}
