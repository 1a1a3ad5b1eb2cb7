// Stand-in for ShareSDK's signed-in user record (cn.sharesdk.framework.PlatformDb).
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;

public class PlatformDb {
    /**
     * Fields live only in memory here, so unlike ShareSDK's record nothing survives a restart.
     */
    private final HashMap<String, Object> data = new HashMap<>();

    public String getUserId() {
        return (String) data.get("userID");
    }

    public String getUserName() {
        return (String) data.get("nickname");
    }

    public String getUserIcon() {
        return (String) data.get("icon");
    }

    public String getUserGender() {
        return (String) data.get("gender");
    }

    /** Every field as a JSON object. */
    public String exportData() {
        return new JSONObject(data).toString();
    }

    void put(String key, Object value) {
        data.put(key, value);
    }

    void clear() {
        data.clear();
    }

    HashMap<String, Object> copy() {
        return new HashMap<>(data);
    }
}
