/*
 * Stand-in for the Fabric crash-reporting SDK, which no registry here serves (see README).
 * A kit is something Fabric starts; this stand-in starts nothing and reports nothing.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
