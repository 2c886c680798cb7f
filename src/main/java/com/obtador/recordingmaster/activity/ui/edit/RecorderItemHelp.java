/*
 * Holds the list's playback state in one process-wide instance, created lazily through the holder
 * class: the row played last, the row just tapped, and whether audio is playing.
 */
package com.obtador.recordingmaster.activity.ui.edit;

public class RecorderItemHelp {
    /**
     * The start values -1 and -2 differ, so isSameItem is false until a play has been recorded;
     * reset restores both.
     */
    private int lastPosition = -1;
    private int newPosition = -2;
    private boolean isPlay = false;

    public static RecorderItemHelp getInstance() {
        return RecorderHolder.instance;
    }

    private RecorderItemHelp() {
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public int getNewPosition() {
        return newPosition;
    }

    public void setNewPosition(int newPosition) {
        this.newPosition = newPosition;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public final boolean isSameItem() {
        return lastPosition == newPosition;
    }

    public void reset() {
        lastPosition = -1;
        newPosition = -2;
        isPlay = false;
    }

    private static final class RecorderHolder {
        private static final RecorderItemHelp instance = new RecorderItemHelp();
    }
}
