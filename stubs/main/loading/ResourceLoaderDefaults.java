// Replacement for Glide's unit loader: the fallback that loads no model.
package loading;

public final class ResourceLoaderDefaults {
    public static final Loader defaultFactory = model -> null;

    private ResourceLoaderDefaults() {
    }
}
