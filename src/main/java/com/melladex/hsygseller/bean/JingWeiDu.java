/*
 * A map point; weidu and jingdu come from the constructor, while date and type have no writer here
 * and stay null unless filled reflectively.
 */
package com.melladex.hsygseller.bean;

/**
 * 地图上的点：纬度、经度
 */
public class JingWeiDu {
	private double weidu;
	private double jingdu;
	private String date;
	private String type;

	public JingWeiDu(double weidu, double jingdu) {
		this.weidu = weidu;
		this.jingdu = jingdu;
	}

	public double getWeidu() {
		return weidu;
	}

	/**
	 * Takes a boxed Double that is auto-unboxed, so passing null throws NullPointerException;
	 * setJingdu behaves the same.
	 */
	public void setWeidu(Double weidu) {
		this.weidu = weidu;
	}

	public double getJingdu() {
		return jingdu;
	}

	public void setJingdu(Double jingdu) {
		this.jingdu = jingdu;
	}

	public String getDate() {
		return date;
	}

	public String getType() {
		return type;
	}
}
