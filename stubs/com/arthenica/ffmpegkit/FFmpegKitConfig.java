// Stands in for FFmpegKit's FFmpegKitConfig (com.arthenica:ffmpeg-kit); not served by any registry. Only the member
// the app calls: the argument-list formatter its native-library loader uses in its start-up error message.
package com.arthenica.ffmpegkit;

public final class FFmpegKitConfig {

    private FFmpegKitConfig() {
    }

    /** The arguments joined by single spaces ("null" for no array): FFmpegKitConfig.argumentsToString, named a. */
    public static String a(String[] arguments) {
        if (arguments == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(arguments[i]);
        }
        return builder.toString();
    }
}
