// Replacement for Glide's MultiModelLoaderFactory; the loaders here need nothing from it.
package loading;

public final class MultiLoaderFactory {
}
