/*
 * Abstract base for per-activity delegates, plus process-wide static state: a cached
 * autoStoreLocales flag read from the manifest, the default night mode, and a registry of
 * delegates held through weak references. setDefaultNightMode stores a new mode and pushes it to
 * each still-reachable registered delegate. removeDelegate unregisters one delegate and prunes
 * collected entries. Both walk the registry while holding activeLock. Subclasses supply the
 * content-view, title, window-feature and lifecycle operations.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppLocalesMetadataHolderService;
import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class ActivityDelegate {
    public static final DelegateConfig DEFAULT_CONFIG = new DelegateConfig(new ConfigSource(0));
    public static int defaultNightMode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
    public static LocaleListCompat pendingLocales = null;
    public static LocaleListCompat currentLocales = null;
    public static Boolean autoStoreLocales = null;
    public static boolean appLocalesSet = false;
    /**
     * Holds WeakReference entries, so a registered delegate can still be garbage collected;
     * iterate or modify it only while holding activeLock.
     */
    public static final ArraySet activeDelegates = new ArraySet(0);
    public static final Object activeLock = new Object();
    public static final Object localesLock = new Object();

    /**
     * Reads the autoStoreLocales meta-data of AppLocalesMetadataHolderService once and caches it. A missing
     * service caches false.
     */
    public static boolean readAutoStoreLocales(Context context) {
        if (autoStoreLocales == null) {
            try {
                // MATCH_DISABLED_COMPONENTS lets the lookup succeed even when the service is
                // disabled, and GET_META_DATA is what makes the returned metaData bundle get
                // filled in.
                int flags = PackageManager.MATCH_DISABLED_COMPONENTS | PackageManager.GET_META_DATA;
                BaseBundle metaData = context.getPackageManager().getServiceInfo(new ComponentName(context, AppLocalesMetadataHolderService.class), flags).metaData;
                if (metaData != null) {
                    // A key absent from the bundle reads as false, since getBoolean falls back to
                    // false.
                    autoStoreLocales = Boolean.valueOf(metaData.getBoolean("autoStoreLocales"));
                }
            } catch (PackageManager.NameNotFoundException e) {
                autoStoreLocales = Boolean.FALSE;
            }
        }
        return autoStoreLocales.booleanValue();
    }

    public static void setDefaultNightMode(int mode) {
        // Any value other than these five modes is ignored without changing state or notifying
        // delegates.
        if (mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM || mode == AppCompatDelegate.MODE_NIGHT_AUTO_TIME
                || mode == AppCompatDelegate.MODE_NIGHT_NO || mode == AppCompatDelegate.MODE_NIGHT_YES
                || mode == AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY) {
            // Setting the mode that is already current does nothing, so delegates are not
            // re-applied needlessly.
            if (defaultNightMode != mode) {
                defaultNightMode = mode;
                Object obj = activeLock;
                synchronized (obj) {
                    Iterator i = activeDelegates.iterator();
                    while (i.hasNext()) {
                        // A cleared reference yields null and is only skipped here; pruning such
                        // entries is left to removeDelegate.
                        ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) i.next()).get();
                        // Every registered delegate must be a WindowDecor, because each live one
                        // is cast to it and re-applies night mode with both flags true.
                        if (delegate != null) {
                            ((WindowDecor) delegate).applyNightMode(true, true);
                        }
                    }
                }
            }
        }
    }

    public abstract void addContentView(View v, ViewGroup.LayoutParams params);

    public abstract boolean hasWindowFeature(int i);

    public abstract void onDestroy();

    public abstract void onStart();

    public abstract void setContentView(View v);

    public abstract void setContentView(int i);

    public abstract void setTitle(CharSequence title);

    public abstract void onCreate();

    // Drops the given delegate and any entries whose delegate was already collected.
    public static void removeDelegate(WindowDecor delegate) {
        synchronized (activeLock) {
            Iterator i = activeDelegates.iterator();
            while (i.hasNext()) {
                ActivityDelegate d = (ActivityDelegate) ((WeakReference) i.next()).get();
                if (d == delegate || d == null) {
                    i.remove();
                }
            }
        }
    }
}
