/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyrebex.selftestplatfrom.bean.my_function;

public class TestBean {

}
