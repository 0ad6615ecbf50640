// Replacement for Glide's asset and resource loaders: with an AssetManager, a path model gets the
// factory's asset fetcher; with Resources, a resource id model gets a stream of that raw
// resource, and other models go to the fallback loader.
package loading;

import android.content.res.AssetManager;
import android.content.res.Resources;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamFetcher;

import java.io.InputStream;

public final class PlatformResourceLoader implements Loader {
    public final AssetManager assets;
    public final AssetFetcherFactory factory;
    public final Resources resources;
    public final Loader fallback;

    public PlatformResourceLoader(AssetManager assets, int kind, AssetFetcherFactory factory) {
        this.assets = assets;
        this.factory = factory;
        this.resources = null;
        this.fallback = null;
    }

    public PlatformResourceLoader(Resources resources, Loader fallback) {
        this.assets = null;
        this.factory = null;
        this.resources = resources;
        this.fallback = fallback;
    }

    @Override
    public DataFetcher buildFetcher(Object model) {
        if (assets != null) {
            return model instanceof String ? factory.openAssetFetcher(assets, (String) model) : null;
        }
        if (!(model instanceof Integer)) {
            return fallback.buildFetcher(model);
        }
        return new StreamFetcher() {
            @Override
            protected InputStream open() {
                // A missing id throws Resources.NotFoundException on open; Glide's ResourceLoader
                // returns no load data instead.
                return resources.openRawResource((Integer) model);
            }
        };
    }
}
