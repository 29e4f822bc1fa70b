/*
 * Result of creating a report definition: the id read from the response body.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.model

data class PutReportDefinitionResponse(val reportId: String? = null) {
    class Builder {
        var reportId: String? = null

        fun build(): PutReportDefinitionResponse = PutReportDefinitionResponse(reportId)
    }
}
