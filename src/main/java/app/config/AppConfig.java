/*
 * Holds plain constants and one process-wide counter; launchCounter is 0 until a resolver reads
 * storage.
 */
package app.config;

/**
 * App constants. launchCounter is the launch count that app.identity.ActivityNameResolver stores,
 * as last read or written in this process.
 */
public class AppConfig {
    public static final String APP_ID = "com.app.batterysaver";

    public static int launchCounter;
}
