// Replacement for Glide's content-URI fetcher: kind 1 streams the URI's content.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class StreamLocalUriFetcher extends StreamFetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public StreamLocalUriFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    protected InputStream open() throws IOException {
        // Opens every URI directly, unlike Glide, which opens a contacts URI through the contact's
        // photo stream.
        InputStream stream = resolver.openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException("No content for " + uri);
        }
        return stream;
    }
}
