/*
 * Empty class with no fields or methods and no superclass besides Object.
 */
package com.melladex.hsygseller.bean;

public class HomeRecommentBean {
}
