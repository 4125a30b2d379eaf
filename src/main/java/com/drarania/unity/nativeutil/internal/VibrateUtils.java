package com.drarania.unity.nativeutil.internal;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrateUtils {
    /**
     * Two short pulses: off, on, off, on, in milliseconds.
     */
    private static final long[] TWO_TIMES_PATTERN = {0, 60, 100, 60};

    private static Vibrator getVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static boolean hasAmplitudeControl(Context context) {
        return getVibrator(context).hasAmplitudeControl();
    }

    public static void vibrate2Times(Context context) {
        getVibrator(context).vibrate(VibrationEffect.createWaveform(TWO_TIMES_PATTERN, -1));
    }

    /**
     * amplitude is 1 to 255, or VibrationEffect.DEFAULT_AMPLITUDE (-1).
     */
    public static void vibrateOneShot(Context context, long milliseconds, int amplitude) {
        getVibrator(context).vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
    }

    /**
     * repeat is the index in timings to repeat from, or -1 to play once.
     */
    public static void vibrateWaveform(Context context, long[] timings, int[] amplitudes, int repeat) {
        getVibrator(context).vibrate(VibrationEffect.createWaveform(timings, amplitudes, repeat));
    }
}
