/*
 * Builds the Glide registry on each get() through RegistryFactory.create from the Glide instance,
 * module list and app module, with a flag that rejects a nested get() made while a build is still
 * running.
 */
package unnamed;

import androidx.tracing.Trace;

import com.bumptech.glide.Glide;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.util.GlideSuppliers;

import java.util.List;

public final class RegistrySupplier implements GlideSuppliers.GlideSupplier {
    /**
     * True only while RegistryFactory.create runs, so a get() reached from inside that build sees
     * it set and throws instead of recursing.
     */
    public boolean initializing;
    public final Glide glide;
    public final List modules;
    public final AppGlideModule appModule;

    public RegistrySupplier(Glide glide, List modules, AppGlideModule appModule) {
        this.glide = glide;
        this.modules = modules;
        this.appModule = appModule;
    }

    @Override
    public final Object get() {
        if (this.initializing) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        } else {
            Trace.beginSection("Glide registry");
            this.initializing = true;

            Object registry;
            try {
                registry = RegistryFactory.create(this.glide, this.modules, this.appModule);
            } finally {
                // Cleared in finally so a build that throws does not leave the flag set and make
                // every later get() fail.
                this.initializing = false;
                Trace.endSection();
            }

            return registry;
        }
    }
}
