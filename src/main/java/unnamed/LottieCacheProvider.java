/*
 * Keeps a Context and serves two roles. It places Lottie's network cache in a folder inside the
 * app cache directory. It also creates database open helpers from a configuration. createDatabase
 * requires a non-null callback and a non-empty name before building a FrameworkOpenHelper with
 * both boolean options set to true.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;

public final class LottieCacheProvider implements LottieNetworkCacheProvider, OpenHelperFactory {
    public final Context context;

    public LottieCacheProvider(Context applicationContext) {
        this.context = applicationContext;
    }

    @Override
    public OpenHelper createDatabase(OpenHelperConfiguration configuration) {
        Context context = this.context;
        OpenHelperCallback callback = (OpenHelperCallback) configuration.callback;
        Preconditions.requireNotNull("callback", callback);
        String name = (String) configuration.name;
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkOpenHelper(context, name, callback, true, true);
    }

    @Override
    public File getCacheDir() {
        // The folder sits under the context's cache directory, which Android may clear when
        // storage runs low.
        return new File(this.context.getCacheDir(), "lottie_network_cache");
    }
}
