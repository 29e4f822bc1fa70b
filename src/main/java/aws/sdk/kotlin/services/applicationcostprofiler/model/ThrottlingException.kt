/*
 * Exception for a throttled call, built through its Builder once the message is read.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.model

class ThrottlingException(message: String?) : ApplicationCostProfilerException(message) {
    class Builder {
        var message: String? = null

        fun build(): ThrottlingException = ThrottlingException(message)
    }
}
