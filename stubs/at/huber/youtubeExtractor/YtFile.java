/* Stand-in for the YouTube URI extractor's stream file (YouTube can't be reached here). */
package at.huber.youtubeExtractor;

public class YtFile {
    private final String url;

    public YtFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
