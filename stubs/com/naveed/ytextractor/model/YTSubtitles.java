/* Stand-in for the YouTube stream extractor's subtitle track (YouTube can't be reached here). */
package com.naveed.ytextractor.model;

public class YTSubtitles {
}
