package com.lc.peach.entity;

/**
 * Declares no fields or methods, so instances carry nothing beyond their type.
 */
public class BindPhoneBean {

}
