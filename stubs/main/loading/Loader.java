// Replacement for Glide's ModelLoader: builds the fetcher for a model, or null when the model is
// not one it loads.
package loading;

import com.bumptech.glide.load.data.DataFetcher;

public interface Loader {
    DataFetcher buildFetcher(Object model);
}
