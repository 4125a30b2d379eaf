// Stand-in for the Unity activity framework's activity: its content is a UnityPlayer, and it
// becomes UnityPlayer.currentActivity when created.
package com.beatles.unity.delegate.unity;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class DelegateActivity extends Activity {
    private UnityPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        player = new UnityPlayer(this);
        setContentView(player);
        UnityPlayer.currentActivity = this;
    }

    public UnityPlayer getPlayer() {
        return player;
    }
}
