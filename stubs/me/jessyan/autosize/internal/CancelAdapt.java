// Stand-in for AndroidAutoSize's CancelAdapt (not served by any registry): only the members the app calls.
package me.jessyan.autosize.internal;

/** Marker: an activity implementing it opts out of density adaptation. */
public interface CancelAdapt {
}
