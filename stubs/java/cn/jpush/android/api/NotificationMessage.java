// Stand-in for JPush (cn.jpush.android): a notification the user opened.
package cn.jpush.android.api;

public class NotificationMessage {
    public String inAppExtras;
}
