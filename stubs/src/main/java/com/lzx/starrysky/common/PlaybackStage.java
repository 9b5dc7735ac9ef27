// Stand-in for StarrySky 2.x (com.lzx.starrysky): one play-state change. Plain stand-in for a player (see PlayerControl).
package com.lzx.starrysky.common;

public class PlaybackStage {
    public static final String NONE = "NONE";
    public static final String START = "START";
    public static final String PAUSE = "PAUSE";
    public static final String STOP = "STOP";
    public static final String BUFFERING = "BUFFERING";
    public static final String COMPLETION = "COMPLETION";
    public static final String ERROR = "ERROR";

    private final String mStage;
    private final String mErrorMessage;

    public PlaybackStage(String stage, String errorMessage) {
        mStage = stage;
        mErrorMessage = errorMessage;
    }

    public String getStage() {
        return mStage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
