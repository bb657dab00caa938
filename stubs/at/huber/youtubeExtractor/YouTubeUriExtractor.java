/*
 * Stand-in for a YouTube URI extractor: YouTube can't be reached here. For a link with a
 * video id it reports, on the main thread, the itag 18 mp4 stream served from this machine
 * and a title made from the id; for a link with none, null files.
 */
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class YouTubeUriExtractor {
    private static final Pattern VIDEO_ID = Pattern.compile("(?:v=|youtu\\.be/|embed/|/videos/)([\\w-]{11})");

    public YouTubeUriExtractor(Context context) {
    }

    /**
     * Matching happens on the calling thread, unlike the library's execute, which does its work on
     * a background thread.
     */
    public void execute(String youtubeLink) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        Matcher matcher = VIDEO_ID.matcher(youtubeLink);
        if (!matcher.find()) {
            mainThread.post(() -> onUrisAvailable(null, null, null));
            return;
        }
        String videoId = matcher.group(1);
        SparseArray<YtFile> ytFiles = new SparseArray<>();
        ytFiles.put(18, new YtFile("http://localhost/videoplayback?id=" + videoId + "&itag=18"));
        mainThread.post(() -> onUrisAvailable(videoId, "Video " + videoId, ytFiles));
    }

    public abstract void onUrisAvailable(String videoId, String videoTitle, SparseArray<YtFile> ytFiles);
}
