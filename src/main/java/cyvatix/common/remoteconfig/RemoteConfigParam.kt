package cyvatix.common.remoteconfig

/**
 * One parameter of the remote config, read under its key.
 */
interface RemoteConfigParam {
    val key: String
}
