/*
 * Result of listing report definitions; a missing key leaves the list null, and an empty array
 * gives an empty list.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.model

data class ListReportDefinitionsResponse(val reportDefinitions: List<ReportDefinition>? = null) {
    class Builder {
        var reportDefinitions: List<ReportDefinition>? = null

        fun build(): ListReportDefinitionsResponse = ListReportDefinitionsResponse(reportDefinitions)
    }
}
