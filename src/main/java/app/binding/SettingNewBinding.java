/*
 * Wraps the activity_setting_new layout and gives callers typed references to its banner
 * container, notification-timing container, radio buttons, backup containers and switches. bind
 * makes 45 lookups in a fixed sequence and requires every one to be present. It builds the binding
 * only when all succeed; otherwise it throws a NullPointerException naming the first missing id.
 * Many checked views are discarded by the constructor: both RadioGroups, the ScrollView, the
 * toolbar, the caller-id Button and every TextView. Only the root and 17 views stay reachable
 * through fields. inflate and inflateAndAttach inflate the layout and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.app.batterysaver.R;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class SettingNewBinding {
    /**
     * The root is the same object bind received, cast to RelativeLayout; getRoot returns it for
     * setContentView or for finding views the binding does not keep.
     */
    private final RelativeLayout rootView;

    public final LinearLayout adsBanner;

    public final RelativeLayout notificationTiming;

    /**
     * radioButton1 to radioButton3 come from the ids radioButton1 through radioButton3. bind also
     * requires a plain radioButton id, but that view is not stored here.
     */
    public final RadioButton radioButton1;

    /**
     * The four ...Notification radio fields take their views from the ids radioButton1_notificaton
     * through radioButton4_notificaton. The series without that suffix stops at radioButton3, so
     * there is no radioButton4 field.
     */
    public final RadioButton radioButton1Notification;

    public final RadioButton radioButton2;

    public final RadioButton radioButton2Notification;

    public final RadioButton radioButton3;

    public final RadioButton radioButton3Notification;

    public final RadioButton radioButton4Notification;

    /**
     * rlBackupChat and rlBackupMedia are kept, while the sibling containers rlChatService,
     * rlMediaService and rlPromotional are only checked for presence.
     */
    public final RelativeLayout rlBackupChat;

    public final RelativeLayout rlBackupMedia;

    /**
     * bind checks six SwitchCompat ids: the five sc* switches and toggleButton. All six are
     * stored, unlike the RadioGroups and TextViews.
     */
    public final SwitchCompat scChatNotification;

    public final SwitchCompat scChatRecovery;

    public final SwitchCompat scMediaNotification;

    public final SwitchCompat scMediaRecovery;

    public final SwitchCompat scPromotional;

    public final SwitchCompat toggleButton;

    /**
     * The parameter order follows the lookup order in bind. Of the 45 views passed in, only the
     * ones assigned below survive; the rest are discarded once the call returns. To keep another
     * view, it has to be added both as a field and as an assignment here.
     */
    private SettingNewBinding(RelativeLayout rootView, LinearLayout adsBanner, Button btnCallerId,
            RelativeLayout layoutToggle, RelativeLayout notificationTiming, RelativeLayout postAlert,
            RelativeLayout postDisplay, RadioButton radioButton, RadioButton radioButton1,
            RadioButton radioButton1Notification, RadioButton radioButton2, RadioButton radioButton2Notification,
            RadioButton radioButton3, RadioButton radioButton3Notification, RadioButton radioButton4Notification,
            RadioGroup radioGroup, RadioGroup radioGroupNotificaton, RelativeLayout relTwo, RelativeLayout rlBackupChat,
            RelativeLayout rlBackupMedia, RelativeLayout rlChatService, RelativeLayout rlMediaService,
            RelativeLayout rlPromotional, SwitchCompat scChatNotification, SwitchCompat scChatRecovery,
            SwitchCompat scMediaNotification, SwitchCompat scMediaRecovery, SwitchCompat scPromotional,
            ScrollView scroolSetting, TextView subTextNotification, TextView textNotification, TextView textTimer,
            TextView textTimerSubtext, SwitchCompat toggleButton, Toolbar toolbar, TextView tvAttachmentMedia,
            TextView tvBackupMedia, TextView tvCalledIdDescription, TextView tvChatService, TextView tvMediaService,
            TextView tvPromotionalService, TextView tvSubtextAttachmentMedia, TextView tvSubtextBackupMedia,
            TextView tvSubtextChatService, TextView tvSubtextMediaService, TextView tvSubtextPromotional) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.notificationTiming = notificationTiming;
        this.radioButton1 = radioButton1;
        this.radioButton1Notification = radioButton1Notification;
        this.radioButton2 = radioButton2;
        this.radioButton2Notification = radioButton2Notification;
        this.radioButton3 = radioButton3;
        this.radioButton3Notification = radioButton3Notification;
        this.radioButton4Notification = radioButton4Notification;
        this.rlBackupChat = rlBackupChat;
        this.rlBackupMedia = rlBackupMedia;
        this.scChatNotification = scChatNotification;
        this.scChatRecovery = scChatRecovery;
        this.scMediaNotification = scMediaNotification;
        this.scMediaRecovery = scMediaRecovery;
        this.scPromotional = scPromotional;
        this.toggleButton = toggleButton;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup searches the root's descendants anew, so the cost grows with both the number of
     * ids and the size of the tree. Lookup order only decides which id is reported when several
     * are missing.
     */
    public static SettingNewBinding bind(View rootView) {
        int id;
        // On any break, control leaves the block with id still holding the failing constant; the
        // code after the block relies on that to build its message.
        missingId:
        {
            id = ResourceIds.adsbanner;
            LinearLayout adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }
            id = ResourceIds.btn_caller_id;
            Button btnCallerId = ViewBindings.findChildViewById(rootView, id);
            if (btnCallerId == null) {
                break missingId;
            }
            id = ResourceIds.layoutToggle;
            RelativeLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
            if (layoutToggle == null) {
                break missingId;
            }
            id = ResourceIds.notification_timing;
            RelativeLayout notificationTiming = ViewBindings.findChildViewById(rootView, id);
            if (notificationTiming == null) {
                break missingId;
            }
            id = ResourceIds.post_alert;
            RelativeLayout postAlert = ViewBindings.findChildViewById(rootView, id);
            if (postAlert == null) {
                break missingId;
            }
            id = ResourceIds.post_display;
            RelativeLayout postDisplay = ViewBindings.findChildViewById(rootView, id);
            if (postDisplay == null) {
                break missingId;
            }
            // The plain radioButton id is required even though the binding does not keep it.
            // Removing it from the layout makes bind throw, even though no caller can reach it
            // through this class.
            id = ResourceIds.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }
            id = ResourceIds.radioButton1;
            RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton1 == null) {
                break missingId;
            }
            // The local name keeps the id's spelling, notificaton; its value ends up in the field
            // radioButton1Notification. The same mapping holds for the 2, 3 and 4 variants below.
            id = ResourceIds.radioButton1_notificaton;
            RadioButton radioButton1Notificaton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton1Notificaton == null) {
                break missingId;
            }
            id = ResourceIds.radioButton2;
            RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton2 == null) {
                break missingId;
            }
            id = ResourceIds.radioButton2_notificaton;
            RadioButton radioButton2Notificaton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton2Notificaton == null) {
                break missingId;
            }
            id = ResourceIds.radioButton3;
            RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton3 == null) {
                break missingId;
            }
            id = ResourceIds.radioButton3_notificaton;
            RadioButton radioButton3Notificaton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton3Notificaton == null) {
                break missingId;
            }
            id = ResourceIds.radioButton4_notificaton;
            RadioButton radioButton4Notificaton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton4Notificaton == null) {
                break missingId;
            }
            // Both RadioGroups must exist, but only their individual buttons are exposed.
            // Group-level state such as the checked id has to be read through
            // getRoot().findViewById, not through this binding.
            id = ResourceIds.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            id = ResourceIds.radioGroup_notificaton;
            RadioGroup radioGroupNotificaton = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupNotificaton == null) {
                break missingId;
            }
            id = ResourceIds.rel_two;
            RelativeLayout relTwo = ViewBindings.findChildViewById(rootView, id);
            if (relTwo == null) {
                break missingId;
            }
            id = ResourceIds.rl_backup_chat;
            RelativeLayout rlBackupChat = ViewBindings.findChildViewById(rootView, id);
            if (rlBackupChat == null) {
                break missingId;
            }
            id = ResourceIds.rl_backup_media;
            RelativeLayout rlBackupMedia = ViewBindings.findChildViewById(rootView, id);
            if (rlBackupMedia == null) {
                break missingId;
            }
            id = ResourceIds.rl_chat_service;
            RelativeLayout rlChatService = ViewBindings.findChildViewById(rootView, id);
            if (rlChatService == null) {
                break missingId;
            }
            id = ResourceIds.rl_media_service;
            RelativeLayout rlMediaService = ViewBindings.findChildViewById(rootView, id);
            if (rlMediaService == null) {
                break missingId;
            }
            id = ResourceIds.rl_promotional;
            RelativeLayout rlPromotional = ViewBindings.findChildViewById(rootView, id);
            if (rlPromotional == null) {
                break missingId;
            }
            id = ResourceIds.sc_chat_notification;
            SwitchCompat scChatNotification = ViewBindings.findChildViewById(rootView, id);
            if (scChatNotification == null) {
                break missingId;
            }
            id = ResourceIds.sc_chat_recovery;
            SwitchCompat scChatRecovery = ViewBindings.findChildViewById(rootView, id);
            if (scChatRecovery == null) {
                break missingId;
            }
            id = ResourceIds.sc_media_notification;
            SwitchCompat scMediaNotification = ViewBindings.findChildViewById(rootView, id);
            if (scMediaNotification == null) {
                break missingId;
            }
            id = ResourceIds.sc_media_recovery;
            SwitchCompat scMediaRecovery = ViewBindings.findChildViewById(rootView, id);
            if (scMediaRecovery == null) {
                break missingId;
            }
            id = ResourceIds.sc_promotional;
            SwitchCompat scPromotional = ViewBindings.findChildViewById(rootView, id);
            if (scPromotional == null) {
                break missingId;
            }
            // findChildViewById searches only below the root, so the root RelativeLayout itself
            // never satisfies this or any other id; the ScrollView must be a descendant.
            id = ResourceIds.scrool_setting;
            ScrollView scroolSetting = ViewBindings.findChildViewById(rootView, id);
            if (scroolSetting == null) {
                break missingId;
            }
            id = ResourceIds.sub_text_notification;
            TextView subTextNotification = ViewBindings.findChildViewById(rootView, id);
            if (subTextNotification == null) {
                break missingId;
            }
            id = ResourceIds.text_notification;
            TextView textNotification = ViewBindings.findChildViewById(rootView, id);
            if (textNotification == null) {
                break missingId;
            }
            id = ResourceIds.text_timer;
            TextView textTimer = ViewBindings.findChildViewById(rootView, id);
            if (textTimer == null) {
                break missingId;
            }
            id = ResourceIds.text_timer_subtext;
            TextView textTimerSubtext = ViewBindings.findChildViewById(rootView, id);
            if (textTimerSubtext == null) {
                break missingId;
            }
            // toggleButton is the one switch whose id does not start with sc_; a ToggleButton or
            // other non-SwitchCompat under this id fails the assignment cast with
            // ClassCastException.
            id = ResourceIds.toggleButton;
            SwitchCompat toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }
            // The toolbar must be the androidx.appcompat Toolbar class; a view of another class
            // under this id throws ClassCastException here instead of reaching the missing-id
            // message.
            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The tv_* TextViews from here to the end are all required and none are stored.
            // Dropping any of them from the layout still makes bind fail, even though no field
            // would change.
            id = ResourceIds.tv_attachment_media;
            TextView tvAttachmentMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvAttachmentMedia == null) {
                break missingId;
            }
            id = ResourceIds.tv_backup_media;
            TextView tvBackupMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvBackupMedia == null) {
                break missingId;
            }
            id = ResourceIds.tv_called_id_description;
            TextView tvCalledIdDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCalledIdDescription == null) {
                break missingId;
            }
            id = ResourceIds.tv_chat_service;
            TextView tvChatService = ViewBindings.findChildViewById(rootView, id);
            if (tvChatService == null) {
                break missingId;
            }
            id = ResourceIds.tv_media_service;
            TextView tvMediaService = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaService == null) {
                break missingId;
            }
            id = ResourceIds.tv_promotional_service;
            TextView tvPromotionalService = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionalService == null) {
                break missingId;
            }
            id = ResourceIds.tv_subtext_attachment_media;
            TextView tvSubtextAttachmentMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtextAttachmentMedia == null) {
                break missingId;
            }
            id = ResourceIds.tv_subtext_backup_media;
            TextView tvSubtextBackupMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtextBackupMedia == null) {
                break missingId;
            }
            id = ResourceIds.tv_subtext_chat_service;
            TextView tvSubtextChatService = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtextChatService == null) {
                break missingId;
            }
            id = ResourceIds.tv_subtext_media_service;
            TextView tvSubtextMediaService = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtextMediaService == null) {
                break missingId;
            }
            id = ResourceIds.tv_subtext_promotional;
            TextView tvSubtextPromotional = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtextPromotional == null) {
                break missingId;
            }
            // Reached only after all 45 lookups succeed. A root that is a ViewGroup but not a
            // RelativeLayout fails here with ClassCastException rather than taking the
            // NullPointerException path.
            return new SettingNewBinding((RelativeLayout) rootView, adsBanner, btnCallerId, layoutToggle,
                    notificationTiming, postAlert, postDisplay, radioButton, radioButton1, radioButton1Notificaton,
                    radioButton2, radioButton2Notificaton, radioButton3, radioButton3Notificaton,
                    radioButton4Notificaton, radioGroup, radioGroupNotificaton, relTwo, rlBackupChat, rlBackupMedia,
                    rlChatService, rlMediaService, rlPromotional, scChatNotification, scChatRecovery,
                    scMediaNotification, scMediaRecovery, scPromotional, scroolSetting, subTextNotification,
                    textNotification, textTimer, textTimerSubtext, toggleButton, toolbar, tvAttachmentMedia,
                    tvBackupMedia, tvCalledIdDescription, tvChatService, tvMediaService, tvPromotionalService,
                    tvSubtextAttachmentMedia, tvSubtextBackupMedia, tvSubtextChatService, tvSubtextMediaService,
                    tvSubtextPromotional);
        }
        // Example: a layout missing both toolbar and tv_promotional_service reports toolbar,
        // because toolbar is looked up first. The message is the fixed prefix concatenated with
        // the resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SettingNewBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the root is created without layout params from a container
        // and is left unattached.
        return inflateAndAttach(inflater, null, false);
    }

    public static SettingNewBinding inflateAndAttach(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, then added by hand. attachToParent true
        // with a null parent throws NullPointerException at addView, before bind runs.
        View rootView = inflater.inflate(R.layout.activity_setting_new, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
