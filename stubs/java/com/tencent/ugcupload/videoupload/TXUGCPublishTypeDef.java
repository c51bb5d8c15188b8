// Stand-in for the Tencent UGC upload demo's TXUGCPublishTypeDef: the publish parameters, the result and
// the listener told of progress and completion.
package com.tencent.ugcupload.videoupload;

public class TXUGCPublishTypeDef {

    public static class TXPublishParam {
        /** Upload signature the app got from its server. */
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    public static class TXPublishResult {
        /** 0 when the upload succeeded. */
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
