/*
 * Holds five independent int counters, each with a plain getter and setter. Nothing here adds,
 * checks or bounds them.
 */
package com.melladex.hsygseller.bean;

public class SubscriptBean extends BaseBean{

	/**
	 * Every counter is a primitive int, so a new instance reports 0 for each until a setter stores
	 * a value.
	 */
	private int push_count;
	private int go_count;
	private int gpo_count;
	private int card_count;
	private int hongbao_count;
	
	public int getPush_count() {
		return push_count;
	}
	public void setPush_count(int push_count) {
		this.push_count = push_count;
	}
	public int getGo_count() {
		return go_count;
	}
	public void setGo_count(int go_count) {
		this.go_count = go_count;
	}
	public int getGpo_count() {
		return gpo_count;
	}
	public void setGpo_count(int gpo_count) {
		this.gpo_count = gpo_count;
	}
	public int getCard_count() {
		return card_count;
	}
	public void setCard_count(int card_count) {
		this.card_count = card_count;
	}
	public int getHongbao_count() {
		return hongbao_count;
	}
	public void setHongbao_count(int hongbao_count) {
		this.hongbao_count = hongbao_count;
	}

	
}
