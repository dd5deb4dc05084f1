/*
 * Working replacement of the Layer SDK's SortDescriptor, written for this project, with only the
 * members the app calls.
 */
package com.layer.sdk.query;

import com.layer.sdk.messaging.Conversation;

public class SortDescriptor {

    public enum Order {
        ASCENDING,
        DESCENDING
    }

    private final Conversation.Property property;
    private final Order order;

    public SortDescriptor(Conversation.Property property, Order order) {
        this.property = property;
        this.order = order;
    }

    public Conversation.Property getProperty() {
        return property;
    }

    public Order getOrder() {
        return order;
    }
}
