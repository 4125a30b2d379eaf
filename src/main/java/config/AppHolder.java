package config;

import android.app.Application;

/**
 * Holds the Application for the SDK code that has no Context of its own. The library's caller sets
 * it at start.
 */
public class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();
    private Application application;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
