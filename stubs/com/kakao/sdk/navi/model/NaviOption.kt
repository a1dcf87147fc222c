// Stand-in for Kakao Navi NaviOption and its option enums.
package com.kakao.sdk.navi.model

data class NaviOption(
    val coordType: CoordType? = null,
    val vehicleType: VehicleType? = null,
    val rpOption: RpOption? = null,
)

enum class CoordType { WGS84 }

enum class VehicleType { FIRST }

enum class RpOption { FAST }
