package com.ixdelia.utils.distance

/**
 * The units distances are shown in: kilometers and meters, or miles.
 */
enum class UnitSystem {
    METRIC,
    NON_METRIC
}
