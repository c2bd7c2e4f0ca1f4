// Stand-in for the Baidu Map SDK's BitmapDescriptor (map renderer; not served by any registry): the image of a marker, kept
// as its drawable resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

	private int resId;

	BitmapDescriptor(int resId) {
		this.resId = resId;
	}

	public void recycle() {
		resId = 0;
	}
}
