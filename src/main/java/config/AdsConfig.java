package config;

/**
 * The ad settings holder that the launch screens keep a reference to.
 */
public class AdsConfig {
    private static final AdsConfig instance = new AdsConfig();

    public static AdsConfig getInstance() {
        return instance;
    }
}
