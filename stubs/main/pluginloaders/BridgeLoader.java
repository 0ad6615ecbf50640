// Replacement for Glide's URL loader with a model cache: a URL model (its text) gets a fetcher
// that streams it; models are kept in the PlatformMessageHandler's cache so that equal ones
// share one URL.
package pluginloaders;

import bridge.PlatformMessageHandler;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class BridgeLoader implements loading.Loader {
    public final PlatformMessageHandler handler;

    public BridgeLoader(PlatformMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public DataFetcher buildFetcher(Object model) {
        URL url;
        synchronized (handler.cache) {
            url = (URL) handler.cache.get(model);
            if (url == null) {
                try {
                    url = new URL(String.valueOf(model));
                } catch (IOException e) {
                    return null;
                }
                handler.cache.put(model, url);
            }
        }
        URL cached = url;
        return new StreamFetcher() {
            @Override
            protected InputStream open() throws IOException {
                // Plain openStream, without the timeout and redirect limit of Glide's
                // HttpUrlFetcher.
                return cached.openStream();
            }
        };
    }
}
