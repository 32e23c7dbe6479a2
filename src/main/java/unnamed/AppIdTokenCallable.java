/*
 * Builds a MessagingSubscriber on demand after obtaining a PreferencesStore that is shared across
 * calls. call() looks the store up while holding the PreferencesStore class lock. When no live
 * store exists, it creates, initializes and publishes one backed by the
 * com.google.android.gms.appid shared preferences. The store is then passed, with the held
 * context, executor, messaging instance, metadata and registration client, to a new subscriber.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class AppIdTokenCallable implements Callable {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging firebaseMessaging;
    public final InstanceMetadata metadata;
    public final RegistrationClient registrationClient;

    public AppIdTokenCallable(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, FirebaseMessaging firebaseMessaging, InstanceMetadata metadata, RegistrationClient registrationClient) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.firebaseMessaging = firebaseMessaging;
        this.metadata = metadata;
        this.registrationClient = registrationClient;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledExecutorService scheduledExecutorService = this.executor;
        FirebaseMessaging firebaseMessaging = this.firebaseMessaging;
        InstanceMetadata metadata = this.metadata;
        RegistrationClient registrationClient = this.registrationClient;
        PreferencesStore store = null;
        // The store is shared process-wide through a weak reference.
        synchronized (PreferencesStore.class) {
            Reference reference = PreferencesStore.instance;
            if (reference != null) {
                store = (PreferencesStore) reference.get();
            }
            // A null here covers both the first use and a store that has been garbage collected
            // since the weak reference was set; in either case a fresh store replaces it.
            if (store == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                // The cast succeeds because the constructor only accepts a
                // ScheduledThreadPoolExecutor.
                PreferencesStore newStore = new PreferencesStore(sharedPreferences, (ScheduledThreadPoolExecutor) scheduledExecutorService);
                // initialize runs before the reference is published, so any later caller that
                // enters the lock gets an already initialized store.
                newStore.initialize();
                PreferencesStore.instance = new WeakReference<>(newStore);
                store = newStore;
            }
        }
        return new MessagingSubscriber(firebaseMessaging, metadata, store, registrationClient, context, (ScheduledThreadPoolExecutor) scheduledExecutorService);
    }
}
