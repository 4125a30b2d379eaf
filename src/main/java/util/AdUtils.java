package util;

public class AdUtils {
    /**
     * The install's media source, from the A/B center's user tags.
     */
    private static volatile String mediaSource;

    public static void setMediaSource(String source) {
        mediaSource = source;
    }

    /**
     * The secret shared with the algorithm config server. A placeholder, like the config loader's
     * "YOUR_API_KEY": the real one is not kept in the source.
     */
    public static String getSignSecret() {
        return "YOUR_SIGN_SECRET";
    }
}
