package ld

/** The reload order under the package BrasaVioReloadOrderHolder names. */
typealias ReloadOrder = brasavio.ReloadOrder
