package aws.sdk.kotlin.services.applicationcostprofiler.model

/**
 * How often a report is made. A value this library does not know is kept as Unknown.
 */
sealed class ReportFrequency {
    abstract val value: String

    data object Monthly : ReportFrequency() {
        override val value: String = "MONTHLY"
    }

    data object Daily : ReportFrequency() {
        override val value: String = "DAILY"
    }

    data object All : ReportFrequency() {
        override val value: String = "ALL"
    }

    data class Unknown(override val value: String) : ReportFrequency()

    companion object {
        /**
         * Exact, case-sensitive match against the three known values; any other text, such as
         * "daily", becomes Unknown with that text kept.
         */
        fun fromValue(value: String): ReportFrequency = when (value) {
            Monthly.value -> Monthly
            Daily.value -> Daily
            All.value -> All
            else -> Unknown(value)
        }
    }
}
