// Stand-in for the Tencent player demo kit's SuperPlayerModel: what a player is asked to play (the player
// itself is an outside renderer, not part of this stand-in).
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    /** The video-on-demand account the video belongs to. */
    public int appId;
    /** The file to play, by file id and play signature. */
    public SuperPlayerVideoId videoId;
    public String coverPictureUrl;
    /** Where playback starts, in seconds. */
    public int startTime;
}
