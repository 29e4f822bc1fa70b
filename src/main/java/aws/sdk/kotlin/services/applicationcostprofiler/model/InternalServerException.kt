/*
 * Exception for an internal server error, built through its Builder once the message is read.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.model

class InternalServerException(message: String?) : ApplicationCostProfilerException(message) {
    class Builder {
        var message: String? = null

        fun build(): InternalServerException = InternalServerException(message)
    }
}
