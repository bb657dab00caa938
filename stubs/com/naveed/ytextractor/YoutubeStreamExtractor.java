/*
 * Stand-in for a YouTube stream extractor: YouTube can't be reached here. For a link
 * with a video id it reports one muxed mp4 stream (itag 18) served from this machine;
 * for a link with none it reports an error.
 */
package com.naveed.ytextractor;

import com.naveed.ytextractor.model.YTMedia;
import com.naveed.ytextractor.model.YTSubtitles;
import com.naveed.ytextractor.model.YoutubeMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeStreamExtractor {
    private static final Pattern VIDEO_ID = Pattern.compile("(?:v=|youtu\\.be/|embed/|/videos/)([\\w-]{11})");

    private final ExtractorListner listener;

    public YoutubeStreamExtractor(ExtractorListner listener) {
        this.listener = listener;
    }

    public YoutubeStreamExtractor useDefaultLogin() {
        return this;
    }

    /**
     * Calls the listener at once on the calling thread; the library extracts on a background
     * thread first.
     */
    public void Extract(String videoUrl) {
        Matcher matcher = VIDEO_ID.matcher(videoUrl);
        if (!matcher.find()) {
            listener.onExtractionGoesWrong(new ExtractorException("No video id in " + videoUrl));
            return;
        }
        String url = "http://localhost/videoplayback?id=" + matcher.group(1) + "&itag=18";
        listener.onExtractionDone(new ArrayList<>(), Collections.singletonList(new YTMedia(18, url)),
                new ArrayList<YTSubtitles>(), new YoutubeMeta());
    }

    public interface ExtractorListner {
        void onExtractionDone(List<YTMedia> adaptiveStream, List<YTMedia> muxedStream, List<YTSubtitles> subtitles, YoutubeMeta meta);

        void onExtractionGoesWrong(ExtractorException e);
    }
}
