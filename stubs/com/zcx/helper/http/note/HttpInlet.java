/*
 * Stand-in for the helper library's request annotation, written from the app's calls: the path,
 * relative to the @HttpServer address, of one request class.
 */
package com.zcx.helper.http.note;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpInlet {
    String value();
}
