// Replacement for Glide's stream fetchers' shared part: opens a stream, hands it on, closes it.
package com.bumptech.glide.load.data;

import callbacks.ResultCallback;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamFetcher implements DataFetcher {
    private InputStream stream;

    protected abstract InputStream open() throws IOException;

    @Override
    public void loadData(ResultCallback callback) {
        try {
            stream = open();
        } catch (IOException e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onResult(stream);
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
            // nothing is left to release
        }
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }
}
