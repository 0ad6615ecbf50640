// Replacement for Glide's content-URI fetcher factory.
package loading;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherFactory {
    DataFetcher openUriFetcher(Uri uri);
}
