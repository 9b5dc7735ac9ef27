// Stand-in for StarrySky 2.x (com.lzx.starrysky), a music/voice player. Plain stand-in for a player: it keeps
// the current song and the play state, plays no sound, and reports each state change to the observers of
// playbackState(). See control.PlayerControl.
package com.lzx.starrysky;

import com.lzx.starrysky.control.PlayerControl;

public class StarrySky {
    private static final PlayerControl CONTROL = new PlayerControl();

    public static PlayerControl with() {
        return CONTROL;
    }
}
