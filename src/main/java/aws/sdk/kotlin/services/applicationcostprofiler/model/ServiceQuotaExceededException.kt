/*
 * Exception for an exceeded quota; ErrorsTest expects it from a failed put with status 402.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.model

class ServiceQuotaExceededException(message: String?) : ApplicationCostProfilerException(message) {
    class Builder {
        var message: String? = null

        fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(message)
    }
}
