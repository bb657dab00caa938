/* Stand-in for the YouTube stream extractor's stream (YouTube can't be reached here). */
package com.naveed.ytextractor.model;

public class YTMedia {
    private final int itag;
    private final String url;

    public YTMedia(int itag, String url) {
        this.itag = itag;
        this.url = url;
    }

    public int getItag() {
        return itag;
    }

    public String getUrl() {
        return url;
    }
}
