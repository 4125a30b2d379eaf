/*
 * Sorts a request failure into a string code and keeps its message, so callers can branch on the
 * kind of failure, notably an unchanged config.
 */
package app.adconfig.loader;

import android.text.TextUtils;

import java.io.IOException;

import org.json.JSONException;

public class RequestError {

    // 请求阶段错误码定义
    // - 0: I/O 异常；
    // - 1: 数据解析异常；
    // - 2: 其他错误；
    // - 3: 配置没有更新，后台返回了 304 状态码
    private String code;
    // 请求阶段错误信息，获取不到时为 null
    private String message;

    public static RequestError fromThrowable(Throwable th) {
        RequestError error = new RequestError();
        // A 500 from a loader arrives as an IOException and yields 0, malformed JSON yields 1, and
        // a 304 from AdConfigLoader yields 3.
        if (th instanceof ConfigNotUpdatedException) {
            error.setCode("3");
        } else if (th instanceof IOException) {
            error.setCode("0");
        } else if (th instanceof JSONException || th instanceof IllegalArgumentException) {
            error.setCode("1");
        } else {
            error.setCode("2");
        }
        // The message may be null, since a Throwable's message is optional.
        error.setMessage(th.getMessage());
        return error;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public boolean isNotUpdated(){
        return TextUtils.equals(this.code, "3");
    }

    /**
     * A checked exception that is not an IOException, so it maps to code 3 rather than 0.
     */
    public static class ConfigNotUpdatedException extends Exception{
        public ConfigNotUpdatedException(String message){
            super(message);
        }
    }
}
