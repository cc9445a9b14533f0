/*
 * Finds and runs initializer classes listed in a metadata Bundle. discoverComponents loads every
 * entry whose value equals the androidx_startup string resource. It keeps the classes that are
 * assignable to ProfileInstallerInitializer in the instance's initializing set, then passes each
 * one to initializeComponent. initializeComponent builds the class through its no-argument
 * constructor, hands it to FrameScheduler as an InstallTask and records an InitMarker in
 * initialized. A per-run path set detects cycles, and failures come out as StartupException.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.startup.StartupException;

import contracts.InitMarker;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import profile.FrameScheduler;
import profile.InstallTask;

import ro.n_ymulticolor.R;

import util.Utils;

public final class AppInitializerRegistry {

    public final Context appContext;
    /**
     * Holds the classes chosen by discoverComponents; the path set passed to initializeComponent
     * is a different set with the same name.
     */
    public final HashSet initializing;
    /**
     * Maps each finished class to its InitMarker; a class found here is never built again.
     */
    public final HashMap initialized;

    public static volatile AppInitializerRegistry instance;
    public static final Object lock;

    static {
        lock = new Object();
    }

    public AppInitializerRegistry(Context context) {
        // Stores the application context, so a passed Activity is not kept.
        appContext = context.getApplicationContext();
        initializing = new HashSet();
        initialized = new HashMap();
    }

    /**
     * The initializing argument holds the classes on the current call path. Meeting one of them
     * again throws a cycle error, while a class already in initialized is skipped.
     */
    public final void initializeComponent(Class clazz, HashSet initializing) {
        try {
            if(Utils.isTraceEnabled()){
                Trace.beginSection(clazz.getSimpleName());
            }
            if (initializing.contains(clazz)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", clazz.getName()));
            } else {
                if (!initialized.containsKey(clazz)) {
                    try {
                        // The class joins the path before its dependencies are visited, so a
                        // dependency that leads back here trips the cycle check.
                        initializing.add(clazz);
                        ProfileInstallerInitializer component = (ProfileInstallerInitializer) clazz.getDeclaredConstructor().newInstance();
                        // With this empty list the dependency loop is skipped; a non-empty list
                        // would initialize each unfinished dependency first, recursively.
                        List componentsList = Collections.emptyList();
                        if (!componentsList.isEmpty()) {
                            Iterator it = componentsList.iterator();
                            Class<?> key;
                            while (it.hasNext()) {
                                key = (Class<?>) it.next();
                                if (!initialized.containsKey(key)) {
                                    initializeComponent(key, initializing);
                                }
                            }
                        }

                        Context context = appContext.getApplicationContext();
                        // Hands the new component and the application context to FrameScheduler as
                        // an InstallTask.
                        FrameScheduler.post(new InstallTask(component, context));

                        InitMarker result = new InitMarker(19);
                        // A class leaves the path and is marked done only on success. Any failure,
                        // reflection errors included, is rethrown wrapped in StartupException.
                        initializing.remove(clazz);
                        initialized.put(clazz, result);
                    } catch (Throwable th) {
                        throw new StartupException(th);
                    }
                } else {
                    initialized.get(clazz);
                }
            }
        }finally {
            Trace.endSection();
        }
    }

    /**
     * Does nothing for null metadata; otherwise it collects all qualifying classes first and then
     * initializes them in one pass.
     */
    public final void discoverComponents(Bundle metadata) {
        String key = appContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {

                // One path set is shared by all top-level calls; it is empty between them because
                // each successful call removes its class.
                HashSet initializing = new HashSet();
                Iterator iterator = metadata.keySet().iterator();

                while (true) {
                    while (true) {
                        String className;
                        do {
                            if (!iterator.hasNext()) {
                                // Once the metadata keys run out, the loop switches to the
                                // collected classes and returns after them; apart from exceptions,
                                // this is the nested loops' only exit.
                                iterator = this.initializing.iterator();

                                while (iterator.hasNext()) {
                                    Class component = (Class) iterator.next();
                                    initializeComponent(component, initializing);
                                }

                                return;
                            }

                            className = (String) iterator.next();
                        } while (!key.equals(metadata.getString(className, null)));

                        // A missing class throws ClassNotFoundException, which is wrapped below;
                        // loaded classes of another type are dropped without error.
                        Class clazz = Class.forName(className);
                        if (ProfileInstallerInitializer.class.isAssignableFrom(clazz)) {
                            this.initializing.add(clazz);
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }


}
