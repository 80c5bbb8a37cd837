/*
 * Report kinds by server code; UNKNOWN, code 0, is the only one.
 */
package feedmodel

enum class ReportType(val code: Int) {
    UNKNOWN(0),
}
