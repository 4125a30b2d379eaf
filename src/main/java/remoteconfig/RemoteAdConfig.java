package remoteconfig;

/**
 * The ad config fetched from the server, as ConfigHolder passes it on.
 */
public class RemoteAdConfig {
}
