// Stand-in for the Tencent player demo kit's SuperPlayerVideoId: a video-on-demand file id with its play signature.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
