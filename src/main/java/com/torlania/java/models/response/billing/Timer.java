/*
 * Countdown settings with an int timer value, an icon string and two int colors; ExtraProData
 * keeps its own discountTimer as a long instead.
 */
package com.torlania.java.models.response.billing;

public class Timer {

    private int discountTimer;
    private String timerIcon;
    private int timerColor;
    private int timerTextColor;

    public int getDiscountTimer() {
        return discountTimer;
    }

    public String getTimerIcon() {
        return timerIcon;
    }

    public int getTimerColor() {
        return timerColor;
    }

    public int getTimerTextColor() {
        return timerTextColor;
    }
}
