/*
 * Switches the map's geographic source from an overflow menu entry and then closes the menu. kind
 * 0 selects GoogleNormal, 1 selects GoogleSatellite, and any other value selects OSM. Every branch
 * sets the source on the MapsModel before hiding the menu, then returns Unit.
 */
package unnamed;

import com.pelrafen.an4.ui.maps.GeoSource;
import com.pelrafen.an4.ui.maps.MapsModel;
import com.pelrafen.an4.ui.utils.OverflowMenuScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapSourceAction implements Function0 {
    public final int kind;
    public final MapsModel model;
    public final OverflowMenuScope menuScope;

    public MapSourceAction(MapsModel mapsModel, OverflowMenuScope scope, int kind) {
        this.kind = kind;
        this.model = mapsModel;
        this.menuScope = scope;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        if (kind != 0) {
            // Any kind outside 0 and 1, negatives included, falls through to OSM.
            if (kind != 1) {
                GeoSource source = GeoSource.OSM;
                this.model.setSource(source);
                this.menuScope.hideOverflowMenu();
                return Unit.INSTANCE;
            }
            GeoSource source = GeoSource.GoogleSatellite;
            this.model.setSource(source);
            this.menuScope.hideOverflowMenu();
            return Unit.INSTANCE;
        }
        GeoSource source = GeoSource.GoogleNormal;
        this.model.setSource(source);
        this.menuScope.hideOverflowMenu();
        return Unit.INSTANCE;
    }
}
