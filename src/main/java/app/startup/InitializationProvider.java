/*
 * Runs once as the process starts. onCreate creates the shared AppInitializerRegistry the first
 * time, under the registry's lock, and keeps it in a static field, so later provider instances
 * reuse that registry. It then reads this provider's own manifest meta-data and passes that bundle
 * to discoverComponents, which initializes the components listed there. A missing provider entry
 * is rethrown as StartupException. Every data operation throws IllegalStateException, so the
 * provider serves no content and is used only through its creation hook.
 */
package app.startup;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.startup.StartupException;

/**
 * Created at process start, before the application; hands its meta-data to the one registry, which
 * initializes the components named there.
 */
public final class InitializationProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context context = getContext();
        // The static is read once without locking; the lock is taken only while it is still null.
        AppInitializerRegistry registry = AppInitializerRegistry.instance;
        if (registry == null) {
            synchronized (AppInitializerRegistry.lock) {
                // Checked again inside the lock because another thread may have created the
                // registry between the first check and taking the lock; creating it twice would
                // replace the first registry.
                if (AppInitializerRegistry.instance == null) {
                    AppInitializerRegistry.instance = new AppInitializerRegistry(context);
                }
                registry = AppInitializerRegistry.instance;
            }
        }
        try {
            ComponentName component = new ComponentName(context, InitializationProvider.class);
            // GET_META_DATA is needed, or the returned ProviderInfo carries no metaData bundle; a
            // null bundle is accepted by discoverComponents and does nothing.
            registry.discoverComponents(context.getPackageManager()
                    .getProviderInfo(component, PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new StartupException(e);
        }
        // Returning true reports the provider as successfully loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Queries and the other data calls below are all refused the same way.
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public String getType(Uri uri) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }
}
