/*
 * Holds fixed backend values: a static event prefix, and a base URL read through the shared
 * defaults instance.
 */
package analytics;

/** Backend settings: the prefix of every analytics event and the server's base URL. */
public class ServerConfig {
    public static final ServerConfig defaults = new ServerConfig();

    public static String getEventPrefix() {
        return "NC";
    }

    public String getBaseUrl() {
        return "http://localhost/";
    }
}
