/*
 * An empty bean type that declares no fields, methods or constructors.
 */
package com.melladex.hsygseller.bean;

public class AddressBean {
}
