/*
 * Parses a push payload JSON string into alert text, alert action, badge, sound and raw custom
 * data. The alert is read from an "aps" object, or from a "ps" object when "aps" is absent. Each
 * text is first tried as the name of an app string resource, and format arguments are applied when
 * present. Any parse failure is only logged, and the fields keep whatever was set before it.
 */
package com.evradex.notification.push;

import android.content.res.Resources;

import com.evradex.app.Application;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * e.g. payload = "{\"aps\":{\"alert\":\"message\"}}"
 */
public class PushMessage {
    protected String payload;
    protected String alertAction;
    protected String alertMessage;
    protected int badge;
    protected String sound;
    protected String data;

    public PushMessage(String payload) {
        this.payload = payload;

        try {
            JSONObject json = new JSONObject(this.payload);

            // Parses alert message
            JSONObject aps = json.optJSONObject("aps");
            if (aps != null) {
                JSONObject alert = aps.optJSONObject("alert");
                if (alert != null) {
                    // optString without a default gives "" for a missing key, so alertAction is
                    // empty rather than null. The message uses a null default, so a missing
                    // loc-key leaves alertMessage null.
                    alertAction = resolveLocalizedString(alert.optString("action-loc-key"));
                    String message = resolveLocalizedString(alert.optString("loc-key", null));
                    JSONArray args = alert.optJSONArray("loc-args");
                    // Arguments are filled in with String.format. For example, a loc-key of "%s
                    // new items" (or a resource of that name holding it) with loc-args ["3"] gives
                    // "3 new items".
                    if (message != null && args != null) {
                        String[] params = new String[args.length()];
                        for (int i = 0; i < params.length; i++) {
                            params[i] = args.getString(i);
                        }
                        message = String.format(message, (Object[]) params);
                    }
                    alertMessage = message;
                } else { // plain string alert
                    // An alert given as a plain string is used as-is, or looked up as a resource
                    // name.
                    alertMessage = resolveLocalizedString(aps.optString("alert", null));
                }

            } else { // support for "ps" style payload
                // The "ps" form mirrors "aps" with the keys body, args and action, and is read
                // only when there is no "aps" object.
                JSONObject ps = json.optJSONObject("ps");
                if (ps != null) {
                    JSONObject alert = ps.optJSONObject("alert");
                    if (alert != null) {
                        alertAction = resolveLocalizedString(alert.optString("action"));
                        String message = resolveLocalizedString(alert.optString("body", null));
                        JSONArray args = alert.optJSONArray("args");
                        if (message != null && args != null) {
                            String[] params = new String[args.length()];
                            for (int i = 0; i < params.length; i++) {
                                params[i] = args.getString(i);
                            }
                            message = String.format(message, (Object[]) params);
                        }
                        alertMessage = message;
                    } else { // plain string alert
                        alertMessage = resolveLocalizedString(ps.optString("alert", null));
                    }
                }
            }

            // Badge and sound are read from whichever block was found, or from the top level when
            // there is neither. optInt and optString give 0 and "" when a key is absent.
            JSONObject container = aps != null ? aps : json.optJSONObject("ps");
            if (container == null) {
                container = json;
            }

            // Parses badge value
            badge = container.optInt("badge");

            // Parses sound
            sound = container.optString("sound");

            // Parses custom data
            if (json.has("data")) {
                // A value of any JSON type is kept as its string form; an object, for example,
                // becomes its JSON text.
                data = json.opt("data").toString();
            }

        } catch (org.json.JSONException ex) {
            // A payload that is not a JSON object is only logged; every field except payload then
            // stays null or 0.
            ex.printStackTrace();
        }
    }

    /**
     * Treats the text as the name of a string resource in the app's package. When no such resource
     * exists, getIdentifier returns 0 and the text itself is returned, so literal messages pass
     * through unchanged.
     */
    private static String resolveLocalizedString(String key) {
        if (key == null) {
            return null;

        } else {
            final Application app = Application.getCurrent();
            final Resources res = app.getResources();
            final int resId = res.getIdentifier(key, "string", app.getPackageName());

            if (resId == 0) {
                return key;
            } else {
                return (String) app.getResources().getText(resId);
            }
        }
    }

    /**
     * Returns raw payload string (probably a JSON object).
     *
     * @return raw payload string (probably a JSON object)
     */
    public String getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return payload;
    }
}
