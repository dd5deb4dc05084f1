/*
 * Stand-in for com.crashlytics.android.answers.CustomEvent (Fabric Answers), written for this
 * project.
 */
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return "CustomEvent{eventName='" + eventName + "', customAttributes=" + customAttributes + '}';
    }
}
