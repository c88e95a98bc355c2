/*
 * Holds one local notification with an optional fire time and a repeat period, and converts it to
 * and from a JSON object keyed "notification", "date" and "interval". A null date is written as -1
 * and read back as null, so the two forms match. LocalNotificationDonutService stores a list of
 * these and replays them through the accessors below.
 */
package com.evradex.notification.local;

import com.evradex.notification.Notification;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalNotificationAlarm {
    private Notification notification;
    private Calendar date;
    /**
     * Repeat interval, which the scheduler passes to AlarmManager as milliseconds. Only values
     * above zero count as periodic, so -1 and 0 both mean a one-shot alarm.
     */
    private int period;

    public LocalNotificationAlarm() {
        notification = null;
        date = null;
        period = -1;
    }

    public LocalNotificationAlarm(Notification notification, Calendar date, int period) {
        this.notification = null;
        this.date = null;
        this.period = -1;
        this.setNotification(notification);
        this.setDate(date);
        this.setPeriod(period);
    }

    public LocalNotificationAlarm(JSONObject jsonObject) throws org.json.JSONException {
        notification = null;
        date = null;
        period = -1;
        // getJSONObject, getLong and getInt throw JSONException when a key is missing, so a stored
        // entry lacking any of the three keys fails as a whole.
        Notification notification = new Notification(jsonObject.getJSONObject("notification"));
        long dateValue = jsonObject.getLong("date");
        Calendar date = null;
        if (dateValue != -1L) {
            date = Calendar.getInstance();
            date.setTimeInMillis(dateValue);
        }

        this.setNotification(notification);
        this.setDate(date);
        this.setPeriod(jsonObject.getInt("interval"));
    }

    public Calendar getDate() {
        return this.date;
    }

    public Notification getNotification() {
        return this.notification;
    }

    public int getPeriod() {
        return this.period;
    }

    public boolean hasDate() {
        return this.date != null;
    }

    public boolean isPeriodic() {
        return this.period > 0;
    }

    public boolean isValidDate() {
        // Checked against the current time at each call, so an alarm that was valid when stored
        // can become invalid later, for example after a reboot past its date.
        return this.date != null && this.date.after(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public JSONObject toJSONObject() {
        // The object is created before any put, so a failed put still returns a partly filled
        // object rather than null.
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            jsonObject.put("notification", this.notification.toJSONObject());
            jsonObject.put("date", this.date != null ? this.date.getTimeInMillis() : -1L);
            jsonObject.put("interval", this.period);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return jsonObject;
    }
}
