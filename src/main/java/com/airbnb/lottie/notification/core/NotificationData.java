/*
 * Holds the settings of one notification as public mutable fields, each with a default except the
 * schedule time and the action.
 */
package com.airbnb.lottie.notification.core;

import androidx.annotation.Keep;

@Keep
public class NotificationData {
    public String name = "default";
    public String textTitle = "New update\navailable!";
    public String timeScheduler;
    public String textButton = "Play";
    public String urlBackground = "";
    public boolean isEnableClose = false;
    public String action;

    public NotificationData() {
    }
}
