package unnamed;

import android.app.Service;

/**
 * The service whose meta-data carries the autoStoreLocales flag.
 */
public abstract class LocalesMetadataService extends Service {
}
