package aws.sdk.kotlin.services.applicationcostprofiler.model

import aws.sdk.kotlin.runtime.ServiceException

/**
 * The base of every exception the service's calls throw; the error code and the response are
 * stored on it.
 */
open class ApplicationCostProfilerException(message: String?, cause: Throwable?) : ServiceException(message, cause) {
    /**
     * For errors with nothing underneath to chain; the cause is null.
     */
    constructor(message: String?) : this(message, null)
}
