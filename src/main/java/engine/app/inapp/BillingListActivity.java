/*
 * Shows the purchasable plans from ProductCatalog in a list, keeps the action button's label and
 * style in step with the plan tiers the user already owns, and starts Play Billing purchases
 * through BillingHelper. Plan tiers rank weekly, monthly, quarterly, halfYear, yearly, then pro: a
 * plan can be bought only while no equal or higher tier is active, and it is labelled "Upgrade"
 * when a lower tier is active. BillingHelper reports back through onProductsLoaded, which clears
 * the tier flags, and onPurchasesUpdated, which sets them again for purchased SKUs, acknowledges
 * them and shows a restart dialog. Tier state lives in SubscriptionManager and is mirrored into
 * the static AppSettings flags that every gate in this class reads.
 */
package engine.app.inapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.AdsHelper;

import purchase.PurchaseAcknowledger;

import analytics.AnalyticsLogger;
import analytics.ServerConfig;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import com.app.batterysaver.R;

import java.util.ArrayList;
import java.util.List;

import app.identity.ActivityNameResolver;

import billing.BillingHelper;
import billing.SubscriptionManager;

import listener.ItemClickListener;
import listener.PlanListener;

import app.settings.AppSettings;
import model.ProductCatalog;
import model.SubscriptionItem;
import settings.UserInfo;

import adapter.PlanAdapter;

public class BillingListActivity extends Activity implements ItemClickListener, View.OnClickListener, PlanListener {


    /**
     * Views bound in onCreate; selectPlan and the click handlers assume they are non-null, so
     * nothing that touches them may run before setContentView and the findViewById calls.
     */
    private Button subsNowButton;
    private AppCompatTextView subsDetailsView, manageSubsView;
    private ImageView crossButton;
    private BillingHelper billingHelper;
    /**
     * Catalog list read once in onCreate; positions from the adapter and from selectedPosition
     * index into it, so it must not be reordered while the screen is open.
     */
    private ArrayList<SubscriptionItem> plans;
    private PlanAdapter planAdapter;
    /**
     * Last row tapped, used by the subscribe button; it starts at 0 to match the selectPlan(0,
     * false) call at the end of onCreate.
     */
    private int selectedPosition = 0;
    private TextView continueWithAdsView;
    /**
     * Title of the plan last passed to selectPlan or launchPurchaseAt; the success dialog shows
     * this title, not a name derived from the purchased SKU.
     */
    private String planName;
    private ActivityNameResolver prefsStore;
    private SubscriptionManager subscriptionManager;
    /**
     * True when the caller passed the "fromSplash" extra; it decides which exit controls onCreate
     * shows.
     */
    private boolean fromSplash = false;
    /**
     * Static, so the value set in onCreate outlives this instance and is shared by every instance
     * of the activity.
     */
    private static String packageName;

    /**
     * Checks the plan at index against the owned tiers and sets the button to its purchase style,
     * "Upgrade" or "Subscribed"; only when purchase is true does it go on to buy. Example: with
     * isMonthly set, index pointing at "quarterly" passes the gate and shows "Upgrade", while
     * "weekly" fails its gate and shows "Subscribed". Empty or null plans return at once.
     */
    private void selectPlan(int index, boolean purchase) {
        if (plans == null || plans.size() == 0) return;
        SubscriptionItem item = plans.get(index);
        planName = item.title;
        new StringBuilder().append("Test onViewClicked....").append(item.type);
        switch (item.type) {
            case "weekly":
                if (!AppSettings.isPro && !AppSettings.isYearly && !AppSettings.isHalfYear && !AppSettings.isQuarterly && !AppSettings.isMonthly && !AppSettings.isWeekly) {
                    subsNowButton.setBackground(getResources().getDrawable(R.drawable.inapp_sub_btn));
                    subsNowButton.setText(item.buttonText);
                    if (purchase) {
                        // The purchase uses the adapter's selected position rather than index, and
                        // launchPurchaseAt checks the same tier gate again before billing starts.
                        launchPurchaseAt(planAdapter.getSelectedPosition());
                    }
                } else {
                    subsNowButton.setText("Subscribed");
                    subsNowButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            case "monthly":
                if (!AppSettings.isPro && !AppSettings.isYearly && !AppSettings.isHalfYear && !AppSettings.isQuarterly && !AppSettings.isMonthly) {
                    subsNowButton.setBackground(getResources().getDrawable(R.drawable.inapp_sub_btn));
                    if (AppSettings.isWeekly) subsNowButton.setText("Upgrade");
                    else subsNowButton.setText(item.buttonText);
                    if (purchase) {
                        launchPurchaseAt(planAdapter.getSelectedPosition());
                    }
                } else {
                    subsNowButton.setText("Subscribed");
                    subsNowButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            case "quarterly":
                if (!AppSettings.isPro && !AppSettings.isYearly && !AppSettings.isHalfYear && !AppSettings.isQuarterly) {
                    subsNowButton.setBackground(getResources().getDrawable(R.drawable.inapp_sub_btn));
                    if (AppSettings.isMonthly || AppSettings.isWeekly) subsNowButton.setText("Upgrade");
                    else subsNowButton.setText(item.buttonText);
                    if (purchase) {
                        launchPurchaseAt(planAdapter.getSelectedPosition());
                    }
                } else {
                    subsNowButton.setText("Subscribed");
                    subsNowButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            case "halfYear":
                if (!AppSettings.isPro && !AppSettings.isYearly && !AppSettings.isHalfYear) {
                    subsNowButton.setBackground(getResources().getDrawable(R.drawable.inapp_sub_btn));
                    if (AppSettings.isQuarterly || AppSettings.isMonthly || AppSettings.isWeekly)
                        subsNowButton.setText("Upgrade");
                    else subsNowButton.setText(item.buttonText);
                    if (purchase) {
                        launchPurchaseAt(planAdapter.getSelectedPosition());
                    }
                } else {
                    subsNowButton.setText("Subscribed");
                    subsNowButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            case "yearly":
                if (!AppSettings.isPro && !AppSettings.isYearly) {
                    if (AppSettings.isHalfYear || AppSettings.isQuarterly || AppSettings.isMonthly || AppSettings.isWeekly)
                        subsNowButton.setText("Upgrade");
                    else subsNowButton.setText(item.buttonText);
                    subsNowButton.setBackground(getResources().getDrawable(R.drawable.inapp_sub_btn));
                    if (purchase) {
                        launchPurchaseAt(planAdapter.getSelectedPosition());
                    }
                } else {
                    subsNowButton.setText("Subscribed");
                    subsNowButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            // The "pro" case leaves the button text and background as they were; it only decides
            // whether to buy.
            case "pro":
                if (!AppSettings.isPro) {
                    if (purchase) {
                        launchPurchaseAt(planAdapter.getSelectedPosition());
                    }
                }
                break;
            // "free" is gated by AppSettings.isFreeSubscribed rather than by the tier flags, so
            // owning a paid tier does not mark it "Subscribed".
            case "free":
                if (AppSettings.isFreeSubscribed(this)) {
                    subsNowButton.setText("Subscribed");
                    subsNowButton.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                } else {
                    subsNowButton.setBackground(getResources().getDrawable(R.drawable.inapp_sub_btn));
                    subsNowButton.setText(item.buttonText);
                    if (purchase) {
                        launchPurchaseAt(planAdapter.getSelectedPosition());
                    }
                }
                break;
        }
    }

    /**
     * Every exit path returns RESULT_OK with the launching intent, so the caller cannot tell which
     * control closed the screen.
     */
    private void finishWithResult() {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    private void onDontShowClicked(View v) {
        // Persisted before finishing so the stored choice outlives this activity.
        prefsStore.setDontShowBilling(true);
        finishWithResult();
    }

    private void onRestartLaterClicked(Dialog dialog, View v) {
        dialog.cancel();
        finishWithResult();
    }

    private void onRestartNowClicked(View v) {
        restartApp();
    }

    /**
     * The text set here is provisional: selectPlan runs straight after it and overwrites the label
     * with the tier-based one whenever its switch matches the type.
     */
    private void updatePlanButton(int position, SubscriptionItem item) {
        if (!AppSettings.isFreeSubscribed(this)) {
            subsNowButton.setText(item.buttonText);
        }
        selectPlan(position, false);
    }

    /**
     * "pro" is sold as a one-time in-app product (INAPP); every other type goes through the
     * subscription flow (SUBS). The SKU list always holds just this item's productId.
     */
    private void launchPurchase(SubscriptionItem item) {
        if (item.type.equalsIgnoreCase("pro")) {
            List<String> skuList = new ArrayList<>();
            skuList.add(item.productId);
            billingHelper.startPurchase(BillingClient.SkuType.INAPP, skuList, false);
        } else {
            List<String> skuList = new ArrayList<>();
            skuList.add(item.productId);
            billingHelper.startPurchase(BillingClient.SkuType.SUBS, skuList, false);
        }
    }

    // Compares the package name with known app packages; the result is not used.
    private void checkPackageRestrictions() {
        if (packageName != null && !packageName.contains("acmeapps") && !packageName.contains("acme")
                && !packageName.contains("zenco") && !packageName.equalsIgnoreCase("com.example.appone")
                && !packageName.equalsIgnoreCase("app.example.apptwo")
                && !packageName.equalsIgnoreCase("com.example.appthree")) {
            packageName.equalsIgnoreCase("com.zenco.appfour");
        }
    }

    // Compares the package name with known app packages; the result is not used.
    private void checkPackageFlags() {
        if (packageName == null || !packageName.contains("acmeapps") && !packageName.contains("acme")) {
            if ((packageName == null || !packageName.contains("zenco")) && !packageName.equalsIgnoreCase("com.example.appone")
                    && !packageName.equalsIgnoreCase("app.example.apptwo")
                    && !packageName.equalsIgnoreCase("com.example.appthree")) {
                packageName.equalsIgnoreCase("com.zenco.appfour");
            }
        }
    }

    /**
     * Runs in onCreate before the fromSplash branch, which sets the cross visibility again, so on
     * a splash launch the cross ends up INVISIBLE even for a free subscriber.
     */
    private void showCrossIfSubscribed() {
        if (AppSettings.isFreeSubscribed(this)) {
            crossButton.setVisibility(View.VISIBLE);
            checkPackageRestrictions();
        }
    }

    /**
     * Opens the Play Store subscriptions page through ACTION_VIEW; if no activity can handle it,
     * the exception is caught and the screen stays open.
     */
    private void openPlaystoreAccount() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
        } catch (Exception e) {
            new StringBuilder().append("Test openPlaystoreAccount..").append(e.getMessage());
        }
    }

    /**
     * The restart flags are cleared first so they are stored before the process ends. The launcher
     * intent is started as a new, cleared task and then System.exit ends this process; if the
     * package has no launch intent, nothing happens and the dialog stays up.
     */
    private void restartApp() {
        prefsStore.setRestartFlag(false);
        prefsStore.setRestartValue("false");
        Context context = getBaseContext();
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launchIntent);
            System.exit(0);
        }
    }

    /**
     * Called when products load: for every tier type present in the catalog it clears the stored
     * flag and then reads it back into AppSettings, so both sources agree. Purchases reported
     * through onPurchasesUpdated set the flags again; "free" items are not touched.
     */
    private void refreshSubscriptionFlags() {
        for (SubscriptionItem item : ProductCatalog.getInstance().getItems()) {
            switch (item.type) {
                case "yearly":
                    subscriptionManager.setYearly(false);
                    AppSettings.isYearly = subscriptionManager.isYearly();
                    break;
                case "halfYear":
                    subscriptionManager.setHalfYear(false);
                    AppSettings.isHalfYear = subscriptionManager.isHalfYear();
                    break;
                case "quarterly":
                    subscriptionManager.setQuarterly(false);
                    AppSettings.isQuarterly = subscriptionManager.isQuarterly();
                    break;
                case "monthly":
                    subscriptionManager.setMonthly(false);
                    AppSettings.isMonthly = subscriptionManager.isMonthly();
                    break;
                case "weekly":
                    subscriptionManager.setWeekly(false);
                    AppSettings.isWeekly = subscriptionManager.isWeekly();
                    break;
                case "pro":
                    subscriptionManager.setPro(false);
                    AppSettings.isPro = subscriptionManager.isPro();
                    break;
            }
        }
    }

    /**
     * Builds the detail line from a template in item.details: the text before the first '#', then
     * the price with its HTML removed, then everything from the first '/' on. Example: details
     * "Only # / month" with price "$4.99" gives "Only $4.99/ month". If either character is
     * missing, or details is blank, the view keeps its previous text.
     */
    private void setPlanDetails(SubscriptionItem subscriptionItem) {
        String details = subscriptionItem.details;
        new StringBuilder().append("setPlanDetails A13 :").append(details);
        if (!details.trim().isEmpty()) {
            if (details.contains("#") && details.contains("/")) {
                String startDetails = details.substring(0, details.indexOf("#"));
                String endDetails = details.substring(details.indexOf("/"));
                String planLabel = Html.fromHtml(subscriptionItem.price).toString();
                subsDetailsView.setText(startDetails + planLabel + endDetails);
            }
        }
    }

    /**
     * Repeats the tier gates of selectPlan, so a position whose tier is already covered never
     * reaches BillingHelper even when called directly.
     */
    private void launchPurchaseAt(int position) {
        SubscriptionItem item = plans.get(position);
        planName = item.title;
        new StringBuilder().append("Test onViewClicked....").append(item.type);
        switch (item.type) {
            case "weekly":
                if (!AppSettings.isPro && !AppSettings.isYearly && !AppSettings.isHalfYear && !AppSettings.isQuarterly && !AppSettings.isMonthly && !AppSettings.isWeekly) {
                    launchPurchase(item);
                }
                break;
            case "monthly":
                if (!AppSettings.isPro && !AppSettings.isYearly && !AppSettings.isHalfYear && !AppSettings.isQuarterly && !AppSettings.isMonthly) {
                    launchPurchase(item);
                }
                break;
            case "quarterly":
                if (!AppSettings.isPro && !AppSettings.isYearly && !AppSettings.isHalfYear && !AppSettings.isQuarterly) {
                    launchPurchase(item);
                }
                break;
            case "halfYear":
                if (!AppSettings.isPro && !AppSettings.isYearly && !AppSettings.isHalfYear) {
                    launchPurchase(item);
                }
                break;
            case "yearly":
                if (!AppSettings.isPro && !AppSettings.isYearly) {
                    launchPurchase(item);
                }
                break;
            case "pro":
                if (!AppSettings.isPro) {
                    launchPurchase(item);
                }
                break;
            case "free":
                if (!AppSettings.isFreeSubscribed(this)) {
                    launchPurchase(item);
                }
                break;
        }
    }

    /**
     * Matches each catalog item against the purchased SKU list and, for each match, stores the
     * tier flag, mirrors it into AppSettings and opens the success dialog. One purchase that
     * matches several catalog items opens one dialog per match; "free" items are never set here.
     */
    private void applyPurchases(ArrayList<String> skuList) {
        for (SubscriptionItem item : ProductCatalog.getInstance().getItems()) {
            switch (item.type) {
                case "yearly":
                    if (skuList.contains(item.productId)) {
                        subscriptionManager.setYearly(true);
                        AppSettings.isYearly = subscriptionManager.isYearly();
                        showUpgradeDialog(item.productId);
                    }
                    break;
                case "halfYear":
                    if (skuList.contains(item.productId)) {
                        subscriptionManager.setHalfYear(true);
                        AppSettings.isHalfYear = subscriptionManager.isHalfYear();
                        showUpgradeDialog(item.productId);
                    }
                    break;
                case "quarterly":
                    if (skuList.contains(item.productId)) {
                        subscriptionManager.setQuarterly(true);
                        AppSettings.isQuarterly = subscriptionManager.isQuarterly();
                        showUpgradeDialog(item.productId);
                    }
                    break;
                case "monthly":
                    if (skuList.contains(item.productId)) {
                        subscriptionManager.setMonthly(true);
                        AppSettings.isMonthly = subscriptionManager.isMonthly();
                        showUpgradeDialog(item.productId);
                    }
                    break;
                case "weekly":
                    if (skuList.contains(item.productId)) {
                        subscriptionManager.setWeekly(true);
                        AppSettings.isWeekly = subscriptionManager.isWeekly();
                        showUpgradeDialog(item.productId);
                    }
                    break;
                case "pro":
                    if (skuList.contains(item.productId)) {
                        subscriptionManager.setPro(true);
                        AppSettings.isPro = subscriptionManager.isPro();
                        showUpgradeDialog(item.productId);
                    }
                    break;
            }
        }
    }

    /**
     * Non-cancelable, so only its two buttons close it. An analytics event is logged with the
     * configured base URL followed by the product id before the text is filled in.
     */
    private void showUpgradeDialog(String productId) {
        final Dialog dialog = new Dialog(this, R.style.BaseTheme);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.purchase_ok);
        AnalyticsLogger.logEvent(this, ServerConfig.defaults.getBaseUrl() + productId);
        TextView header = dialog.findViewById(R.id.tv_header);
        TextView descrText = dialog.findViewById(R.id.tv_description);
        UserInfo userDetails = new UserInfo(this);
        String name = userDetails.getName();
        // Any '#' is removed from the stored user name, which is then shown in bold through
        // Html.fromHtml.
        String boldName = "<b>" + (name.contains("#") ? name.replace("#", "") : name) + "</b>";
        header.setText(Html.fromHtml(boldName + " User,"));
        descrText.setText(Html.fromHtml("You have been upgraded to <b>" + planName + "</b> successfully."));
        LinearLayout restartLaterButton = dialog.findViewById(R.id.restartLater);
        LinearLayout restartNowButton = dialog.findViewById(R.id.restartNow);
        // "Later" cancels the dialog and finishes with RESULT_OK; "now" restarts the whole app
        // through restartApp.
        restartLaterButton.setOnClickListener(v -> onRestartLaterClicked(dialog, v));
        restartNowButton.setOnClickListener(v -> onRestartNowClicked(v));
        dialog.show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stored before anything else so a later tap on the subscribe button acts on this row even
        // when the type below is not recognised.
        selectedPosition = position;
        SubscriptionItem item = plans.get(position);
        setPlanDetails(item);
        // Every known type takes the same path; an unknown type updates only the details line and
        // selectedPosition, leaving the button as it was.
        switch (item.type) {
            case "weekly":
                updatePlanButton(position, item);
                break;
            case "monthly":
                updatePlanButton(position, item);
                break;
            case "quarterly":
                updatePlanButton(position, item);
                break;
            case "halfYear":
                updatePlanButton(position, item);
                break;
            case "yearly":
                updatePlanButton(position, item);
                break;
            case "pro":
                updatePlanButton(position, item);
                break;
            case "free":
                updatePlanButton(position, item);
                break;
        }
    }

    @Override
    public void onPlanChanged(View view, String selectedPlan) {
    }

    @Override
    public void onPurchasesUpdated(ArrayList<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            applyPurchases(purchase.getSkus());
            // A new acknowledger is created for each SKU in the purchase, and each one is given
            // the same purchase token.
            for (String skuId : purchase.getSkus()) {
                PurchaseAcknowledger helper = new PurchaseAcknowledger(this);
                helper.acknowledge(purchase.getPurchaseToken());
            }
        }
    }

    /**
     * The loaded product ids are not read; loading only triggers the reset of the tier flags.
     */
    @Override
    public void onProductsLoaded(List<String> productIds) {
        refreshSubscriptionFlags();
    }

    @Override
    public void onBackPressed() {
        // finishWithResult sets RESULT_OK before the default back handling runs.
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The subscribe button acts only when the adapter exists, which onCreate guarantees only
        // for a non-empty catalog; it uses selectedPosition and passes purchase as true.
        if (v.getId() == R.id.subs_now) {
            if (planAdapter != null) {
                selectPlan(selectedPosition, true);
            }
        } else if (v.getId() == R.id.conti_with_ads) {
            finishWithResult();
        } else if (v.getId() == R.id.manange_subs) {
            openPlaystoreAccount();
        } else if (v.getId() == R.id.iv_cross) {
            finishWithResult();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_list_layout);
        // Must be set before checkPackageFlags and showCrossIfSubscribed run a few lines below,
        // because both read this static field.
        packageName = getPackageName();
        // The "isShowBackArrow" extra is read but its value is not kept.
        if (getIntent() != null) {
            getIntent().getBooleanExtra("isShowBackArrow", false);
            fromSplash = getIntent().getBooleanExtra("fromSplash", false);
        }
        prefsStore = new ActivityNameResolver(this);
        subscriptionManager = new SubscriptionManager(this);
        plans = ProductCatalog.getInstance().getItems();
        crossButton = findViewById(R.id.iv_cross);
        manageSubsView = findViewById(R.id.manange_subs);
        subsDetailsView = findViewById(R.id.manage_subs_details);
        // The activity serves as both context and listener, so BillingHelper's results arrive in
        // onProductsLoaded and onPurchasesUpdated.
        billingHelper = new BillingHelper(this, this);
        subsNowButton = findViewById(R.id.subs_now);
        continueWithAdsView = findViewById(R.id.conti_with_ads);
        continueWithAdsView.setPaintFlags(continueWithAdsView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        checkPackageFlags();
        showCrossIfSubscribed();
        subsNowButton.setOnClickListener(this);
        continueWithAdsView.setOnClickListener(this);
        crossButton.setOnClickListener(this);
        manageSubsView.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        // With an empty catalog no adapter is attached, so the list stays blank and the subscribe
        // button does nothing.
        if (plans != null && plans.size() > 0) {
            planAdapter = new PlanAdapter(this, plans, this);
            recyclerView.setAdapter(planAdapter);
            setPlanDetails(plans.get(0));
        }
        TextView dontShowTextView = findViewById(R.id.dont_show);
        // The flags come from continueWithAdsView, which already carries the underline, so this
        // view ends up underlined too.
        dontShowTextView.setPaintFlags(continueWithAdsView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A splash launch replaces the cross with "continue with ads" and shows "don't show" only
        // when AdsHelper.dontShowFlag equals "1"; any other launch shows only the cross.
        if (fromSplash) {
            crossButton.setVisibility(View.INVISIBLE);
            dontShowTextView.setVisibility(View.VISIBLE);
            continueWithAdsView.setVisibility(View.VISIBLE);
            if (AdsHelper.dontShowFlag != null && AdsHelper.dontShowFlag.equals("1")) {
                dontShowTextView.setVisibility(View.VISIBLE);
            } else {
                dontShowTextView.setVisibility(View.GONE);
            }
        } else {
            crossButton.setVisibility(View.VISIBLE);
            continueWithAdsView.setVisibility(View.GONE);
            dontShowTextView.setVisibility(View.GONE);
        }
        dontShowTextView.setOnClickListener(v -> onDontShowClicked(v));
        // Sets the initial button label for the first plan without buying; it must stay last
        // because it reads the AppSettings flags and needs subsNowButton bound.
        selectPlan(0, false);
    }
}
