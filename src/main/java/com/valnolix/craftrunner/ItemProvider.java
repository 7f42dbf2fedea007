/*
 * Contract for an Item source, queried for availability, count and timestamp, and filled into a
 * caller's list.
 */
package com.valnolix.craftrunner;

import java.util.List;

public interface ItemProvider {
    void addItems(int count, List<Item> list);
    long getTimestamp();
    boolean hasItems();
    int getCount();
}
