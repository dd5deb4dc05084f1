/*
 * Stand-in for io.fabric.sdk.android.Kit (Fabric SDK), written for this project: Fabric is not
 * served by a package registry.
 */
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
