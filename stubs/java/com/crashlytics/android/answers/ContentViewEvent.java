/*
 * Stand-in for com.crashlytics.android.answers.ContentViewEvent (Fabric Answers), written for
 * this project.
 */
package com.crashlytics.android.answers;

/**
 * Keeps the content name only for its toString text.
 */
public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {

    private String contentName;

    public ContentViewEvent() {
    }

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    @Override
    public String toString() {
        return "ContentViewEvent{contentName='" + contentName + "', customAttributes=" + customAttributes + '}';
    }
}
