// Stand-in for VideoProcessor (com.hw.videoprocessor, yellowcath, not served by any registry): only the members this app calls.
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The real library re-encodes a video with MediaCodec. This stand-in does not compress: process()
 * copies the input file to the output path in chunks, reporting progress from 0 to 1.
 */
public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context context;
        private String input;
        private String output;
        private VideoProgressListener progressListener;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            progressListener = listener;
            return this;
        }

        public void process() throws Exception {
            File in = input == null ? null : new File(input);
            if (in == null || !in.isFile()) {
                throw new FileNotFoundException("video input not found: " + input);
            }
            if (output == null) {
                throw new IOException("no video output path");
            }
            long total = in.length();
            long done = 0;
            report(0f);
            InputStream is = new FileInputStream(in);
            try {
                OutputStream os = new FileOutputStream(output);
                try {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = is.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                        done += n;
                        if (total > 0 && done < total) {
                            report((float) done / total);
                        }
                    }
                } finally {
                    os.close();
                }
            } finally {
                is.close();
            }
            report(1f);
        }

        private void report(float progress) {
            if (progressListener != null) {
                progressListener.onProgress(progress);
            }
        }
    }
}
