// Stand-in for Fabric's Kit (not served here): a crash-reporting module that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
