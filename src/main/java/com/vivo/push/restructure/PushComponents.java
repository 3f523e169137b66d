/*
 * Holds one process-wide set of push components, all built together by init from a single Context.
 * Until init runs with a non-null context, every getter returns null. Each further init call
 * replaces every component, and PushService is wired to the Connector and settings created just
 * before it.
 */
package com.vivo.push.restructure;

import android.content.Context;

import com.vivo.push.PushHandler;
import com.vivo.push.PushService;
import com.vivo.push.connection.Connector;
import com.vivo.push.restructure.message.dispatch.ChainDispatcher;
import com.vivo.push.restructure.storage.MemoryStore;
import com.vivo.push.restructure.storage.Settings2;
import com.vivo.push.restructure.storage.SettingsStore;
import com.vivo.push.restructure.storage.Store;
import com.vivo.push.restructure.cache.Cache;
import com.vivo.push.restructure.cache.DiskCache;
import com.vivo.push.util.ContextHelper;

public final class PushComponents {

    private Context context;
    private Cache cache;
    private ChainDispatcher dispatcher;
    private Settings2 settings;
    private Store store;
    private Connector connector;
    private PushHandler pushService ;

    /**
     * An enum with no constants only holds the static field; the JVM initializes it on first
     * access, so the instance is created lazily and exactly once.
     */
    private enum SingletonHolder {
        ;
        static PushComponents instance = new PushComponents();
    }

    private PushComponents() {
    }

    public static PushComponents getInstance() {
        return SingletonHolder.instance;
    }

    public synchronized void init(Context context) {
        // A null context leaves every earlier component in place.
        if (context == null) {
            return;
        }
        if (context != null) {
            this.context = context;
        }
        ContextHelper contextHelper = new ContextHelper(context);
        SettingsStore settingsStore = new SettingsStore(contextHelper);
        // One SettingsStore object backs both settings and the disk cache, so both work from the
        // same stored settings.
        settings = settingsStore;
        cache = new DiskCache(settingsStore);
        dispatcher = new ChainDispatcher();
        store = new MemoryStore();
        this.connector = new Connector(context);
        // Must run after connector and settings are assigned. getSettings is synchronized, but
        // re-entering is fine because init already holds this lock.
        this.pushService = new PushService(connector,getSettings());
    }



    public synchronized Context getContext() {
        return context;
    }

    /**
     * Only getContext and getSettings take the lock; this and the other getters read their fields
     * without it.
     */
    public Cache getCache() {
        return cache;
    }

    public ChainDispatcher getDispatcher() {
        return dispatcher;
    }

    public synchronized Settings2 getSettings() {
        return settings;
    }

    public Store getStore() {
        return store;
    }

    public Connector getConnector() {
        return connector;
    }

    public PushHandler getPushService() {
        return pushService;
    }




}
