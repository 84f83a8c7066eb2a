// Stand-in for JPush Android's NotificationMessage (not served by any registry): only the members the app calls.
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
