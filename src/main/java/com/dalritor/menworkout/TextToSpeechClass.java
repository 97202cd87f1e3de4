/*
 * Wraps one TextToSpeech engine that reads exercise instructions aloud: the constructor starts the
 * engine and sets English once it reports ready, speak queues text, pauseTTS stops it and
 * destroyTTS releases it.
 */
package com.dalritor.menworkout;

import android.content.Context;
import android.content.pm.PackageManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

/**
 * Class to provide Text to speech functionality for exercise instructions.
 */
public class TextToSpeechClass {

    /**
     * Text To Speech.
     */
    public final TextToSpeech mTTS;

    /**
     * Creates the text to speech engine with English as language.
     */
    public TextToSpeechClass(Context context) {
        mTTS = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Set only after the engine reports SUCCESS; a missing or unsupported language
                    // is only logged.
                    int result = mTTS.setLanguage(Locale.ENGLISH);

                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("Lang", "lang not supported");
                    }
                } else {
                    Log.e("Lang", "initialization failed");
                }
            }
        });



    }


    public void speak(String text) {
        // QUEUE_ADD appends to any speech still playing instead of cutting it off.
        mTTS.speak(text, TextToSpeech.QUEUE_ADD, null);
    }


    /**
     * Call this when workout Activity pauses.
     */
    public void pauseTTS() {
        mTTS.stop();
    }


    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which
            // becomes false.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void destroyTTS() {
        if (mTTS != null) {
            mTTS.stop();
            mTTS.shutdown();
        }
    }
}
