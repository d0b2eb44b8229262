/*
 * Stand-in for the helper library's request annotation, written from the app's calls: the server
 * address a request class (or one of its superclasses) is sent to.
 */
package com.zcx.helper.http.note;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpServer {
    String value();
}
