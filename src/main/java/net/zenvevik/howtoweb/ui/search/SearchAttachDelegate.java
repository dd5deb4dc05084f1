/*
 * Holds the two search type codes and a method that sets up a search of one type.
 */
package net.zenvevik.howtoweb.ui.search;

public interface SearchAttachDelegate {

    int SEARCH_ATTENDEE = 1;
    int SEARCH_STARTUP = 2;

    void setupSearch(int searchType);
}
