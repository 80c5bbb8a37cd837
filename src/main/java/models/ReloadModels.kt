package models

/** The reload models under the package the reload mappers name. */
typealias ReloadOrder = brasavio.ReloadOrder
typealias ReloadAmount = brasavio.ReloadAmount
typealias ReloadInfo = brasavio.ReloadInfo
typealias Adjustment = brasavio.ReloadLine
