/*
 * Plain public fields filled from remote settings; any of them may be null.
 */
package app.model;

/**
 * One entry of an AppSettings provider list: the ad network's name, its ad unit id, and for
 * in-house ads the source and link to show.
 */
public class AdUnitConfig {
    public String provider;
    public String adId;
    public String inhouseSource;
    public String inhouseLink;
}
