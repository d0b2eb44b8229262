/*
 * Stand-in for the helper library's request annotation, written from the app's calls: connect and
 * read timeouts in seconds for one request class, in place of Http.allTimeout.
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
public @interface HttpTimeout {
    int connect();

    int read();
}
