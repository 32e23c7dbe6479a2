/*
 * Receives onLoadChildren from the platform media browser service and forwards it to the compat
 * service. The platform result is wrapped in a PatternSeparator of kind 17 and then in an
 * androidx.media.p result before the compat onLoadChildren runs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;

public final class ChildrenLoadingBrowserImpl extends FrameworkBrowserService
{
    public final androidx.media.q serviceImpl;

    @Override
    public final void onLoadChildren(String parentId, MediaBrowserService.Result result, Bundle bundle)
    {
        // Puts the class loader on the options bundle so its contents can be read before they are
        // handed on.
        MediaSessionCompat.ensureClassLoader(bundle);
        androidx.media.q impl = serviceImpl;
        MediaBrowserServiceCompat service = impl.f;
        service.f = service.c;
        PatternSeparator separator = new PatternSeparator(result, 17);
        impl.getClass();
        androidx.media.p compatResult = new androidx.media.p(impl, parentId, separator, bundle);
        MediaBrowserServiceCompat currentService = impl.f;
        currentService.f = currentService.c;
        currentService.onLoadChildren(parentId, compatResult, bundle);
        currentService.f = null;
        impl.f.f = null;
    }

    public ChildrenLoadingBrowserImpl(androidx.media.q impl, Context context)
    {
        super(impl, context);
        serviceImpl = impl;
    }
}
