/*
 * Maps integer codes to tracking levels through fromCode.
 */
package app.models

enum class AnalyticsTrackingType(val code: Int) {
    NONE(code = 1),
    BASIC(code = 2),
    COMPLEX(code = 3);

    companion object {
        fun fromCode(code: Int?): AnalyticsTrackingType {
            val findCode = entries.find { value -> value.code == code }
            // A null or unmatched code, such as 7, yields NONE.
            return findCode ?: NONE
        }
    }
}
