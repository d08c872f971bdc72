/*
 * Eagerly built singleton that holds the fixed plan list in display order, with the free trial
 * first and lifetime last.
 */
package model;

import java.util.ArrayList;

/**
 * The plans the app sells, shipped with it.
 */
public class ProductCatalog {
    /**
     * Created when the class loads, so every caller gets the same seven plans.
     */
    private static final ProductCatalog instance = new ProductCatalog();

    /**
     * getItems hands this list out as it is, so a caller that edits it changes the plans everyone
     * sees.
     */
    private final ArrayList<SubscriptionItem> items = new ArrayList<>();

    private ProductCatalog() {
        items.add(new SubscriptionItem("Free Trial", "free", "Start free trial", "free_trial", "Free for 3 days, then #price/week", "<b>$0.99</b>"));
        // The price fills the '#' slot: "Billed #price/week, cancel anytime" shows as "Billed ",
        // then <b>$0.99</b>, then "/week, cancel anytime".
        items.add(new SubscriptionItem("Weekly", "weekly", "Subscribe", "weekly_plan", "Billed #price/week, cancel anytime", "<b>$0.99</b>"));
        items.add(new SubscriptionItem("Monthly", "monthly", "Subscribe", "monthly_plan", "Billed #price/month, cancel anytime", "<b>$2.99</b>"));
        items.add(new SubscriptionItem("Quarterly", "quarterly", "Subscribe", "quarterly_plan", "Billed #price/3 months, cancel anytime", "<b>$6.99</b>"));
        items.add(new SubscriptionItem("Half Yearly", "halfYear", "Subscribe", "half_year_plan", "Billed #price/6 months, cancel anytime", "<b>$11.99</b>"));
        items.add(new SubscriptionItem("Yearly", "yearly", "Subscribe", "yearly_plan", "Billed #price/year, cancel anytime", "<b>$19.99</b>"));
        items.add(new SubscriptionItem("Lifetime Pro", "pro", "Buy once", "pro_lifetime", "One payment: #price/lifetime, no renewals", "<b>$29.99</b>"));
    }

    public static ProductCatalog getInstance() {
        return instance;
    }

    public ArrayList<SubscriptionItem> getItems() {
        return items;
    }
}
