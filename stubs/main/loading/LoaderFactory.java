// Replacement for Glide's ModelLoaderFactory.
package loading;

public interface LoaderFactory {
    Loader createLoader(MultiLoaderFactory multiFactory);
}
