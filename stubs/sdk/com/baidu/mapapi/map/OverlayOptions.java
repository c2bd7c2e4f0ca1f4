// Stand-in for the Baidu Map SDK's OverlayOptions (map renderer; not served by any registry): the description of an overlay;
// the map turns it into the overlay it keeps.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

	abstract Overlay createOverlay();
}
