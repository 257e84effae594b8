package com.meltara.speech.voicereadsdk.speech;

import android.util.Log;

/**
 * Stands in for the device's speech reading (microphone and recognition of the text read
 * aloud): every read succeeds at once.
 */
public class SpeechReader {
    public static void read(String text, Runnable onReadSuccess) {
        Log.i("SpeechReader", "read: " + text);
        onReadSuccess.run();
    }
}
