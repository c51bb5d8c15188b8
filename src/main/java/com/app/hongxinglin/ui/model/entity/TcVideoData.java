/*
 * Holds one video lookup result as a tree of plain public fields with no behaviour: top-level
 * status and request fields, sprite-image thumbnails, player settings with patches and
 * classifications, a cover link, and a video section split into basic info, the source file and a
 * list of transcoded renditions. Every numeric field is boxed (Integer or Double), so a value
 * absent from the filled-in data stays null rather than becoming 0, and readers must null-check
 * before unboxing. Nothing here validates or links the parts; each nested class is reached only
 * through its parent field.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class TcVideoData {

    public String context;
    public ImageSpriteInfo imageSpriteInfo;
    public PlayerInfo playerInfo;
    public String requestId;
    public CoverInfo coverInfo;
    public Integer version;
    public VideoInfo videoInfo;
    public Integer code;
    public String message;
    public String warning;

    public static class ImageSpriteInfo {

        public List<ImageSpriteList> imageSpriteList;

        /**
         * One sprite set: imageUrls lists the sheet images, and width, height and totalCount
         * describe them; the list and the count are separate fields, so nothing here keeps
         * totalCount equal to imageUrls.size().
         */
        public static class ImageSpriteList {

            public Integer definition;
            public Integer height;
            public List<String> imageUrls;
            public Integer totalCount;
            public String webVttUrl;
            public Integer width;
        }
    }

    public static class PlayerInfo {

        public String defaultVideoClassification;
        public String logoLocation;
        public String logoPic;
        public String logoUrl;
        public String name;
        public String playerId;
        public List<PatchInfo> patchInfo;
        public List<VideoClassification> videoClassification;

        public static class PatchInfo {

            public String link;
            public Integer location;
            public String type;
            public String url;
        }

        /**
         * Groups a list of definition numbers under an id and a name; the parent's
         * defaultVideoClassification is a String, the same type as id here.
         */
        public static class VideoClassification {

            public List<Integer> definitionList;
            public String id;
            public String name;
        }
    }

    public static class CoverInfo {

        public String coverUrl;
    }

    public static class VideoInfo {

        public BasicInfo basicInfo;
        public SourceVideo sourceVideo;
        public List<TranscodeList> transcodeList;

        public static class BasicInfo {

            public String description;
            public String name;
            /**
             * The element type is left open, so each tag is whatever the filling code produced and
             * must be cast by the reader.
             */
            public List<?> tags;
        }

        /**
         * One transcoded rendition with the same fields as SourceVideo plus templateName; duration
         * (Integer) and floatDuration (Double) are two separate fields that nothing here keeps in
         * step.
         */
        public static class TranscodeList {

            public Integer bitrate;
            public Integer definition;
            public Integer duration;
            public Double floatDuration;
            public Integer height;
            public Integer size;
            public String url;
            public List<AudioStreamList> audioStreamList;
            public List<VideoStreamList> videoStreamList;
            public String container;
            public String md5;
            public String templateName;
            public Integer totalSize;
            public Integer width;

            /**
             * Declared again under SourceVideo with identical fields, but the two are distinct
             * types, so a list of one cannot be assigned to a field of the other.
             */
            public static class AudioStreamList {

                public Integer bitrate;
                public String codec;
                public Integer samplingRate;
                public String codecs;
                public Integer channel;
                public Integer loudness;
            }

            public static class VideoStreamList {

                public Integer bitrate;
                public String codec;
                public Integer fps;
                public Integer height;
                public String codecTag;
                public DynamicRangeInfo dynamicRangeInfo;
                public String codecs;
                public String sar;
                public Integer width;

                /**
                 * Also repeated in each stream class, so the SourceVideo and TranscodeList
                 * versions are separate types.
                 */
                public static class DynamicRangeInfo {

                    public String hdrType;
                    public String type;
                }
            }
        }

        public static class SourceVideo {

            public Integer bitrate;
            public Integer definition;
            public Integer duration;
            public Double floatDuration;
            public Integer height;
            public Integer size;
            public String url;
            public List<AudioStreamList> audioStreamList;
            public List<VideoStreamList> videoStreamList;
            public String container;
            public String md5;
            public Integer totalSize;
            public Integer width;

            public static class AudioStreamList {

                public Integer bitrate;
                public String codec;
                public Integer samplingRate;
                public String codecs;
                public Integer channel;
                public Integer loudness;
            }

            public static class VideoStreamList {

                public Integer bitrate;
                public String codec;
                public Integer fps;
                public Integer height;
                public String codecTag;
                public DynamicRangeInfo dynamicRangeInfo;
                public String codecs;
                public String sar;
                public Integer width;

                public static class DynamicRangeInfo {

                    public String hdrType;
                    public String type;
                }
            }
        }
    }
}
