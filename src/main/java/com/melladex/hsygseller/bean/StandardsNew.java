/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.melladex.hsygseller.bean;

public class StandardsNew  {  

}
