// Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer). The engine is not
// here: the view renders nothing, and messages to Unity scripts are written to the log.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + ": " + message);
    }
}
