package app.ads

/**
 * One ad event reported to the caller-ID SDK: the network, what happened, an optional reason and
 * detail, the ad unit and the ad profile it belongs to.
 */
class AdEvent(
    val network: String,
    val action: String,
    val reason: String?,
    val detail: String?,
    val adUnitId: String,
    val profileId: Int
)
