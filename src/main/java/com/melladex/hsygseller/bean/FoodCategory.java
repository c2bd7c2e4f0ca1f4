/*
 * Menu category with a name, its foods and a checked flag. The food list can be set but has no
 * getter in this class.
 */
package com.melladex.hsygseller.bean;

import java.util.List;

public class FoodCategory {

	private String name;
	private List<Food> data;
	private boolean checked;

	public String getName() {
		return name;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setData(List<Food> data) {
		this.data = data;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
