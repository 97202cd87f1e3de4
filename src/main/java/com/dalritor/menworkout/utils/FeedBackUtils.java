/*
 * Static helper that hands off to the system screen for installing text-to-speech voice data.
 */
package com.dalritor.menworkout.utils;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

public class FeedBackUtils {

    /**
     * Opens the system screen that installs text-to-speech voice data.
     */
    public static void installTtsData(Context context) {
        Intent intent = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        // NEW_TASK lets a Context that is not an activity start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
