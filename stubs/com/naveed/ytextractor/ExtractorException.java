/* Stand-in for the YouTube stream extractor's error (YouTube can't be reached here). */
package com.naveed.ytextractor;

public class ExtractorException extends Exception {
    public ExtractorException(String message) {
        super(message);
    }
}
