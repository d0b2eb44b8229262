/*
 * Stand-in for PermissionGen's PermissionSuccess annotation, written from the app's calls: marks the
 * no-argument method PermissionGen calls once the permissions of its request code are granted.
 */
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionSuccess {

    int requestCode();
}
