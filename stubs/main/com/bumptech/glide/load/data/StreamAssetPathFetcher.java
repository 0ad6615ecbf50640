// Replacement for Glide's asset fetcher: kind 1 streams the asset at the path.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class StreamAssetPathFetcher extends StreamFetcher {
    public final AssetManager assets;
    public final String path;
    public final int kind;

    public StreamAssetPathFetcher(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    protected InputStream open() throws IOException {
        return assets.open(path);
    }
}
