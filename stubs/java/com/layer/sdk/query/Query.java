/*
 * Working replacement of the Layer SDK's Query, written for this project, with only the members the
 * app calls. LayerClient.executeQuery runs it against the shared store; the app queries
 * conversations only, and those are what it returns.
 */
package com.layer.sdk.query;

public class Query<T> {

    public enum ResultType {
        OBJECTS
    }

    private final Predicate predicate;
    private final SortDescriptor sortDescriptor;

    private Query(Predicate predicate, SortDescriptor sortDescriptor) {
        this.predicate = predicate;
        this.sortDescriptor = sortDescriptor;
    }

    public static <T> Builder<T> builder(Class<T> queryClass) {
        return new Builder<>();
    }

    public Predicate getPredicate() {
        return predicate;
    }

    public SortDescriptor getSortDescriptor() {
        return sortDescriptor;
    }

    public static class Builder<T> {

        private Predicate predicate;
        private SortDescriptor sortDescriptor;

        public Builder<T> predicate(Predicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder<T> sortDescriptor(SortDescriptor sortDescriptor) {
            this.sortDescriptor = sortDescriptor;
            return this;
        }

        public Query<T> build() {
            return new Query<>(predicate, sortDescriptor);
        }
    }
}
