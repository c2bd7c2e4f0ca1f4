/*
 * Plain category bean with text fields for id, name, parent id, root id, image, ordering and two
 * payment flags, plus a boolean checked flag. toString prints all of these fields.
 */
package com.melladex.hsygseller.bean;

/**
 * 商品分类
 */

public class GoodCategory extends BaseBean {
	/** 分类id */
	private String id;
	/** 分类名字 */
	private String category_name;
	private String parent_id;
	private String image_url;
	/**
	 * Ordering value is text, so sorting categories by it compares strings unless it is parsed.
	 */
	private String order_number;
	private String is_internet_pay;
	private String is_pay_after;
	
	/**
	 * Sets only id, name and checked state; the other text fields stay null until their setters
	 * run.
	 */
	public GoodCategory(String id, String category_name, boolean isChecked){
		this.id = id;
		this.category_name = category_name;
		this.isChecked = isChecked;
	}
	
	@Override
	public String toString() {
		return "GoodCategory [id=" + id + ", category_name=" + category_name
				+ ", parent_id=" + parent_id + ", image_url=" + image_url
				+ ", order_number=" + order_number + ", is_internet_pay="
				+ is_internet_pay + ", is_pay_after=" + is_pay_after
				+ ", isChecked=" + isChecked + ", root_id=" + root_id + "]";
	}

	/**
	 * Leaves every text field null and isChecked false, for code that fills the bean through
	 * setters.
	 */
	public GoodCategory() {
		super();
	}

	/** 是否选中 */
	private boolean isChecked;
	
	/**
	 * Neither constructor sets this; only setRoot_id fills it.
	 */
	private String root_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public String getParent_id() {
		return parent_id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getOrder_number() {
		return order_number;
	}

	public void setOrder_number(String order_number) {
		this.order_number = order_number;
	}

	public String getIs_internet_pay() {
		return is_internet_pay;
	}

	public void setIs_internet_pay(String is_internet_pay) {
		this.is_internet_pay = is_internet_pay;
	}

	public String getIs_pay_after() {
		return is_pay_after;
	}

	public void setIs_pay_after(String is_pay_after) {
		this.is_pay_after = is_pay_after;
	}

	/**
	 * Returns the flag held on this object only; changing it does not affect any other category in
	 * a list.
	 */
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getRoot_id() {
		return root_id;
	}

	public void setRoot_id(String root_id) {
		this.root_id = root_id;
	}
}
