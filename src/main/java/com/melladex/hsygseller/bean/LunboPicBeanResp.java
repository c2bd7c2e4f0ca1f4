/*
 * Wraps a list of LunboPicBean with no page counts.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class LunboPicBeanResp {
	private List<LunboPicBean> data;

	public List<LunboPicBean> getData() {
		return data;
	}
}
