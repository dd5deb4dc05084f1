/*
 * Turns incoming Layer push broadcasts into a single system notification, unless the broadcast is
 * the boot-completed action or the stored notification setting is off. It uses the pushed text and
 * conversation id, asks ChatService for the unread conversation count and the matching
 * conversation, and picks either the pushed text or a summary. When one conversation is involved,
 * it also finds the other participant's numeric id so that tapping the notification opens
 * MainActivity with that id.
 */
package net.zenvevik.howtoweb.messaging;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Identity;

import javax.inject.Inject;

import net.zenvevik.howtoweb.App;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.services.Storage;
import net.zenvevik.howtoweb.ui.MainActivity;
import net.zenvevik.ping.Ping;

public class LayerPushReceiver extends BroadcastReceiver {

    public static final String LAYER_CONVERSATION_ID = "layer-conversation-id";
    public static final String LAYER_USER_ID = "layer-user-id";
    public static final String LAYER_MESSAGE = "text";
    /**
     * Every notification is posted under this one id, so a newer one replaces the previous one
     * rather than stacking.
     */
    public static final int LAYER_NOTIFICATION_ID = 793;

    @Inject private ChatService chatService;
    @Inject private Storage storage;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Injection must come first, since chatService and storage are null until it runs.
        App.get(context).getInjector().injectFields(this);

        // The notification setting defaults to on when it was never stored.
        if (!intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) && storage.getBoolean("KEY_LAYER_NOTIFICATIONS", true)) {

            Bundle extras = intent.getExtras();
            String message = "";
            Uri conversationId = null;
            if(extras.containsKey(LAYER_MESSAGE)) {
                message = extras.getString(LAYER_MESSAGE);
            }
            if(extras.containsKey(LAYER_CONVERSATION_ID)) {
                conversationId = extras.getParcelable(LAYER_CONVERSATION_ID);
            }

            int unreadConversations = chatService.getUnreadConversationsNumber();
            Conversation conversation = chatService.getConversation(conversationId);

            int userId = -1;
            // No matching conversation gives a generic text, and two or more unread conversations
            // give a count, e.g. 3 gives "You have new messages in 3 conversations!"; otherwise
            // the pushed text is kept.
            if(unreadConversations >= 2 || conversation == null){
                message = conversation == null ? "You have new messages!"
                        : "You have new messages in " + unreadConversations + " conversations!";
            } else {
                for (final Identity p : conversation.getParticipants()) {
                    // Skips the current user and takes the first other participant whose id parses
                    // as an int, e.g. "42" gives 42; userId stays -1 if none parses.
                    if (!String.valueOf(chatService.getUsername()).equals(p.getUserId())) {
                        try{
                            userId = Integer.parseInt(p.getUserId());
                            break;
                        } catch (NumberFormatException | NullPointerException exception){
                            Ping.e(exception);
                        }
                    }
                }
            }

            createNotification(context, message, userId);
        }
    }

    public static void createNotification(Context context, String msg, int userId) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.icon_white)
                        .setColor(ContextCompat.getColor(context, R.color.color_accent))
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(msg)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(msg));

        Intent resultIntent = new Intent(context, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity instance and removes the activities above it.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.putExtra(LAYER_USER_ID, userId);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so the tap
        // delivers this userId and not a stale one.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context, 0,
                        resultIntent, PendingIntent.FLAG_CANCEL_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(context);

        mNotifyMgr.notify(LAYER_NOTIFICATION_ID, mBuilder.build());
    }
}
