// Replacement for Glide's asset fetcher factory.
package loading;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface AssetFetcherFactory {
    DataFetcher openAssetFetcher(AssetManager assetManager, String path);
}
