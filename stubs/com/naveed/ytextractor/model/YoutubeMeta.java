/* Stand-in for the YouTube stream extractor's video details (YouTube can't be reached here). */
package com.naveed.ytextractor.model;

public class YoutubeMeta {
}
