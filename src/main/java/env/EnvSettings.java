package env;

/**
 * Process-wide environment switches. Both are off unless the app turns them on.
 */
public class EnvSettings {
    private static final EnvSettings INSTANCE = new EnvSettings();
    private volatile boolean stage;
    private volatile boolean debug;

    private EnvSettings() {
    }

    public static EnvSettings getInstance() {
        return INSTANCE;
    }

    public boolean isStage() {
        return stage;
    }

    public void setStage(boolean stage) {
        this.stage = stage;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
