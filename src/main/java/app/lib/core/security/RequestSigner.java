package app.lib.core.security;

import com.google.gson.JsonObject;

import app.data.Encoder;

/**
 * Signs the reward requests. sign gives the token of one value at one time; buildParams packs
 * time, value, device id, token and an extra value into the "sign" field in Encoder's protocol
 * encoding, and the backend unpacks it and checks the token and the time.
 */
public class RequestSigner {
    private static final RequestSigner INSTANCE = new RequestSigner();

    public static RequestSigner getInstance() {
        return INSTANCE;
    }

    public String sign(String value, String time) {
        // value and time are joined with no separator, so ("12", "34") and ("1", "234") give the
        // same token.
        return Encoder.md5Hex(value + time);
    }

    /** Signature of a request that carries only its time. */
    public String signTimestamp(String time) {
        return Encoder.md5Hex(time);
    }

    public String buildParams(String time, String value, String deviceId, String token, String extra) {
        JsonObject params = new JsonObject();
        // String.valueOf turns a null into the text "null" rather than a JSON null.
        params.addProperty("time", String.valueOf(time));
        params.addProperty("value", String.valueOf(value));
        params.addProperty("device", String.valueOf(deviceId));
        params.addProperty("token", String.valueOf(token));
        params.addProperty("extra", String.valueOf(extra));
        // JsonObject keeps insertion order, so the encoded text always lists time, value, device,
        // token, extra.
        return Encoder.encode(params.toString());
    }
}
