/*
 * Base shape of an HTTP response: a numeric status code and a message.
 */
package com.lc.peach.httpresult;

public class BaseDataResult {
    public int code;
    public String message;
}
