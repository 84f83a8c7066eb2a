// Stand-in for JPush Android's CustomMessage (not served by any registry): only the members the app calls.
package cn.jpush.android.api;

public class CustomMessage {

    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
