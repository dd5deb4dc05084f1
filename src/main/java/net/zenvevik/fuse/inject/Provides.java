/*
 * Marks methods as providers, and RUNTIME retention keeps the mark readable through reflection
 * while running.
 */
package net.zenvevik.fuse.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Provides {
}
