// Stand-in for the Baidu Map SDK's Overlay (map renderer; not served by any registry): something added to the map.
package com.baidu.mapapi.map;

public class Overlay {
}
