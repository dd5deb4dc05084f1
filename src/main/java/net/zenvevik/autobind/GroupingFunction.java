/*
 * Maps an item to the group key it is placed under.
 */
package net.zenvevik.autobind;

public interface GroupingFunction<T, R> {
    R getGroup(T item);
}
