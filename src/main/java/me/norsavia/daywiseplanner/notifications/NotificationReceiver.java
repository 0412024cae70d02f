/*
 * Turns an alarm broadcast into a posted notification. onReceive reads the title, message,
 * channel, type and item id extras that NotificationHelper put on the intent and builds a content
 * intent that opens MainActivity. For task reminders it also adds Complete and Snooze buttons
 * aimed at NotificationActionReceiver. A bare Notification object supplies defaults that are
 * copied onto a Notification.Builder, which is created with the channel on Android O and later.
 * The action list is then turned into platform actions through the NotificationApi helper classes,
 * and many builder fields are set to empty values. The persons and invisibleActions lists are
 * never filled, so the branches that read them add nothing.
 */
package me.norsavia.daywiseplanner.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArraySet;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.ui.MainActivity;

import unnamed.NotificationAction;
import unnamed.NotificationApi16;
import unnamed.NotificationApi17;
import unnamed.NotificationApi19;
import unnamed.NotificationApi20;
import unnamed.NotificationApi21;
import unnamed.NotificationApi23;
import unnamed.NotificationApi24;
import unnamed.NotificationApi26;
import unnamed.NotificationApi28;
import unnamed.NotificationApi29;
import unnamed.NotificationApi31;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * NotificationHelper writes these keys, through the constants for diary reminders and as
     * literal strings for task reminders, so the values here must stay equal to those literals.
     */
    public static final String EXTRA_NOTIFICATION_ID = "notification_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ITEM_ID = "item_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Defaults to 0 when absent. This id is also the request code and the notification id
        // below, so two reminders with the same id replace each other's notification.
        int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        String title = intent.getStringExtra(EXTRA_TITLE);
        CharSequence contentTitle = title;
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        CharSequence contentText = message;
        String channelId = intent.getStringExtra(EXTRA_CHANNEL_ID);
        String reminderType = intent.getStringExtra(EXTRA_TYPE);
        long itemId = intent.getLongExtra(EXTRA_ITEM_ID, -1);

        // Broadcasts with no channel extra post on this fallback channel.
        if (channelId == null)
            channelId = "channel_general";

        // Create an intent to open the app when notification is tapped
        Intent openAppIntent = new Intent(context, MainActivity.class);
        // NEW_TASK is required to start an activity from a receiver context. CLEAR_TOP reuses an
        // existing MainActivity instead of stacking a new one on top of it.
        openAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Keyed by notificationId so that each reminder's tap intent is separate;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing match.
        PendingIntent openAppPendingIntent = PendingIntent.getActivity(
                context,
                notificationId,
                openAppIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Of these lists, only notificationActions gains entries in this method.
        ArrayList<NotificationAction> notificationActions = new ArrayList<>();
        ArrayList<Object> persons = new ArrayList<>();
        ArrayList<NotificationAction> invisibleActions = new ArrayList<>();

        // Base notification whose fields are copied onto the builder
        Notification notification = new Notification();
        // Shown as the notification's timestamp, since setShowWhen(true) is called below.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        ArrayList<String> personNames = new ArrayList<>();
        // Only when, icon and flags on this base object hold chosen values; its other fields keep
        // their defaults and are copied onto the builder as they are.
        notification.icon = R.drawable.ic_launcher_foreground;

        // Limit title and text to 5120 characters
        if (contentTitle != null && title.length() > 5120) {
            contentTitle = title.subSequence(0, 5120);
        }
        if (contentText != null && message.length() > 5120) {
            contentText = message.subSequence(0, 5120);
        }
        // Read back below through setAutoCancel, so tapping the notification dismisses it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Add action buttons for task reminders
        if ("task".equals(reminderType) && itemId != -1) {
            // Complete Action
            Intent completeIntent = new Intent(context, NotificationActionReceiver.class);
            completeIntent.setAction("com.example.daywiseplanner.COMPLETE_TASK");
            completeIntent.putExtra("task_id", itemId);
            // The action receiver needs this id to cancel the notification once a button is
            // pressed.
            completeIntent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
            // The offsets give the two button intents their own request codes: for notification id
            // 7 they use 1007 and 2007.
            PendingIntent completePendingIntent = PendingIntent.getBroadcast(context, notificationId + 1000,
                    completeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationActions.add(
                    new NotificationAction(R.drawable.ic_check_circle, context.getString(R.string.mark_completed),
                            completePendingIntent));

            // Snooze Action
            Intent snoozeIntent = new Intent(context, NotificationActionReceiver.class);
            snoozeIntent.setAction("com.example.daywiseplanner.SNOOZE_REMINDER");
            snoozeIntent.putExtra("task_id", itemId);
            snoozeIntent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
            PendingIntent snoozePendingIntent = PendingIntent.getBroadcast(context, notificationId + 2000, snoozeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationActions.add(
                    new NotificationAction(R.drawable.ic_alarm, context.getString(R.string.snooze), snoozePendingIntent));
        }

        // Create NotificationManager and notify
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        new ArrayList<>();
        Bundle extras = new Bundle();
        Notification.Builder builder;
        // From Android O a notification needs a channel, so the builder is created with one; older
        // versions take no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = NotificationApi26.createBuilder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }

        // Apply attributes from the manual notification object to the builder
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView)
                .setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(notification.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentInfo(null)
                .setContentIntent(openAppPendingIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setNumber(0)
                .setProgress(0, 0, false);
        // The builder chain above applies the base notification's values. This call and the ones
        // after it set further fields explicitly, mostly to empty or false.
        NotificationApi23.setLargeIcon(builder, null);
        NotificationApi16.setPriority(
                NotificationApi16.setUsesChronometer(NotificationApi16.setSubText(builder, null), false), 1);

        // Each button becomes a platform action. Its icon resource is turned into an IconCompat
        // once and cached on the action, then converted to an Icon. The flags are written both
        // into a copied extras bundle and onto the action builder, where the API level supports
        // them.
        for (NotificationAction action : notificationActions) {
            if (action.iconCompat == null) {
                int iconRes = action.iconRes;
                if (iconRes != 0) {
                    action.iconCompat = IconCompat.createWithResource(context, iconRes);
                }
            }
            IconCompat iconCompat = action.iconCompat;
            Notification.Action.Builder actionBuilder = NotificationApi23.createActionBuilder(
                    iconCompat != null ? iconCompat.toIcon(null) : null,
                    action.title,
                    action.actionIntent);
            // Copied so that the keys added below never land in the action's own bundle.
            Bundle actionExtras = action.extras != null ? new Bundle(action.extras) : new Bundle();
            boolean allowGeneratedReplies = action.allowGeneratedReplies;
            actionExtras.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies);
            NotificationApi24.setAllowGeneratedReplies(actionBuilder, allowGeneratedReplies);
            actionExtras.putInt("android.support.action.semanticAction", 0);
            // Each of these setters is guarded by the API level that introduced it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                NotificationApi28.setSemanticAction(actionBuilder, 0);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NotificationApi29.setContextual(actionBuilder, false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                NotificationApi31.setAuthenticationRequired(actionBuilder, false);
            }
            actionExtras.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface);
            NotificationApi20.addExtras(actionBuilder, actionExtras);
            // Buttons appear in list order, Complete before Snooze.
            NotificationApi20.addAction(builder, NotificationApi20.build(actionBuilder));
        }
        NotificationApi17.setShowWhen(builder, true);
        NotificationApi20.setLocalOnly(builder, false);
        NotificationApi20.setGroup(builder, null);
        NotificationApi20.setSortKey(builder, null);
        NotificationApi20.setGroupSummary(builder, false);

        NotificationApi21.setCategory(builder, null);
        NotificationApi21.setColor(builder, 0);
        NotificationApi21.setVisibility(builder, 0);
        NotificationApi21.setPublicVersion(builder, null);
        NotificationApi21.setSound(builder, notification.sound, notification.audioAttributes);

        List<String> people;
        // Before Android P, person URIs and names are merged through an ArraySet, which drops
        // duplicates. Both sources are empty here, so people ends up empty and no person is added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ArrayList<String> personUris = new ArrayList<>(persons.size());
            // The person list is always empty here
            Iterator<Object> iterator = persons.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                throw new ClassCastException();
            }
            ArraySet<String> combinedPeople = new ArraySet<>(personUris.size() + personNames.size());
            combinedPeople.addAll(personUris);
            combinedPeople.addAll(personNames);
            people = new ArrayList<>(combinedPeople);
        } else {
            people = personNames;
        }
        if (!people.isEmpty()) {
            for (String person : people) {
                NotificationApi21.addPerson(builder, person);
            }
        }

        Bundle builderExtras;
        // With no invisible actions, as is always the case here, the extras passed to the builder
        // are null and the local extras bundle stays unused.
        if (invisibleActions.size() > 0) {
            builderExtras = new Bundle();
            Bundle carBundle = builderExtras.getBundle("android.car.EXTENSIONS");
            if (carBundle == null)
                carBundle = new Bundle();
            // Two bundles receive the same invisible-action map: the original goes into the
            // builder's extras and the copy into the local extras.
            Bundle newCarBundle = new Bundle(carBundle);
            Bundle invisibleActionsBundle = new Bundle();

            for (int i = 0; i < invisibleActions.size(); i++) {
                // Actions are keyed by their index as a string: "0", "1" and so on.
                String str = Integer.toString(i);
                NotificationAction action = invisibleActions.get(i);
                Bundle actionBundle = new Bundle();
                if (action.iconCompat == null) {
                    int iconRes = action.iconRes;
                    if (iconRes != 0) {
                        action.iconCompat = IconCompat.createWithResource(context, iconRes);
                    }
                }
                IconCompat iconCompat = action.iconCompat;
                int iconId;
                if (iconCompat != null) {
                    iconId = iconCompat.getResId();
                } else {
                    iconId = 0;
                }
                actionBundle.putInt("icon", iconId);
                actionBundle.putCharSequence("title", action.title);
                actionBundle.putParcelable("actionIntent", action.actionIntent);
                Bundle extras0 = action.extras != null ? new Bundle(action.extras) : new Bundle();
                extras0.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies);
                actionBundle.putBundle("extras", extras0);
                actionBundle.putParcelableArray("remoteInputs", null);
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface);
                actionBundle.putInt("semanticAction", 0);
                invisibleActionsBundle.putBundle(str, actionBundle);
            }
            carBundle.putBundle("invisible_actions", invisibleActionsBundle);
            newCarBundle.putBundle("invisible_actions", invisibleActionsBundle);
            builderExtras.putBundle("android.car.EXTENSIONS", carBundle);
            extras.putBundle("android.car.EXTENSIONS", newCarBundle);
        } else {
            builderExtras = null;
        }
        NotificationApi19.setExtras(builder, builderExtras);
        NotificationApi24.setRemoteInputHistory(builder, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationApi26.setBadgeIconType(builder, 0);
            NotificationApi26.setSettingsText(builder, null);
            NotificationApi26.setShortcutId(builder, null);
            NotificationApi26.setTimeoutAfter(builder, 0L);
            NotificationApi26.setGroupAlertBehavior(builder, 0);
            // On Android O and later the channel governs sound, lights and vibration, so when a
            // channel id is set the per-notification values are cleared. After the fallback above,
            // it is set unless the extra was an empty string.
            if (!TextUtils.isEmpty(channelId)) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The person list is always empty here
            Iterator<Object> iterator = persons.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                throw new ClassCastException();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Lets the system add its own suggested actions on Android Q and later.
            NotificationApi29.setAllowSystemGeneratedContextualActions(builder, true);
            NotificationApi29.setBubbleMetadata(builder, null);
        }

        // Posting under notificationId lets NotificationActionReceiver cancel this notification by
        // the same id it carries in the button intents.
        notificationManager.notify(notificationId,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? NotificationApi16.build(builder)
                        : NotificationApi16.build(builder));
    }
}
