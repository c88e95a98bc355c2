package com.evradex.notification;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.evradex.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A local notification: an id, a title and a message, carried between the services as JSON
 * ("id", "title", "message").
 */
public class Notification {

    private final int androidId;
    private final String title;
    private final String message;
    private PendingIntent operation;

    public Notification(JSONObject json) throws JSONException {
        androidId = json.getInt("id");
        title = json.optString("title", null);
        message = json.optString("message", null);
    }

    public int getAndroidId() {
        return androidId;
    }

    /**
     * The pending intent of the alarm that delivers this notification, or null.
     */
    public PendingIntent getOperation() {
        return operation;
    }

    public void setOperation(PendingIntent operation) {
        this.operation = operation;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", androidId);
            json.putOpt("title", title);
            json.putOpt("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The system notification; touching it starts the application with this notification in
     * the "Notification" extra.
     */
    public android.app.Notification toNative(Context context) {
        Application app = Application.getCurrent();
        Intent target = new Intent();
        target.setComponent(new ComponentName(app, app.getApplicationStartActivityName()));
        target.putExtra("Notification", toJSONObject().toString());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true);
        builder.setContentTitle(title != null ? title : app.getName());
        builder.setContentText(message);
        builder.setSmallIcon(app.getApplicationIcon());
        builder.setContentIntent(PendingIntent.getActivity(context, androidId, target,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return builder.build();
    }
}
