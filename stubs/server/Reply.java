// Backend stand-in: a ReturnVo answer {statusCode, message, data} and the status codes the app compares.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class Reply extends RuntimeException {

    /** YqConstants.SERVER_STATUSCODE_SUCCESS */
    public static final int SUCCESS = 0;
    /** A refused request (wrong password, missing field...): any code but the ones below. */
    public static final int FAIL = 1;
    /** token not available: the app asks to log in again */
    public static final int TOKEN_NOT_AVAILABLE = 999;
    /** authorisation expired: the app clears its token */
    public static final int AUTH_EXPIRED = 1999;

    public final int statusCode;
    public final String msg;
    public final JsonElement data;

    public Reply(int statusCode, String message, JsonElement data) {
        super(message, null, false, false);
        this.statusCode = statusCode;
        this.msg = message;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(SUCCESS, "操作成功", Json.tree(data));
    }

    /** Refusal with a message: thrown from a route (or returned) to answer statusCode + message. */
    public static Reply fail(String message) {
        return new Reply(FAIL, message, JsonNull.INSTANCE);
    }

    public static Reply fail(int code, String message) {
        return new Reply(code, message, JsonNull.INSTANCE);
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("message", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }
}
