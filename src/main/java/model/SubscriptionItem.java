/*
 * Public, mutable holder for one plan's labels, its Play product id and its HTML-marked price.
 */
package model;

/**
 * One plan of the plans screen. type is weekly, monthly, quarterly, halfYear, yearly, pro or free;
 * details is shown as the text before '#', the price, then the text from '/' on.
 */
public class SubscriptionItem {
    public String title;
    public String type;
    public String buttonText;
    public String productId;
    public String details;
    public String price;

    /**
     * Arguments come in field order; ProductCatalog passes the details before the price markup
     * that fills their '#'.
     */
    public SubscriptionItem(String title, String type, String buttonText, String productId, String details, String price) {
        this.title = title;
        this.type = type;
        this.buttonText = buttonText;
        this.productId = productId;
        this.details = details;
        this.price = price;
    }
}
