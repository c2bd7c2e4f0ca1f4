/*
 * A row with id, name, header and a float star that reads 0 when never set.
 */
package com.melladex.hsygseller.bean;

public class WaiterBean extends BaseBean {

	private String id;
	private String name;
	private String header;
	private float star;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getHeader() {
		return header;
	}

	public float getStar() {
		return star;
	}

}
