package com.melladex.hsygseller.bean;

import java.io.Serializable;

/**
 * 实体基类
 */
public class BaseBean implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 59231L;

}
