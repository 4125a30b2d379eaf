// Stand-in for androidx.appcompat's AppCompatActivity (served only by Google's repository): the
// platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
