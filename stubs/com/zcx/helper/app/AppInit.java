/*
 * Stand-in for the helper library's application setting annotation, written from the app's calls;
 * read by AppApplication at its start: crash (keep a report of an uncaught exception), log (log
 * every request and response), name (the app's folder for its files).
 */
package com.zcx.helper.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppInit {
    boolean crash() default false;

    boolean log() default false;

    String name() default "app";
}
