package aws.sdk.kotlin.services.applicationcostprofiler.model

/**
 * The file format of a report. A value this library does not know is kept as Unknown.
 */
sealed class Format {
    abstract val value: String

    data object Csv : Format() {
        override val value: String = "CSV"
    }

    data object Parquet : Format() {
        override val value: String = "PARQUET"
    }

    data class Unknown(override val value: String) : Format()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "csv" becomes Unknown("csv"), with the raw text
         * kept in value.
         */
        fun fromValue(value: String): Format = when (value) {
            Csv.value -> Csv
            Parquet.value -> Parquet
            else -> Unknown(value)
        }
    }
}
