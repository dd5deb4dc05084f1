/*
 * Working replacement of the Layer SDK's Predicate, written for this project, with only the members
 * the app calls. EQUAL_TO is the only operator the app uses.
 */
package com.layer.sdk.query;

import com.layer.sdk.messaging.Conversation;

public class Predicate {

    public enum Operator {
        EQUAL_TO
    }

    private final Conversation.Property property;
    private final Object value;

    public Predicate(Conversation.Property property, Operator operator, Object value) {
        this.property = property;
        this.value = value;
    }

    public Conversation.Property getProperty() {
        return property;
    }

    public Object getValue() {
        return value;
    }
}
