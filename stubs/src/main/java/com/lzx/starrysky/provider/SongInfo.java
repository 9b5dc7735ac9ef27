// Stand-in for StarrySky 2.x (com.lzx.starrysky): a song's id, name and address. Plain stand-in for a player (bean).
package com.lzx.starrysky.provider;

public class SongInfo {
    private String songId;
    private String songName;
    private String songUrl;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }
}
