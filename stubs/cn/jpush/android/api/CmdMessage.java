// Stand-in for JPush Android's CmdMessage (not served by any registry): only the members the app calls.
package cn.jpush.android.api;

/** A command result from the push service; the app only logs it. */
public class CmdMessage {
}
