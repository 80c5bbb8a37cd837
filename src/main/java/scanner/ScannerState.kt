package scanner

/**
 * What the QR scanner does: nothing yet, scanning, paused while the screen is in the background,
 * or stopped on an error until it is consumed.
 */
enum class ScannerState { Idle, Scanning, Paused, Error }
