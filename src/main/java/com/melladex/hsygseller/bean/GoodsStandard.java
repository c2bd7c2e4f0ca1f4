/*
 * Holds one product specification: its id and name, a single value string, the list of selectable
 * values and the value currently chosen.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class GoodsStandard extends BaseBean {

	private static final long serialVersionUID = 34531L;

	private String id;
	private String name;
	private String value;
	private List<GoodsStandardValue> values;
	/**
	 * Set separately from values, so nothing ensures the chosen value is one of the entries in
	 * that list; it is null until set.
	 */
	private GoodsStandardValue checkedValue;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public GoodsStandardValue getCheckedValue() {
		return checkedValue;
	}

	public void setCheckedValue(GoodsStandardValue checkedValue) {
		this.checkedValue = checkedValue;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public List<GoodsStandardValue> getValues() {
		return values;
	}

	public void setValues(List<GoodsStandardValue> values) {
		this.values = values;
	}

	@Override
	public String toString() {
		// Prints values and checkedValue through GoodsStandardValue's own toString.
		return "GoodsStandard [id=" + id + ", name=" + name + ", value="
				+ value + ", values=" + values + ", checkedValue="
				+ checkedValue + "]";
	}

	

}
