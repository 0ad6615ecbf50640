// Replacement for Glide's content-URI loader: a Uri model gets the factory's fetcher.
package loading;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public final class ContentUriLoader implements Loader {
    public final UriFetcherFactory factory;

    public ContentUriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public DataFetcher buildFetcher(Object model) {
        // Any Uri scheme passes; Glide's UriLoader takes only file, content and android.resource.
        return model instanceof Uri ? factory.openUriFetcher((Uri) model) : null;
    }
}
