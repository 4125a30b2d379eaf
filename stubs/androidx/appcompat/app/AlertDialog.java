// Stand-in for androidx.appcompat's AlertDialog (served only by Google's repository): its Builder
// hands on to the platform's android.app.AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /**
         * This stub's show returns the platform android.app.AlertDialog, while the real Builder's
         * show returns an androidx.appcompat AlertDialog.
         */
        public android.app.AlertDialog show() {
            return builder.show();
        }
    }
}
