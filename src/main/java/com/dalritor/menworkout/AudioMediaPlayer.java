package com.dalritor.menworkout;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.dalritor.menworkout.utils.SettingsUtils;

/**
 * Plays the workout's looping background music and its short start / rest sounds. A file that
 * MediaPlayer.create cannot play leaves the player null, and the workout goes on silently.
 */
public class AudioMediaPlayer {

    private final Context context;
    // 背景音乐
    private MediaPlayer backgroundMusicPlayer;

    public AudioMediaPlayer(Context context) {
        this.context = context;
    }

    public void startBackgroundMusicPlayer() {
        if (backgroundMusicPlayer == null) {
            backgroundMusicPlayer = MediaPlayer.create(context, R.raw.background_music);
            if (backgroundMusicPlayer == null) return;
            backgroundMusicPlayer.setLooping(true);
        }
        backgroundMusicPlayer.start();
    }

    public void pauseMusic() {
        if (backgroundMusicPlayer != null) backgroundMusicPlayer.pause();
    }

    public void startMusic() {
        if (backgroundMusicPlayer != null) backgroundMusicPlayer.start();
    }

    public void destroyBackgroundMusicPlayer() {
        if (backgroundMusicPlayer != null) {
            backgroundMusicPlayer.stop();
            backgroundMusicPlayer.release();
            backgroundMusicPlayer = null;
        }
    }

    /**
     * Plays one short sound from an android.resource URI while the sound setting is on; its player
     * is released when it ends. The setting is read here because this player may exist for the
     * music alone.
     */
    public void startStartStopSoundsPlayer(String uri) {
        if (!SettingsUtils.getSoundPreferences(context)) return;
        MediaPlayer soundPlayer = MediaPlayer.create(context, Uri.parse(uri));
        if (soundPlayer == null) return;
        soundPlayer.setOnCompletionListener(MediaPlayer::release);
        soundPlayer.start();
    }
}
