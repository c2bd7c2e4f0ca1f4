/*
 * Abstract BaseAdapter that adds no members; subclasses supply every adapter method.
 */
package com.melladex.hsygseller.adapter;

import android.widget.BaseAdapter;

public abstract class GoodOrderDetailGoodAdapter extends BaseAdapter {
}
