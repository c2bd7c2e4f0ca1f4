// Stand-in for the Baidu Map SDK's Marker (map renderer; not served by any registry): a marker added to the map.
package com.baidu.mapapi.map;

public class Marker extends Overlay {
}
