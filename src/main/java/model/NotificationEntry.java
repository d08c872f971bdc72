/*
 * Flat, serializable record of one captured notification, with public fields that are read and
 * written directly.
 */
package model;

import java.io.Serializable;

/**
 * One captured notification. NLService fills it, it is stored inside its app's JunkGroup and
 * HistoryItem as JSON (NotificationConverter), and it travels in an Intent extra.
 */
public class NotificationEntry implements Serializable {

    public String packageName;
    public String appName;
    public long postTime;
    public String tickerText;
    public boolean hasContent;
    /**
     * The content intent as IntentUtils.toUriString writes it.
     */
    public String intentUri;
    public String title;
    public String text;
    public String subText;
    public String bigText;
    public String htmlText;
    public String template;
    /**
     * The icon is kept as raw bytes, so the entry stays serializable and can be stored as JSON
     * without a bitmap type.
     */
    public byte[] largeIcon;
}
